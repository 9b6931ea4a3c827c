/*
 * Reads and writes rows of the SQLite table utilisateur, turning cursor rows into Utilisateur
 * objects and back. Private helpers run parameterised queries: an exact match on pseudo, a
 * case-insensitive substring search that leaves out the row flagged me=1, and a lookup of only the
 * me=1 row. findFromColumn and findMe map the selected columns by position, resolving the country
 * through Pays.findByPK and the favourite subject through MatiereDao for each row. Writes enter
 * through saveSingleIntoDb, which reads the me row first and then chooses between update and
 * insert, with pseudo serving as the match key throughout.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.model.Pays;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;

import java.util.ArrayList;
import java.util.List;

public class UtilisateurDao {
    /**
     * Returns null when db is null. String.valueOf binds a null pseudo as the four-letter text
     * "null", not as SQL NULL.
     */
    private Cursor existeCursor(final SQLiteDatabase db, final String pseudo) {
        if (db == null)
            return null;

        Cursor cursor = db.rawQuery("SELECT id FROM utilisateur where pseudo=?", new String[]{String.valueOf(pseudo)});
        return cursor;
    }

    public boolean existe(final SQLiteDatabase db, final String pseudo) {

        final Cursor c = this.existeCursor(db, pseudo);

        // The cursor is closed on both paths; at least one row means the pseudo exists.
        if (c != null && c.moveToNext()) {
            c.close();
            return true;
        }
        if (c != null) {
            c.close();
        }
        return false;
    }

    private Cursor getAsCursor(final SQLiteDatabase db, String pseudo) {

        // A null pseudo becomes empty, so the pattern is "%%", which matches every non-null value.
        // For example, "Ko" gives "%ko%", tested against lowered pseudo, nom and prenoms, so
        // "kossi" or "Akoua" both match.
        if (pseudo == null) {
            pseudo = "";
        }

        if (db == null)
            return null;

        final String motif = "%" + pseudo.toLowerCase() + "%";
        Cursor cursor = db.rawQuery("SELECT id,nom ,prenoms,pseudo,apropos ,sexe ,avatar ,localisation,date_naiss ,statut ,pays,ets ,id_matiere ,date_last_update, date_last_fetch_from_remote , me ,version_user,version_avatar " +
                "FROM utilisateur where me=0 and ( lower(pseudo) like ?  OR lower(nom) like ? OR lower(prenoms) like ?  ) order by pseudo asc ", new String[]{motif, motif, motif});
        return cursor;
    }

    /**
     * Unlike the private builders this cursor is handed to the caller, who must close it; null
     * when db is null.
     */
    public Cursor getAsCursorMe(final SQLiteDatabase db) {

        if (db == null)
            return null;

        Cursor cursor = db.rawQuery("SELECT id,nom ,prenoms,pseudo,apropos ,sexe ,avatar ,localisation,date_naiss ,statut ,pays,ets ,id_matiere ,date_last_update, date_last_fetch_from_remote , me ,version_user,version_avatar " +
                "FROM utilisateur where me=1", null);
        return cursor;
    }

    private Cursor getAsCursorByPk(final SQLiteDatabase db, final String pseudo) {

        if (db == null)
            return null;

        Cursor cursor = db.rawQuery("SELECT id,nom ,prenoms,pseudo,apropos ,sexe ,avatar ,localisation,date_naiss ,statut ,pays,ets ,id_matiere ,date_last_update, date_last_fetch_from_remote , me ,version_user,version_avatar " +
                "FROM utilisateur where pseudo=? ", new String[]{String.valueOf(pseudo)});
        return cursor;
    }

    /**
     * Only the first mapped row is returned, or null when no row matches; findFromColumn has
     * already closed the cursor.
     */
    public Utilisateur findByPk(final SQLiteDatabase db, final String pseudo) {
        final Cursor cursor = this.getAsCursorByPk(db, pseudo);
        final List<Utilisateur> itemList = this.findFromColumn(db, cursor);
        if (itemList != null && !itemList.isEmpty() ) {
            cursor.close();
            return itemList.get(0);
        }
        cursor.close();
        return null;
    }

    /**
     * Column indexes follow the SELECT order shared by the three query builders; indexes 8, 13 and
     * 14 (date_naiss and the two date columns) are selected but not read. The cursor is closed
     * after the loop, and the result is an empty list, not null, when the cursor is null or has no
     * rows.
     */
    private List<Utilisateur> findFromColumn(final SQLiteDatabase db, final Cursor cursor) {

        final List<Utilisateur> itemList = new ArrayList<Utilisateur>();
        Utilisateur item;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                item = new Utilisateur();

                item.setId(cursor.getInt(0));
                item.setNom(cursor.getString(1));
                item.setPrenoms(cursor.getString(2));
                item.setPseudo(cursor.getString(3));
                item.setApropos(cursor.getString(4));
                item.setSexe(cursor.getString(5));
                item.setAvatar(cursor.getString(6));
                item.setLocalisation(cursor.getString(7));

                item.setStatut(cursor.getString(9) );
                item.setPays(Pays.findByPK(cursor.getString(10)));
                item.setEtablissement(cursor.getString(11));

                // A new MatiereDao is created for each row and looks up id_matiere (index 12) in
                // the same database.
                MatiereDao matiereDao= new MatiereDao(AppConstant.getPrefixeTableName());
                item.setMatiereFavorite(matiereDao.findByPk(db,cursor.getInt(12)));

                // Only the integer 1 maps to true; any other value gives false.
                item.setMe(cursor.getInt(15)==1?true:false);
                item.setVersionUser(cursor.getInt(16));
                item.setVersionAvatar(cursor.getInt(17));
                itemList.add(item);
            }
            cursor.close();
        }
        return itemList;
    }

    public List<Utilisateur> findAll(final SQLiteDatabase db,String pseudo) {
        final Cursor cursor = this.getAsCursor(db,pseudo);
        return this.findFromColumn(db, cursor);
    }

    /**
     * Same mapping as findFromColumn but without the two version fields. If several rows carry
     * me=1, each pass overwrites item, so the last row read wins; null when there is no such row
     * or db is null.
     */
    public Utilisateur findMe(final SQLiteDatabase db) {

        final Cursor cursor = this.getAsCursorMe(db);
        Utilisateur item = null; // Objet retourné
        if (cursor != null) {
            while (cursor.moveToNext()) {
                item = new Utilisateur();

                item.setId(cursor.getInt(0));
                item.setNom(cursor.getString(1));
                item.setPrenoms(cursor.getString(2));
                item.setPseudo(cursor.getString(3));
                item.setApropos(cursor.getString(4));
                item.setSexe(cursor.getString(5));
                item.setAvatar(cursor.getString(6));
                item.setLocalisation(cursor.getString(7));

                item.setStatut(cursor.getString(9));
                item.setPays(Pays.findByPK(cursor.getString(10)));
                item.setEtablissement(cursor.getString(11));

                MatiereDao matiereDao= new MatiereDao(AppConstant.getPrefixeTableName());
                item.setMatiereFavorite(matiereDao.findByPk(db,cursor.getInt(12)));

                item.setMe(cursor.getInt(15)==1?true:false);

            }
            cursor.close();
        }
        return item;
    }


    /**
     * The row is matched by pseudo, and id, pseudo and me are left unchanged. Single quotes are
     * stripped from statut and written back into the caller's object before binding.
     */
    public void update(final SQLiteDatabase db, final Utilisateur utilisateur) {
        if (utilisateur.getStatut() != null) {
            utilisateur.setStatut(utilisateur.getStatut().replace("'", ""));
        }

        String requeteUpdate = "Update  utilisateur set " +
                "nom=?, " +
                "prenoms=? ," +
                "apropos=?," +
                "sexe=?," +
                "avatar=? , " +
                "localisation=? , " +
                "statut=?, " +
                "pays=? ," +
                "version_avatar=?, " +
                "version_user=?, " +
                " ets=?, " +
                "id_matiere=?" +
                " WHERE pseudo=?";


        // A null country falls back to code "TG" and a null favourite subject to id 1, the same
        // defaults the insert path uses.
        db.execSQL(requeteUpdate, new Object[]{
                utilisateur.getNom(),
                utilisateur.getPrenoms(),
                utilisateur.getApropos(),
                utilisateur.getSexe(),
                utilisateur.getAvatar(),
                utilisateur.getLocalisation(),
                utilisateur.getStatut(),
                (utilisateur.getPays() != null ? utilisateur.getPays().getCode() : "TG"),
                utilisateur.getVersionAvatar(),
                utilisateur.getVersionUser(),
                utilisateur.getEtablissement(),
                (utilisateur.getMatiereFavorite() != null ? utilisateur.getMatiereFavorite().getId() : 1),
                utilisateur.getPseudo()});
    }



    /**
     * Returns the new row id from insert, which is -1 if insert fails, and -1 for both update
     * paths.
     */
    public long saveSingleIntoDb(final SQLiteDatabase db, final Utilisateur item) {

        //1. Si 'item' == current user alors on fait un update
        Utilisateur utilisateurMe = this.findMe(db);
        // For example, if the stored me row has pseudo "ama" and item.getPseudo() is "ama", the
        // row is updated and item becomes the connected user.
        if (utilisateurMe != null && utilisateurMe.getPseudo()!=null && utilisateurMe.getPseudo().equals(item.getPseudo())) {
            this.update(db, item);
            LibUtil.setConnectedUser(item);
            return -1L;
        } else {
            // Existence is checked by pseudo alone, so an item whose pseudo is already stored
            // updates that row instead of inserting a second one.
            if (!this.existe(db, item.getPseudo())) {
                final ContentValues values = new ContentValues();
                // The id comes from the item and is not generated by the database.
                values.put("id", item.getId());
                values.put("nom", item.getNom());
                values.put("prenoms", item.getPrenoms());
                values.put("pseudo", item.getPseudo());
                values.put("apropos", item.getApropos());
                values.put("sexe", item.getSexe());
                values.put("avatar", item.getAvatar());
                values.put("localisation", item.getLocalisation());
                values.put("statut", item.getStatut());
                values.put("pays", (item.getPays() != null ? item.getPays().getCode() : "TG"));
                values.put("ets", item.getEtablissement());
                values.put("id_matiere", (item.getMatiereFavorite() != null ? item.getMatiereFavorite().getId() : 1));

                // Stored as 1 or 0, the same encoding the read side expects.
                values.put("me", item.isMe() ? 1 : 0);

                values.put("version_user", item.getVersionUser());
                values.put("version_avatar", item.getVersionAvatar());

                return db.insert("utilisateur", null, values);
            } else {
                this.update(db, item);
            }
        }

        return -1L;
    }
}
