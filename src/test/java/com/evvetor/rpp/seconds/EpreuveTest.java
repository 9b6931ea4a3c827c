/*
 * Runs the papers screens for level second_s from the home screen. The static helpers act as a
 * user would: row finds a laid-out list row, tap touches it, choose clicks a context-menu entry,
 * back presses the back key and pages reads the HTML in the reader. next first runs the services
 * the app queued, such as downloads, and only then opens the next started screen, so downloaded
 * files are already present. The first test downloads a corrected paper and an uncorrected one and
 * reads them. The second checks which files a paper queues for download.
 */
package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.seconds.activity.EpreuveActivity;
import com.evvetor.rpp.seconds.activity.EpreuveCorrigeActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.service.EpreuveCorrigeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Papers job, level second_s, against the stand-in server. The static helpers are the
 * user's steps, shared with ExamenAnterieurTest.
 */
@RunWith(RobolectricTestRunner.class)
public class EpreuveTest {
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) host.stop();
    }

    /** Runs the started services, then opens the next started screen (system requests such as permissions are passed over). */
    static Activity next(AppHost host) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent i;
        while ((i = app.getNextStartedService()) != null) host.runService(i);
        host.run(500);
        // Started intents without a component are dropped. The first one with a component is
        // launched and given 1 s to draw its views.
        while ((i = app.getNextStartedActivity()) != null) {
            if (i.getComponent() != null) {
                Activity a = host.launch(i);
                host.run(1000);
                return a;
            }
        }
        // null means no screen was started. After "Synchroniser" the test expects this, because
        // the download leaves the list open.
        return null;
    }

    /** The list row showing a line with this text. */
    static View row(Activity a, String text) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Only the children currently laid out are searched, so a row that is off screen must
        // first be scrolled to.
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row matches only when one of its lines equals the text exactly, so "Epreuve 1"
            // does not match a row showing "Epreuve 10".
            if (Arrays.asList(AppHost.text(rv.getChildAt(i)).split("\n")).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in\n" + AppHost.text(rv));
    }

    /** A tap on a list row (MatiereActivity listens to touches on its list). */
    static void tap(Activity a, String text) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        View r = row(a, text);
        long t = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the RecyclerView, which matches the coordinates that
        // dispatchTouchEvent expects, so x and y are the row's centre.
        float x = r.getLeft() + r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down event at the same point, which reads as a tap
        // rather than a long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks an entry of the context menu the last click opened. */
    static void choose(AppHost host, String entry) throws Exception {
        host.run(300);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no context menu shown", menu);
        Adapter items = shadowOf(menu).getAdapter();
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < items.getCount(); i++) {
            // Labels are trimmed before an exact comparison, and each label is collected so that a
            // failure lists every entry separated by '|'.
            String label = String.valueOf(items.getItem(i)).trim();
            seen.append(label).append('|');
            if (label.equals(entry)) {
                shadowOf(menu).clickOnItem(i);
                host.run(300);
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry + " in " + seen);
    }

    /** The HTML of each page the reader's ViewPager holds. */
    static String pages(Activity a) {
        StringBuilder sb = new StringBuilder();
        collectWeb(a.findViewById(R.id.viewPager_itemList), sb);
        return sb.toString();
    }

    private static void collectWeb(View v, StringBuilder sb) {
        if (v instanceof WebView) {
            // Only content loaded through loadDataWithBaseURL is captured. A WebView with no such
            // load adds nothing.
            ShadowWebView.LoadDataWithBaseURL d = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            // Each page is followed by a "----" line, so the test can see where one page ends and
            // the next begins.
            if (d != null) sb.append(d.data).append("\n----\n");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWeb(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static Activity back(AppHost host, Activity a) throws Exception {
        // The back key goes straight to the activity's onKeyDown. next then opens whatever screen
        // the app started in response.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return next(host);
    }

    private static File image(Activity a, String folder, String name) {
        // Downloaded images are kept under the app's files directory, in spcontentimg_second_s, in
        // one folder per subject.
        return new File(a.getFilesDir(), "spcontentimg_second_s/" + folder + "/" + name);
    }

    /**
     * Papers job: a corrected paper (Maths, Epreuve 1) downloaded from its list and read with its
     * correction, searched, read aloud and reported on; then an uncorrected paper (Sciences
     * Physiques, Epreuve 2), read without a correction tab.
     */
    @Test
    public void papersFromHome() throws Exception {
        host = new AppHost();
        Activity a = host.home(2);
        // The "Epreuves Corr" card leads to the subject list for the corrected papers.
        row(a, "Epreuves Corr").findViewById(R.id.card_view).performClick();
        a = next(host);
        tap(a, "Mathématiques");
        a = next(host);
        assertTrue(a instanceof EpreuveActivity);
        // every Maths paper, 1 to 20
        assertEquals(20, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The first click on a paper that is not yet downloaded opens a context menu.
        // "Synchroniser" downloads the paper without opening a screen.
        row(a, "Epreuve 1").findViewById(R.id.card_view).performClick();
        choose(host, "Synchroniser");
        assertNull(next(host));
        // Once the paper is downloaded, the same click opens the reader.
        row(a, "Epreuve 1").findViewById(R.id.card_view).performClick();
        a = next(host);
        assertTrue(a instanceof EpreuveCorrigeActivity);
        assertTrue(pages(a), pages(a).contains("Résoudre dans R l'équation 2x - 6 = 0."));
        // epce files hold the paper's text and epcc files hold its correction; the last two
        // numbers are the paper and the exercise.
        assertTrue(image(a, "maths_img", "epce_1_1_1_img1.png").isFile());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fab_corrige).getVisibility());
        // The correction button switches the reader to the correction pages, whose image is
        // checked below.
        a.findViewById(R.id.fab_corrige).performClick();
        host.run(500);
        assertTrue(pages(a), pages(a).contains("2x - 6 = 0 donne x = 3. S = {3}."));
        assertTrue(image(a, "maths_img", "epcc_1_1_1_img1.png").isFile());

        ((android.widget.SearchView) a.findViewById(R.id.searchView)).setQuery("donne", true);
        host.run(500);
        // The search wraps each match in a span with a yellow background.
        assertTrue(pages(a), pages(a).contains("<span style=\"background-color:yellow;\">donne</span>"));
        a.findViewById(R.id.lire).performClick();
        // Text-to-speech reads the page now shown, which is the correction.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().startsWith("Corrigé de l'exercice 1"));
        a.findViewById(R.id.btn_nous_ecrire).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.message)).setText("Erreur de signe");
        d.findViewById(R.id.dlg_btn_envoyer).performClick();
        host.run(1500);
        Map<String, String> sent = host.server.received("s_erreur").get(0);
        assertEquals("second_s", sent.get("app_niveau"));
        // fichier_concerne starts with "CORRIGE" because the correction was on screen when the
        // report was sent.
        assertTrue(sent.toString(), sent.get("fichier_concerne").startsWith("CORRIGE") && sent.get("message").startsWith("Erreur de signe"));
        // The dialog closes once the report is sent.
        assertFalse(d.isShowing());

        a = back(host, a);
        assertTrue(a instanceof EpreuveActivity);
        // Two more back presses go from the paper list to the subject list and then to the home
        // screen.
        a = back(host, back(host, a));
        assertTrue(a instanceof MainActivity);
        row(a, "Epreuves N. Corr").findViewById(R.id.card_view).performClick();
        a = next(host);
        tap(a, "Sciences Physiques");
        a = next(host);
        // the ninth paper under its own number
        ((RecyclerView) a.findViewById(R.id.recycler_view)).scrollToPosition(8);
        // After the scroll, a short run lets the list lay out the ninth row at position 8, since
        // row only searches laid-out children.
        host.run(300);
        row(a, "Epreuve 9");
        ((RecyclerView) a.findViewById(R.id.recycler_view)).scrollToPosition(0);
        // Scrolling back to the top brings "Epreuve 2" into the laid-out rows again.
        host.run(300);
        row(a, "Epreuve 2").findViewById(R.id.card_view).performClick();
        choose(host, "Synchroniser");
        // The returned screen is ignored; this call is made to run the queued download.
        next(host);
        row(a, "Epreuve 2").findViewById(R.id.card_view).performClick();
        a = next(host);
        assertTrue(pages(a), pages(a).contains("Calculer sa puissance."));
        assertTrue(image(a, "physiq_img", "epce_3_2_1_img1.png").isFile());
        // The uncorrected paper's reader hides the correction button, either invisible or gone.
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.fab_corrige).getVisibility());
    }

    /** A paper's files are one subject and one correction per exercise (Physique Epreuve 1 has two). */
    @Test
    public void aPaperQueuesBothFilesOfEachExercise() throws Exception {
        host = new AppHost();
        Activity a = host.home(2);
        row(a, "Epreuves Corr").findViewById(R.id.card_view).performClick();
        a = next(host);
        tap(a, "Sciences Physiques");
        a = next(host);
        // The attachment icon fills the static EpreuveCorrigeService.filesToDownLoadList. Each
        // exercise adds its subject file and then its correction file: two exercises give four
        // names.
        row(a, "Epreuve 1").findViewById(R.id.img_attach).performClick();
        assertEquals(Arrays.asList("epce_3_1_1.html", "epcc_3_1_1.html", "epce_3_1_2.html", "epcc_3_1_2.html"),
                EpreuveCorrigeService.filesToDownLoadList);
        // Choosing "Quitter" closes the menu that the icon opened.
        choose(host, "Quitter");
    }
}
