/*
 * Holds a sector of activity as a code, name, description and drawable id, each with a getter and
 * setter. Four constructors fill growing subsets.
 */
package com.alvelio.bk.model;

/**
 * Sector of activity; img is the id of its drawable.
 */
public class Secteur {

    private String code, nom, description;
    /**
     * img stays 0 unless a constructor or setImg gives it a value.
     */
    private int img;

    public Secteur() {
    }

    /**
     * Sets only the code: nom and description stay null and img stays 0.
     */
    public Secteur(String code) {
        this.code = code;
    }

    /**
     * Leaves description null.
     */
    public Secteur(String code, String nom, int img) {
        this.code = code;
        this.nom = nom;
        this.img = img;
    }

    public Secteur(String code, String nom, String description, int img) {
        this.code = code;
        this.nom = nom;
        this.description = description;
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
