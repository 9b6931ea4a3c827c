/*
 * Checks that content saved through the DAO reads back unchanged, while the stored column does not
 * hold the plain text.
 */
package com.evvetor.rpp.savoirlib.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetor.rpp.savoirlib.model.Contenu;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.savoirlib.util.db.DbHelperTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ContenuDaoTest {

    @Test
    public void contenuReluTelQuelMaisStockeChiffre() {
        // Opens the level's database through the test helper; DbHelper.myDataBase is then the open
        // database used below.
        DbHelper dbHelper = DbHelperTest.ouvrirNiveau("second_s");
        SQLiteDatabase db = DbHelper.myDataBase;
        String texte = "<p>Un nombre réel x vérifie |x| &ge; 0.</p>";

        dbHelper.getContenuDao().saveSingleIntoDb(db, new Contenu("c_1_1.html", texte, null, null));

        // The content is saved under a ref ending in .html but read back with the name without it.
        // Its description comes back filled in, although null was saved.
        Contenu relu = dbHelper.getContenuDao().loadFromDb(db, "c_1_1");
        assertEquals(texte, relu.getContenuText());
        assertEquals("Resumé de Cours  de: Mathématiques de chapitre Calcul dans R", relu.getDescription());

        Cursor cursor = db.rawQuery("SELECT contenu_text FROM contenu WHERE ref=?", new String[]{"c_1_1.html"});
        cursor.moveToFirst();
        byte[] stocke = cursor.getBlob(0);
        cursor.close();
        // Read as UTF-8, the stored bytes must not contain a word from the text.
        assertFalse(new String(stocke, StandardCharsets.UTF_8).contains("nombre"));
    }
}
