/*
 * Holds a psychotechnic test question with its id, label, value bounds, category, subcategory and
 * display settings. The four-argument constructor sets id, label and the two bounds. categorie,
 * sousCategorie, duree and nbImagePerLine come only through setters and stay null or 0 until then.
 */
package com.alvelio.bk.model;

/**
 * Psychotechnic test question; duree is the time allowed, nbImagePerLine the grid width of its images.
 */
public class TestPsycho {

    private int id;
    private String libelle;
    /**
     * Both bounds are stored as given. The constructor does not check that valeurMin is below
     * valeurMax.
     */
    private int valeurMin, valeurMax;
    private String categorie, sousCategorie;
    private int duree, nbImagePerLine;

    public TestPsycho() {
    }

    public TestPsycho(int id, String libelle, int valeurMin, int valeurMax) {
        this.id = id;
        this.libelle = libelle;
        this.valeurMin = valeurMin;
        this.valeurMax = valeurMax;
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

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    public String getSousCategorie() {
        return sousCategorie;
    }

    public void setSousCategorie(String sousCategorie) {
        this.sousCategorie = sousCategorie;
    }

    public int getDuree() {
        return duree;
    }

    public void setDuree(int duree) {
        this.duree = duree;
    }

    public int getNbImagePerLine() {
        return nbImagePerLine;
    }

    public void setNbImagePerLine(int nbImagePerLine) {
        this.nbImagePerLine = nbImagePerLine;
    }
}
