/*
 * Holds an exam paper. The four-argument constructor fixes id, subject, label and nbreExo, and the
 * subject has no setter, so it can be given only there.
 */
package com.alvelio.bk.model;

/**
 * Exam paper of a subject; its number is unique only within the subject.
 */
public class Epreuve {

    /**
     * No constructor sets version, so it stays 0 until setVersion is called; nbreExo is stored as
     * given, without any check.
     */
    private int id, nbreExo, version;
    private String libelle;
    private Matiere matiere;

    public Epreuve() {
    }

    public Epreuve(int id, Matiere matiere, String libelle, int nbreExo) {
        this.id = id;
        this.matiere = matiere;
        this.libelle = libelle;
        this.nbreExo = nbreExo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Matiere getMatiere() {
        return matiere;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public int getNbreExo() {
        return nbreExo;
    }

    public void setNbreExo(int nbreExo) {
        this.nbreExo = nbreExo;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
