/*
 * Reads and writes exercise rows in the exercice table, scoped by a subject id and an exam id.
 * findByEpreuve maps the query from getByEpreuve, decrypting the contenu blob through ClassUtil on
 * API levels above 19 and reading plain text otherwise. saveSingleIntoDb encrypts under the same
 * condition, so content written and read at the same API level is handled the same way.
 * exerciceExiste and supprimer work on the same (id_matiere, id_epreuve) pair. getInstance returns
 * one lazily created shared instance, although ExoCorrige also builds its own with new.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.evvetor.rpp.savoirlib.model.Exercice;
import com.alvelio.bk.ClassUtil;

import java.util.ArrayList;

public class ExerciceDao {


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ExerciceDao instance;

    public static ExerciceDao getInstance() {
        if (instance == null) {
            instance = new ExerciceDao();
        }
        return instance;
    }

    /**
     * Both ids are ints and are concatenated into the SQL. The select order sets the indexes 0 to
     * 6 that findByPK reads.
     */
    private Cursor getByEpreuve(SQLiteDatabase db, int epreuve, int matiere) {
        return db.rawQuery("SELECT id_exo,libelle,id_matiere,id_epreuve," +
                        "contenu,contenu_clair,version FROM exercice " +
                        "Where id_matiere=" + matiere + " and  id_epreuve=" + epreuve,
                null);
    }

    /**
     * True as soon as at least one row exists for the pair; it loads and decrypts the full content
     * to decide.
     */
    public boolean exerciceExiste(SQLiteDatabase db, int epreuve, int matiere){
        ArrayList<Exercice> fetch=this.findByEpreuve(db, epreuve,matiere);
        if(fetch!=null && !fetch.isEmpty()){
            return true;
        }
        return false;

    }


    public void supprimer(SQLiteDatabase db, int idMatiere, int idEpreuve) {
        db.execSQL("DELETE FROM  exercice " + " WHERE id_epreuve=" + idEpreuve
                + " and id_matiere=" + idMatiere);
    }

    /**
     * Any exception while mapping is printed and swallowed, so the rows mapped before it are still
     * returned; the cursor is closed in finally either way.
     */
    public ArrayList<Exercice> findByEpreuve(SQLiteDatabase db, int epreuve,  int matiere) {
        Cursor cursor = getByEpreuve(db, epreuve, matiere);
        ArrayList<Exercice> data = new ArrayList<>();

        Exercice exercice;
       try{
           if (cursor != null) {

               while (cursor.moveToNext()) {
                   exercice = new Exercice();

                   exercice.setId(cursor.getInt(0));
                   exercice.setLibelle(cursor.getString(1));
                   exercice.setMatiere(cursor.getInt(2));


                   exercice.setEpreuve(cursor.getInt(3));

                   // Above API 19 the content is stored encrypted as a blob
                   if (Build.VERSION.SDK_INT > 19) {
                       exercice.setContenu(ClassUtil.decrypter(cursor.getBlob(4), true));
                   }
                   else{
                       exercice.setContenu(cursor.getString(4));
                   }

                   // Read as stored; saveSingleIntoDb always writes an empty string here.
                   exercice.setContenuClair(cursor.getString(5));


                   exercice.setVersion(cursor.getInt(6));


                   data.add(exercice);


               }
           }
       }catch (Exception e){
           e.printStackTrace();
       }
         finally {
            cursor.close();
        }

        return data;

    }


    /**
     * Inserts with no existence check. Returns the row id, -1 if SQLite rejects the insert, or 0
     * when an exception, for example from encryption, was caught and printed.
     */
    public long saveSingleIntoDb(SQLiteDatabase db, Exercice exercice) {

        long id = 0;

        try {
            ContentValues values;

            values = new ContentValues();
            values.put("id_exo", exercice.getId());
            values.put("libelle", exercice.getLibelle());
            values.put("id_matiere", exercice.getMatiere());
            values.put("id_epreuve", exercice.getEpreuve());
            // Above API 19 the content is stored encrypted
            if (Build.VERSION.SDK_INT > 19) {
                values.put("contenu", ClassUtil.crypter(exercice.getContenu(), true));
            }
            else{
                values.put("contenu", exercice.getContenu());
            }
            values.put("contenu_clair","");


            values.put("version", exercice.getVersion());
            id = db.insert("exercice", null, values);


        } catch (Exception e) {
            e.printStackTrace();
        }


        return id;
    }





}
