/*
 * Stores past exam entries in examen_anterieur, keyed by ref_fichier together with app_niveau, and
 * rebuilds them with linked country and subject objects. Both query helpers select the same eight
 * columns in the same order, which findByPK and findByMatiere read by position. Each row's country
 * comes from Pays.findByPK, and its subject from a MatiereDao built with AppConstant's table
 * prefix, so every mapped row runs one more subject query. saveSingleIntoDb calls findByPK first
 * and inserts only new keys; saveAllIntoDb feeds the static ExamenAnterieurConstant list through
 * it. Both changerVersion overloads rewrite the version and update date for a file name reduced to
 * its base ".html" form.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetor.rpp.savoirlib.dataStatic.ExamenAnterieurConstant;
import com.evvetor.rpp.savoirlib.model.ExamenAnterieur;
import com.evvetor.rpp.savoirlib.model.Pays;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;

import java.util.ArrayList;

public class ExamenAnterieurDao {

    public ExamenAnterieurDao() {

    }

    /**
     * The select order (ref_fichier, annee, code_pays, id_matiere, libelle, version,
     * derniere_date_maj, app_niveau) fixes the column indexes that findByPK reads.
     */
    private Cursor getByPK(SQLiteDatabase db, String appNiveau, String refFichier) {
        return db.rawQuery("SELECT ref_fichier ,annee ,  code_pays, id_matiere ," +
                        "libelle,version," +
                        "derniere_date_maj,app_niveau FROM examen_anterieur Where ref_fichier=? and app_niveau=?",
                new String[]{String.valueOf(refFichier), String.valueOf(appNiveau)});
    }

    /**
     * idMatiere is an int and is concatenated into the SQL, while the year pattern and appNiveau
     * are bound. A null search becomes "%%", matching every non-null annee; e.g. search "20"
     * matches both "2019" and "2020". Rows come newest year first because annee is sorted
     * descending.
     */
    private Cursor getByMatiere(SQLiteDatabase db,
                                String appNiveau,
                                int idMatiere, String search) {

        if (search == null) search = "";
        return db.rawQuery("SELECT ref_fichier ,annee ,  code_pays, " +
                        "id_matiere ,libelle,version ," +
                        "derniere_date_maj,app_niveau FROM examen_anterieur " +
                        "Where id_matiere=" + idMatiere +
                        "  and  lower(annee) like ?" +
                        " and app_niveau=?" +
                        "  order by annee desc"
                ,
                new String[]{"%" + search + "%", String.valueOf(appNiveau)});
    }


    /**
     * Returns null when no row matches. The cursor is closed in both cases.
     */
    public ExamenAnterieur findByPK(SQLiteDatabase db, String appNiveau, String refFichier) {
        // Only the first row is read, since ref_fichier plus app_niveau is treated as unique.
        Cursor cursor = getByPK(db, appNiveau, refFichier);
        ExamenAnterieur anterieur = null;
        String pays;
        if (cursor != null && cursor.moveToNext()) {
            // MatiereDao is created only when a row was found, and it reads from the same db while
            // this cursor is still open.
            MatiereDao matiereDao = new MatiereDao(AppConstant.getPrefixeTableName());

            anterieur = new ExamenAnterieur();
            anterieur.setRefFichier(cursor.getString(0));
            anterieur.setAnnee(cursor.getString(1));
            pays = cursor.getString(2);

            anterieur.setPays(Pays.findByPK(pays));

            anterieur.setMatiere(matiereDao.findByPk(db, cursor.getInt(3)));
            anterieur.setLibelle(cursor.getString(4));
            anterieur.setVersion(cursor.getInt(5));
            anterieur.setDerniereDateMaj(cursor.getString(6));
            anterieur.setAppNiveau(cursor.getString(7));


        }
        if (cursor != null) {
            cursor.close();
        }
        return anterieur;

    }

    /**
     * Returns an empty list when nothing matches; the cursor is closed after the loop.
     */
    public ArrayList<ExamenAnterieur> findByMatiere(SQLiteDatabase db, int idMatiere, String appNiveau, String search) {
        Cursor cursor = getByMatiere(db, appNiveau, idMatiere, search);
        Log.e("ID M", "Matiere fetch= " + idMatiere);
        String pays;
        MatiereDao matiereDao = new MatiereDao(AppConstant.getPrefixeTableName());
        ArrayList<ExamenAnterieur> data = new ArrayList<>();
        ExamenAnterieur anterieur;
        int index = 0;
        if (cursor != null) {

            while (cursor.moveToNext()) {
                index++;
                anterieur = new ExamenAnterieur();

                // numOdre counts from 1 in the descending-year order, so the third row returned
                // gets 3.
                anterieur.setNumOdre(index);
                anterieur.setRefFichier(cursor.getString(0));
                anterieur.setAnnee(cursor.getString(1));
                pays = cursor.getString(2);

                anterieur.setPays(Pays.findByPK(pays));
                anterieur.setMatiere(matiereDao.findByPk(db, cursor.getInt(3)));
                anterieur.setLibelle(cursor.getString(4));
                anterieur.setVersion(cursor.getInt(5));
                anterieur.setDerniereDateMaj(cursor.getString(6));
                anterieur.setAppNiveau(cursor.getString(7));
                data.add(anterieur);

                Log.e("Fetct", "Fetch=" + anterieur.getRefFichier() + " "
                        + anterieur.getMatiere() + " aa " + anterieur.getAppNiveau());
            }
            cursor.close();
        }
        return data;

    }


    /**
     * Returns the new row id, -1 if the insert fails, or 0 when the key already exists. Existing
     * rows are never updated here, so a version change has to go through changerVersion. A new row
     * needs getPays() and getMatiere() to be non-null, because their code and id are read
     * directly.
     */
    public long saveSingleIntoDb(SQLiteDatabase db, ExamenAnterieur exa) {

        long id = 0;


        ExamenAnterieur e = findByPK(db, exa.getAppNiveau(), exa.getRefFichier());

        ContentValues values;
        if (e == null) {
            values = new ContentValues();
            values.put("ref_fichier", exa.getRefFichier());
            values.put("annee", exa.getAnnee());
            values.put("code_pays", exa.getPays().getCode());
            values.put("id_matiere", exa.getMatiere().getId());
            values.put("libelle", exa.getLibelle());
            values.put("version", exa.getVersion());
            // Every new row starts with the date "N/A"; only changerVersion writes a real date.
            values.put("derniere_date_maj", "N/A");
            values.put("app_niveau", exa.getAppNiveau());

            if (exa.getRefFichier().contains("svt")) {
                Log.e("Save ", "Ref= " + exa.getRefFichier() + " Matiere " + exa.getMatiere().getId());
            }
            id = db.insert("examen_anterieur", null, values);


        } else {
            if (exa.getRefFichier().contains("svt")) {
                Log.e("Existe ", "Ref= " + exa.getRefFichier() + " Matiere " + exa.getMatiere());
            }
        }

        return id;
    }


    public void saveAllIntoDb(SQLiteDatabase db) {
        ArrayList<ExamenAnterieur> data = ExamenAnterieurConstant.getExamenAnterieurs();
        for (ExamenAnterieur e : data) {
            saveSingleIntoDb(db, e);
        }
    }


    /**
     * Strips the "_s.html" or "_c.html" suffix, e.g. "math_2019_s.html" becomes "math_2019.html",
     * so both variants update the base row. The WHERE clause has no app_niveau condition, so rows
     * with that file name at every level are updated, and version is set to the given value.
     */
    public void changerVersion(SQLiteDatabase db, String fichier, int version) {
        fichier = fichier.replace("_s.html", ".html");
        fichier = fichier.replace("_c.html", ".html");
        db.execSQL("Update  examen_anterieur set version=" + version +
                "  ,derniere_date_maj='" + LibUtil.datejour() + "' WHERE ref_fichier= ?", new Object[]{fichier});
    }

    /**
     * Same file-name normalisation as the other overload, but it increments version instead, e.g.
     * 3 becomes 4, and stamps today's date.
     */
    public void changerVersion(SQLiteDatabase db, String fichier) {

        fichier = fichier.replace("_s.html", ".html");
        fichier = fichier.replace("_c.html", ".html");
        db.execSQL("Update  examen_anterieur set version=version + 1 " +
                ",derniere_date_maj='" + LibUtil.datejour() + "'" +
                "  WHERE ref_fichier= ?", new Object[]{fichier});
    }


}
