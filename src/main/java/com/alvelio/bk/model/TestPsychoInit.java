/*
 * Holds one given item of a test. It is filled only through setters, because the class has only
 * the implicit no-argument constructor. Until set, the ids and numOrdre are 0, and libelle and
 * image are null.
 */
package com.alvelio.bk.model;

/**
 * Given item (image and label) shown for a psychotechnic test, in the order numOrdre.
 */
public class TestPsychoInit {

    private int idInit, idTest, numOrdre;
    /**
     * image is a String, unlike the int drawable ids that Secteur and Metier hold.
     */
    private String libelle, image;

    public int getIdInit() {
        return idInit;
    }

    public void setIdInit(int idInit) {
        this.idInit = idInit;
    }

    public int getIdTest() {
        return idTest;
    }

    public void setIdTest(int idTest) {
        this.idTest = idTest;
    }

    public int getNumOrdre() {
        return numOrdre;
    }

    public void setNumOrdre(int numOrdre) {
        this.numOrdre = numOrdre;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
