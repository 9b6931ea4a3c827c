/*
 * Extends the library ExamenAnterieur with a subject object, an order number, a last-update string
 * and a level string, each kept here with plain accessors. Only the five-argument constructor
 * fills matiere and appNiveau; the other constructors leave all four at their defaults.
 */
package com.evvetor.rpp.savoirlib.model;

public class ExamenAnterieur extends com.alvelio.bk.model.ExamenAnterieur {
    private Matiere matiere;

    private int numOdre;
    private String derniereDateMaj;

    private String appNiveau;

    public Matiere getMatiere() {
        return matiere;
    }

    public void setMatiere(Matiere matiere) {
        this.matiere = matiere;
    }

    public ExamenAnterieur(){

    }

    /**
     * Passes only the subject id to the superclass, so matiere must be non-null or getId throws a
     * NullPointerException before anything is stored.
     */
    public ExamenAnterieur(String refNomfichier,String libelle, Pays pays,Matiere matiere, String appNiveau) {
        super(refNomfichier,libelle,pays,matiere.getId());

        this.matiere = matiere;
        this.appNiveau = appNiveau;
    }

    public ExamenAnterieur(String refNomfichier) {
        super(refNomfichier);
    }

    public void setNumOdre(int numOdre) {
        this.numOdre = numOdre;
    }

    public int getNumOdre() {
        return numOdre;
    }

    public String getDerniereDateMaj() {
        return derniereDateMaj;
    }

    public void setDerniereDateMaj(String derniereDateMaj) {
        this.derniereDateMaj = derniereDateMaj;
    }

    public String getAppNiveau() {
        return appNiveau;
    }

    public void setAppNiveau(String appNiveau) {
        this.appNiveau = appNiveau;
    }
}
