/*
 * Pairs an ExamenAnterieur with two forms of its text, a marked-up one and a plain one, all
 * changeable through setters. Unlike Contenu, getContenuText here returns the stored text
 * unchanged.
 */
package com.alvelio.bk.model;

public class ContenuExamenAnterieur {
    private ExamenAnterieur examenAnterieur;
    private String contenuText, contenuTextClair;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public ContenuExamenAnterieur(){}

    /**
     * Stores the three references as given, with no copying or checking.
     */
    public ContenuExamenAnterieur(ExamenAnterieur examenAnterieur, String contenuText, String contenuTextClair){
        this.examenAnterieur = examenAnterieur;
        this.contenuText = contenuText;
        this.contenuTextClair = contenuTextClair;
    }

    public ExamenAnterieur getExamenAnterieur() {
        return examenAnterieur;
    }

    public void setExamenAnterieur(ExamenAnterieur examenAnterieur) {
        this.examenAnterieur = examenAnterieur;
    }

    public String getContenuText() {
        return contenuText;
    }

    public void setContenuText(String contenuText) {
        this.contenuText = contenuText;
    }

    public String getContenuTextClair() {
        return contenuTextClair;
    }

    public void setContenuTextClair(String contenuTextClair) {
        this.contenuTextClair = contenuTextClair;
    }

}
