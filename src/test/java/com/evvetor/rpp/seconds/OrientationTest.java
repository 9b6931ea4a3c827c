/*
 * Drives the app under Robolectric through an AppHost that launches activities, runs started
 * services and advances the clock, walking from the home screen into the orientation screens:
 * sectors and jobs, trainings, establishments and their offers. home() passes splash, level choice
 * and loading, orientation() opens the home card then a menu card, and open() and back() move one
 * screen while pumping services and time. row() and count() read the shared recycler_view of
 * whichever screen is current. Assertions check list sizes after SearchView filtering, loaded
 * pages, database and table-prefix names, and the id_from the server receives on a return visit.
 */
package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.seconds.activity.DetailsFormationActivity;
import com.evvetor.rpp.seconds.activity.DetailsMetierActivity;
import com.evvetor.rpp.seconds.activity.EtablissementActivity;
import com.evvetor.rpp.seconds.activity.EtablissementDetailsActivity;
import com.evvetor.rpp.seconds.activity.FormationActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.MenuOrientationActivity;
import com.evvetor.rpp.seconds.activity.MetierActivity;
import com.evvetor.rpp.seconds.activity.SecteurActivity;
import com.evvetor.rpp.seconds.activity.SplashScreenActivity;
import com.evvetor.rpp.seconds.service.ForumService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orientation, from the home screen of the level second_s: a sector to a job's detail,
 * a training's detail, an establishment with its offers; then the level switch and the
 * incremental synchronisation they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")   // a tall screen: every row of the lists is laid out
public class OrientationTest {
    /**
     * The single holder of launched activities, started services and the simulated clock; every
     * helper goes through it.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A fresh host per test, so no screen, service or server record carries over between
        // tests.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Stops whatever the test left running before the next test builds its own host.
        host.stop();
    }

    /** Splash, level second_s, loading screen: the home screen. */
    private Activity home() throws Exception {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        // The splash waits on the clock, so 3500 ms are run before its next screen is followed.
        host.run(3500);
        ListView niveaux = host.follow().findViewById(R.id.liste_niveaux);
        // The click goes to the list's item listener, with position 2 and id 2 on the third child,
        // not as a touch.
        niveaux.performItemClick(niveaux.getChildAt(2), 2, 2);
        host.run(3500);
        // Follows the loading screen, which then gets its own 3500 ms before the home screen is
        // followed.
        host.follow();
        host.run(3500);
        Activity home = host.follow();
        // The short extra run lets the home list lay out its cards, so row() can find them as
        // children.
        host.run(500);
        return home;
    }

    /** The row of a list whose view with id textId shows exactly text. */
    private static View row(Activity a, int textId, String text) {
        // Only rows attached as children are searched; the tall-screen qualifier in @Config is
        // what gets every row laid out.
        RecyclerView list = a.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            // Rows without the text view are skipped, and the match uses equals, so a longer label
            // that merely contains text does not match.
            if (t != null && t.getText().toString().equals(text)) return list.getChildAt(i);
        }
        // The message lists all text in the list, to show what was there instead.
        throw new AssertionError(text + " not shown in " + AppHost.text(list));
    }

    private static int count(Activity a) {
        // Counts the adapter's items rather than the children, so the size after a filter is read
        // even for rows not laid out.
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static String shown(Activity a) {
        // All text of the window, for contains checks and failure messages.
        return AppHost.text(a.getWindow().getDecorView());
    }

    /** Like AppHost.follow, skipping the system's permission request (no component) the home screen asks for. */
    private Activity next() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent i;
        while ((i = app.getNextStartedService()) != null) host.runService(i);
        // Intents without a component are dropped; the loop stops at the first one with a
        // component, or when none remain.
        do i = app.getNextStartedActivity(); while (i != null && i.getComponent() == null);
        // Null when no screen was started.
        return i == null ? null : host.launch(i);
    }

    /** Opens the next screen, runs the services it starts and lets their replies come in. */
    private Activity open(View clicked) throws Exception {
        clicked.performClick();
        // The first call launches the screen the click started; the second runs the services that
        // screen started while being created.
        Activity a = next();
        next();
        // 2500 ms let the replies of those services arrive and fill the lists.
        host.run(2500);
        return a;
    }

    /** The back key: the screen opens the previous one, which runs the services it starts. */
    private Activity back(Activity a) throws Exception {
        // The key goes straight to onKeyDown, so the screen's own back handling is what starts the
        // previous screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity previous = next();
        next();
        host.run(2500);
        return previous;
    }

    private void search(Activity a, String text) throws Exception {
        ((SearchView) a.findViewById(R.id.searchView)).setQuery(text, false);
        host.run(300);
    }

    /** Home card "Infos métiers", then the orientation card with this title. */
    private Activity orientation(Activity home, String card) throws Exception {
        Activity menu = open(row(home, R.id.titre, "Infos métiers").findViewById(R.id.card_view));
        // The intermediate menu is checked so that a wrong card fails here, not later.
        assertEquals(MenuOrientationActivity.class, menu.getClass());
        return open(row(menu, R.id.titre, card).findViewById(R.id.card_view));
    }

    private static String page(Activity a, int webViewId) {
        // The HTML passed to the last loadDataWithBaseURL call on that WebView.
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aSectorToAJobsDetail() throws Exception {
        Activity secteurs = orientation(home(), "Métiers");
        assertEquals(SecteurActivity.class, secteurs.getClass());
        // A phone without a memory card: the job's image still comes, into the app's own storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertTrue(count(secteurs) > 2);
        // A partial word filters the sectors down to the one row asserted next.
        search(secteurs, "sant");
        assertEquals(1, count(secteurs));

        Activity metiers = open(row(secteurs, R.id.libelle_secteur, "Santé").findViewById(R.id.go_btn));
        assertEquals(MetierActivity.class, metiers.getClass());
        assertEquals(2, count(metiers));
        // Used as an assertion: row() throws if "Médecin" is not shown.
        row(metiers, R.id.nom_metier, "Médecin");
        search(metiers, "inf");
        assertEquals(1, count(metiers));
        // Runs the services started so far, then 1500 ms pass, before the job's image file is
        // looked for under the app's media path.
        next();
        host.run(1500);
        assertTrue(new File(IConstant.getMEDIA_STORAGE_METIER_IMG_PATH(metiers), "metier_infirmier.png").exists());

        Activity detail = open(row(metiers, R.id.nom_metier, "Infirmier").findViewById(R.id.btn_enssavoir_plus));
        assertEquals(DetailsMetierActivity.class, detail.getClass());
        assertEquals("Infirmier", ((TextView) detail.findViewById(R.id.lib_metier)).getText().toString());
        // The job's description is loaded as HTML into the WebView rather than set as text.
        assertTrue(page(detail, R.id.detail_metier).contains("dispense des soins"));
    }

    @Test
    public void aTrainingsDetail() throws Exception {
        Activity formations = orientation(home(), "Formations");
        assertEquals(FormationActivity.class, formations.getClass());
        assertEquals(3, count(formations));
        search(formations, "master");
        assertEquals(2, count(formations));

        RecyclerView list = formations.findViewById(R.id.recycler_view);
        View first = row(formations, R.id.lib_formation, "Master Réseaux Informatiques");
        // The row's centre in the list's own coordinates, since getX and getY are relative to the
        // parent RecyclerView.
        float x = first.getX() + first.getWidth() / 2f, y = first.getY() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same time and point make a tap that the list's own touch
        // handling resolves to a row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Only one next() here, then 500 ms, before the training's page is read.
        Activity detail = next();
        host.run(500);
        assertEquals(DetailsFormationActivity.class, detail.getClass());
        assertEquals("Master Réseaux Informatiques", ((TextView) detail.findViewById(R.id.lib_formation)).getText().toString());
        assertTrue(page(detail, R.id.detail_formation).contains("Deux ans après la licence."));
    }

    @Test
    public void anEstablishmentWithItsOffers() throws Exception {
        Activity etablissements = orientation(home(), "Centres de formation");
        assertEquals(EtablissementActivity.class, etablissements.getClass());
        assertEquals(2, count(etablissements));
        search(etablissements, "esiba");
        assertEquals(1, count(etablissements));

        Activity offres = open(row(etablissements, R.id.etablissement_sigle, "ESIBA").findViewById(R.id.card_view));
        assertEquals(EtablissementDetailsActivity.class, offres.getClass());
        assertEquals(2, count(offres));
        // The registration fee is read from the row of the Licence offer, not from whichever row
        // comes first.
        assertEquals("50000 F Cfa", ((TextView) row(offres, R.id.formation_offre_nom,
                "Licence Systèmes Informatiques et Logiciels").findViewById(R.id.txtfrais_inscripion)).getText().toString());
        search(offres, "master");
        assertEquals(1, count(offres));
        row(offres, R.id.formation_offre_nom, "Master Réseaux Informatiques");
    }

    @Test
    public void orientationHasItsOwnDatabaseSeededOnceAndHomeGetsTheSchoolLevelBack() throws Exception {
        Activity secteurs = orientation(home(), "Métiers");
        // The orientation screens switch to their own database name while they are shown.
        assertEquals("sporientation", AppConstant.getDbName());
        // The sector count is kept to compare with a second visit at the end.
        int n = count(secteurs);
        // The forum's periodic sync (ForumService, started by the home screen) reopens its database
        ForumService.getDbHelper().openDb();
        search(secteurs, "sant");
        // The filter still works after the forum database was reopened underneath.
        assertEquals(1, count(secteurs));

        // Two back steps: sectors to the orientation menu, then the menu to the home screen.
        Activity home = back(back(secteurs));
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("second_s", AppConstant.getPrefixeTableName());
        // Going home restores the level's table prefix and database name.
        assertEquals("spss", AppConstant.getDbName());
        assertTrue(shown(home), shown(home).contains("Cours Exo Corr"));

        // The same sector count on a second visit means the seed rows were not inserted again.
        assertEquals(n, count(orientation(home, "Métiers")));
    }

    @Test
    public void aSecondVisitAsksOnlyForNewerRowsAndShowsNoDuplicates() throws Exception {
        Activity etablissements = orientation(home(), "Centres de formation");
        Activity offres = open(row(etablissements, R.id.etablissement_sigle, "ESIBA").findViewById(R.id.card_view));
        // Back from the offers returns to the establishments list, which reruns its services.
        etablissements = back(offres);
        assertEquals(EtablissementActivity.class, etablissements.getClass());
        offres = open(row(etablissements, R.id.etablissement_sigle, "ESIBA").findViewById(R.id.card_view));
        // Still two establishments and two offers after both visits, so the second fetch added no
        // duplicates.
        assertEquals(2, count(etablissements));
        assertEquals(2, count(offres));
        // Index 1 is the second request each route received, made on the return visit; its id_from
        // must be 3 for formations and 2 for establishments.
        assertEquals("3", host.server.received("formations").get(1).get("id_from"));
        assertEquals("2", host.server.received("ets").get(1).get("id_from"));
    }
}
