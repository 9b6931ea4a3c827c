/*
 * Reads and writes rows of the SQLite forum table, where id_parent 0 marks a topic and any other
 * id_parent ties a comment to its topic. loadFromDb gets a filtered cursor from getAsCursor and
 * turns each row into a Forum, filling chapter, author and subject through ChapitreDao,
 * UtilisateurDao and MatiereDao lookups. saveSingleIntoDb inserts a row and, for a comment, bumps
 * its parent's nb_comment through updateNbComment. The static LOCAL_MAX_FORUM_ID is shared by all
 * instances and holds the id found by the last getMaxId call, which loadFromDb repeats after every
 * load.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Forum;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.alvelio.bk.SecondConst;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ForumDao {
    private ArrayList<Forum> forumList;
    /**
     * Starts at -1 until getMaxId runs; loadFromDb refreshes it in its finally block, so it is
     * updated even when reading rows fails.
     */
    public static int LOCAL_MAX_FORUM_ID = -1;
    public ForumDao(){
        forumList = new ArrayList<>();
    }

    private ArrayList<Forum> getForumList() {
        return forumList;
    }

    /**
     * max(id) gives a single row; on an empty table it is NULL, which getInt reads as 0.
     */
    public int getMaxId(SQLiteDatabase sqLiteDatabase) {
        int max = 0;
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT max(id)  FROM forum", null);

        while (cursor.moveToNext()) {
            max = cursor.getInt(0);
        }

        if (cursor != null) {
            cursor.close();
        }
        // The value is also cached in the static field, so other code can read the last known
        // maximum without a query.
        LOCAL_MAX_FORUM_ID = max;
        return max;
    }

    /**
     * Récupération d'un cursor d'un ensemble de commentaire ou sujet par leur identifiant parent s'il y en a;
     * @param db
     * @param matiere
     * @param chapitre
     * @param id_parent
     * Si la valeur de celui ci est égale à 0 il s'agit de la recherche d'un sujet
     * @return
     */
    private Cursor getAsCursor(SQLiteDatabase db, Matiere matiere, Chapitre chapitre, int id_parent, int filtre, int max, boolean is_tout) {
        Cursor cursor = null;
        // id_parent is always in the WHERE clause, so each query returns either topics (0) or the
        // comments of one parent; the column order fixes the indexes 0 to 11 read in loadFromDb.
        String sql = "SELECT id ,id_parent, date_pub, nb_like, nb_comment, id_chapitre, message , auteur, id_matiere, is_favoris,img_name,pays FROM forum where id_parent="+id_parent;
        ArrayList<String> args = new ArrayList<>();

        // The subject filter is skipped when no subject is given or when its id equals the one
        // returned by getMATIERE_TOUTES_ID(), so that value lists rows of every subject.
        if (matiere != null && matiere.getId() != new SecondConst().getMATIERE_TOUTES_ID()) {
            sql += " AND id_matiere="+matiere.getId();
        }

        // A chapter id of 0 means no chapter filter.
        if (chapitre != null && chapitre.getId()!= 0) {
            sql += " AND id_chapitre="+chapitre.getId();
        }

        Utilisateur userData = null;
        // The current user is looked up only when a clause may need it: with filtre -1 and is_tout
        // true neither the country nor the author clause applies, so userData stays null.
        if(filtre == -1 && is_tout == true){

        } else {
            userData = new UtilisateurDao().findMe(db);
        }

        // With is_tout false rows are limited to the user's country code, bound as a parameter; if
        // no user is found the clause is dropped and every country shows.
        if (is_tout == false && userData != null) {
            sql += " AND pays=?";
            args.add(String.valueOf(userData.getPays().getCode()));
        }

        if (filtre != -1) {

            // filtre 1 keeps the user's own posts by matching auteur to the pseudo; without a user
            // a fixed literal author value is matched instead.
            if (filtre == 1) {
                if (userData != null) {
                    sql += " AND auteur=?";
                    args.add(String.valueOf(userData.getPseudo()));
                } else {
                    sql += " AND auteur='$sh_ssik'";
                }
            }

            // filtre 0 keeps rows with is_favoris=1; values other than -1, 0 and 1 add no clause.
            if (filtre == 0) {
                sql += " AND is_favoris=1";
            }
        }

        // Newest ids first, capped at max rows; e.g. id_parent 0, filtre 0, is_tout true and max
        // 20 give the 20 newest favourite topics.
        sql += " ORDER BY id desc LIMIT  "+max;
        // Placeholders are filled in the order their clauses were appended: country first, then
        // author.
        cursor = db.rawQuery(sql, args.toArray(new String[0]));
        return cursor;

    }

    /**
     * When no row matches, an empty Forum is returned rather than null; pays is not selected here,
     * so the country stays unset.
     */
    public Forum findByPk(DbHelper db, int id) {
        Cursor cursor = db.myDataBase.rawQuery(" SELECT id ,id_parent, date_pub, nb_like, nb_comment, id_chapitre, message , auteur, id_matiere, is_favoris,img_name  FROM forum where id=" + id, null);

        Forum forum = new Forum();
         try {
             while (cursor.moveToNext()) {
                 forum.setId(cursor.getInt(0));
                 forum.setIdParent(cursor.getInt(1));

                 // date_pub must start with the yyyy-MM-dd HH:mm:ss form; a parse failure jumps to
                 // the catch and leaves the Forum partly filled.
                 forum.setDatePub(new Timestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cursor.getString(2)).getTime()
                 ));

                 forum.setNbLike(cursor.getInt(3));

                 forum.setNbComment(cursor.getInt(4));


                 // The chapter lookup takes both the subject id (column 8) and the chapter id
                 // (column 5).
                 forum.setChapitre(new ChapitreDao().findByMatiere(db.myDataBase, cursor.getInt(8), cursor.getInt(5)));

                 forum.setMessage(cursor.getString(6));

                 Utilisateur auteur =  new UtilisateurDao().findByPk(DbHelper.myDataBase, cursor.getString(7));

                 // An author missing from the local user table is still represented by a
                 // Utilisateur built from the stored pseudo alone.
                 if (auteur == null) {
                     auteur = new Utilisateur(cursor.getString(7));
                 }

                 forum.setAuteur(auteur);
                 forum.setMatiere(db.getMatiereDao().findByPk(DbHelper.myDataBase, cursor.getInt(8)));
                 forum.setIsFavoris(cursor.getInt(9));
                 forum.setImageName(cursor.getString(10));

             }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {

             if (cursor != null) {
                 cursor.close();
             }

         }


        return forum;

    }

    /**
     * Raises the like count and sets the favourite flag in one statement; disLiker reverses both.
     */
    public void liker(SQLiteDatabase db, int idParent) {

        String sql = "Update  forum set nb_like=nb_like+1,is_favoris=1 WHERE id= "+idParent ;
        db.execSQL(sql);

    }

    /**
     * Removes only the row with that id; comments pointing at it through id_parent are not touched
     * here.
     */
    public void supprimer(SQLiteDatabase db, int idSujet) {

        String sql = "DELETE FROM  forum  WHERE id= "+idSujet ;
        db.execSQL(sql);


    }

    public void disLiker(SQLiteDatabase db, int idParent) {

        String sql = "Update  forum set nb_like=nb_like-1, is_favoris=0 WHERE id= "+idParent ;
        db.execSQL(sql);

    }

    /**
     * Called by saveSingleIntoDb when a comment is inserted, so a topic's counter follows its
     * comments.
     */
    public void updateNbComment(SQLiteDatabase db, int idParent) {

        String sql = "Update  forum set nb_comment=nb_comment+1 WHERE id= "+idParent ;
        db.execSQL(sql);

    }



    /**
     * True as soon as one row with the forum's id is found.
     */
    private boolean existe(SQLiteDatabase db, Forum forum) {
        boolean exite = false;
        Cursor cursor = db.rawQuery("SELECT id  FROM forum where id="+forum.getId(), null);
        if (cursor != null) {
            while(cursor.moveToNext()) {
                exite = true;
                break;
            }
            cursor.close();
            return exite;
        }

        return exite;
    }


    /**
     * Inserts one row keeping the item's own id and returns the row id from SQLiteDatabase.insert,
     * which is -1 on error.
     */
    public long saveSingleIntoDb(SQLiteDatabase db, Forum item) {

        Log.e("SAVING==","SAING");

        // Création d'une nouvelle map de valeurs
        // où les noms de colonne sont les clés
// Insère la nouvelle ligne, retourne la valeur de la clé primaire de la nouvelle ligne
        // Create a new map of values, where column names are the keys

        long newRowId = 0;

            ContentValues values = new ContentValues();
            values.put("id", item.getId());
            values.put("id_parent", item.getIdParent());
            // The date is stored as Timestamp text, whose leading yyyy-MM-dd HH:mm:ss part is what
            // the loaders parse back.
            values.put("date_pub", "" +item.getDatePub());
            values.put("nb_like", item.getNbLike());
            values.put("nb_comment", item.getNbComment());

            // A missing chapter is stored as 0, the value getAsCursor treats as no chapter.
            if (item.getChapitre() != null) {
                values.put("id_chapitre", item.getChapitre().getId());
            } else {
                values.put("id_chapitre", 0);
            }
            values.put("message", item.getMessage());
            values.put("auteur", item.getAuteur().getPseudo());

            // Without a subject, id_matiere is left out of the row and takes the column default.
            if (item.getMatiere() != null) {
                values.put("id_matiere", item.getMatiere().getId());
            }
            values.put("is_favoris", item.getIsFavoris());
            values.put("img_name", item.getImageName());
            values.put("pays", item.getPays());

            newRowId = db.insert("forum", null, values);

        // Only comments (non-zero parent) bump the parent's nb_comment, whatever newRowId holds.
        if (item.getIdParent() != 0) {
            updateNbComment(db,item.getIdParent());
        }

        return newRowId;
    }

    /**
     * Récupération d'un cursor d'un ensemble de commentaire ou sujet par leur identifiant parent s'il y en a;
     * @param dBhelper
     * @param matiere
     * @param chapitre
     * @param id_parent
     *    Si la valeur de celui ci est égale à 0 il s'agit de la recherche d'un sujet
     * @param is_Favoris
     *  -1 = Tout
     *  1 = Sujet par moi
     *  0 = Favoris
     * @return
     */
    public ArrayList<Forum> loadFromDb(DbHelper dBhelper, Matiere matiere, Chapitre chapitre, int id_parent, int is_Favoris, int max, boolean is_tout) {
        // The helper's database handle serves the query and every nested lookup.
        SQLiteDatabase db = dBhelper.myDataBase;
        Cursor cursor = getAsCursor(db, matiere, chapitre, id_parent,is_Favoris, max,is_tout);

        ArrayList<Forum> v = new ArrayList<>();
        Forum forum;
        try {
            // Each row runs three more queries (chapter, author, subject), so cost grows with max.
            while (cursor.moveToNext()) {
                forum = new Forum();
                forum.setId(cursor.getInt(0));
                forum.setIdParent(cursor.getInt(1));

                forum.setDatePub(new Timestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cursor.getString(2)).getTime()
                ));

                forum.setNbLike(cursor.getInt(3));

                forum.setNbComment(cursor.getInt(4));


                forum.setChapitre(new ChapitreDao().findByMatiere(db, cursor.getInt(8), cursor.getInt(5)));

                forum.setMessage(cursor.getString(6));

                Utilisateur auteur =  (new UtilisateurDao()).findByPk(db, cursor.getString(7));

                if (auteur == null) {
                    auteur = new Utilisateur(cursor.getString(7));
                }

                forum.setAuteur(auteur);
                // A new MatiereDao is built per row with the table prefix from AppConstant.
                forum.setMatiere(new MatiereDao(AppConstant.getPrefixeTableName()).findByPk(db, cursor.getInt(8)));
                forum.setIsFavoris(cursor.getInt(9));
                forum.setImageName(cursor.getString(10));
                forum.setPays(cursor.getString(11));
                // Every loaded row is flagged as already read.
                forum.setDejaLu(true);
                v.add(forum);
            }

        } catch (Exception e) {
            // Any failure, such as a bad date, ends the loop; rows already added are still
            // returned.
            e.printStackTrace();
        } finally {

            LOCAL_MAX_FORUM_ID = getMaxId(db);

            if (cursor != null) {
                cursor.close();
            }
        }

        return v;

    }


}
