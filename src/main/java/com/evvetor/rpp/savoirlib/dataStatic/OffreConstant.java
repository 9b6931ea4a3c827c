/*
 * Builds a list of three offers once, from establishments and trainings fetched through the DAOs,
 * and caches it in a static list that every later call returns.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.dao.EtablissementDao;
import com.evvetor.rpp.savoirlib.dao.FormationDao;
import com.evvetor.rpp.savoirlib.model.Offre;

import java.util.ArrayList;

public class OffreConstant {


    /**
     * Shared cache that only getOffres fills, on a call that finds it empty; the same instance
     * goes to every caller, so changes a caller makes are seen by all.
     */
    static ArrayList<Offre> lesOffres = new ArrayList<Offre>();


    public static ArrayList<Offre> getOffres(SQLiteDatabase db){
        FormationDao formationDao = new FormationDao();
        EtablissementDao etablissementDao = new EtablissementDao();

        // Only a call that finds the list empty queries db; later calls skip the lookups and
        // ignore their db argument, though both DAOs are still created.
        if(lesOffres.isEmpty()){
            lesOffres.add(new Offre(etablissementDao.retrieve(db, "ESIBA"), formationDao.retrieve(db, "mastri"), 10000,
                    550000, "BAC2","Licence", "2ANS"));
            lesOffres.add(new Offre(etablissementDao.retrieve(db, "ESIBA"), formationDao.retrieve(db, "licsil"), 50000,
                    600000, "BAC2","Licence", "2ANS"));
            lesOffres.add(new Offre(etablissementDao.retrieve(db, "ESIBA"), formationDao.retrieve(db, "mastfinctrges"), 20000,
                    400000, "BAC2","Licence", "2ANS"));
        }

        return lesOffres;
    }



}
