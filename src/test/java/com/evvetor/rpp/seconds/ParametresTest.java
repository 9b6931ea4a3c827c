/*
 * Covers settings, help, change of level and image synchronisation from a real start. Each test
 * begins at host.home(2) and acts through the options menu (onOptionsItemSelected with a
 * RoboMenuItem) or the drawer (tiroir), then uses host.follow to reach the screen that was
 * started. Results are read from the screens' views, the WebView's last loaded HTML,
 * LibUtil.getHeader, the application's database list, or image bytes compared with the server's
 * data file. The field accueil is state shared between matieres and changerNiveau: each subjects
 * check leaves behind the home that Back reopened, and the next level change starts from it.
 */
package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.activity.AideActivity;
import com.evvetor.rpp.seconds.activity.ChapitreActivity;
import com.evvetor.rpp.seconds.activity.Covid19Activity;
import com.evvetor.rpp.seconds.activity.CoursExerciceCorrigeActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.MatiereActivity;
import com.evvetor.rpp.seconds.activity.NiveauActivity;
import com.evvetor.rpp.seconds.activity.SplashScreenActivity;
import com.evvetor.rpp.seconds.activity.SynchroniseurImageActivity;
import com.evvetor.rpp.seconds.activity.UserPreferencesActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: settings (options menu
 * "Paramètres") shown in the reader's page, help, change of level (options menu and drawer) and
 * the image synchroniser (drawer, and the downloadimg setting).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParametresTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A fresh AppHost for each test; tearDown stops it.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Settings → font size 20 and black background → a chapter downloaded and read shows both. */
    @Test
    public void changedSettingsShowInTheReadersPage() throws Exception {
        Activity main = host.home(2);
        // The options menu is driven by calling onOptionsItemSelected with a RoboMenuItem carrying
        // the item id. host.run then lets the started screen reach the queue that follow reads.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_parametre));
        host.run(300);
        Activity p = host.follow();
        assertTrue(String.valueOf(p), p instanceof UserPreferencesActivity);
        host.run(300);
        // Each call opens the list dialog and clicks the entry by its label. The summary showing
        // "Très grande (20)" afterwards confirms the value was stored.
        choisir(p, "taille_police", "Très grande (20)");
        choisir(p, "bodybg", "Noir");
        assertTrue(AppHost.text(p.getWindow().getDecorView()).contains("Très grande (20)"));
        p.onBackPressed();
        host.run(300);

        // A chapter read after the change must carry the chosen values in its page header:
        // font-size 20px for "Très grande (20)", and a #000 background with #ffffff text for
        // "Noir".
        String page = lire(main, "Math", "Les Fonctions");
        assertTrue(page, page.contains("Une fonction f associe"));
        assertTrue(page, page.contains("font-size: 20px"));
        assertTrue(page, page.contains("background-color: #000;"));
        assertTrue(page, page.contains("color: #ffffff;"));
    }

    /** Help opens from the options menu and from the drawer. */
    @Test
    public void helpOpensFromTheMenuAndTheDrawer() throws Exception {
        Activity main = host.home(2);
        // The drawer route calls the activity's navigation listener; the options-menu route below
        // must reach the same screen.
        tiroir(main, R.id.menu_aide);
        Activity a = host.follow();
        assertTrue(String.valueOf(a), a instanceof AideActivity);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_aide));
        host.run(300);
        a = host.follow();
        assertTrue(String.valueOf(a), a instanceof AideActivity);
        assertTrue(AppHost.text(a.getWindow().getDecorView()).contains("Changer de niveau"));
    }

    /** Seconde S → (options menu) Première S → (drawer) Seconde S: each home lists its own subjects. */
    @Test
    public void changeOfLevelShowsTheNewLevelsSubjectsAndBack() throws Exception {
        Activity main = host.home(2);
        assertEquals("[Mathématiques, Ecologie, Physique, Chimie, Anglais, Géographie]", matieres(main));

        // accueil is the home that matieres reached after Back, so the level change starts from
        // the screen now showing rather than from main. Position 3 of the level list is Première
        // S.
        main = changerNiveau(accueil, 3, false);
        assertEquals("PREMIÈRE S", AppHost.text(main.findViewById(R.id.app_name)).trim());
        assertEquals("[SVT, Mathématiques, Physique, Chimie, Anglais, Géographie]", matieres(main));

        // Back to Seconde S at position 2, this time through the drawer.
        main = changerNiveau(accueil, 2, true);
        assertEquals("SECONDE S", AppHost.text(main.findViewById(R.id.app_name)).trim());
        assertEquals("[Mathématiques, Ecologie, Physique, Chimie, Anglais, Géographie]", matieres(main));
    }

    /** Drawer "Synchroniseur d'images" → its button → the image the server serves is on the device. */
    @Test
    public void imageSynchroniserStoresTheServersImages() throws Exception {
        Activity main = host.home(2);
        tiroir(main, R.id.menu_synchroniseur_img);
        Activity s = host.follow();
        assertTrue(String.valueOf(s), s instanceof SynchroniseurImageActivity);
        host.run(1500);
        // Before any download, the progress text starts with "0 / ".
        assertTrue(AppHost.text(s.getWindow().getDecorView()).contains("0 / "));
        File image = new File(s.getFilesDir(), "spcontentimg_second_s/maths_img/02_01.png");
        assertFalse(image.exists());

        s.findViewById(R.id.btn_synchroniser).performClick();
        host.run(300);
        // follow launches whatever the button started; attendreImage then polls until the file
        // matches the server's bytes.
        host.follow();
        attendreImage(image);
    }

    /**
     * The rule the level change rests on: a start with a stored level (a fresh process, Splash →
     * Covid19 → LoadingScreen → home) opens that level's database only, so a later change to BEPC
     * finds its own database to create and fill.
     */
    @Test
    public void startWithAStoredLevelOpensOnlyThatLevelsDatabase() throws Exception {
        // What the first start left: Seconde S chosen in NiveauActivity.
        LibUtil.getUserPreference(RuntimeEnvironment.getApplication()).edit()
                .putString("app_niveau", "second_s").putString("app_niveau_temp", "second_s").commit();

        // With a level already stored, the start goes through Covid19 and the loading screen. The
        // loop allows five hops, each after host.run(3500), and presses Continuer on Covid19
        // before following.
        Activity a = host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        for (int i = 0; i < 5 && !(a instanceof MainActivity); i++) {
            host.run(3500);
            if (a instanceof Covid19Activity) a.findViewById(R.id.btn_continuer_covid19).performClick();
            a = host.follow();
        }
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        host.run(500);
        // Only spss is listed: no other level's database was created at start.
        assertEquals("[spss]", Arrays.toString(RuntimeEnvironment.getApplication().databaseList()));

        // Position 1 is BEPC; its subjects listing Mathématiques shows its database was created
        // and filled on the change.
        Activity main = changerNiveau(a, 1, false);
        assertEquals("BEPC", AppHost.text(main.findViewById(R.id.app_name)).trim());
        String matieres = matieres(main);
        assertTrue(matieres, matieres.contains("Mathématiques"));
    }

    /** The setting "downloadimg" makes the next home screen fetch the level's images. */
    @Test
    public void downloadImagesSettingMakesTheHomeScreenFetchThem() throws Exception {
        Activity main = host.home(2);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_parametre));
        host.run(300);
        Activity p = host.follow();
        host.run(300);
        // performClick toggles downloadimg, and Back returns to main.
        fragment(p).findPreference("downloadimg").performClick();
        p.onBackPressed();
        host.run(300);

        // The drawer's home item opens a new MainActivity. The second follow launches what that
        // home started before the image is awaited.
        tiroir(main, R.id.menu_acceuil);
        Activity home = host.follow();
        assertTrue(String.valueOf(home), home instanceof MainActivity);
        host.run(300);
        host.follow();
        attendreImage(new File(home.getFilesDir(), "spcontentimg_second_s/maths_img/02_01.png"));
    }

    /** Each value the settings screen offers reaches the reader's style as the code reads it. */
    @Test
    public void everyOfferedValueReachesThePageStyle() throws Exception {
        Activity main = host.home(2);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_parametre));
        host.run(300);
        Activity p = host.follow();
        host.run(300);
        PreferenceFragmentCompat f = fragment(p);
        // For each entry value v of taille_police, setValue stores it and getHeader must contain
        // "font-size: " + v + "px;". For "20", that is "font-size: 20px;".
        for (CharSequence v : ((ListPreference) f.findPreference("taille_police")).getEntryValues()) {
            ((ListPreference) f.findPreference("taille_police")).setValue(v.toString());
            assertTrue(v.toString(), LibUtil.getHeader(p).contains("font-size: " + v + "px;"));
        }
        for (CharSequence v : ((ListPreference) f.findPreference("bodybg")).getEntryValues()) {
            ((ListPreference) f.findPreference("bodybg")).setValue(v.toString());
            assertTrue(v.toString(), LibUtil.getHeader(p).contains("background-color: #" + v + ";"));
        }
        for (CharSequence v : ((ListPreference) f.findPreference("police")).getEntryValues()) {
            ((ListPreference) f.findPreference("police")).setValue(v.toString());
            String header = LibUtil.getHeader(p);
            // The font name must appear in both forms: bare and followed by a comma, and in single
            // quotes.
            assertTrue(v.toString(), header.contains("font-family: " + v + ",")
                    && header.contains("font-family: '" + v + "'"));
        }
        for (CharSequence v : ((ListPreference) f.findPreference("nbre_message")).getEntryValues()) {
            // nbre_message values only need to parse as integers; a non-numeric value throws
            // NumberFormatException and fails the test.
            Integer.parseInt(v.toString());
        }
    }

    // ---- helpers -------------------------------------------------------------------------

    private void tiroir(Activity a, int itemId) throws Exception {
        NavigationView nv = a.findViewById(R.id.nav_view);
        ((NavigationView.OnNavigationItemSelectedListener) a).onNavigationItemSelected(nv.getMenu().findItem(itemId));
        host.run(300);
    }

    private static PreferenceFragmentCompat fragment(Activity p) {
        // Finds the preferences fragment by its container id; findPreference returns null for an
        // unknown key, so callers would then throw.
        return (PreferenceFragmentCompat) ((AppCompatActivity) p).getSupportFragmentManager()
                .findFragmentById(R.id.user_preferences_container);
    }

    /** Taps a list setting and the entry with the given label in its dialog. */
    private void choisir(Activity p, String cle, String libelle) throws Exception {
        fragment(p).findPreference(cle).performClick();
        host.run(300);
        // The latest dialog is the list the preference opened. Every item whose label equals
        // libelle is clicked, using getChildAt(i) as its view, so the entry must be laid out.
        ListView l = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < l.getCount(); i++) {
            if (l.getItemAtPosition(i).toString().equals(libelle)) l.performItemClick(l.getChildAt(i), i, i);
        }
        host.run(300);
    }

    /** Options menu or drawer "Changer de niveau", then the level at the position; the new home. */
    private Activity changerNiveau(Activity a, int position, boolean parTiroir) throws Exception {
        if (parTiroir) {
            tiroir(a, R.id.menu_changer_niveau);
        } else {
            a.onOptionsItemSelected(new RoboMenuItem(R.id.action_changer_niveau));
            host.run(300);
        }
        // follow must land on NiveauActivity. After the item click, the loop follows at most three
        // screens, with host.run(500) before each, until a MainActivity appears.
        a = host.follow();
        assertTrue(String.valueOf(a), a instanceof NiveauActivity);
        host.run(300);
        ListView l = a.findViewById(R.id.liste_niveaux);
        l.performItemClick(l.getChildAt(position), position, position);
        for (int i = 0; i < 3 && !(a instanceof MainActivity); i++) {
            host.run(500);
            a = host.follow();
        }
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        host.run(500);
        return a;
    }

    /** The home screen that Back from the subjects reopened (matieres). */
    private Activity accueil;

    /** Home card "Cours Exo Corr" → the subjects listed, in order; then Back to a home screen. */
    private String matieres(Activity main) throws Exception {
        Activity m = cours(main);
        RecyclerView rv = m.findViewById(R.id.recycler_view);
        // Only laid-out rows are read, each as its trimmed text. Arrays.toString gives the
        // "[Mathématiques, Ecologie, ...]" form the tests compare against.
        String[] noms = new String[rv.getChildCount()];
        for (int i = 0; i < noms.length; i++) noms[i] = AppHost.text(rv.getChildAt(i)).trim();
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.run(300);
        // Back from the subjects opens a home screen again; it is kept in accueil for the next
        // level change.
        accueil = host.follow();
        assertTrue(String.valueOf(accueil), accueil instanceof MainActivity);
        host.run(300);
        return Arrays.toString(noms);
    }

    private Activity cours(Activity main) throws Exception {
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        // The card is matched by contains, through the private row below.
        row(cards, "Cours Exo Corr").findViewById(R.id.card_view).performClick();
        host.run(300);
        Activity m = host.follow();
        assertTrue(String.valueOf(m), m instanceof MatiereActivity);
        host.run(300);
        return m;
    }

    /** Subject → chapter → context menu "Synchroniser" → ContenuService → "Lire": the page shown. */
    private String lire(Activity main, String matiere, String chapitre) throws Exception {
        Activity m = cours(main);
        RecyclerView matieres = m.findViewById(R.id.recycler_view);
        tap(matieres, row(matieres, matiere));
        host.run(300);
        Activity c = host.follow();
        assertTrue(String.valueOf(c), c instanceof ChapitreActivity);
        host.run(300);
        RecyclerView chapitres = c.findViewById(R.id.recycler_view);
        row(chapitres, chapitre).findViewById(R.id.card_view).performClick();
        host.run(300);
        // Context item ids: 1 is Synchroniser, which opens no screen, and 2 is Lire. The
        // host.run(1000) between them lets ContenuService store the chapter.
        c.onContextItemSelected(new RoboMenuItem(1));
        host.run(300);
        assertEquals(null, host.follow());
        host.run(1000);
        c.onContextItemSelected(new RoboMenuItem(2));
        host.run(300);
        Activity r = host.follow();
        assertTrue(String.valueOf(r), r instanceof CoursExerciceCorrigeActivity);
        host.run(1000);
        ViewPager vp = r.findViewById(R.id.viewPager_itemList);
        for (int i = 0; i < vp.getChildCount(); i++) {
            WebView w = vp.getChildAt(i).findViewById(R.id.web_view_detail_fragment);
            // The pager keeps neighbouring pages laid out side by side. The page shown is the
            // child whose left edge equals the pager's scroll offset, and its last loaded HTML is
            // returned.
            if (w != null && vp.getChildAt(i).getLeft() == vp.getScrollX()) {
                return shadowOf(w).getLastLoadDataWithBaseURL().data;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Waits until the image holds the bytes the stand-in server serves for it. */
    private void attendreImage(File image) throws Exception {
        // The expected bytes come from the server's data file, read relative to the working
        // directory.
        byte[] servi = Files.readAllBytes(new File("stubs/server/data/second_s/contentimg/maths_img/c_1_2/02_01.png").toPath());
        // Polls up to 100 times with host.run(200) until the file exists with the expected length,
        // then compares every byte, so a partly written file cannot pass.
        for (int i = 0; i < 100 && !(image.exists() && image.length() == servi.length); i++) host.run(200);
        assertTrue(image + " not stored", image.exists());
        assertArrayEquals(servi, Files.readAllBytes(image.toPath()));
    }

    private static View row(RecyclerView rv, String label) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns the first row whose text contains label, so "Math" matches the Mathématiques
            // row.
            if (AppHost.text(rv.getChildAt(i)).contains(label)) return rv.getChildAt(i);
        }
        throw new AssertionError(label + " not in " + AppHost.text(rv));
    }

    /** A finger tap on the row, as the list's RecyclerItemClickListener sees it. */
    private static void tap(RecyclerView rv, View child) {
        // Row centre in list coordinates, with UP 50 ms after DOWN, sent to the list whose touch
        // listener acts on the tap.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
