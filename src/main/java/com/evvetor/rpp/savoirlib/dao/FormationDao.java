/*
 * Manages training records in the formation table. Reads go through getAsCursor, a
 * case-insensitive name search, or retrieve, an exact code match. Both select the five columns
 * id_form, code, nom, description and photo, in that order, for loadFromDb to map and close. save
 * inserts without any duplicate check, and dejaInserer reports whether any row exists so that
 * restaure can skip repopulating a filled table.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.model.Formation;

import java.util.ArrayList;

public class FormationDao {

    private final String table = "formation";

    public FormationDao() {
    }

    /**
     * Inserts unconditionally, with id_form taken from the object; returns the row id or -1 on
     * failure.
     */
    public long save(SQLiteDatabase db, Formation formation) {

        ContentValues values = new ContentValues();

        values.put("id_form", formation.getId());
        values.put("code", formation.getCode());

        values.put("nom", formation.getNom());
        values.put("description", formation.getDescription());
        values.put("photo", formation.getPhoto());

        return db.insert(table, null, values);
    }

    /**
     * A null param becomes "%%", which returns every row whose nom is non-null; e.g. "Med" becomes
     * "%med%".
     */
    private Cursor getAsCursor(SQLiteDatabase db, String param) {
        if (param == null) param = "";

        Cursor cursor = db.rawQuery("SELECT id_form, code,nom,description,photo  FROM " + table + " where "
                + "lower(nom) like ?", new String[]{"%" + param.toLowerCase() + "%"});

        return cursor;
    }


    /**
     * An empty table gives a NULL max, which the cursor reads as 0.
     */
    public int getMaxId(SQLiteDatabase db) {
        int num = 0;
        Cursor cursor = db.rawQuery("SELECT max(id_form)  FROM " + table, null);
        while (cursor.moveToNext()) {
            num = cursor.getInt(0);
        }
        cursor.close();
        return num;
    }

    /**
     * Uses the unfiltered name search, so it is true when at least one row with a non-null nom
     * exists.
     */
    public boolean dejaInserer(SQLiteDatabase db) {
        Cursor cursor = getAsCursor(db, null);
        if (cursor != null && cursor.getCount() > 0)
            return true;
        return false;
    }

    public void supprimerTout(SQLiteDatabase db) {
        db.execSQL("DELETE FROM  " + table);
    }


    /**
     * The idForma argument is matched against the code column, not id_form. Returns the first
     * match or null.
     */
    public Formation retrieve(SQLiteDatabase db, String idForma) {
        Cursor cursor = db.rawQuery("SELECT id_form, code,nom,description,photo  FROM " + table + " WHERE code=?",
                new String[]{String.valueOf(idForma)});

        ArrayList<Formation> liste = loadFromDb(cursor);
        if (liste != null && !liste.isEmpty()) {
            return liste.get(0);
        }
        return null;
    }

    public ArrayList<Formation> getAll(SQLiteDatabase db, String param) {

        Cursor cursor = getAsCursor(db, param);

        return loadFromDb(cursor);

    }

    /**
     * Public so that callers can map their own cursor, which must have the same five-column order.
     * Returns an empty list for a null cursor.
     */
    public ArrayList<Formation> loadFromDb(Cursor cursor) {

        ArrayList<Formation> data = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {

                Formation formation = new Formation();
                formation.setId(cursor.getInt(0));
                formation.setCode(cursor.getString(1));
                formation.setNom(cursor.getString(2));
                formation.setDescription(cursor.getString(3));
                formation.setPhoto(cursor.getString(4));


                data.add(formation);
            }
            cursor.close();
        }

        return data;
    }


    /**
     * When the table is empty, the loop iterates over a list that is empty.
     */
    public void restaure(SQLiteDatabase db) {
        if (!dejaInserer(db)) {
            FormationDao dao = new FormationDao();
            ArrayList<Formation> liste = new ArrayList<>();
            for (Formation f : liste) {
                dao.save(db, f);
            }
        }
    }
}
