/*
 * Drives the app twice from its launcher under Robolectric through AppHost and checks each screen
 * it reaches. The first launch meets NiveauActivity, picks the fourth level and goes through
 * LoadingScreenActivity to MainActivity, whose home cards and drawer items are then checked. The
 * second launch, on the same host, meets Covid19Activity, and its continue button leads through
 * loading to the home screen again. Every step goes through next, so the calls must follow the
 * app's screen order.
 */
package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import com.evvetor.rpp.seconds.activity.Covid19Activity;
import com.evvetor.rpp.seconds.activity.LoadingScreenActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.NiveauActivity;
import com.evvetor.rpp.seconds.activity.SplashScreenActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: a first start chooses a level and reaches its home screen; a later one goes through Covid19Activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One AppHost per test, made in setUp and stopped in tearDown, which JUnit runs even when the
     * test fails.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity next(Class<?> expected) throws Exception {
        // Waits with run(3500), the same step StartExample takes between screens, then follows the
        // started activity; assertEquals on the class also fails for a subclass of the expected
        // one.
        host.run(3500);
        Activity a = host.follow();
        assertEquals(expected, a.getClass());
        return a;
    }

    @Test
    public void firstStartChoosesALevelThenLaterStartsGoThroughCovid19() throws Exception {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        ListView niveaux = next(NiveauActivity.class).findViewById(R.id.liste_niveaux);
        assertEquals(7, niveaux.getCount());   // the school levels only, CEPD to TERMINALE A4
        niveaux.performItemClick(niveaux.getChildAt(3), 3, 3);   // premiere_d
        next(LoadingScreenActivity.class);
        Activity home = next(MainActivity.class);
        host.run(500);

        String shown = AppHost.text(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Cours Exo Corr") && shown.contains("Examens Ant."));
        assertFalse(shown, shown.contains("Epreuves Corr"));
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.menu_examen_anterieur).isVisible());
        assertFalse(drawer.findItem(R.id.menu_epreuve_corrige).isVisible());
        // The home item's title in the drawer must end with the app name shown on the home screen.
        assertTrue(drawer.findItem(R.id.menu_acceuil).getTitle().toString().endsWith(
                ((android.widget.TextView) home.findViewById(R.id.app_name)).getText().toString()));

        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        next(Covid19Activity.class).findViewById(R.id.btn_continuer_covid19).performClick();
        next(LoadingScreenActivity.class);
        next(MainActivity.class);
    }
}
