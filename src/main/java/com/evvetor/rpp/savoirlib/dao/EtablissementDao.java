/*
 * Stores establishment records in the "etablissement" SQLite table and reads them back. save calls
 * retrieve on the sigle first and inserts only when no row matches, so sigle is the de-duplication
 * key. saveAllEtablissementsIntoDb pushes the static EtablissementConstant list through save. Both
 * read paths, retrieve and loadFromDb, build a cursor and hand it to getAll, which maps columns by
 * position and closes it. Callers own the SQLiteDatabase; the DAO keeps no connection.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.dataStatic.EtablissementConstant;
import com.evvetor.rpp.savoirlib.model.Etablissement;

import java.util.ArrayList;

public class EtablissementDao {

    /**
     * Concatenated into every SQL statement of this class, so all queries target the same table.
     */
    private final String table = "etablissement";

    public EtablissementDao() {

    }

    /**
     * Returns the new row id, -1 if SQLite's insert fails, or 0 when a row with the same sigle
     * already exists, so saving one sigle twice writes nothing the second time. id_ets comes from
     * the object and is not generated here.
     */
    public long save(SQLiteDatabase db, Etablissement etablissement) {

        ContentValues values = new ContentValues();
        // The existence check uses sigle only; two records with different id_ets but the same
        // sigle count as the same establishment.
        Etablissement search = retrieve(db, etablissement.getSigle());
        if (search == null) {


            values.put("id_ets", etablissement.getIdEts());
            values.put("sigle", etablissement.getSigle());
            values.put("nom", etablissement.getNom());
            values.put("type", etablissement.getType());
            values.put("description", etablissement.getDescription());
            values.put("logo", etablissement.getLogo());
            values.put("latitude", etablissement.getLatitude());
            values.put("longitude", etablissement.getLongitude());

            values.put("ville", etablissement.getVille());
            values.put("pays", etablissement.getPays());

            values.put("photo1", etablissement.getPhoto1());
            values.put("photo2", etablissement.getPhoto2());
            values.put("photo3", etablissement.getPhoto3());
            values.put("secteur", etablissement.getSecteur());


            return db.insert(table, null, values);
        }
        return 0;
    }


    /**
     * sigle is bound as a parameter; String.valueOf turns a null sigle into the text "null", which
     * is then searched literally. Returns the first matching row or null.
     */
    public Etablissement retrieve(SQLiteDatabase db, String sigle) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE sigle=?",
                new String[]{String.valueOf(sigle)});
        ArrayList<Etablissement> data = this.getAll(cursor);

        if (data != null && !data.isEmpty()) {
            return data.get(0);
        }
        return null;
    }

    public void supprimerTout(SQLiteDatabase db) {
        db.execSQL("DELETE FROM  " + table);
    }


    /**
     * Case-insensitive substring search over sigle, nom and pays, with the same pattern bound
     * three times; e.g. param "Ben" becomes "%ben%". A null or empty param gives "%%", which
     * matches every row where at least one of the three columns is non-null.
     */
    public ArrayList<Etablissement> loadFromDb(SQLiteDatabase db, String param) {

        if (param == null) param = "";
        String like = "%" + param.toLowerCase() + "%";
        Cursor cursor = db.rawQuery("SELECT * FROM " + table
                + " WHERE lower(sigle) like ? or lower(nom) like ? or "
                + " lower(pays) like ? ", new String[]{like, like, like});


        return this.getAll(cursor);

    }

    /**
     * Maps by column position, so SELECT * callers depend on the table order id_ets, sigle, nom,
     * type, description, logo, latitude, longitude, ville, pays, photo1, photo2, photo3, secteur.
     * Returns an empty list, never null, for a null cursor or no rows.
     */
    private ArrayList<Etablissement> getAll(Cursor cursor) {
        ArrayList<Etablissement> data = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {

                Etablissement etablissement = new Etablissement();
                etablissement.setIdEts(cursor.getInt(0));
                etablissement.setSigle(cursor.getString(1));
                etablissement.setNom(cursor.getString(2));
                etablissement.setType(cursor.getString(3));
                etablissement.setDescription(cursor.getString(4));
                etablissement.setLogo(cursor.getString(5));
                etablissement.setLatitude(cursor.getFloat(6));
                etablissement.setLongitude(cursor.getFloat(7));


                etablissement.setVille(cursor.getString(8));
                etablissement.setPays(cursor.getString(9));

                etablissement.setPhoto1(cursor.getString(10));
                etablissement.setPhoto2(cursor.getString(11));
                etablissement.setPhoto3(cursor.getString(12));
                etablissement.setSecteur(cursor.getString(13));

                data.add(etablissement);
            }
            cursor.close();
        }
        return data;
    }

    /**
     * A null db returns 10000000 without querying. On an empty table max() yields a single NULL
     * row, which the cursor's getInt reads as 0.
     */
    public int getMaxId(SQLiteDatabase db) {
        if (db == null)
            return 10000000;

        int num = 0;
        Cursor cursor = db.rawQuery("SELECT max(id_ets)  FROM " + table, null);
        while (cursor.moveToNext()) {
            num = cursor.getInt(0);
        }
        cursor.close();
        return num;
    }


    /**
     * Because save skips existing sigles, running this again inserts only the constant entries
     * that are still missing.
     */
    public void saveAllEtablissementsIntoDb(SQLiteDatabase db) {

        EtablissementDao dao = new EtablissementDao();
        for (Etablissement e : EtablissementConstant.getEtablissements()) {
            dao.save(db, e);
        }

    }
}
