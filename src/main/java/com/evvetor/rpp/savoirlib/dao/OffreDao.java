/*
 * Stores offers, each linking an establishment (by sigle) to a training (by code) with fees,
 * required level, diploma and length, in the SQLite offre table. The search methods join offre
 * with etablissement or formation to filter on a name, then the shared loadFromDb rebuilds each
 * Offre and resolves its establishment and training through EtablissementDao and FormationDao.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.model.Offre;

import java.util.ArrayList;

public class OffreDao {
    private final String table;

    public OffreDao() {
        table = "offre";
    }

    /**
     * Only the establishment's sigle and the training's code are stored, so both objects must be
     * set.
     */
    public long save(SQLiteDatabase db, Offre offre){
        ContentValues values = new ContentValues();
        values.put("id_offre",offre.getIdOffre());
        values.put("sigle",offre.getEtablissement().getSigle());
        values.put("code",offre.getFormation().getCode());
        values.put("fraisinscription",offre.getFraisInscription());
        values.put("fraisformation",offre.getFraisScolarite());
        values.put("niveaurequis",offre.getNiveauRequis());
        values.put("diplomeobtenu",offre.getDiplomeObtenu());
        values.put("duree",offre.getDureeFormation());
        return db.insert(table,null,values);
    }

    private Cursor getAsCursor(SQLiteDatabase db) {
        Cursor cursor =  db.query(
                table,   // Le nom de la table
                new String[]{"id_offre","sigle","code","fraisinscription","fraisformation","niveaurequis","diplomeobtenu","duree"},     // Le tableau de colonnes à renvoyer
                null,              // Les colonnes pour la clause WHERE
                null,          // Les valeurs pour la clause WHERE
                null,                   // Pas de regroupement ( NULL )
                null,                   // Pas de filtre HAVING ( NULL )
                null               // L'ordre de trie ( NULL selon l'ordre du trie par defaut )
        );
        return cursor;
    }

    /**
     * True when the offre table holds at least one row.
     */
    public boolean dejaInserer(SQLiteDatabase db) {
        boolean exist = false;
        Cursor cursor = getAsCursor(db);
        if(cursor != null && (cursor.getCount() > 0) ){
            exist = true;
        }
        return exist;
    }

    /**
     * The text is matched against either the establishment's sigle or its name, ignoring case; a
     * null filter becomes empty, giving %% and so every offer of that training whose establishment
     * row exists.
     */
    public ArrayList<Offre>getByFormation(SQLiteDatabase db, String code_formation, String filtre){
        if(filtre == null) filtre="";
        // loadFromDb reads columns 0 to 7 by index, so this relies on the offre columns coming
        // first in SELECT *, in the order listed in getAsCursor.
        return loadFromDb(db,db.rawQuery( "SELECT * FROM offre o, etablissement e WHERE o.code=? and o.sigle=e.sigle and ( lower(e.sigle) like ?  OR lower(e.nom) like ?   )" ,
                new String[]{String.valueOf(code_formation), "%"+filtre.toLowerCase()+"%", "%"+filtre.toLowerCase()+"%"}));
    }

    /**
     * Lists the offers of one establishment whose training name contains the filter, ignoring
     * case; a null filter keeps every training with a name.
     */
    public ArrayList<Offre> getByEtablissement(SQLiteDatabase db, String sigle_etab, String filtre){
        return loadFromDb(db,db.rawQuery("SELECT * FROM offre o , formation f WHERE o.sigle=? and f.code=o.code and lower(f.nom) like ?" ,
                new String[]{String.valueOf(sigle_etab), "%"+((filtre == null)?"":filtre).toLowerCase()+"%"}));
    }

    public void supprimerTout(SQLiteDatabase db) {
        String sql = "DELETE FROM  offre";
        db.execSQL(sql);
    }
    /**
     * With a null database the fixed value 10000000 is returned without a query; an empty table
     * gives 0.
     */
    public int getMaxId(SQLiteDatabase db) {
        int max = 0;
        if (db != null) {
            Cursor cursor = db.rawQuery("SELECT max(id_offre)  FROM offre", null);

            while (cursor.moveToNext()) {
                max = cursor.getInt(0);
            }

            cursor.close();
        } else {
            max =  10000000;
        }
        return max ;
    }

    public ArrayList<Offre> getAll(SQLiteDatabase db){
        return loadFromDb(db,getAsCursor(db));
    }

    /**
     * Each row runs two more lookups, one for the establishment by sigle and one for the training
     * by code.
     */
    private ArrayList<Offre> loadFromDb(SQLiteDatabase db, Cursor cursor) {
        ArrayList<Offre> offres = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Offre offre = new Offre();
                offre.setIdOffre(cursor.getInt(0));
                offre.setEtablissement(new EtablissementDao().retrieve(db,cursor.getString(1) ));
                offre.setFormation(new FormationDao().retrieve(db,cursor.getString(2)));
                offre.setFraisInscription(cursor.getInt(3));
                offre.setFraisScolarite(cursor.getInt(4));
                offre.setNiveauRequis(cursor.getString(5));
                offre.setDiplomeObtenu(cursor.getString(6));
                offre.setDureeFormation(cursor.getString(7));
                offres.add(offre);
            }
        }

        cursor.close();
        return offres;
    }
}
