/*
 * Holds three public static lists for psychological tests, their initial data and their answers;
 * each getter returns the same instance as the matching public field, so changes made through
 * either path are shared by all callers.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.model.TestPsycho;
import com.evvetor.rpp.savoirlib.model.TestPsychoInit;
import com.evvetor.rpp.savoirlib.model.TestPsychoReponse;

import java.util.ArrayList;

public class TestPsychoConstant {


    /**
     * Package-private, so code outside this package cannot refer to it.
     */
    enum CATEGORIE{ORTHOGAPE, LOGIQUE}



    public static ArrayList<TestPsycho> lesTestPsychos = new ArrayList<>();
    public static ArrayList<TestPsychoInit> testPsychoInitList = new ArrayList<>();
    public static ArrayList<TestPsychoReponse> testPsychoReponseList = new ArrayList<>();


    public static ArrayList<TestPsycho> getTestPsychoList(){
        return lesTestPsychos;
    }


    public static ArrayList<TestPsychoInit> getTestPsychoInitList(){
        return testPsychoInitList;
    }


    public static ArrayList<TestPsychoReponse> getTestPsychoReponseList(){
        return testPsychoReponseList;
    }





}
