/*
 * Returns a new, always empty establishment list on each call, so callers share no state through
 * it.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.model.Etablissement;

import java.util.ArrayList;

public class EtablissementConstant {

    public static ArrayList<Etablissement> getEtablissements(){

        ArrayList<Etablissement> listeEtablisstements = new ArrayList<Etablissement>();

        return listeEtablisstements;
    }
}
