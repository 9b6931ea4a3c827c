/*
 * Holds the subject list from MatiereConstant for one table prefix and mirrors it into the SQLite
 * matiere table. saveAllIntoDb copies each listed subject into the table, skipping ids already
 * present, while findByPk and loadFromDb read rows back into Matiere objects using the same
 * six-column layout.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.dataStatic.MatiereConstant;
import com.evvetor.rpp.savoirlib.model.Matiere;

import java.util.ArrayList;
import java.util.Iterator;

public class MatiereDao{
    private ArrayList<Matiere> matieres;
    public MatiereDao(String prefixeTableName){
        // The list depends on the prefix; the read methods below query the table and do not use
        // it.
        matieres = MatiereConstant.getMatieres(prefixeTableName);
    }
    private ArrayList<Matiere> getMatieres() {
        return matieres;
    }

    private Cursor getAsCursorByPk(SQLiteDatabase db, int id_matiere) {
        Cursor cursor = db.rawQuery("SELECT id_matiere,libelle_matiere,icone_matiere,nom_court,bg,img_folder_name FROM matiere Where id_matiere="+id_matiere, null);
        return cursor;
    }

    private Cursor getAsCursor(SQLiteDatabase db) {
        final String SQL_GET = "SELECT id_matiere,libelle_matiere,icone_matiere ,nom_court,bg ,img_folder_name FROM matiere ORDER BY id_matiere";
        Cursor cursor = db.rawQuery(SQL_GET, null);
        return cursor;
    }

    /**
     * Returns true once a row with that key is found; the loop stops after the first row.
     */
    public boolean existe(SQLiteDatabase db, int pk) {
        boolean existe = false;
        Cursor cursor = getAsCursorByPk(db, pk);
        if (cursor != null){
            while (!existe && cursor.moveToNext()) {
                existe = true;
            }
            cursor.close();
        }

        return existe;
    }

    /**
     * Returns null when no row has that id; if several did, the last one read would be kept.
     */
    public Matiere findByPk(SQLiteDatabase db, int pk) {
        Cursor cursor = getAsCursorByPk(db, pk);
        Matiere item = null;

        if (cursor != null){
            while (cursor.moveToNext()) {
                item = new Matiere();
                item.setId(cursor.getInt(0));
                item.setLibelle(cursor.getString(1));
                item.setIcone(cursor.getInt(2));
                item.setNomCourt(cursor.getString(3));
                item.setBg(cursor.getInt(4));
                item.setImageFolder(cursor.getString(5));
            }
            cursor.close();
        }
        return item;
    }

    /**
     * Rows come ordered by id_matiere; an empty table gives an empty list.
     */
    public ArrayList<Matiere> loadFromDb(SQLiteDatabase db) {
        Cursor cursor = getAsCursor(db);

        ArrayList<Matiere> v  = new ArrayList<>();
        if (cursor != null){
            while (cursor.moveToNext()) {
                Matiere item = new Matiere();
                item.setId(cursor.getInt(0));
                item.setLibelle(cursor.getString(1));
                item.setIcone(cursor.getInt(2));
                item.setNomCourt(cursor.getString(3));
                item.setBg(cursor.getInt(4));
                item.setImageFolder(cursor.getString(5));
                v.add(item);
            }
            cursor.close();
        }
        return v;
    }

    /**
     * Inserts only ids not yet in the table, so a repeated saveAllIntoDb adds nothing twice; a
     * skipped item returns 0.
     */
    private long saveSingleIntoDb(SQLiteDatabase db, Matiere item) {
        long newRowId =0;

        // The copy carries only the id, which is all existe needs.
        Matiere copy = new Matiere();
        copy.setId(item.getId());

        if (!existe(db, copy.getId())) {
            ContentValues values = new ContentValues();

            values.put("id_matiere", item.getId());
            values.put("libelle_matiere", item.getLibelle());
            values.put("icone_matiere", item.getIcone());
            values.put("nom_court", item.getNomCourt());
            values.put("bg", item.getBg());
            values.put("img_folder_name", item.getImageFolder());

            newRowId = db.insert("matiere", null, values);
        }

        return newRowId;
    }


    /**
     * Returns the sum of the new row ids, not a count: rows inserted as 1, 2 and 3 give 6, and a
     * failed insert adds -1.
     */
    public long saveAllIntoDb(SQLiteDatabase db) {
        int newRowId = 0;
        for (Matiere item:getMatieres()) {
            newRowId += saveSingleIntoDb(db,item);
        }
        return newRowId;
    }
}
