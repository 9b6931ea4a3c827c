/*
 * Holds one exercise or one correction, and through a separate context constructor imports bundled
 * exam content into the database. saveAllIntoDb reads entries from LibUtil and saves each exercise
 * or correction through its DAO. It then sets the matching exam's version to 1 through
 * EpreuveDao.changerVersion. An entry carrying both saves only its exercise.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetor.rpp.savoirlib.model.Corrige;
import com.evvetor.rpp.savoirlib.model.Exercice;
import com.evvetor.rpp.savoirlib.util.LibUtil;

import java.util.ArrayList;

public class ExoCorrige {

    private Exercice exercice;
    private Corrige corrige;


    public ExoCorrige(Exercice exercice, Corrige corrige) {
        this.exercice = exercice;
        this.corrige = corrige;
    }

    public Exercice getExercice() {
        return exercice;
    }


    public Corrige getCorrige() {
        return corrige;
    }

    /**
     * Set only by the context constructor; the pair constructor leaves it null, and the context
     * form leaves exercice and corrige null.
     */
    private Context context;

    public ExoCorrige(Context context) {
        this.context = context;
    }


    /**
     * The whole loop sits in one try with no transaction, so an exception stops the import:
     * entries saved before it stay, later ones are skipped, and the error is logged.
     */
    public void saveAllIntoDb(SQLiteDatabase db) {

        try {
            ExerciceDao exerciceDao = new ExerciceDao();
            CorrigeDao corrigeDao = new CorrigeDao();
            EpreuveDao daoEp = new EpreuveDao();
            ArrayList<ExoCorrige> data = LibUtil.readContenuEpreuveCorrigeLocalDataFromLib();
            for (ExoCorrige ep : data) {
                if (ep.getExercice() != null) {
                    exerciceDao.saveSingleIntoDb(db, ep.getExercice());
                    daoEp.changerVersion(db, ep.getExercice().getMatiere(), ep.getExercice().getEpreuve(), 1);
                } else if (ep.getCorrige() != null) {
                    corrigeDao.saveSingleIntoDb(db, ep.getCorrige());
                    daoEp.changerVersion(db, ep.getCorrige().getIdMatiere(), ep.getCorrige().getIdEpreuve(), 1);
                }
                Log.e("EXO Corr", "exoCorrige");
            }

        } catch (Exception e) {
            Log.e("ErrorExoCorrige", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }


}
