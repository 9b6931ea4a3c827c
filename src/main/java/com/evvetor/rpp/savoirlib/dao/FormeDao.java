/*
 * Links establishments, by sigle, to trades, by code, with fees, required level, diploma and
 * duration in the forme table. Unlike the other DAOs it owns a DbHelper and keeps its
 * SQLiteDatabase in a field, opened by open() and released by close(). save opens the database
 * lazily, but every query uses db directly, so open() or an earlier save must run before any read.
 * All reads end in the private getAll(Cursor), which maps columns by position.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.model.Etablissement;
import com.evvetor.rpp.savoirlib.model.Forme;
import com.evvetor.rpp.savoirlib.model.Metier;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;

import java.util.ArrayList;

public class FormeDao {
	
	   /**
	    * Null until open() or save() succeeds; every query method uses it directly.
	    */
	   private SQLiteDatabase db;
	   private DbHelper dbHelper;
	   private final String table="forme";
	   private EtablissementDao dao;
	   
	   public FormeDao(AppCompatActivity context) {
	       dbHelper = new DbHelper(context);
	       dao=new EtablissementDao();
	   }
	   
	   /**
	    * Needs a non-null establishment and trade, since their sigle and code are read directly.
	    * No duplicate check is made. Returns the row id or -1; if open() fails, db stays null and
	    * the insert call throws.
	    */
	   public long save(Forme p){
	       
	       ContentValues values = new ContentValues();
	       values.put("sigle", p.getEtablissement().getSigle());
		   values.put("code", p.getMetier().getCode());
		   
		   values.put("fraisinscription", p.getFraisInscription());
		   values.put("fraisformation", p.getFraisScolarite());
		   
		   values.put("niveaurequis", p.getNiveauRequis());
		   values.put("diplomeobtenu", p.getDiplomeObtenu());
		   values.put("duree", p.getDureeFormation());
		         
		         
		   if(db==null){
			   open();
		   }
	        
	       return db.insert(table, null, values);
	   }
	   
	   /**
	    * Selects the seven columns in the same order that getAll(Cursor) reads by position, with
	    * no filter.
	    */
	   private Cursor getAsCursor(){
	       
	       Cursor cursor=db.query(table, 
	    		     new String[]{"sigle","code", "fraisinscription","fraisformation", "niveaurequis","diplomeobtenu","duree" }, 
	                  null, null, null, null, null);

	      return cursor;
	   }
	   
	   
	   /**
	    * True when the table holds at least one row; needs db to be open already.
	    */
	   public boolean dejaInserer(){
	       Cursor cursor=getAsCursor();
	       if(cursor!=null && cursor.getCount()>0)      
	          return true;
	       return false;
	   }
	   
	   /**
	    * Runs the same code lookup as getByMetier, so the two return the same rows for the same
	    * argument.
	    */
	   public ArrayList<Forme> getByFormation(String idForm){

	       
	       Cursor cursor=db.rawQuery("SELECT * FROM "+table+" WHERE code=?", new String[]{String.valueOf(idForm)});
	       return getAll(cursor);
	       
	   }


	   public ArrayList<Forme> getByEtablissement(String sigle){

		   
	       Cursor cursor=db.rawQuery("SELECT * FROM forme WHERE sigle=?", new String[]{String.valueOf(sigle)});
	       return getAll(cursor);
	       
	   }


	     public ArrayList<Forme> getByMetier(String idForm){

	       
	       Cursor cursor=db.rawQuery("SELECT * FROM "+table+" WHERE code=?", new String[]{String.valueOf(idForm)});
	       return getAll(cursor);
	       
	   }


	   /**
	    * Filters only on code equal to nom.
	    */
	   public ArrayList<Forme> getByRechercher(String teq, String nom, int classement, int diplome){

	       
	       Cursor cursor=db.rawQuery("SELECT * FROM forme WHERE code=?", new String[]{String.valueOf(nom)});
	       return getAll(cursor);
	       
	   }

	   
	     
	   public ArrayList<Forme> getAll(){

	       return getAll(getAsCursor());
	   }


	   /**
	    * Linear scan returning the first establishment whose sigle equals cle, or null when none
	    * does.
	    */
	   private Etablissement get(String cle, ArrayList<Etablissement> data){
		   for(Etablissement f:data){
			   if(f.getSigle().equals(cle)){

				   return f;
			   }
		   }
	       return null;
	   }

	   
	   /**
	    * liste is empty, so the get() lookup finds no establishment for any row.
	    * Columns are read by position, so SELECT * relies on the table order sigle, code,
	    * fraisinscription, fraisformation, niveaurequis, diplomeobtenu, duree. The cursor is not
	    * closed.
	    */
	   private ArrayList<Forme> getAll(Cursor cursor){

		   	ArrayList<Etablissement> liste=new ArrayList<>();
		      ArrayList<Forme> data=new ArrayList<>();
		      
		      System.out.println("is NULLL ................................."+liste);
		      if(cursor!=null)
		      while(cursor.moveToNext()){
		          
		          Forme f=new Forme();
		           
		          f.setEtablissement(this.get(cursor.getString(0),liste));
		          if(f.getEtablissement()!=null)
		        	  System.out.println(f.getEtablissement().getLogo());
		          else
		        	  System.out.println("null.....................................");
		          f.setMetier(new Metier(cursor.getString(1)));

		          f.setFraisInscription(cursor.getInt(2));
		          f.setFraisScolarite(cursor.getInt(3));
		          
		          f.setNiveauRequis(cursor.getString(4));
		          f.setDiplomeObtenu(cursor.getString(5));
		          f.setDureeFormation(cursor.getString(6));
		          
		          data.add(f);
		          
		      }
		      
		      return data;
		      
		   }
	   
	   
	   /**
	    * On failure the exception is printed and db keeps its previous value.
	    */
	   public void open()  {
		    
	       try {
			db=dbHelper.getWritableDatabase();
		} catch (Exception e) {
			 e.printStackTrace();
		}
	   }
	   
       /**
        * Closing the helper closes the database it opened, but the db field still holds that
        * reference, so open() must be called again before any further query.
        */
       public void close(){
	       dbHelper.close();
	  }

       /**
        * When the table is empty, the loop iterates over a list that is empty, so nothing is saved.
        */
       public void  restaure(AppCompatActivity context){
    	   // dejaInserer runs on this instance's db, so that must be open first; the save calls
    	   // would go through a separate FormeDao with its own helper.
    	   if(!dejaInserer()){
    		   FormeDao dao=new FormeDao(context);
    		   ArrayList<Forme> liste=new ArrayList<>();
    		   for(Forme f:liste){
    			   dao.save(f);
    		   }
    	   }
       }


	   
	   

}
