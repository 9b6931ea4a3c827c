/*
 * Holds one quiz question with its id, label, position, allowed time, and the chapter and subject
 * it belongs to. Three constructors fill growing subsets, and chapitre and matiere can also be set
 * later. No constructor sets duree, so it stays 0 until setDuree is called.
 */
package com.alvelio.bk.model;

/**
 * Quiz question of a chapter; duree is the time allowed to answer it.
 */
public class QuizQuestion {

    private int idQuestion;
    private String libelle;
    private int ordre;
    private int duree;
    private Chapitre chapitre;
    private Matiere matiere;

    public QuizQuestion() {
    }

    /**
     * Sets only idQuestion: libelle, chapitre and matiere stay null and ordre stays 0.
     */
    public QuizQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

    /**
     * Leaves chapitre and matiere null until their setters are called.
     */
    public QuizQuestion(int idQuestion, String libelle, int ordre) {
        this.idQuestion = idQuestion;
        this.libelle = libelle;
        this.ordre = ordre;
    }

    public QuizQuestion(int idQuestion, String libelle, int ordre, Chapitre chapitre, Matiere matiere) {
        this.idQuestion = idQuestion;
        this.libelle = libelle;
        this.ordre = ordre;
        this.chapitre = chapitre;
        this.matiere = matiere;
    }

    public int getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public int getDuree() {
        return duree;
    }

    public void setDuree(int duree) {
        this.duree = duree;
    }

    public Chapitre getChapitre() {
        return chapitre;
    }

    public void setChapitre(Chapitre chapitre) {
        this.chapitre = chapitre;
    }

    public Matiere getMatiere() {
        return matiere;
    }

    public void setMatiere(Matiere matiere) {
        this.matiere = matiere;
    }
}
