/*
 * Exposes two static lists of quiz questions and answers that nothing here fills; the getters hand
 * out the same mutable instances, so any additions are shared by all callers.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.model.QuizQuestion;
import com.evvetor.rpp.savoirlib.model.QuizReponse;

import java.util.ArrayList;
import java.util.List;

public class QuizzConstant {

    private static List<QuizQuestion> questionDataList = new ArrayList<>();
    private static List<QuizReponse> reponseDataList = new ArrayList<>();

    public static List<QuizQuestion> getQuestionDataList() {
        return questionDataList;
    }

    public static List<QuizReponse> getReponseDataList() {
        return reponseDataList;
    }

}
