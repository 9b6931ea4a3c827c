/*
 * Keeps the search index in the contenu_search table. A full reload replaces every row, reads
 * return all rows, and update marks one ref as visited by setting deja_visite to 1.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.model.ContenuSearch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContenuSearchDao {

    /**
     * Returns all rows, or an empty list when the cursor is null. Columns are read by position, so
     * the six constructor arguments follow the table's column order.
     */
    public ArrayList<ContenuSearch> loadFromDb(SQLiteDatabase bdd) {

        ArrayList<ContenuSearch> contenuSearchs = null;
        Cursor cursor = getAsCursor(bdd);
        contenuSearchs = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContenuSearch contenuSearch = new ContenuSearch(
                        cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), new Integer(cursor.getInt(3)).intValue(),
                        cursor.getString(4), new Integer(cursor.getInt(5)).intValue()
                );
                contenuSearchs.add(contenuSearch);
            }

            return contenuSearchs;
        }
        return contenuSearchs;
    }

    private Cursor getAsCursor(SQLiteDatabase bdd) {
        String requeteSql = "SELECT * FROM contenu_search";

        Cursor c = bdd.rawQuery(requeteSql, null);

        return c;
    }


    private void deleteAll(SQLiteDatabase bdd) {
        String requeteSql = "Delete from  contenu_search";
        bdd.execSQL(requeteSql);
    }

    /**
     * Marks every row with this ref as visited; a ref with no row changes nothing.
     */
    public void update(SQLiteDatabase bdd, String refFichier) {
        String requeteSql = "Update   contenu_search"
                + " set deja_visite=1 "
                + "where ref=?";
        bdd.execSQL(requeteSql, new Object[]{refFichier});
    }

    private long saveSingleIntoDb(SQLiteDatabase bdd, ContenuSearch contenuSearch) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("ref", contenuSearch.getRefNomfichier());
        contentValues.put("contenu_text", contenuSearch.getContenuText());
        contentValues.put("description", contenuSearch.getDescription());

        contentValues.put("deja_visite", contenuSearch.getDejaVisite());
        contentValues.put("key_words", contenuSearch.getKeyWords());

        contentValues.put("nbre_occurence", contenuSearch.getNbOccurence());


        return bdd.insert("contenu_search", null, contentValues);
    }

    /**
     * Clears the table before inserting, so afterwards it holds only the given list. The list must
     * not be null, because iterating it after deleteAll would throw with the table already
     * emptied. Returns the sum of the insert row ids, with -1 for each rejected row.
     */
    public long saveAllIntoDb(SQLiteDatabase bdd, List<ContenuSearch> contenuSearchs) {
        int result = 0;

        deleteAll(bdd);
        for (Iterator<ContenuSearch> iterator = contenuSearchs.iterator(); iterator.hasNext(); ) {
            ContenuSearch contenuSearch = iterator.next();
            result += saveSingleIntoDb(bdd, contenuSearch);
        }
        return result;
    }

}
