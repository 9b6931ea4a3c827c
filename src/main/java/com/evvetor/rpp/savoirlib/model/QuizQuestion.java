/*
 * Quiz question model that only passes its constructors to the base class, one of them also taking
 * a chapter and a subject.
 */
package com.evvetor.rpp.savoirlib.model;

public class QuizQuestion extends com.alvelio.bk.model.QuizQuestion {
    public QuizQuestion(int id) {
        super(id);
    }

    public QuizQuestion() {
    }

    public QuizQuestion(int id, String libelle, int ordre) {
        super(id, libelle, ordre);
    }

    public QuizQuestion(int id, String libelle, int ordre, Chapitre chapitre, Matiere matiere) {
        super(id, libelle, ordre, chapitre, matiere);
    }
}
