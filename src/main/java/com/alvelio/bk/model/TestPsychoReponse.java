/*
 * Holds one answer choice of a test with its ids, position, label, image and flags. The
 * four-argument constructor sets idRep, libelle, code and exclusion. idTest, numOrdre, image and
 * bonne come only through setters, so bonne stays false until setBonne(true) is called.
 */
package com.alvelio.bk.model;

/**
 * Answer choice of a psychotechnic test; bonne marks the right one.
 */
public class TestPsychoReponse {

    private int idRep, idTest, numOrdre;
    private String libelle, image;
    /**
     * Each choice carries its own flag; nothing in this class limits a test to one choice marked
     * bonne.
     */
    private boolean bonne;
    private String code;
    private boolean exclusion;

    public TestPsychoReponse() {
    }

    public TestPsychoReponse(int idRep, String libelle, String code, boolean exclusion) {
        this.idRep = idRep;
        this.libelle = libelle;
        this.code = code;
        this.exclusion = exclusion;
    }

    public int getIdRep() {
        return idRep;
    }

    public void setIdRep(int idRep) {
        this.idRep = idRep;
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

    public boolean isBonne() {
        return bonne;
    }

    public void setBonne(boolean bonne) {
        this.bonne = bonne;
    }
}
