/*
 * Stores job records in the SQLite metier table and reads them back as Metier objects.
 * saveAllIntoDb copies the static list from MetierConstant row by row, dejaInserer tells whether
 * the table already has rows, and getBySecteur and the public loadFromDb both pass their cursor to
 * the private loadFromDb, which also resolves each row's sector through SecteurDao.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetor.rpp.savoirlib.dataStatic.MetierConstant;
import com.evvetor.rpp.savoirlib.model.Metier;
import com.evvetor.rpp.savoirlib.model.Secteur;

import java.util.ArrayList;

public class MetierDao {
    private final String table;

    public MetierDao() {
        table ="metier";
    }

    /**
     * One insert per call; the id comes from the Metier and the sector is stored by its code, so
     * the sector must be set.
     */
    public long save(Metier metier, SQLiteDatabase db){
        ContentValues values = new ContentValues();
        values.put("id",metier.getIdMetier());
        values.put("code",metier.getCode());
        values.put("nom",metier.getNom());
        values.put("resume",metier.getResume());
        values.put("desc",metier.getDesc());
        values.put("secteur",metier.getSecteur().getCode());
        values.put("img",metier.getImg());
        values.put("img_remote",metier.getImgRemote());
        return db.insert(table,null,values);
    }

    /**
     * An empty table gives 0, since max(id) is then NULL and getInt reads it as 0; the result is
     * logged at error level.
     */
    public int getMaxId(SQLiteDatabase db) {
        int max = 0;
        Cursor cursor = db.rawQuery("SELECT max(id)  FROM metier ", null);

        while (cursor.moveToNext()) {
            max = cursor.getInt(0);
        }

        cursor.close();
        Log.e("maxMetier",""+max);
        return max ;
    }

    public void supprimerTout(SQLiteDatabase db) {
        String sql = "DELETE FROM  metier";
        db.execSQL(sql);
    }

    /**
     * True when the full-table query returns at least one row; the cursor is only counted, not
     * read.
     */
    public boolean dejaInserer(SQLiteDatabase db) {
        boolean exist = false;

        Cursor cursor = getAsCursor(db);

        if (cursor != null && (cursor.getCount() > 0) )
            exist = true;

        return exist;
    }

    /**
     * Matching ignores case, as both the name and the filter are lowered and the filter is wrapped
     * in %; e.g. filter "Med" gives %med%, and a null filter gives %%, which matches every
     * non-null name in the sector.
     */
    public ArrayList<Metier> getBySecteur(SQLiteDatabase db, String code_formation,String filtre){
        return loadFromDb(db,db.rawQuery(" SELECT id,code,nom, resume,desc,secteur,img,img_remote FROM metier where secteur=? and  lower(nom) like ? ",
                new String[]{String.valueOf(code_formation), "%"+((filtre == null)?"":filtre).toLowerCase()+"%"}));
    }

    /**
     * All columns of every row in the table's default order; this order fixes the indexes read in
     * the private loadFromDb.
     */
    private Cursor getAsCursor(SQLiteDatabase db) {
        Cursor cursor =  db.query(
                table,   // Le nom de la table
                new String[]{"id","code","nom","resume","desc","secteur","img","img_remote"},     // Le tableau de colonnes à renvoyer
                null,              // Les colonnes pour la clause WHERE
                null,          // Les valeurs pour la clause WHERE
                null,                   // Pas de regroupement ( NULL )
                null,                   // Pas de filtre HAVING ( NULL )
                null               // L'ordre de trie ( NULL selon l'ordre du trie par defaut )
        );
        return cursor;
    }

    public ArrayList<Metier> loadFromDb(SQLiteDatabase db) {
        ArrayList<Metier> metiers = loadFromDb(db,getAsCursor(db));
        return metiers;
    }

    /**
     * Indexes 0 to 7 must follow the select lists of getAsCursor and getBySecteur. The Secteur
     * built here only carries the code; the sector set on the Metier is the one SecteurDao
     * returns.
     */
    private ArrayList<Metier> loadFromDb(SQLiteDatabase db, Cursor cursor){
        ArrayList<Metier> metiers  = new ArrayList<>();
        if(cursor != null ){
            while ( cursor.moveToNext()){
                Metier metier = new Metier();
                metier.setIdMetier(cursor.getInt(0));
                metier.setCode(cursor.getString(1));
                metier.setNom(cursor.getString(2));
                metier.setResume(cursor.getString(3));
                metier.setDesc(cursor.getString(4));
                Secteur secteur = new Secteur(cursor.getString(5));
                metier.setSecteur(new SecteurDao().findByPk(db,secteur.getCode()));
                metier.setImg(cursor.getInt(6));
                metier.setImgRemote(cursor.getString(7));
                metiers.add(metier);
            }
            cursor.close();
        }
        return metiers;
    }

    /**
     * Inserts every listed job through another instance without checking for rows already present;
     * dejaInserer and supprimerTout cover that.
     */
    public void saveAllIntoDb(SQLiteDatabase db) {
        MetierDao dao = new MetierDao();
        for (Metier metier:MetierConstant.getMetiersList()){
            dao.save(metier,db);
        }
    }
}
