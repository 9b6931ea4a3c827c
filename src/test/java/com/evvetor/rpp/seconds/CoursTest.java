/*
 * Follows the course path through AppHost from the home card to MatiereActivity, then
 * ChapitreActivity, then the CoursExerciceCorrigeActivity reader. A chapter gets onto the device
 * either by the menu's Synchroniser or by stocker, which writes its three HTML contents straight
 * into the content table. The reader is checked through its ViewPager: page() asks the adapter for
 * the current page's fragment and reads the HTML last loaded into its WebView, so every assertion
 * is on markup strings. Each user step is followed by a fixed host.run pause so that posted work
 * has run before the checks.
 */
package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvetor.rpp.savoirlib.model.Contenu;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.activity.ChapitreActivity;
import com.evvetor.rpp.seconds.activity.CoursExerciceCorrigeActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.MatiereActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Courses job: home card "Cours Exo Corr", a subject, a chapter, its download from the
 * stand-in server into the device, and the reader of its course, exercises and corrections.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursTest {
    /**
     * A fresh AppHost per test, stopped in tearDown.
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

    @Test
    public void fromHomeADownloadedChapterOpensOnItsFirstCoursePage() throws Exception {
        Activity a = host.home(2);
        ChapitreActivity chapitres = chapitres(a, "Mathématiques");
        RecyclerView liste = chapitres.findViewById(R.id.recycler_view);

        // Not on the device yet: the tap offers the download, the reader stays closed.
        row(liste, "Calcul dans R").findViewById(R.id.card_view).performClick();
        host.run(300);
        choose("Synchroniser");
        host.run(300);
        assertNull(host.follow());
        host.run(500);
        // The download wrote the chapter's image under the app's files directory, in a folder that
        // carries the level name second_s.
        assertTrue(new File(chapitres.getFilesDir(), "spcontentimg_second_s/maths_img/c_1_1_img1.png").isFile());
        // The chapter's mark turns green.
        ImageView marque = row(liste, "Calcul dans R").findViewById(R.id.action_telecharger);
        // getCreatedFromResId tells which drawable the mark shows, here the green one.
        assertEquals(R.drawable.ic_attached_img_green, shadowOf(marque.getDrawable()).getCreatedFromResId());

        // Downloaded: the same tap opens the reader on the first page of the course.
        row(liste, "Calcul dans R").findViewById(R.id.card_view).performClick();
        host.run(300);
        Activity lecteur = host.follow();
        host.run(500);
        assertTrue(String.valueOf(lecteur), lecteur instanceof CoursExerciceCorrigeActivity);
        assertEquals("Page 1 sur 2", ((TextView) lecteur.findViewById(R.id.page_number)).getText().toString());
        String page = page(lecteur);
        assertTrue(page, page.contains("I. Les ensembles de nombres"));
        assertFalse(page, page.contains("II. Valeur absolue"));

        // "Écrivez-nous": the remark reaches the server and the dialog closes.
        lecteur.findViewById(R.id.btn_nous_ecrire).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.message)).setText("Une faute");
        d.findViewById(R.id.dlg_btn_envoyer).performClick();
        host.run(1500);
        // The remark request carries the level, the subject and chapter labels as the app formats
        // them, and the message with the current page number appended.
        List<Map<String, String>> recu = host.server.received("s_erreur");
        assertEquals(1, recu.size());
        assertEquals("second_s", recu.get(0).get("app_niveau"));
        assertEquals("COURS  MATIERE :1==>Mathématiques  CHAPITRE :1 ==> Calcul dans R", recu.get(0).get("fichier_concerne"));
        assertEquals("Une faute PAGE: 1", recu.get(0).get("message"));
        assertFalse(d.isShowing());
    }

    @Test
    public void theCourseIsPagedOnTitre1AndExercisesAndCorrectionsOnExercice() throws Exception {
        ChapitreActivity chapitres = chapitres(homeOfSecondS(), "Physique");
        // Chapter key "3_1" is the chapter labelled "Intensité du courant électrique" under
        // Physique; stocker stores its c_, e_ and g_ contents.
        stocker(chapitres, "3_1",
                "<div class=\"chapitre\">Courant</div><div class=\"titre_1\">I. Alpha</div><p>a</p><div class=\"titre_1\">II. Beta</div><p>b</p><div class=\"titre_1\">III. Gamma</div><p>c</p>",
                "<div class=\"exercice\">Exo A</div><p>x</p><div class=\"exercice\">Exo B</div><p>y</p><div class=\"exercice\">Exo C</div>",
                "<div class=\"exercice\">Corr A</div><div class=\"titre_1\">Corr A suite</div><div class=\"exercice\">Corr B</div>");
        Activity lecteur = ouvrir(chapitres, "Intensité du courant électrique");

        // Four sections on three pages: "Courant" comes before the first titre_1, so assertPages
        // expects it on page 1 together with "I. Alpha".
        assertPages(lecteur, 3, "Courant", "I. Alpha", "II. Beta", "III. Gamma");
        click(lecteur, R.id.fab_exo);
        assertPages(lecteur, 3, "Exo A", "Exo B", "Exo C");
        click(lecteur, R.id.fab_corrige);
        // Corrections are paged on their exercises only, not on their titles.
        assertPages(lecteur, 2, "Corr A", "Corr A suite", "Corr B");
        assertEquals("Page 1 sur 2", ((TextView) lecteur.findViewById(R.id.page_number)).getText().toString());
        click(lecteur, R.id.fab_cours);
        // Only the titled sections are listed here, so the heading before them is not checked on
        // this pass.
        assertPages(lecteur, 3, "I. Alpha", "II. Beta", "III. Gamma");
    }

    @Test
    public void aSearchedWordIsHighlightedOnTheShownPageWhateverItsCase() throws Exception {
        ChapitreActivity chapitres = chapitres(homeOfSecondS(), "Physique");
        stocker(chapitres, "3_1",
                "<div class=\"titre_1\">I. Tension</div><p>une tension</p><div class=\"titre_1\">II. Volts</div><p>la Tension en volts ; une TENSION</p>",
                "<div class=\"exercice\">Exo 1</div><p>une tension</p><div class=\"exercice\">Exo 2</div><p>la classe de U(t)</p>", "<div class=\"exercice\">Corr 1</div>");
        Activity lecteur = ouvrir(chapitres, "Intensité du courant électrique");
        ViewPager vp = lecteur.findViewById(R.id.viewPager_itemList);
        // Moves to the second page before searching, to show that the search keeps the reader on
        // it.
        vp.setCurrentItem(1);
        host.run(300);

        ((SearchView) lecteur.findViewById(R.id.searchView)).setQuery("tension", true);
        host.run(300);

        // The reader stays on the page it showed, still paged, with every case of the word marked.
        assertEquals(1, vp.getCurrentItem());
        assertEquals(2, vp.getAdapter().getCount());
        String page = page(lecteur);
        assertTrue(page, page.contains("II. Volts"));
        // Both "Tension" and "TENSION" on this page are wrapped in spans that read "tension" as
        // typed; once the spans are removed, no form of the word is left.
        assertEquals(page, 2, count(page, "<span style=\"background-color:yellow;\">tension</span>"));
        assertFalse(page, page.toLowerCase().replace("<span style=\"background-color:yellow;\">tension</span>", "").contains("tension"));

        // The same on the exercises, which keep their markup and their pages.
        click(lecteur, R.id.fab_exo);
        ((SearchView) lecteur.findViewById(R.id.searchView)).setQuery("tension", true);
        host.run(300);
        assertEquals(2, vp.getAdapter().getCount());
        page = page(lecteur);
        // The exercise markup stays as stored, and in the output the marked word is preceded by an
        // extra space.
        assertTrue(page, page.contains("<div class=\"exercice\">Exo 1</div><p>une  <span style=\"background-color:yellow;\">tension</span></p>"));

        // A word holding a markup word, and a term with brackets, are searched and marked as typed.
        vp.setCurrentItem(1);
        host.run(300);
        ((SearchView) lecteur.findViewById(R.id.searchView)).setQuery("classe U(t)", true);
        host.run(300);
        page = page(lecteur);
        // The query is split on spaces and each word is marked; the "exercice" class attribute
        // stays unchanged, and the brackets in U(t) are matched literally.
        assertTrue(page, page.contains("<div class=\"exercice\">Exo 2</div><p>la  <span style=\"background-color:yellow;\">classe</span> de  <span style=\"background-color:yellow;\">U(t)</span></p>"));
    }

    @Test
    public void aChapterWithoutAllItsContentOffersItsDownloadInsteadOfTheReader() throws Exception {
        ChapitreActivity chapitres = chapitres(homeOfSecondS(), "Physique");
        RecyclerView liste = chapitres.findViewById(R.id.recycler_view);

        row(liste, "La tension électrique").findViewById(R.id.card_view).performClick();
        host.run(300);
        // AppHost.text gives the menu's texts one per line; a chapter with nothing stored offers
        // Synchroniser, Lire and Quitter.
        assertEquals("Actions possibles\nSynchroniser\nLire\nQuitter\n", AppHost.text(menu().getWindow().getDecorView()));
        choose("Quitter");
        assertNull(host.follow());

        // The course and corrections without the exercises do not open the reader either.
        DbHelper db = new DbHelper(chapitres);
        // Course and corrections are stored without e_3_2.html; the menu then offers "Mettre à
        // jour", and still no reader opens.
        db.getContenuDao().saveSingleIntoDb(DbHelper.myDataBase, new Contenu("c_3_2.html", "<div class=\"titre_1\">I.</div>", null, null));
        db.getContenuDao().saveSingleIntoDb(DbHelper.myDataBase, new Contenu("g_3_2.html", "<div class=\"exercice\">1</div>", null, null));
        row(liste, "La tension électrique").findViewById(R.id.card_view).performClick();
        host.run(300);
        assertTrue(AppHost.text(menu().getWindow().getDecorView()).contains("Mettre à jour"));
        assertNull(host.follow());
    }

    // --- the user's steps -------------------------------------------------------------------

    /** The home screen of a pupil whose level (second_s) is already chosen. */
    private Activity homeOfSecondS() throws Exception {
        // commit() writes at once, so MainActivity already finds the level when it launches; the
        // static LibUtil.appNiveau is set to the same value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("app_niveau", "second_s").commit();
        LibUtil.appNiveau = "second_s";
        Activity a = host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.follow();
        return a;
    }

    /** Home card "Cours Exo Corr", then the subject's row: the subject's chapters. */
    private ChapitreActivity chapitres(Activity home, String matiere) throws Exception {
        // Waits for the home list to fill before searching it for the card.
        host.run(300);
        row(home.findViewById(R.id.recycler_view), "Cours Exo Corr").findViewById(R.id.card_view).performClick();
        host.run(300);
        Activity a = host.follow();
        assertTrue(String.valueOf(a), a instanceof MatiereActivity);
        host.run(300);
        RecyclerView matieres = a.findViewById(R.id.recycler_view);
        // Subjects are picked with a touch sequence on the list rather than a click on the row.
        tap(matieres, row(matieres, matiere));
        host.run(300);
        a = host.follow();
        assertTrue(String.valueOf(a), a instanceof ChapitreActivity);
        host.run(300);
        return (ChapitreActivity) a;
    }

    /** Stores a chapter's course, exercises and corrections on the device, as a download does. */
    private static void stocker(AppCompatActivity a, String chapitre, String cours, String exercices, String corriges) {
        // A DbHelper is built on the activity before the static myDataBase handle is written.
        DbHelper db = new DbHelper(a);
        db.getContenuDao().saveSingleIntoDb(DbHelper.myDataBase, new Contenu("c_" + chapitre + ".html", cours, null, null));
        db.getContenuDao().saveSingleIntoDb(DbHelper.myDataBase, new Contenu("e_" + chapitre + ".html", exercices, null, null));
        db.getContenuDao().saveSingleIntoDb(DbHelper.myDataBase, new Contenu("g_" + chapitre + ".html", corriges, null, null));
    }

    /** Taps a stored chapter: the reader. */
    private Activity ouvrir(ChapitreActivity chapitres, String libelle) throws Exception {
        row(chapitres.findViewById(R.id.recycler_view), libelle).findViewById(R.id.card_view).performClick();
        host.run(300);
        Activity a = host.follow();
        assertTrue(String.valueOf(a), a instanceof CoursExerciceCorrigeActivity);
        host.run(300);
        return a;
    }

    /** The row of the list whose text holds the given label. */
    private static View row(RecyclerView rv, String label) {
        // Only the rows the RecyclerView has laid out are searched; a row outside them is reported
        // with the visible text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppHost.text(rv.getChildAt(i)).contains(label)) return rv.getChildAt(i);
        }
        throw new AssertionError(label + " not in " + AppHost.text(rv));
    }

    /** A finger tap on the row, as the list's touch listener sees it. */
    private static void tap(RecyclerView rv, View child) {
        // The tap lands at the row's centre in the list's coordinates, with DOWN and UP at the
        // same point 50 ms apart.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Presses the view and then lets the reader redraw its pages for 300 ms.
     */
    private void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        host.run(300);
    }

    /** The context menu the screen shows. */
    private static AlertDialog menu() {
        // The latest dialog must be an AlertDialog and still showing.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Picks the item with the given title in the context menu the screen shows. */
    private static void choose(String title) {
        ListView l = menu().getListView();
        for (int i = 0; i < l.getChildCount(); i++) {
            // Titles are compared after trimming, and the item is clicked with its position and
            // adapter id, as a tap on that item would be.
            if (AppHost.text(l.getChildAt(i)).trim().equals(title)) {
                l.performItemClick(l.getChildAt(i), i, l.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError(title + " not in " + AppHost.text(l));
    }

    // --- what the reader shows ----------------------------------------------------------------

    /** The page the reader's pager shows. */
    private static String page(Activity lecteur) {
        ViewPager vp = lecteur.findViewById(R.id.viewPager_itemList);
        // Asks the adapter for the fragment at the current position, then reads that fragment's
        // WebView.
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem());
        WebView w = f.getView().findViewById(R.id.web_view_detail_fragment);
        // The HTML last passed to loadDataWithBaseURL, so highlights and paging show up as markup.
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /**
     * The pager holds that many pages, each with the text of its own section; the first page also
     * holds the sections listed before the paged ones.
     */
    private void assertPages(Activity lecteur, int pages, String... sections) throws Exception {
        ViewPager vp = lecteur.findViewById(R.id.viewPager_itemList);
        assertEquals(pages, vp.getAdapter().getCount());
        // first counts the sections that precede the paged ones; for 4 sections on 3 pages, first
        // is 1.
        int first = sections.length - pages;
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            vp.setCurrentItem(i);
            host.run(100);
            String page = page(lecteur);
            for (int j = 0; j < sections.length; j++) {
                // A section is looked for as ">" + text + "<", so it must be a whole element's
                // content and ">Corr A<" does not match inside "Corr A suite".
                boolean own = j == first + i || (i == 0 && j < first);
                assertEquals(sections[j] + " on page " + (i + 1) + ": " + page, own, page.contains(">" + sections[j] + "<"));
            }
        }
        // Goes back to page 1 so the next step starts from the first page.
        vp.setCurrentItem(0);
        host.run(100);
    }

    private static int count(String s, String what) {
        // Pattern.quote makes the span's characters literal, and matches are counted without
        // overlap.
        Matcher m = Pattern.compile(Pattern.quote(what)).matcher(s);
        int n = 0;
        while (m.find()) n++;
        return n;
    }
}
