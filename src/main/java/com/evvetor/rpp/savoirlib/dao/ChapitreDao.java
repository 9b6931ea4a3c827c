/*
 * Reads rows of the chapitre table by subject, by chapter id or by both, and seeds the table from
 * the fixed ChapitreConstant list, skipping chapters already stored for the same subject and id. A
 * chapter found by id gets its subject loaded through MatiereDao, while chapters listed for a
 * subject reuse the Matiere passed in. Versions can be set to a value or raised by one in place.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetor.rpp.savoirlib.dataStatic.ChapitreConstant;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.LibUtil;

import java.util.ArrayList;

public class ChapitreDao {

    /**
     * Loaded once per instance; saveAllIntoDb inserts from this list.
     */
    private ArrayList<Chapitre> chapitres = ChapitreConstant.getChapitres();

    // columns: id_chap,libelle_chap,num_chap,id_matiere,icone_chap,version
    private  Cursor getAsCursor(SQLiteDatabase db, Matiere matiere) {
        String query="SELECT id_chap,libelle_chap,num_chap,id_matiere,icone_chap,version FROM chapitre where id_matiere="+matiere.getId()+ " ORDER BY id_chap";
        Cursor c=  db.rawQuery
                (query, null);
        Log.e("db",db.toString());
        return c;

    }

    private  Cursor getAsCursor(SQLiteDatabase db,int id) {

        String query="SELECT id_chap,libelle_chap,num_chap,id_matiere,icone_chap ,version FROM chapitre where id_chap="+id+ " ORDER BY id_chap";
        Cursor c=  db.rawQuery
                (query, null);
        return c;

    }

    private  Cursor getAsCursorByMatiere(SQLiteDatabase db,int idMatiere,int id) {

        String query="SELECT id_chap,libelle_chap,num_chap,id_matiere,icone_chap,version FROM chapitre where id_matiere="+idMatiere+" and  id_chap="+id+ " ORDER BY id_chap";
        Cursor c=  db.rawQuery
                (query, null);
        return c;

    }



    /**
     * Column 3 is not read; every chapter gets the Matiere passed in. The cursor is closed after
     * the last row.
     */
    public ArrayList<Chapitre> loadFromDb(SQLiteDatabase db, Matiere matiere) {
        Cursor c=getAsCursor(db,matiere);
        ArrayList <Chapitre> list=new ArrayList<Chapitre>();
        if (c != null) {

            while (c.moveToNext()) {

                Chapitre chapitre = new Chapitre();
                chapitre.setId(c.getInt(0));
                chapitre.setLibelle(c.getString(1));
                chapitre.setNomNumChapitre(c.getString(2));
                chapitre.setMatiere(matiere);
                chapitre.setIcone(c.getInt(4) );
                chapitre.setVersion(c.getInt(5));


                list.add(chapitre);
            }

            c.close();
        }
        return list;
    }

    public Chapitre findByPk(SQLiteDatabase db,int id) {
        Cursor c=getAsCursor(db,id);
        Chapitre result =retrieve(db,c);
        if (c != null) {
            c.close();
        }
        return result;
    }
    public Chapitre findByMatiere(SQLiteDatabase db,int idMatiere,int id) {
        Cursor c=getAsCursorByMatiere(db,idMatiere,id);
        Chapitre result =retrieve(db,c);
        if (c != null) {
            c.close();
        }
        return result;
    }

    /**
     * When several rows match, each one overwrites the previous one, so the last row is returned;
     * when none matches, the result is null. Each row runs a further query through a new
     * MatiereDao built from LibUtil.appNiveau to load the subject of column 3.
     */
    private  Chapitre retrieve(SQLiteDatabase db, Cursor c) {
        Chapitre chapitre=null;
        if (c != null) {

            while (c.moveToNext()) {

                chapitre = new Chapitre();
                chapitre.setId(c.getInt(0));
                chapitre.setLibelle(c.getString(1));
                chapitre.setNomNumChapitre(c.getString(2));
                MatiereDao matiereDao=new MatiereDao(LibUtil.appNiveau);
                chapitre.setMatiere(matiereDao.findByPk(db,c.getInt(3)));
                chapitre.setIcone(c.getInt(4));
                chapitre.setVersion(c.getInt(5));

            }
            c.close();
        }
        return chapitre;
    }


    private long saveSingleIntoDb(SQLiteDatabase db, Chapitre chapitre){
        long newRowId=0;



        // Inserts only when no row has both this subject id and this chapter id; otherwise nothing
        // is written and 0 is returned, so running saveAllIntoDb again adds no duplicates.
        if(findByMatiere( db, chapitre.getMatiere().getId(), chapitre.getId())==null){

            ContentValues values = new ContentValues();
            values.put("id_chap", chapitre.getId());
            values.put("libelle_chap", chapitre.getLibelle());
            values.put("num_chap", chapitre.getNomNumChapitre());
            values.put("id_matiere", chapitre.getMatiere().getId());
            values.put("icone_chap",chapitre.getIcone() );
            values.put("version",chapitre.getVersion() );
            newRowId = db.insert("chapitre", null, values);


        }

        return newRowId;
        //TODO joindre un ou des tests unitaire

    }

    /**
     * Sets the version for the row matching both ids; when none matches, nothing changes.
     */
    public void changerVersion(SQLiteDatabase db,int  idMatiere,int  idChap,int version)
    {
        String query="Update  chapitre set version="+version+" WHERE id_chap= "+idChap+" and id_matiere="+idMatiere;
        db.execSQL(query);

    }

    /**
     * Raises the stored version by one inside the UPDATE itself, so no read is needed first.
     */
    public void changerVersion(SQLiteDatabase db,int  idMatiere,int  idChap)
    {
        String query="Update  chapitre set version=version+1 WHERE id_chap= "+idChap+" and id_matiere="+idMatiere;
        db.execSQL(query);

    }


    /**
     * Sums the row ids: a skipped chapter adds 0, and a failed insert adds -1.
     */
    public  long saveAllIntoDb(SQLiteDatabase db){
        int newRowId=0;
        for(Chapitre chapitre:this.chapitres){
            newRowId+=saveSingleIntoDb(db, chapitre);
        }
        return newRowId;

    }


}
