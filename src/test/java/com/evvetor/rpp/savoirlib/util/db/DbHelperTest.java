/*
 * Checks that each school level opens its own database with its own subject numbering.
 * ouvrirNiveau sets the static LibUtil.appNiveau, lets AppConstant derive the database name from
 * it, opens DbHelper and seeds the data only when DbHelper reports a new creation. The test then
 * reads subjects and chapters through the DAOs on the static DbHelper.myDataBase. Each
 * ouvrirNiveau call therefore replaces the database that every later read uses, so the reads for a
 * level must come after its own call and before the next one.
 */
package com.evvetor.rpp.savoirlib.util.db;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.alvelio.bk.CM2Const;
import com.alvelio.bk.TroisiemeConst;

import com.evvetor.rpp.savoirlib.dao.ChapitreDao;
import com.evvetor.rpp.savoirlib.dao.MatiereDao;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * Sets the level and builds DbHelper as MainActivity does, then seeds a new database as
     * DbHelper.insertInitialData does.
     */
    public static DbHelper ouvrirNiveau(String niveau) {
        // A created activity is enough as the context for AppConstant and DbHelper.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The level is set before AppConstant and DbHelper are built, so the database name they
        // use is this level's: "second_s" gives "spss".
        LibUtil.appNiveau = niveau;
        new AppConstant().getInstant(activity);
        DbHelper dbHelper = new DbHelper(activity);
        // Seeding is guarded by DbHelper.isOnCreate, so a database file that already exists keeps
        // its rows and is not filled a second time.
        if (DbHelper.isOnCreate()) {
            dbHelper.insertInitialData();
        }
        return dbHelper;
    }

    @Test
    public void chaqueNiveauLitSesMatieresEtChapitres() {
        // Seconde S: mathematics is subject 1 and SVT, shown as "Ecologie", is 2
        DbHelper seconde = ouvrirNiveau("second_s");
        assertEquals("spss", AppConstant.getDbName());
        MatiereDao matiereDao = seconde.getMatiereDao();
        // second_s has nine subjects; troisieme has eight below.
        assertEquals(9, matiereDao.loadFromDb(DbHelper.myDataBase).size());
        assertEquals("Mathématiques", matiereDao.findByPk(DbHelper.myDataBase, 1).getLibelle());
        assertEquals("Ecologie", matiereDao.findByPk(DbHelper.myDataBase, 2).getLibelle());
        // Chapters come back in a fixed order: index 0 is "Culture Générale" and index 1 is the
        // first algebra chapter.
        List<Chapitre> maths = new ChapitreDao().loadFromDb(DbHelper.myDataBase, new Matiere(1));
        assertEquals("Culture Générale", maths.get(0).getLibelle());
        assertEquals("ALGEBRE: CHAPITRE 1", maths.get(1).getNomNumChapitre());
        assertEquals("Calcul dans R", maths.get(1).getLibelle());

        // Troisieme: its own database, SVT is subject 1 and mathematics 2
        DbHelper troisieme = ouvrirNiveau("troisieme");
        assertEquals("stroisieme", AppConstant.getDbName());
        matiereDao = troisieme.getMatiereDao();
        assertEquals(8, matiereDao.loadFromDb(DbHelper.myDataBase).size());
        assertEquals("SVT", matiereDao.findByPk(DbHelper.myDataBase, 1).getLibelle());
        assertEquals("Mathématiques", matiereDao.findByPk(DbHelper.myDataBase, 2).getLibelle());
        // The same call takes Matiere(2) here, because in troisieme mathematics is subject 2
        // rather than 1.
        maths = new ChapitreDao().loadFromDb(DbHelper.myDataBase, new Matiere(2));
        assertEquals("Calcul littéral", maths.get(0).getLibelle());
        List<Chapitre> svt = new ChapitreDao().loadFromDb(DbHelper.myDataBase, new Matiere(1));
        assertEquals("Les notions de fonctions biologiques", svt.get(0).getLibelle());
        // The physics id comes from TroisiemeConst instead of a literal. findByMatiere then looks
        // up chapters 13 and 14 within that subject.
        int physique = new TroisiemeConst().getMATIERE_PHYSIQUE_ID();
        assertEquals("Puissance Et Énergie Électrique", new ChapitreDao().findByMatiere(DbHelper.myDataBase, physique, 13).getLibelle());
        assertEquals("Énergie Thermique Et Compteur Électrique", new ChapitreDao().findByMatiere(DbHelper.myDataBase, physique, 14).getLibelle());

        // CM2: the French method chapters are under "Etude de text", none under mental arithmetic
        ouvrirNiveau("cm2");
        // Under cm2, the subject ids come from CM2Const.
        CM2Const cm2 = new CM2Const();
        List<Chapitre> etude = new ChapitreDao().loadFromDb(DbHelper.myDataBase, new Matiere(cm2.getMATIERE_ETUDE_DE_TEXTE()));
        assertEquals("Méthodologie de la dissertation litteraire.", etude.get(0).getLibelle());
        // A subject with no chapters gives an empty list, not null, so size() is 0.
        assertEquals(0, new ChapitreDao().loadFromDb(DbHelper.myDataBase, new Matiere(cm2.getMATIERE_CALCUL_MENTAL())).size());
    }
}
