/*
 * Mutable record for a corrected exercise: exercise, exam and subject ids as plain ints, a label,
 * marked-up and plain content, and a version.
 */
package com.alvelio.bk.model;

public class Corrige {
    private int idExo ;
    private String libelle;
    private int idEpreuve;
    private int idMatiere;
    private String contenu;
    private String contenuClair;
    private int version;
    /**
     * Leaves every id and the version at 0 and every string null.
     */
    public Corrige(){}

    public int getIdExo() {
        return idExo;
    }

    public int getIdEpreuve() {
        return idEpreuve;
    }

    public int getIdMatiere() {
        return idMatiere;
    }

    public void setIdMatiere(int idMatiere) {
        this.idMatiere = idMatiere;
    }

    public void setIdEpreuve(int idEpreuve) {
        this.idEpreuve = idEpreuve;
    }

    /**
     * Content-only constructor; the ids and label stay unset, so toString shows the exercise id as
     * 0, as in "0 " followed by the content.
     */
    public Corrige(String contenu, String contenuClair) {
        this.contenu = contenu;
        this.contenuClair = contenuClair;
    }

    /**
     * Parameters take idMatiere before idEpreuve, which is the reverse of the field order, so
     * callers must pass the two ids in this order.
     */
    public Corrige(int idExo, String libelle, int idMatiere, int idEpreuve, String contenu, String contenuClair) {

        this.idExo = idExo;
        this.libelle = libelle;
        this.idEpreuve = idEpreuve;
        this.idMatiere = idMatiere;
        this.contenu = contenu;
        this.contenuClair = contenuClair;
        this.version = 0;
    }

    public void setIdExo(int idExo) {
        this.idExo = idExo;
    }
    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getContenu() {
        return contenu;
    }

    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    public String getContenuClair() {
        return contenuClair;
    }

    public void setContenuClair(String contenuClair) {
        this.contenuClair = contenuClair;
    }
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Joins the exercise id and the content with one space, so id 3 and content "x" give "3 x".
     */
    @Override
    public String toString() {
        return this.getIdExo()+" "+ this.getContenu();
    }
}
