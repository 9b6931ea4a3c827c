/*
 * Manages psychological test rows in the test_psycho table. saveAllInToDb inserts every test from
 * TestPsychoConstant without checking for existing rows, loadNextTest returns one randomly chosen
 * test, and getMaxId reads the highest id_test. retrieve maps columns by position, so it must
 * follow the column order of getAll's SELECT.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetor.rpp.savoirlib.dataStatic.TestPsychoConstant;
import com.evvetor.rpp.savoirlib.model.TestPsycho;

import java.util.ArrayList;

/**
 *
 * TestPsychoDao implements all acces method to test psychologie model data
 */
public class TestPsychoDao {




    /**
     * Returns the highest id_test, or 0 if the cursor yields no row. The value is logged at error
     * level under the tag "maxR".
     */
    public int getMaxId(SQLiteDatabase db){
        int id=0;
        Cursor cursor = db.rawQuery("SELECT max(id_test)  FROM test_psycho", null);
        while(cursor.moveToNext()){
            id=cursor.getInt(0);
        }
        cursor.close();
        Log.e("maxR",""+id);
        return id;
    }



    /**
     * @param testPsycho
     * @param db
     * @return
     */
    public long save(TestPsycho testPsycho,SQLiteDatabase db){
        ContentValues initialValues = new ContentValues();
        initialValues.put("id_test", testPsycho.getId());
        initialValues.put("libelle", testPsycho.getLibelle());
        initialValues.put("categ", testPsycho.getCategorie());
        initialValues.put("souscateg", testPsycho.getSousCategorie());
        initialValues.put("duree", testPsycho.getDuree());
        initialValues.put("nb_img_per_line", testPsycho.getNbImagePerLine());
        return db.insert("test_psycho", null, initialValues);
    }


    /**
     * Column positions 0 to 5 follow getAll's SELECT list. The cursor is closed after reading, and
     * a null cursor gives an empty list.
     */
    private ArrayList<TestPsycho> retrieve(Cursor cursor){
        ArrayList<TestPsycho> dataList=new ArrayList<TestPsycho>();
        if(cursor!=null){
            while(cursor.moveToNext()){
                TestPsycho testPsycho=new TestPsycho();
                testPsycho.setId(cursor.getInt(0));
                testPsycho.setLibelle(cursor.getString(1));
                testPsycho.setCategorie(cursor.getString(2));
                testPsycho.setSousCategorie(cursor.getString(3));
                testPsycho.setDuree(cursor.getInt(4));
                testPsycho.setNbImagePerLine(cursor.getInt(5));
                dataList.add(testPsycho);
            }
            cursor.close();
        }
        return dataList;
    }

    /**
     * Because of LIMIT 1, the list holds at most one test, drawn at random on each call.
     */
    private ArrayList<TestPsycho> getAll(SQLiteDatabase db){
        return retrieve(
                db.rawQuery("SELECT id_test,libelle,categ,souscateg, duree,nb_img_per_line FROM test_psycho ORDER BY Random() LIMIT  1", null));
    }

    /**
     * Returns null when the table is empty, so callers must handle the no-test case.
     */
    public TestPsycho loadNextTest(SQLiteDatabase db){
        ArrayList<TestPsycho> list = getAll(db);
        if(list!=null && !list.isEmpty()) return list.get(0);
        return null;
    }



    /**
     * Unlike SecteurDao.saveAllInToDb, there is no existence check and the insert results are
     * ignored. The effect of calling this twice therefore depends on the table's constraints on
     * id_test.
     */
    public void saveAllInToDb(SQLiteDatabase db){
        TestPsychoDao dao=new TestPsychoDao();
        for(TestPsycho item: TestPsychoConstant.getTestPsychoList()){
            dao.save(item, db);
        }

    }


}
