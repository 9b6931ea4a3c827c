/*
 * Quiz answer model that forwards its constructors to the base class, one taking a question and an
 * order value.
 */
package com.evvetor.rpp.savoirlib.model;

public class QuizReponse extends com.alvelio.bk.model.QuizReponse {
    public QuizReponse(int id) {
        super(id);
    }

    public QuizReponse() {
    }

    public QuizReponse(int id, String libelle, QuizQuestion question, int ordre) {
        super(id, libelle, question, ordre);
    }
}
