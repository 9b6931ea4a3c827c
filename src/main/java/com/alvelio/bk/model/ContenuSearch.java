/*
 * Search hit built on Contenu that adds a visited flag, the matched keywords and an occurrence
 * count.
 */
package com.alvelio.bk.model;

public class ContenuSearch extends Contenu{

    /**
     * Starts at 0, but the only constructor always overwrites it.
     */
    private int dejaVisite = 0;
    private String keyWords;
    private int  nbOccurence;
    public ContenuSearch(String refNomfichier, String chapitre, String description, int dejaVisite, String keyWords, int nbOccurence) {
        // The chapitre argument becomes the parent's contenuText and the plain text stays null, so
        // getContenuText returns the chapter string with ".divClass" removed.
        super(refNomfichier, chapitre, null, description);
        this.dejaVisite = dejaVisite;
        this.keyWords = keyWords;
        this.nbOccurence = nbOccurence;
    }

    public int getDejaVisite() {
        return dejaVisite;
    }

    public void setDejaVisite(int dejaVisite) {
        this.dejaVisite = dejaVisite;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setNbOccurence(int nbOccurence) {
        this.nbOccurence = nbOccurence;
    }

    public int getNbOccurence() {
        return nbOccurence;
    }
}
