/*
 * Holds an exercise with its label, its text in two fields (contenu and contenuClair) and the
 * numeric ids of its subject and paper. These are ids, not the Matiere object that Epreuve holds.
 * Every field has a getter and a setter, so any of them can be changed after construction.
 */
package com.alvelio.bk.model;

/**
 * Exercise of an exam paper, tied to its paper and subject by numeric ids.
 */
public class Exercice {

    private int id;
    private String libelle;
    private int matiere;
    private int epreuve;
    private String contenu;
    private String contenuClair;
    /**
     * No constructor sets version, so it stays 0 until setVersion is called.
     */
    private int version;

    public Exercice() {
    }

    /**
     * Sets only libelle and contenu: id, matiere and epreuve stay 0 and contenuClair stays null.
     */
    public Exercice(String libelle, String contenu) {
        this.libelle = libelle;
        this.contenu = contenu;
    }

    public Exercice(int id, String libelle, int matiere, int epreuve, String contenu, String contenuClair) {
        this.id = id;
        this.libelle = libelle;
        this.matiere = matiere;
        this.epreuve = epreuve;
        this.contenu = contenu;
        this.contenuClair = contenuClair;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public int getMatiere() {
        return matiere;
    }

    public void setMatiere(int matiere) {
        this.matiere = matiere;
    }

    public int getEpreuve() {
        return epreuve;
    }

    public void setEpreuve(int epreuve) {
        this.epreuve = epreuve;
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
}
