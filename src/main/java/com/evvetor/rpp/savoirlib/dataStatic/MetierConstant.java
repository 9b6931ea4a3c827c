/*
 * Holds one static metier list, never filled here, which getMetiersList returns on every call, and
 * a getData method that returns a fixed string.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.model.Metier;

import java.util.ArrayList;
import java.util.List;

public class MetierConstant {

    private static List<Metier> metiersList = new ArrayList<>();
    public static List<Metier> getMetiersList(){
        if(!metiersList.isEmpty())
            return metiersList;

        return metiersList;
    }

    public static String getData() {

        return "VIDEloo ";
    }
}
