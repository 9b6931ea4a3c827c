/*
 * Stores the answer rows of psychological tests in the test_psycho_rep table. saveAllInToDb seeds
 * every answer from TestPsychoConstant without checking for existing rows, and findByTestId reads
 * the answers of one test in numordre order. The correct-answer flag bonne is written as 1 or 0
 * and turned back into a boolean in retrieve.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetor.rpp.savoirlib.dataStatic.TestPsychoConstant;
import com.evvetor.rpp.savoirlib.model.TestPsychoReponse;

import java.util.ArrayList;

public class TestPsychoReponseDao {


    /**
     * function to get the greatest reponse id
     *
     * @param db
     * @return the greatest reponse id
     */
    public int getMaxReponseId(SQLiteDatabase db){
        // Returns the highest id_rep, or 0 if no row is read. It logs under the same "maxR" tag as
        // TestPsychoDao.getMaxId, so those two log lines are hard to tell apart.
        int id=0;
        Cursor cursor = db.rawQuery("SELECT max(id_rep)  FROM test_psycho_rep", null);
        while(cursor.moveToNext()){
            id=cursor.getInt(0);
        }
        cursor.close();
        Log.e("maxR",""+id);
        return id;
    }


    /**
     * function to save a test psycho reponse data in db
     *
     * @param testPsychoReponse
     * @param db
     * @return the db table id
     */
    public long save(TestPsychoReponse testPsychoReponse,SQLiteDatabase db){
        // Every field, including id_rep, comes from the object, and the insert result (the row id,
        // or -1 on failure) is returned unchanged.
        ContentValues initialValues = new ContentValues();
        initialValues.put("id_rep", testPsychoReponse.getIdRep());
        initialValues.put("id_test", testPsychoReponse.getIdTest());
        initialValues.put("numordre", testPsychoReponse.getNumOrdre());
        initialValues.put("libelle", testPsychoReponse.getLibelle());
        initialValues.put("img", testPsychoReponse.getImage());
        // Stores bonne as 1 or 0, matching the ==1 test in retrieve.
        initialValues.put("bonne", testPsychoReponse.isBonne() ? 1 : 0);
        return db.insert("test_psycho_rep", null, initialValues);
    }


    /**
     * read all psycho reponse data from the cursor
     *
     * @param cursor
     * @return list of result
     */
    private ArrayList<TestPsychoReponse> retrieve(Cursor cursor){
        // Column positions must follow the SELECT list in findByTestId. A null cursor gives an
        // empty list, and a non-null cursor is closed after reading.
        ArrayList<TestPsychoReponse> dataList=new ArrayList<TestPsychoReponse>();
        if(cursor!=null){
            while(cursor.moveToNext()){
                TestPsychoReponse reponse=new TestPsychoReponse();
                reponse.setIdRep(cursor.getInt(0));
                reponse.setIdTest(cursor.getInt(1));
                reponse.setNumOrdre(cursor.getInt(2));
                reponse.setLibelle(cursor.getString(3));
                reponse.setImage(cursor.getString(4));
                // Only a stored 1 gives true. A 0 or any other integer gives false.
                reponse.setBonne(cursor.getInt(5)==1 ? true : false);
                dataList.add(reponse);
            }
            cursor.close();
        }
        return dataList;
    }



    /**
     * Returns an empty list for a test with no answers. Answers are sorted by ascending numordre.
     */
    public ArrayList<TestPsychoReponse> findByTestId(SQLiteDatabase db,int testId){
       return retrieve(
               db.rawQuery("SELECT id_rep,id_test,numordre,libelle,img,bonne FROM test_psycho_rep where id_test ="+testId+" ORDER BY numordre asc ", null));
    }





    /**
     * Inserts each answer without an existence check and ignores the insert results, so calling
     * this again depends on the table's constraints on id_rep.
     */
    public void saveAllInToDb(SQLiteDatabase db){
        TestPsychoReponseDao dao=new TestPsychoReponseDao();
        for(TestPsychoReponse item: TestPsychoConstant.getTestPsychoReponseList()){
            dao.save(item, db);
        }

    }






}
