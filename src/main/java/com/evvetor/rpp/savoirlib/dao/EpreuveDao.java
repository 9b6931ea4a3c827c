/*
 * Manages epreuve rows, each keyed by an epreuve id together with a matiere id. Reads build
 * Epreuve objects and fill in each one's Matiere with one MatiereDao lookup per row. The bulk
 * import takes its list from EpreuveConstant and inserts only pairs not yet present. Deletion
 * removes the linked exercises and corrigés and resets the version to 0, but keeps the epreuve row
 * itself.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.dataStatic.EpreuveConstant;
import com.evvetor.rpp.savoirlib.model.Epreuve;
import com.evvetor.rpp.savoirlib.util.AppConstant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EpreuveDao {


    private Cursor getByMatiere(SQLiteDatabase bdd, int matiere) {
        String req = "SELECT id_epreuve,id_matiere,lib_epreuve,nbre_exo,version FROM epreuve Where id_matiere="+matiere;
        Cursor cursor = bdd.rawQuery(req, null);
        return cursor;
    }
    private Cursor getOneByMatiere(SQLiteDatabase bdd, int matiere, int epreuve) {
        String req = "SELECT id_epreuve  FROM epreuve Where id_matiere="+matiere+" and id_epreuve ="+epreuve;
        Cursor cursor = bdd.rawQuery(req, null);
        return cursor;
    }
    /**
     * Returns true if at least one row matches the pair; the cursor is closed on both the found
     * and the not-found path.
     */
    private boolean findByPk(SQLiteDatabase bdd, int matiere, int epreuve) {
        Cursor cursor = getOneByMatiere(bdd,matiere,epreuve);
        boolean existe = false;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                existe = true;
                cursor.close();

                return existe;
            }
            cursor.close();
        }
        return existe;
    }
    private Cursor getAll(SQLiteDatabase bdd) {
        String req = "SELECT id_epreuve,id_matiere,lib_epreuve,nbre_exo ,version FROM epreuve";
        Cursor cursor = bdd.rawQuery(req, null);
        return cursor;
    }
    /**
     * Only dependent rows are deleted; the epreuve row stays, so findAll still lists it with
     * version 0.
     */
    public void supprimer(SQLiteDatabase bdd, int id_matiere,int id_epreuve) {
        // supprimer les exercices liés
        ExerciceDao.getInstance().supprimer(bdd,id_matiere,id_epreuve);
        // supprimer le corrige lié
        CorrigeDao.getInstance().supprimer(bdd,id_matiere,id_epreuve);
        // remettre la version de l'épreuve à 0
        changerVersion(bdd,id_matiere,id_epreuve,0);
    }
    /**
     * Lists every epreuve and runs one MatiereDao query per row, so the number of queries grows
     * with the row count.
     */
    public ArrayList<Epreuve> findAll(SQLiteDatabase bdd) {
        ArrayList<Epreuve> epreuves = null;
        Cursor cursor = getAll(bdd);
        Epreuve epreuve = null;
        epreuves = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                epreuve = new Epreuve();
                epreuve.setId(cursor.getInt(0));
                epreuve.setMatiere(new MatiereDao(AppConstant.getPrefixeTableName()).findByPk(bdd,cursor.getInt(1)));
                epreuve.setLibelle(cursor.getString(2));
                epreuve.setNbreExo(cursor.getInt(3));
                epreuve.setVersion(cursor.getInt(4));
                epreuves.add(epreuve);
            }
            cursor.close();
        }

        return epreuves;
    }
    /**
     * Same mapping as findAll, limited to one matiere id.
     */
    public ArrayList<Epreuve> findByMatiere(SQLiteDatabase bdd, int matiere) {
        ArrayList<Epreuve> epreuves = null;
        Cursor cursor = getByMatiere(bdd,matiere);
        Epreuve epreuve = null;
        epreuves = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                epreuve = new Epreuve();
                epreuve.setId(cursor.getInt(0));
                epreuve.setMatiere(new MatiereDao(AppConstant.getPrefixeTableName()).findByPk(bdd,cursor.getInt(1)));
                epreuve.setLibelle(cursor.getString(2));
                epreuve.setNbreExo(cursor.getInt(3));
                epreuve.setVersion(cursor.getInt(4));
                epreuves.add(epreuve);
            }
            cursor.close();
        }
        return epreuves;
    }

    /**
     * Inserts only when the matiere and epreuve pair is absent, so rerunning saveAllIntoDb adds no
     * duplicates. It returns 0 when the pair already exists, otherwise the row id or -1. The
     * Epreuve must carry a Matiere.
     */
    private long saveSingleIntoDb(SQLiteDatabase bdd, Epreuve epreuve) {
        if (!findByPk(bdd, epreuve.getMatiere().getId(), epreuve.getId())){
            ContentValues contentValues = new ContentValues();
                contentValues.put("id_epreuve",epreuve.getId());
                contentValues.put("id_matiere",epreuve.getMatiere().getId());
                contentValues.put("lib_epreuve",epreuve.getLibelle());
                contentValues.put("nbre_exo",epreuve.getNbreExo());
                contentValues.put("version",epreuve.getVersion());

            return bdd.insert("epreuve", null, contentValues);

        }
        else return 0;
    }
    /**
     * Sets the version to an exact value; supprimer uses it with 0.
     */
    public void changerVersion(SQLiteDatabase bdd,int matiere,int epreuve,int version){
        bdd.execSQL("Update  epreuve set version="+version+" WHERE id_epreuve= "+epreuve+" and id_matiere="+matiere);
    }
    /**
     * Increments the version inside SQL, so version 2 becomes 3; a pair with no row updates
     * nothing.
     */
    public void changerVersion(SQLiteDatabase bdd,int matiere,int epreuve){
        bdd.execSQL("Update  epreuve set version=version+1 WHERE id_epreuve= "+epreuve+" and id_matiere="+matiere);
    }
    /**
     * Existing rows keep all their current fields, version included, because saveSingleIntoDb
     * skips them.
     */
    public void saveAllIntoDb(SQLiteDatabase bdd,String typeEX) {

        List<Epreuve> epreuves = EpreuveConstant.getEpreuves(typeEX);
        for(Iterator<Epreuve> iterator = epreuves.iterator(); iterator.hasNext();) {
            Epreuve epreuve = iterator.next();
            saveSingleIntoDb(bdd,epreuve);
        }
    }

}
