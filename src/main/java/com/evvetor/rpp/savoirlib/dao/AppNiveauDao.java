/*
 * Reads and writes the app_niveau table. Every method takes the SQLiteDatabase from the caller, so
 * the class holds no connection and no state other than the table name.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.model.util.AppNiveau;

public class AppNiveauDao {
    final String APP_NIVEAU_TABLE_NAME="app_niveau";

    public AppNiveauDao() {
    }

    private  Cursor getAsCursor(SQLiteDatabase db) {
        String query="SELECT * FROM "+APP_NIVEAU_TABLE_NAME;
        Cursor c=  db.rawQuery
                (query, null);
        return c;
    }


    public AppNiveau getAppNiveau( SQLiteDatabase db) {
        AppNiveau appNiveau=null;
         Cursor c=getAsCursor(db);
        if (c != null) {

            // the rows are only walked through, no AppNiveau is built from them
            while (c.moveToNext()) {

            }
        }
        return appNiveau;
    }


    /**
     * Puts db_version, db_name, prefixe_table_name and time_bonus into one new row. It returns the
     * row id from SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    public  long save(SQLiteDatabase db,AppNiveau appNiveau){
         long newRowId=0;

        ContentValues values = new ContentValues();
        values.put("db_version", appNiveau.getDbVersion());
        values.put("db_name", appNiveau.getDbName());
        values.put("prefixe_table_name", appNiveau.getPrefixeTableName());
        values.put("time_bonus", appNiveau.getTimeBonus());


          newRowId = db.insert(APP_NIVEAU_TABLE_NAME, null, values);
         return newRowId;


    }

    /**
     * With no WHERE clause, the statement rewrites prefixe_table_name, db_name and time_bonus in
     * every row of app_niveau and leaves db_version unchanged. The two names go into the SQL text
     * inside single quotes.
     */
    public void update(SQLiteDatabase db, AppNiveau appNiveau)
    {
        String query="Update  " +APP_NIVEAU_TABLE_NAME+" set prefixe_table_name='"+appNiveau.getPrefixeTableName()+"' , db_name= '"+appNiveau.getDbName()+"'," +
                "time_bonus ="+appNiveau.getTimeBonus();

         db.execSQL(query);
    }
}
