/*
 * Reads and writes rows of the test_psycho_init table, each linked to a test by id_test and
 * ordered by numordre. save inserts a single row, findByTestId returns every row for one test
 * sorted by ascending numordre, and getMaxInitId gives the highest id_init. Reading goes through
 * retrieve, which maps columns by position and closes the cursor.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.model.TestPsychoInit;

import java.util.ArrayList;

public class TestPsychoInitDao {


    /**
     * retrieve the greatest init id
     *
     * @param db
     * @return the greatest id in test_psycho_init table
     */
    public int getMaxInitId(SQLiteDatabase db){
        // Returns 0 if the cursor yields no row. Otherwise the single max() row is read.
        int id=0;
        Cursor cursor = db.rawQuery("SELECT max(id_init)  FROM test_psycho_init", null);
        while(cursor.moveToNext()){
            id=cursor.getInt(0);
        }
        cursor.close();
        return id;
    }



    /**
     * Returns the db.insert result, which is the new row id, or -1 if the insert fails. The
     * id_init comes from the object, so the caller chooses it.
     */
    public long save(TestPsychoInit testPsychoInit,SQLiteDatabase db){
        ContentValues initialValues = new ContentValues();
        initialValues.put("id_init", testPsychoInit.getIdInit());
        initialValues.put("id_test", testPsychoInit.getIdTest());
        initialValues.put("numordre", testPsychoInit.getNumOrdre());
        initialValues.put("libelle", testPsychoInit.getLibelle());
        initialValues.put("img", testPsychoInit.getImage());

        return db.insert("test_psycho_init", null, initialValues);

    }

    /**
     * Column positions must follow the SELECT list in findByTestId. img is read as text. The
     * cursor is closed, and a null cursor gives an empty list.
     */
    private ArrayList<TestPsychoInit> retrieve(Cursor cursor){
        ArrayList<TestPsychoInit> dataList=new ArrayList<TestPsychoInit>();
        if(cursor!=null){
            while(cursor.moveToNext()){
                TestPsychoInit init=new TestPsychoInit();
                init.setIdInit(cursor.getInt(0));
                init.setIdTest(cursor.getInt(1));
                init.setNumOrdre(cursor.getInt(2));
                init.setLibelle(cursor.getString(3));
                init.setImage(cursor.getString(4));
                dataList.add(init);
            }
            cursor.close();
        }
        return dataList;
    }



    /**
     * Returns an empty list when the test has no rows. Rows come back sorted by numordre, with
     * ties in no guaranteed order.
     */
    public ArrayList<TestPsychoInit> findByTestId(SQLiteDatabase db,int testId){
        return retrieve(
        db.rawQuery("SELECT id_init,id_test,numordre,libelle,img FROM test_psycho_init where id_test= "+testId+" ORDER BY numordre asc ", null));
    }


}
