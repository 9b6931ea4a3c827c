/*
 * Stores and reads sectors in the "secteur" table. save inserts one row without any check, while
 * saveAllInToDb seeds from SecteurConstant and calls findByPk first, so codes already stored are
 * skipped. Every read goes through getAll, which maps columns by position and closes the cursor.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.dataStatic.SecteurConstant;
import com.evvetor.rpp.savoirlib.model.Secteur;

import java.util.ArrayList;
import java.util.Iterator;

public class SecteurDao {
	
	/**
	 * Table name shared by every query and insert in this class.
	 */
	private final String table = "secteur";

	public SecteurDao() {
		
	}

    /**
     * Save a secteur in db
     *
     * @param secteur
     */
	public long save(Secteur secteur, SQLiteDatabase db) {	

		ContentValues initialValues = new ContentValues();
		initialValues.put("code", secteur.getCode());
		initialValues.put("nom", secteur.getNom());
		initialValues.put("desc", secteur.getDescription());
		initialValues.put("img", secteur.getImg());
		return db.insert(table, null, initialValues);
	}


	/**
	 * Maps columns by position. The SELECT * queries therefore rely on the table's columns being
	 * in the order code, nom, desc, img. The cursor is closed here, and a null cursor gives an
	 * empty list.
	 */
	private ArrayList<Secteur> getAll(Cursor c){
		ArrayList<Secteur> liste=new ArrayList<Secteur>();
		if(c!=null){
			while(c.moveToNext()){
				Secteur secteur=new Secteur();
				secteur.setCode(c.getString(0));
				secteur.setNom(c.getString(1));
				secteur.setDescription(c.getString(2));
				secteur.setImg(c.getInt(3));
				liste.add(secteur);
			}
			c.close();
		}
		return liste;
	}


    /**
     * get all secteur from db
     *
     * @param db
     * @param searchKey
     * @return
     */
	public ArrayList<Secteur> loadFromDb(SQLiteDatabase db,String searchKey) {
        // A null key becomes "", giving the pattern "%%", which matches every row with a non-null
        // nom. A key of "Agri" becomes "%agri%" and is compared against lower(nom), so the match
        // ignores case.
        if(searchKey==null)searchKey="";
		Cursor cur=db.rawQuery("SELECT * FROM "+table+" where lower(nom) "
						+ "like ?",new String[]{"%"+searchKey.toLowerCase()+"%"});
		return getAll(cur);
	}


    /**
     * retrieve a secteur by id
     *
     * @param db
     * @param code
     * @return
     */
	public Secteur findByPk(SQLiteDatabase db,String code) {
		// Binds the code as a query argument and returns the first matching sector, or null when
		// none matches.
		Iterator<Secteur> it=getAll(db.rawQuery("SELECT * FROM "+table+" WHERE code=?",
		new String[]{String.valueOf(code)})).iterator();
		return it.hasNext() ? it.next() : null;
	}

	
	public void saveAllInToDb(SQLiteDatabase db){
		SecteurDao dao=new SecteurDao();
		for(Secteur item:SecteurConstant.getSecteurs()){
			if(findByPk(db,item.getCode())==null){
				dao.save(item, db);
			}
		}
	}
}
