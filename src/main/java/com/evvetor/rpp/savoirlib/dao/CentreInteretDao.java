/*
 * Seeds the centre_interet table from the fixed CentreInteretStatic list and reads its rows back
 * as CentreInteret objects. Each call works on the SQLiteDatabase the caller passes.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.dataStatic.CentreInteretStatic;
import com.evvetor.rpp.savoirlib.model.CentreInteret;

import java.util.ArrayList;

public class CentreInteretDao {

    private ArrayList<CentreInteret> centreInterets =new ArrayList<CentreInteret>();


    public CentreInteretDao() {
        this.centreInterets= CentreInteretStatic.getCentreInteret();
    }

    private Cursor getAsCursor(SQLiteDatabase db) {
        String query="SELECT * FROM centre_interet";
        Cursor c=  db.rawQuery
                (query, null);
        return c;
    }


    /**
     * Columns are read by position from SELECT *, so code, libelle and description must be the
     * first three columns of the table.
     */
    public ArrayList<CentreInteret> loadFromDb( SQLiteDatabase db) {
        Cursor c=getAsCursor(db);
        ArrayList <CentreInteret> list=new ArrayList<CentreInteret>();
        if (c != null) {

            while (c.moveToNext()) {

                CentreInteret centreInteret = new CentreInteret();

                centreInteret.setCode(c.getString(0));

                centreInteret.setLibelle(c.getString(1));
                centreInteret.setDescription(c.getString(2));
                list.add(centreInteret);
            }
        }
        return list;
    }


    /**
     * Inserts without looking for an existing row. It returns the row id from insert, or -1 when
     * the insert fails.
     */
    private long saveSingleIntoDb(SQLiteDatabase db, CentreInteret centreInteret){
        long newRowId=0;




        ContentValues values = new ContentValues();
        values.put("code", centreInteret.getCode());
        values.put("libelle", centreInteret.getLibelle());
        values.put("description", centreInteret.getDescription());



        newRowId = db.insert("centre_interet", null, values);




        return newRowId;

        //TODO joindre un ou des tests unitaire

    }

    /**
     * The result is the sum of the row ids, not a count of rows: ids 1, 2 and 3 give 6, and each
     * failed insert subtracts 1.
     */
    public  long saveAllIntoDb(SQLiteDatabase db){
        int newRowId=0;
        for(CentreInteret centreInteret:this.centreInterets){
            newRowId+=saveSingleIntoDb(db, centreInteret);
        }
        return newRowId;

    }





}
