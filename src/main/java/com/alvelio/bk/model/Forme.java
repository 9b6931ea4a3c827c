/*
 * Links an Etablissement to a Metier, together with the training's fees, duration, required level
 * and diploma; Offre holds the same data for a Formation and adds an id. The only constructor
 * takes no arguments, so every field starts null or 0 and is filled in through setters.
 */
package com.alvelio.bk.model;

public class Forme {
    private String diplomeObtenu, dureeFormation;
    private Etablissement etablissement;
    /**
     * Fees are plain ints with no unit or range check, and negative values are stored as given.
     */
    private int fraisInscription, fraisScolarite;
    private Metier metier;
    private String niveauRequis;

    public Forme() {

    }

    public Etablissement getEtablissement() {
        return etablissement;
    }

    public int getFraisInscription() {
        return fraisInscription;
    }

    public int getFraisScolarite() {
        return fraisScolarite;
    }

    public String getNiveauRequis() {
        return niveauRequis;
    }

    public String getDiplomeObtenu() {
        return diplomeObtenu;
    }

    public String getDureeFormation() {
        return dureeFormation;
    }

    public void setDiplomeObtenu(String diplomeObtenu) {
        this.diplomeObtenu = diplomeObtenu;
    }

    public void setDureeFormation(String dureeFormation) {
        this.dureeFormation = dureeFormation;
    }

    public void setEtablissement(Etablissement etablissement) {
        this.etablissement = etablissement;
    }

    public Metier getMetier() {
        return metier;
    }

    public void setMetier(Metier metier) {
        this.metier = metier;
    }

    public void setFraisInscription(int fraisInscription) {
        this.fraisInscription = fraisInscription;
    }

    public void setFraisScolarite(int fraisScolarite) {
        this.fraisScolarite = fraisScolarite;
    }

    public void setNiveauRequis(String niveauRequis) {
        this.niveauRequis = niveauRequis;
    }

    /**
     * Needs both etablissement and metier set before printing; it outputs the two names separated
     * by one space.
     */
    @Override
    public String toString() {
        return etablissement.getNom() +" " + metier.getNom();
    }
}
