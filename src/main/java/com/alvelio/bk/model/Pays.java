/*
 * Country record with a code, a dialling prefix, a name, a flag int and an hour offset; the short
 * constructors leave the name and prefix null.
 */
package com.alvelio.bk.model;

public class Pays {

    private String nom, code, indicatif;
    private int drapeau;

    /**
     * Whole hours only. The two-argument and five-argument constructors set it, and the code-only
     * one leaves it 0.
     */
    private int differenceHeure;

    public Pays(String code) {
        this.code = code;
    }

    public Pays(String code, int differenceHeure) {
        this.code = code;
        this.differenceHeure = differenceHeure;
    }

    public Pays(String code, String indicatif, String nom, int drapeau, int differenceHeure) {

        this.code = code;
        this.indicatif = indicatif;
        this.nom = nom;
        this.drapeau = drapeau;
        this.differenceHeure = differenceHeure;
    }

    public int getDifferenceHeure() {
        return differenceHeure;
    }

    public void setDifferenceHeure(int differenceHeure) {
        this.differenceHeure = differenceHeure;
    }

    public String getCode() {
        return code;
    }

    public String getIndicatif() {
        return indicatif;
    }

    public String getNom() {
        return nom;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIndicatif(String indicatif) {
        this.indicatif = indicatif;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    /**
     * Puts the prefix in parentheses and adds two spaces before the name, so prefix "+33" and name
     * "France" give "(+33)  France". An object from a short constructor prints "(null)  null".
     */
    @Override
    public String toString() {
        return "(" + indicatif + ")  " + nom;
    }

    public int getDrapeau() {
        return drapeau;
    }

    public void setDrapeau(int drapeau) {
        this.drapeau = drapeau;
    }
}
