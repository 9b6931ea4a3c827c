/*
 * Past-exam record that ties a file reference to a year string, a Pays, a Matiere and a label. The
 * four-argument constructor derives the label from the file reference and the country name.
 */
package com.alvelio.bk.model;

public class ExamenAnterieur {
    private String refFichier, libelle;
    private String annee;
    private Pays pays;
    private Matiere matiere;
    private int version;

    public ExamenAnterieur(){}

    public ExamenAnterieur(String refFichier) {
        this.refFichier = refFichier;
    }
    /**
     * Creates a new Matiere holding only the id i. The label is "BAC 1 " when refFichier contains
     * "bac1" and "BAC 2 " otherwise, followed by the country name, so "x_bac1" with country
     * "Benin" gives "BAC 1 Benin". Both refFichier and pays must be non-null.
     */
    public ExamenAnterieur(String refFichier, String annee, Pays pays, int i) {
        this.refFichier = refFichier;
        this.annee = annee;
        this.pays = pays;
        this.matiere = new Matiere();
        matiere.setId(i);
        this.libelle = "BAC "+ (refFichier.contains("bac1")? "1 ":"2 ") + pays.getNom();
        this.version = 0;
    }

    public String getRefFichier() {
        return refFichier;
    }

    public void setRefFichier(String refFichier) {
        this.refFichier = refFichier;
    }

    public String getAnnee() {
        return annee;
    }

    public void setAnnee(String annee) {
        this.annee = annee;
    }

    public Pays getPays() {
        return pays;
    }

    public void setPays(Pays pays) {
        this.pays = pays;
    }

    public Matiere getMatiere() {
        return matiere;
    }

    public void setMatiere(Matiere matiere) {
        this.matiere = matiere;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Calls pays.toString, so pays must be set; the result reads ref::label :: (prefix)  name
     * year.
     */
    @Override
    public String toString() {
        return refFichier + "::" + libelle + " :: " + pays.toString() + " " + annee;
    }
}
