/*
 * Holds a training course with an id, code, name, description, photo and a star count, each read
 * and written through its own getter and setter.
 */
package com.alvelio.bk.model;

/**
 * Training course offered by establishments, identified by its code.
 */
public class Formation {

    private int id;
    private String code, nom, description, photo;
    /**
     * etoiles is stored as given, with no range check. It is 0 for an instance built by either
     * constructor until setEtoiles is called.
     */
    private int etoiles;

    public Formation() {
    }

    /**
     * Sets the name only; the code stays null.
     */
    public Formation(String nom) {
        this.nom = nom;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getEtoiles() {
        return etoiles;
    }

    public void setEtoiles(int etoiles) {
        this.etoiles = etoiles;
    }
}
