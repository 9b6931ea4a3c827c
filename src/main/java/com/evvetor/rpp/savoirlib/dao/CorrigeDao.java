/*
 * Reads, inserts and deletes rows of the corrige table, each tied to an epreuve and a matiere.
 * Above API 19 the contenu column is written through ClassUtil.crypter and read through
 * ClassUtil.decrypter; below that it is plain text.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.evvetor.rpp.savoirlib.model.Corrige;
import com.alvelio.bk.ClassUtil;

import java.util.ArrayList;

public class CorrigeDao {
    /**
     * Lazily created shared instance, used by EpreuveDao.supprimer when an epreuve is cleared.
     */
    private static CorrigeDao instance;
    public static CorrigeDao getInstance() {
        if(instance == null) instance =  new CorrigeDao();
        return instance;
    }
    private Cursor getByEpreuve(SQLiteDatabase bdd, int epreuve, int matiere) {
        String req = "SELECT id_exo,libelle,id_epreuve,id_matiere,contenu,contenu_clair,version FROM corrige Where id_matiere="+matiere+" and  id_epreuve="+epreuve;
        Cursor cursor = bdd.rawQuery(req, null);
        return cursor;
    }

    /**
     * Returns every corrigé for the given matiere and epreuve, or an empty list when none match.
     * An exception while reading stops the loop, but the rows read so far are still returned, and
     * the finally block closes the cursor.
     */
    public ArrayList<Corrige> findByEpreuve(SQLiteDatabase bdd, int epreuve, int matiere) {
        ArrayList<Corrige> corriges = null;
        Cursor cursor = getByEpreuve(bdd,epreuve,matiere);
        Corrige corrige = null;
        corriges = new ArrayList<>();
        try {

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    corrige = new Corrige();
                    corrige.setIdExo(cursor.getInt(0));
                    corrige.setLibelle(cursor.getString(1));
                    corrige.setIdEpreuve(cursor.getInt(2));
                    corrige.setIdMatiere(cursor.getInt(3));
                    // Uses the same threshold as saveSingleIntoDb, so a value written at a given
                    // API level is read back the same way.
                    if(Build.VERSION.SDK_INT > 19) {
                        corrige.setContenu(ClassUtil.decrypter(cursor.getBlob(4), true));
                    }
                    else{
                        corrige.setContenu(cursor.getString(4));
                    }
                    corrige.setContenuClair(cursor.getString(5));
                    corrige.setVersion(cursor.getInt(6));
                    corriges.add(corrige);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return corriges;
    }
    /**
     * Deletes all corrigés of one epreuve within one matiere; the parameter order is matiere
     * first, then epreuve.
     */
    public void supprimer(SQLiteDatabase bdd, int id_matiere,int id_epreuve) {
        String requeteSql = "DELETE FROM  corrige  WHERE id_epreuve="+id_epreuve+" and id_matiere="+id_matiere;
        bdd.execSQL(requeteSql);
    }

    /**
     * Inserts one row with no existence check and returns the row id, -1 if the insert is
     * rejected, or 0 when an exception is caught.
     */
    public long saveSingleIntoDb(SQLiteDatabase bdd, Corrige corrige) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id_exo", corrige.getIdExo());
            contentValues.put("libelle", corrige.getLibelle());
            contentValues.put("id_epreuve", corrige.getIdEpreuve());
            contentValues.put("id_matiere", corrige.getIdMatiere());

            if(Build.VERSION.SDK_INT > 19)
                contentValues.put("contenu",ClassUtil.crypter(corrige.getContenu(),true));
            else contentValues.put("contenu",corrige.getContenu());
            contentValues.put("contenu_clair","");
            contentValues.put("version",corrige.getIdExo());

            return bdd.insert("corrige", null, contentValues);
        }
        catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

}
