/*
 * Holds a field of interest as three strings, set together by the full constructor or one by one
 * through setters. The empty constructor leaves all three null.
 */
package com.alvelio.bk.model;

/**
 * Field of interest used by the career guidance, identified by its code.
 */
public class CentreInteret {

    private String code, libelle, description;

    public CentreInteret() {
    }

    /**
     * No argument is checked, so null values are stored as given.
     */
    public CentreInteret(String code, String libelle, String description) {
        this.code = code;
        this.libelle = libelle;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
