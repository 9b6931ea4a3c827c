/*
 * Stores the text of past exam papers in contenu_examen_anterieur, one row per file ref. A subject
 * ref ends in _s.html and its corrigé ref in _c.html. The parent ExamenAnterieur is keyed by the
 * same ref without that suffix, so lookups and version updates strip the suffix before calling
 * ExamenAnterieurDao. Above API 19 the text is written through ClassUtil.crypter and read through
 * ClassUtil.decrypter.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.evvetor.rpp.savoirlib.model.ContenuExamenAnterieur;
import com.evvetor.rpp.savoirlib.model.ExamenAnterieur;
import com.alvelio.bk.ClassUtil;

import java.util.Iterator;
import java.util.Map;

public class ContenuExamenAnterieurDao {

    private Cursor getByRefExamen(SQLiteDatabase bdd, String refFichier) {
        String req = "SELECT ref_fichier,contenu_text,text_clair FROM contenu_examen_anterieur Where ref_fichier=? ";
        Cursor cursor = bdd.rawQuery(req, new String[]{refFichier});
        return cursor;
    }

    /**
     * True only when a row exists for refFichier and could be read; annee is only passed on to the
     * ExamenAnterieur lookup.
     */
    public boolean existe(SQLiteDatabase bdd, String annee, String refFichier) {
        return (findByRefExamen(bdd,annee,refFichier) != null);
    }

    public void supprimerOne(SQLiteDatabase bdd, String refFichier) {
        String requeteSql = "DELETE FROM  contenu_examen_anterieur  WHERE ref_fichier= ? ";
        bdd.execSQL(requeteSql, new Object[]{refFichier});
    }

    /**
     * Takes the unsuffixed exam ref and deletes both derived rows: x.html leads to deleting
     * x_s.html and x_c.html.
     */
    public void supprimer(SQLiteDatabase bdd, String refFichier) {
        // supprimer le corrigé et le sujet
        String ref = refFichier.replace(".html", "_s.html") ;
        String ref1 = refFichier.replace(".html", "_c.html") ;
        supprimerOne(bdd, ref);
        supprimerOne(bdd,ref1);
    }

    public ContenuExamenAnterieur findByRefExamen(SQLiteDatabase bdd, String annee, String refFichier) {// refFichier peut etre une référence de sujet ou référence de corrigé
        ContenuExamenAnterieur contenuExamenAnterieur = null;
        Cursor cursor = null;
        try {
            cursor = getByRefExamen(bdd, refFichier);
            // Both replacements run, so either suffix is removed: x_s.html and x_c.html both
            // become x.html, and a ref with no suffix is left as it is.
            String refFic = refFichier.replace("_s.html", ".html").replace("_c.html", ".html");// l'examen anterieur est chargé avec la référence sans suffixe _s ou _c

            // Only the first matching row is used.
            if (cursor != null && cursor.moveToNext()) {
                // ici 0 corespond à ref_fichier
                // 1 correspond à contenu_text
                // et 2 correspond à text_clair
                contenuExamenAnterieur = new ContenuExamenAnterieur();
                // The ExamenAnterieur is set to whatever ExamenAnterieurDao.findByPK returns for
                // the stripped ref, while the text comes from the row found under the full ref.
                contenuExamenAnterieur.setExamenAnterieur(new ExamenAnterieurDao().findByPK(bdd,annee,refFic));

                contenuExamenAnterieur.setContenuText((Build.VERSION.SDK_INT > 19) ?
                        ClassUtil.decrypter(cursor.getBlob(1), true) :
                        cursor.getString(1));
                contenuExamenAnterieur.setContenuTextClair(cursor.getString(2));

                return contenuExamenAnterieur;
            }
            else return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
      return null;
    }


    /**
     * Keys the row by the ExamenAnterieur's refFichier, so the object must carry an
     * ExamenAnterieur; without one, the call throws inside the try and 0 is returned. Otherwise it
     * returns the row id, or -1 if the insert is rejected.
     */
    public long saveSingleIntoDb(SQLiteDatabase bdd, ContenuExamenAnterieur contenuExamenAnterieur) {
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put("ref_fichier", contenuExamenAnterieur.getExamenAnterieur().getRefFichier());

            if(Build.VERSION.SDK_INT > 19)
                contentValues.put("contenu_text",ClassUtil.crypter(contenuExamenAnterieur.getContenuText(),true));
            else contentValues.put("contenu_text",contenuExamenAnterieur.getContenuText());

            contentValues.put("text_clair", "");

            return bdd.insert("contenu_examen_anterieur", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each entry from ClassUtil.localRead is a file ref with its text. Each entry is inserted,
     * then its exam's version is set to 1 under the stripped ref, so a subject and its corrigé
     * both set the same exam. An exception skips the remaining entries.
     */
    public void saveAllIntoDb(SQLiteDatabase bdd) {

        try {

            Map<String,String> data = ClassUtil.localRead(ClassUtil.TYPEDOC.EXAMENS_ANTERIEUR);
            ExamenAnterieurDao dao = new ExamenAnterieurDao();
            for (Iterator<Map.Entry<String,String>> it = data.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String,String> entry = it.next();

                ContenuExamenAnterieur contenuExamenAnterieur = new ContenuExamenAnterieur();
                contenuExamenAnterieur.setExamenAnterieur(new ExamenAnterieur(entry.getKey()));
                contenuExamenAnterieur.setContenuText(entry.getValue());
                saveSingleIntoDb(bdd,contenuExamenAnterieur);
                // Sauvegarder la version de l'examen dans la table examen anterieur

                dao.changerVersion(bdd,entry.getKey().replace("_s.html", ".html").replace("_c.html", ".html"),1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
