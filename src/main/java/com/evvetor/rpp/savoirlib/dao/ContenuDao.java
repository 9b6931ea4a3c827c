/*
 * Reads, writes and deletes rows of the contenu table. Each row holds one lesson page keyed by a
 * ref such as c_3_12.html, where the leading letter is c, e or g and the two numbers identify a
 * matiere and a chapitre. Above API level 19 the page text is written through ClassUtil.crypter as
 * a blob and read back through ClassUtil.decrypter; on older levels it is kept as a plain string.
 * The bulk import takes every page from LibUtil, builds a readable description from MatiereDao and
 * ChapitreDao lookups, inserts the row, then asks ChapitreDao to change the version of the
 * matching chapter. Most methods catch exceptions, print them and return null or 0 instead of
 * throwing.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Contenu;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.alvelio.bk.ClassUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContenuDao {

    /**
     * Holds the pages loaded by the last saveAllIntoDb call; each import replaces it, and the
     * query methods never read it.
     */
    private ArrayList<Contenu> contenuList;

    public ContenuDao() {
        this.contenuList = new ArrayList<Contenu>();
    }


    /**
     * Pass the ref without its extension, since loadFromDb appends .html: give c_3_12, not
     * c_3_12.html. An exception during the read also yields false.
     */
    public boolean contenuExistLocal(SQLiteDatabase bdd,String refNomfichier){
        return (loadFromDb(bdd,refNomfichier)!=null);
    }

    private Cursor getAsCursorCoursORExoOrCorrige(SQLiteDatabase bdd,String typeContenu) {
        // Matches on the ref prefix, so typeContenu c_ selects course pages, e_ exercises and g_
        // corrigés.
        String requeteSql = "SELECT * FROM contenu where ref like ? ";
        Cursor c = bdd.rawQuery(requeteSql, new String[]{typeContenu + "%"});
        return c;
    }

    public List<Contenu> loadFromDbCours(SQLiteDatabase bdd) {
        return loadFromDbCoursORExoOrCorrige(bdd,"c_");
    }
    public List<Contenu> loadFromDbExercice(SQLiteDatabase bdd) {
        return loadFromDbCoursORExoOrCorrige(bdd,"e_");
    }
    public List<Contenu> loadFromDbCorrige(SQLiteDatabase bdd) {
        return loadFromDbCoursORExoOrCorrige(bdd,"g_");
    }

    /**
     * Returns a list, which is empty when no row matches, or null if any exception is thrown while
     * reading; the finally block closes the cursor in both cases.
     */
    private List<Contenu> loadFromDbCoursORExoOrCorrige(SQLiteDatabase bdd,String typeContenu) {
        List<Contenu> contenuList = null;
        Cursor asCursor = null;
        try {
            contenuList = new ArrayList<>();

             asCursor = getAsCursorCoursORExoOrCorrige(bdd,typeContenu);
            if (asCursor != null) {
                while (asCursor.moveToNext()) {
                    // Columns are read by position, so this relies on the contenu table's column
                    // order: ref, stored text, contenu_clair, description. Above API 19 the text
                    // column is a blob decoded with ClassUtil.decrypter, matching what
                    // saveSingleIntoDb writes.
                    Contenu contenu = new Contenu(
                            asCursor.getString(0),// ref_nomfichier
                            (Build.VERSION.SDK_INT > 19) ?
                                    ClassUtil.decrypter(asCursor.getBlob(1), true) :
                                    asCursor.getString(1),// contenu
                            asCursor.getString(2),// contenu_clair
                            asCursor.getString(3)// description
                    );

                    contenuList.add(contenu);
                }
            }
           return contenuList;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (asCursor != null) {
                asCursor.close();
            }
        }
        return null;
    }

    /**
     * Looks up the page for refNomfichier plus .html and returns it, or null when no row matches
     * or the read throws.
     */
    public Contenu loadFromDb(SQLiteDatabase bdd,String refNomfichier) {
        Contenu contenu = null;
        Cursor asCursor = null;
        try {
            asCursor = getAsCursor(bdd, refNomfichier+".html");

            if (asCursor != null) {
                // If several rows share the ref, each one overwrites the previous, so the last row
                // read is returned.
                while (asCursor.moveToNext()) {
                    String contenuAsString = (Build.VERSION.SDK_INT > 19) ?
                            ClassUtil.decrypter(asCursor.getBlob(1), true) :
                            asCursor.getString(1);// contenu

                     contenu = new Contenu(
                            asCursor.getString(0),// ref_nomfichier
                             contenuAsString,//contenu
                            asCursor.getString(2),// contenu_clair
                            asCursor.getString(3)// description
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            contenu = null;
        } finally {
            if (asCursor != null) {
                asCursor.close();
            }
        }
        return contenu;
    }


    /**
     * Imports every page returned by LibUtil and returns the sum of the values from
     * saveSingleIntoDb: the insert row ids, -1 for each rejected insert and 0 for each caught
     * exception. An exception thrown inside the loop ends the import early, and the sum reached so
     * far is returned.
     */
    public long saveAllIntoDb(Context context, SQLiteDatabase bdd) {
        int result = 0;
        try {
            if (contenuList != null) {
                contenuList.clear();
            }
            // charger tous les cours: c_nn_mm.html, exercices: e_nn_mm.html et corrigés: g_nn_mm.html
            contenuList = LibUtil.readContenuCoursExoCorrigeLocalDataFromLib();
            if (contenuList != null) {
                Contenu contenu = null;
                for (Iterator<Contenu> iterator = contenuList.iterator(); iterator.hasNext();) {
                    contenu = iterator.next();
                    // saveSingleIntoDb builds the description again, so this value is overwritten
                    // with the same text.
                    contenu.setDescription(fabriquerDescriptionContenu(contenu.getRefNomfichier(), bdd));
                    contenu.setVersion(1);
                    result += saveSingleIntoDb(bdd, contenu);
                    // mettre à jour la version du chapitre
                    int deuxiemeunderscore =contenu.getRefNomfichier().indexOf("_",2);
                    String numChapitre = contenu.getRefNomfichier().substring(deuxiemeunderscore+1,contenu.getRefNomfichier().indexOf(".html"));
                    int  premierUnderScore =contenu.getRefNomfichier().indexOf("_");
                    String numClasse =contenu.getRefNomfichier().substring(premierUnderScore+1,deuxiemeunderscore);
                    // changerVersion is called once per imported page, so for a chapter that has
                    // c, e and g pages it runs three times in one import.
                    ChapitreDao chapitreDao = new ChapitreDao();
                    chapitreDao.changerVersion(bdd,Integer.valueOf(numClasse).intValue(),Integer.valueOf(numChapitre).intValue());
                }

                return result;
            } else return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    private Cursor getAsCursor(SQLiteDatabase bdd, String refNomfichier) {
        String requeteSql = "SELECT * FROM contenu where ref=? ";
        Cursor c = bdd.rawQuery(requeteSql, new String[]{refNomfichier});
        return c;
    }


    /**
     * Removes every row whose ref equals the full name, extension included.
     */
    public void supprimer(SQLiteDatabase bdd, String refNomfichier) {
        String requeteSql = "DELETE FROM  contenu  WHERE ref= ? ";
        bdd.execSQL(requeteSql, new Object[]{refNomfichier});
    }
    public void supprimerChapitre(SQLiteDatabase bdd, Matiere matiere, Chapitre chapitre) {
        // Builds the three refs for one chapter and deletes each: matiere 3 with chapitre 12 gives
        // c_3_12.html, e_3_12.html and g_3_12.html. A ref with no row changes nothing.
        String ref=String.valueOf(matiere.getId())+"_"+String.valueOf(chapitre.getId())+".html";
        String refCours="c_"+ref;
        String refExercice="e_"+ref;
        String refCorrige="g_"+ref;

        supprimer(bdd, refCours);
        supprimer(bdd, refExercice);
        supprimer(bdd, refCorrige);
    }

    /**
     * Inserts one row with no prior existence check. It returns the new row id, -1 if SQLite
     * rejects the insert, or 0 if an exception is caught.
     */
    public long saveSingleIntoDb(SQLiteDatabase bdd, Contenu contenu) {
        try {
            ContentValues contentValues = new ContentValues();
            contenu.setDescription(fabriquerDescriptionContenu(contenu.getRefNomfichier(), bdd));
            contentValues.put("ref", contenu.getRefNomfichier());

            // Uses the same API 19 threshold as the read paths, which call ClassUtil.decrypter
            // under the same condition; both sides must keep the same test.
            if (Build.VERSION.SDK_INT > 19) {
                contentValues.put("contenu_text", ClassUtil.crypter(contenu.getContenuText(), true));
            } else contentValues.put("contenu_text", contenu.getContenuText());
            contentValues.put("contenu_clair", "null");

            contentValues.put("description", contenu.getDescription());
            contentValues.put("version", contenu.getVersion());

            return bdd.insert("contenu", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    // ici reffichier peut commencer par c (cours), e (exercice) ou g (corrigé)
    private String fabriquerDescriptionContenu(String reffichier, SQLiteDatabase bdd) {
        // Produces text like typeLecon + de: + matiere libellé + de chapitre + chapitre libellé.
        // For a null ref, or one containing none of c_, e_ or g_, it returns Impossible de décrire
        // unchanged.
        String debutDescription = "Impossible de décrire" ;
        if(reffichier!=null && (reffichier.contains("c_") || reffichier.contains("e_") || reffichier.contains("g_"))) {
            String typeLecon= debutDescription;
            // The type comes from the first letter only, so a ref that contains c_ but starts with
            // another letter keeps Impossible de décrire as its type.
            if(reffichier.startsWith("c")) typeLecon= "Resumé de Cours ";
            else if(reffichier.startsWith("e")) typeLecon="Exercice de Cours ";
            else if(reffichier.startsWith("g")) typeLecon="Corrigé des exercices de Cours ";

            Log.e("refFichier= ", reffichier);

            int premierunderscore = reffichier.indexOf("_");
            // Uses the same split as saveAllIntoDb. A ref without .html makes indexOf return -1,
            // so substring throws, and the exception reaches the caller's catch.
            int deuxiemeunderscore = reffichier.indexOf("_", 2);
            String numeroMatiere = reffichier.substring(premierunderscore + 1, deuxiemeunderscore);
            String numChapitre = reffichier.substring(deuxiemeunderscore + 1, reffichier.indexOf(".html"));

            MatiereDao matiereDao = new MatiereDao(AppConstant.getPrefixeTableName());
            Matiere matiere = matiereDao.findByPk(bdd, Integer.parseInt(numeroMatiere));
            // A missing matiere still yields a description; only the wording changes to Matière
            // Inconnue.
            if (matiere == null)
                debutDescription = typeLecon+" de Matière Inconnue";
            else
                debutDescription = typeLecon+" de: " + matiere.getLibelle();

            if (numeroMatiere != null && !numeroMatiere.trim().equals("")) {
                ChapitreDao chapitreDao = new ChapitreDao();
                Chapitre chapitre = chapitreDao.findByMatiere(bdd, Integer.parseInt(numeroMatiere), Integer.parseInt(numChapitre));
                // A missing chapter appends du chapitre Inconnu instead of failing.
                if (chapitre != null)
                    debutDescription = debutDescription + " de chapitre " + chapitre.getLibelle();
                else debutDescription = debutDescription + " du chapitre Inconnu";
            } else debutDescription = debutDescription + " du chapitre Inconnu";

        }

        return debutDescription;
    }
}
