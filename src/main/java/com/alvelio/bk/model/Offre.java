/*
 * An offer of a Formation by an Etablissement, with registration and tuition fees, required level,
 * awarded diploma, duration and an id; Forme carries the same data for a Metier.
 */
package com.alvelio.bk.model;

public class Offre {
    /**
     * Neither constructor takes this, so it stays 0 until setIdOffre is called.
     */
    private int idOffre;
    private Etablissement etablissement;
    private Formation formation;
    private int fraisInscription, fraisScolarite;
    private String  niveauRequis, diplomeObtenu, dureeFormation ;

    /**
     * Stores all seven values as given, without checks. The fees come as registration then
     * tuition, and the three trailing strings as level, diploma, duration; arguments of the same
     * type are easy to swap.
     */
    public Offre(Etablissement etablissement, Formation formation, int fraisInscription, int fraisScolarite, String niveauRequis, String diplomeObtenu, String dureeFormation) {
        this.etablissement = etablissement;
        this.formation = formation;
        this.fraisInscription = fraisInscription;
        this.fraisScolarite = fraisScolarite;
        this.niveauRequis = niveauRequis;
        this.diplomeObtenu = diplomeObtenu;
        this.dureeFormation = dureeFormation;
    }

    /**
     * Leaves the references and strings null and the fees 0, so etablissement and formation must
     * be set before toString is called.
     */
    public Offre() {

    }

    public Etablissement getEtablissement() {
        return etablissement;
    }

    public Formation getFormation() {
        return formation;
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

    public void setFormation(Formation formation) {
        this.formation = formation;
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

    public int getIdOffre() {
        return idOffre;
    }

    public void setIdOffre(int idOffre) {
        this.idOffre = idOffre;
    }

    /**
     * Prints the establishment name and the training name separated by a space, so "Lycee X" and
     * "Info" give "Lycee X Info".
     */
    @Override
    public String toString() {
        return etablissement.getNom() +" " + formation.getNom();
    }
}
