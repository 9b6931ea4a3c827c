/*
 * Holds a code, a display name and a Secteur; the one-argument constructor leaves name and sector
 * null, so toString returns null for such an object.
 */
package com.alvelio.bk.model;

public class CategorieMetier {

    private String code;
    private String nom;
    private Secteur secteur;

    public CategorieMetier(String code){
        this.code = code;
    }

    public CategorieMetier(String code, String nom, Secteur secteur) {

        this.code = code;
        this.nom = nom;
        this.secteur = secteur;
    }

    public void setSecteur(Secteur secteur) {
        this.secteur = secteur;
    }

    public String getNom() {
        return nom;
    }

    public String getCode() {
        return code;
    }

    public Secteur getSecteur() {
        return secteur;
    }

    @Override
    public String toString() {
        return nom;
    }

    /**
     * Builds a new object on each call, with code "001", name "Primaire" and a new Secteur made
     * from its key alone.
     */
    public static CategorieMetier getDefault() {
        Secteur secteur = new Secteur("sect_agri");
        return  new CategorieMetier("001", "Primaire", secteur);
    }
}
