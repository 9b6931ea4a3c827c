/*
 * Walks the past-exam screens of level premiere_d, reading exams with their corrections. It checks
 * through the DbHelper database that each downloaded file is stored exactly once, including after
 * a delete, an update or a download-all from the subject screen. It shares EpreuveTest's static
 * helpers, so the same order rule applies: every action is followed by next or host.run before
 * asserting.
 */
package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.activity.EpreuveCorrigeActivity;
import com.evvetor.rpp.seconds.activity.ExamenAnterieurActivity;
import com.evvetor.rpp.seconds.activity.MatiereActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static com.evvetor.rpp.seconds.EpreuveTest.back;
import static com.evvetor.rpp.seconds.EpreuveTest.choose;
import static com.evvetor.rpp.seconds.EpreuveTest.next;
import static com.evvetor.rpp.seconds.EpreuveTest.pages;
import static com.evvetor.rpp.seconds.EpreuveTest.row;
import static com.evvetor.rpp.seconds.EpreuveTest.tap;
import static org.junit.Assert.*;

/** Past-exams job, level premiere_d, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExamenAnterieurTest {
    /**
     * The row label is used both to find the exam and to open its menu; rows are matched by whole
     * line through EpreuveTest.row.
     */
    private static final String EXAM_2019 = "BAC 1 D Mathématiques 2019";
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) host.stop();
    }

    /** From the home screen of premiere_d (level list row 3) to the Maths past exams, refreshed from the server. */
    private Activity examensMaths() throws Exception {
        // The field is assigned here so that tearDown can stop the host. host.run(1500) leaves
        // time for the list refresh request, whose parameters tests read from host.server.
        host = new AppHost();
        Activity a = host.home(3);
        row(a, "Examens Ant.").findViewById(R.id.card_view).performClick();
        a = next(host);
        tap(a, "Mathématiques");
        a = next(host);
        assertTrue(a instanceof ExamenAnterieurActivity);
        host.run(1500);
        return a;
    }

    /** Downloads the exam of the row (not stored yet) through its menu. */
    private void synchroniser(Activity a, String rowText) throws Exception {
        row(a, rowText).findViewById(R.id.card_view).performClick();
        choose(host, "Synchroniser");
        // A download opens no screen, so next returns null after running the download service.
        assertNull(next(host));
    }

    private Activity lire(Activity a, String rowText) throws Exception {
        row(a, rowText).findViewById(R.id.card_view).performClick();
        choose(host, "Lire");
        Activity r = next(host);
        // Lire opens the same reader the papers use, EpreuveCorrigeActivity.
        assertTrue(r instanceof EpreuveCorrigeActivity);
        return r;
    }

    private static String pageNumber(Activity a) {
        return ((TextView) a.findViewById(R.id.page_number)).getText().toString();
    }

    /** Stored copies of a downloaded exam file. */
    private static int stored(String refFichier) {
        // Queries the static DbHelper.myDataBase as it stands at the time of the call. count(*)
        // always yields one row, so moveToFirst needs no check; try-with-resources closes the
        // cursor.
        try (Cursor c = DbHelper.myDataBase.rawQuery("SELECT count(*) FROM contenu_examen_anterieur WHERE ref_fichier=?", new String[]{refFichier})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Past-exams job: the list is refreshed for the level, an exam from the server (2019) is
     * downloaded and read with its correction, then one found by its year (2010) likewise.
     */
    @Test
    public void pastExamsFromHome() throws Exception {
        Activity a = examensMaths();
        // get(0) is the first exam_ante request, the one sent by the list refresh.
        assertEquals("premiere_d", host.server.received("exam_ante").get(0).get("app_niveau"));
        synchroniser(a, EXAM_2019);
        a = lire(a, EXAM_2019);
        assertTrue(AppHost.text(a.getWindow().getDecorView()).contains("TOGO 2019"));
        // "Page 1 sur 2": the reader opens on the first of the exam's two pages.
        assertEquals("Page 1 sur 2", pageNumber(a));
        assertTrue(pages(a), pages(a).contains("BAC 1 2019 : étudier le signe"));
        assertTrue(new File(a.getFilesDir(), "spcontentimg_premiere_d/maths_img/tg_bac1_d_math_2019_s_img1.png").isFile());
        a.findViewById(R.id.fab_corrige).performClick();
        host.run(500);
        assertTrue(pages(a), pages(a).contains("x = -3 ou x = 3."));

        a = back(host, a);
        assertTrue(a instanceof ExamenAnterieurActivity);
        ((SearchView) a.findViewById(R.id.searchView)).setQuery("2010", false);
        host.run(500);
        assertFalse(AppHost.text(a.findViewById(R.id.recycler_view)).contains("2019"));
        synchroniser(a, "2010");
        a = lire(a, "2010");
        assertTrue(pages(a), pages(a).contains("BAC 1 2010 : étudier le signe"));
        // Downloading the 2010 exam must not add a second copy of the 2019 subject.
        assertEquals(1, stored("tg_bac1_d_math_2019_s.html"));
    }

    /** A deleted exam is offered for download again, and downloading it again stores it once. */
    @Test
    public void aDeletedExamDownloadsAgainOnce() throws Exception {
        Activity a = examensMaths();
        synchroniser(a, EXAM_2019);
        row(a, EXAM_2019).findViewById(R.id.card_view).performClick();
        // Supprimer removes the stored subject rows, so the exam is offered for download again.
        choose(host, "Supprimer");
        assertEquals(0, stored("tg_bac1_d_math_2019_s.html"));
        synchroniser(a, EXAM_2019);
        row(a, EXAM_2019).findViewById(R.id.card_view).performClick();
        // Mettre à jour re-downloads an exam that is already stored, and next runs its service.
        // The subject (_s) and the correction (_c) must still count one row each.
        choose(host, "Mettre à jour");
        next(host);
        assertEquals(1, stored("tg_bac1_d_math_2019_s.html"));
        assertEquals(1, stored("tg_bac1_d_math_2019_c.html"));
        a = lire(a, EXAM_2019);
        assertEquals("Page 1 sur 2", pageNumber(a));
    }

    /**
     * The subject screen's download-all: the past exams of every subject of the level (Maths and
     * Sciences Physiques, listed once a subject's exams were shown) are stored and readable, and
     * the spinner stops.
     */
    @Test
    public void downloadAllFromTheSubjectScreen() throws Exception {
        Activity a = examensMaths();
        a = back(host, a);
        assertTrue(a instanceof MatiereActivity);
        // Download-all asks for confirmation and the positive button starts it. next returning
        // null shows that it ran as services without opening a screen.
        a.findViewById(R.id.btn_download).performClick();
        host.run(300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(300);
        assertNull(next(host));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.progressbar).getVisibility());
        // Each exam stores a subject file and a correction file, for example
        // tg_bac1_d_math_2010_s.html and tg_bac1_d_math_2010_c.html.
        for (String exam : new String[]{"tg_bac1_d_math_2010", "tg_bac1_d_math_2019", "tg_bac1_d_physiq_2019"}) {
            assertEquals(exam, 1, stored(exam + "_s.html"));
            assertEquals(exam, 1, stored(exam + "_c.html"));
        }
        tap(a, "Sciences Physiques");
        // No Synchroniser step here: the physics exam must already be readable after download-all.
        a = lire(next(host), "BAC 1 D Physique 2019");
        assertTrue(pages(a), pages(a).contains("énergie potentielle"));
    }
}
