/*
 * Answer to a quiz question, holding its id, its text, a link to the QuizQuestion object and a
 * correctness flag stored as an int.
 */
package com.alvelio.bk.model;

public class QuizReponse {

    private int idRep, isVrai;
    /**
     * Holds the QuizQuestion object itself, not an int id.
     */
    private QuizQuestion idQuestion;
    private String libelle;

    public QuizReponse() {
    }
    public QuizReponse(int idRep) {
        this.idRep = idRep;
    }

    public QuizReponse(int idRep, String libelle, QuizQuestion idQuestion, int isVrai) {
        this.idRep = idRep;
        this.idQuestion = idQuestion;
        this.libelle = libelle;
        this.isVrai = isVrai;
    }

    public QuizQuestion getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(QuizQuestion idQuestion) {
        this.idQuestion = idQuestion;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    /**
     * Only the value 1 counts as correct; 0, 2 or -1 all give false.
     */
    public boolean isVrai() {
        return isVrai==1;
    }

    public void setIsVrai(int isVrai) {
        this.isVrai = isVrai;
    }

    public int getIdRep() {
        return idRep;
    }

    public void setIdRep(int idRep) {
        this.idRep = idRep;
    }

    /**
     * Delegates to Object.toString, so it prints the class name and hash code, not the answer
     * text.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
