/*
 * Tests the content search of the app under Robolectric. Most tests build RechercherActivity
 * directly over a level database seeded with twelve HTML files, set its options through the
 * spinner dialogs, search, and read the results from the ContenuSearch table that the search
 * fills. One test runs the whole path through AppHost: home screen, download of two chapters,
 * search from the drawer, result list, then the page with the words highlighted. chercher() also
 * checks that the result list screen is started exactly when something was found. dbHelper is set
 * by contenusTelecharges() or DbHelperTest.ouvrirNiveau and read by chercher() and
 * libelleChapitre().
 */
package com.evvetor.rpp.seconds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.Contenu;
import com.evvetor.rpp.savoirlib.model.ContenuSearch;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.savoirlib.util.db.DbHelperTest;
import com.evvetor.rpp.seconds.activity.ContenuRechercheActivity;
import com.evvetor.rpp.seconds.activity.ContenuSearchViewActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.RechercherActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Search job: words looked for in the downloaded content, the results listed, one shown
 * with the words highlighted.
 */
@RunWith(RobolectricTestRunner.class)
public class RechercheTest {
    /**
     * The span the viewer wraps around each found word; the page assertion matches it literally.
     */
    private static final String SURLIGNE = "<span style=\"background-color:yellow;\">";
    /**
     * Only the first test creates a host; the others build the search screen directly.
     */
    private AppHost host;
    /**
     * Must be set by opening a level before chercher() or libelleChapitre() runs.
     */
    private DbHelper dbHelper;

    @After
    public void tearDown() {
        // Null when the test built no host.
        if (host != null) host.stop();
    }

    @Test
    public void unMotDeDeuxChapitresTelechargesEstTrouveEtSurligne() throws Exception {
        host = new AppHost();
        Activity a = demarrer();
        a = ligne(carte(a, "Cours Exo Corr"), R.id.recycler_view, "Mathématiques");
        // Both chapters are downloaded so that their files are there to be searched.
        synchroniser(a, "Calcul dans R");
        synchroniser(a, "Les Fonctions");

        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_moteur_recherche, 0);
        host.run(300);
        a = host.follow();
        assertTrue(a instanceof RechercherActivity);
        ((TextView) a.findViewById(R.id.mot_cle)).setText("réel");
        a.findViewById(R.id.btn_rechercher).performClick();
        host.run(300);
        // The toast gives the number found before the list screen is followed.
        assertEquals("2 contenus ont été trouvés !", ShadowToast.getTextOfLatestToast());

        a = host.follow();
        host.run(300);
        String liste = AppHost.text(a.getWindow().getDecorView());
        assertTrue(liste, liste.contains("2 Document(s) trouvé(s)"));
        assertTrue(liste, liste.contains("Mathématiques de chapitre Calcul dans R"));
        assertTrue(liste, liste.contains("Mathématiques de chapitre Les Fonctions"));

        a = ligne(a, R.id.recycler_view_contenu_recherche, "Calcul dans R");
        host.run(300);
        assertTrue(a instanceof ContenuSearchViewActivity);
        String page = shadowOf((WebView) a.findViewById(R.id.web_view_detail_fragment)).getLastLoadDataWithBaseURL().data;
        // The double space before the span is part of the expected page text and must stay.
        assertTrue(page, page.contains("Tout entier naturel est un  " + SURLIGNE + "réel</span>."));
        String ecran = AppHost.text(a.getWindow().getDecorView());
        assertTrue(ecran, ecran.contains("2 Occurence(s) içi"));
        // Two occurrences, each on a page of its own.
        assertTrue(ecran, ecran.contains("Page 1 sur 2"));
    }

    @Test
    public void lesOptionsChoisiesDelimitentLesContenusCherches() throws Exception {
        contenusTelecharges();
        // by default: mathematics, all its chapters, course summaries, whole phrase, any case
        assertEquals(Arrays.asList("c_1_2.html"), chercher(ecran(), "croissant"));

        RechercherActivity a = ecran();
        // The default type stays checked and Exercices is added, so both types are searched.
        choisir(a, R.id.spinner_type_doc, "Resumés de Cours", "Exercices");
        assertEquals(Arrays.asList("c_1_2.html", "e_1_1.html", "e_1_2.html"), chercher(a, "croissant"));

        a = ecran();
        // Only Corrigés stays checked, so only the g_ files are searched.
        choisir(a, R.id.spinner_type_doc, "Corrigés");
        assertEquals(Arrays.asList("g_1_1.html", "g_1_2.html"), chercher(a, "corrigé"));

        // one subject: its chapters, all of them until some are chosen
        a = ecran();
        choisir(a, R.id.spinner_matiere, "Physique");
        assertEquals(Arrays.asList("c_3_1.html", "c_3_2.html"), chercher(a, "se mesure"));
        a = ecran();
        choisir(a, R.id.spinner_matiere, "Physique");
        // The label is looked up with the two numbers that also appear in the file name
        // c_3_1.html.
        choisir(a, R.id.spinner_chapitre, libelleChapitre(3, 1));
        assertEquals(Arrays.asList("c_3_1.html"), chercher(a, "se mesure"));

        // two subjects: every chapter of both
        a = ecran();
        choisir(a, R.id.spinner_matiere, "Mathématiques", "Physique");
        assertEquals(Arrays.asList("c_1_2.html", "c_3_2.html"), chercher(a, "notion"));

        a = ecran();
        choisir(a, R.id.spinner_matiere, "Mathématiques", "Physique");
        ((RadioButton) a.findViewById(R.id.maj_oui)).setChecked(true);
        assertEquals(Collections.emptyList(), chercher(a, "notion"));

        // whole phrase, or any of its words
        a = ecran();
        choisir(a, R.id.spinner_matiere, "Physique");
        // The two words never stand together in that order, so the whole phrase finds nothing.
        assertEquals(Collections.emptyList(), chercher(a, "courant tension"));
        a = ecran();
        choisir(a, R.id.spinner_matiere, "Physique");
        ((RadioButton) a.findViewById(R.id.ouet_ou)).setChecked(true);
        assertEquals(Arrays.asList("c_3_1.html", "c_3_2.html"), chercher(a, "courant tension"));

        // a subject without chapters after one with chapters: none of the earlier chapters is offered
        dbHelper = DbHelperTest.ouvrirNiveau("cm2");
        a = ecran();
        choisir(a, R.id.spinner_matiere, "Etude de text");
        choisir(a, R.id.spinner_matiere, "Edusivip");
        choisir(a, R.id.spinner_chapitre, "Analyse de text.");
        // No result: the chosen chapter is not kept for the subject without chapters.
        assertEquals(Collections.emptyList(), chercher(a, "texte"));
    }

    @Test
    public void lesMotsTapesSontCherchesDansLeTexteQueVoitLeLecteur() throws Exception {
        contenusTelecharges();
        // A word in none of the files starts no screen and gives its own toast.
        assertEquals(Collections.emptyList(), chercher(ecran(), "hippopotame"));
        assertEquals("Aucun contenu trouvé !", ShadowToast.getTextOfLatestToast());
        // in the markup only (class="titre_1"), not in the text read
        assertEquals(Collections.emptyList(), chercher(ecran(), "titre"));
        // &ge; is read as ≥
        assertEquals(Arrays.asList("c_1_1.html"), chercher(ecran(), "≥"));
        // a comma typed after the word is dropped
        assertEquals(Arrays.asList("c_1_1.html", "c_1_2.html"), chercher(ecran(), "réel,"));
        // an apostrophe is kept, as the reader sees it
        RechercherActivity a = ecran();
        choisir(a, R.id.spinner_matiere, "Physique");
        assertEquals(Arrays.asList("c_3_1.html"), chercher(a, "mesure de l'intensité"));
    }

    @Test
    public void uneRechercheRefuseeDitPourquoi() throws Exception {
        contenusTelecharges();
        RechercherActivity a = ecran();
        // Only spaces is refused like an empty entry.
        refus(a, "  ", "Vous devez saisir le(s) mot(s) clé(s)");

        a = ecran();
        // With no items given, choisir() unchecks every type.
        choisir(a, R.id.spinner_type_doc);
        refus(a, "réel", "Vous devez choisir les types de documents");

        a = ecran();
        // With no items given, choisir() unchecks every subject.
        choisir(a, R.id.spinner_matiere);
        refus(a, "réel", "Vous devez choisir les la ou les matière(s)");
    }

    private void refus(RechercherActivity a, String mots, String pourquoi) {
        ((TextView) a.findViewById(R.id.mot_cle)).setText(mots);
        a.findViewById(R.id.btn_rechercher).performClick();
        // Idling the main looper runs the click handling and posts the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pourquoi, ShadowToast.getTextOfLatestToast());
        // A refused search starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The level second_s with the stand-in server's course, exercise and corrected files stored. */
    private void contenusTelecharges() throws Exception {
        dbHelper = DbHelperTest.ouvrirNiveau("second_s");
        // Four chapters times three document types: twelve files stored.
        for (String nom : new String[]{"1_1", "1_2", "3_1", "3_2"}) {
            for (String type : new String[]{"c_", "e_", "g_"}) {
                // The path is relative to the directory the tests run in.
                File f = new File("stubs/server/data/second_s/html_files/" + type + nom + ".html");
                String texte = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                // Each file is stored under its name with its full HTML; the last two fields are
                // left null.
                dbHelper.getContenuDao().saveSingleIntoDb(DbHelper.myDataBase, new Contenu(f.getName(), texte, null, null));
            }
        }
    }

    private RechercherActivity ecran() {
        // setup() creates, starts and resumes a fresh screen, so every search starts from the
        // default options.
        return Robolectric.buildActivity(RechercherActivity.class).setup().get();
    }

    private String libelleChapitre(int matiere, int chapitre) {
        // The chapter row found for this subject number and chapter number, through the level's
        // chapter DAO.
        return dbHelper.getChapitreDao().findByMatiere(DbHelper.myDataBase, matiere, chapitre).getLibelle();
    }

    /** Opens the spinner's dialog, checks exactly these items and presses OK. */
    private void choisir(RechercherActivity a, int spinner, String... items) {
        a.findViewById(spinner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the spinner click just opened.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView l = d.getListView();
        List<String> voulus = Arrays.asList(items);
        for (int i = 0; i < l.getCount(); i++) {
            // Only items whose checked state differs from the wish are clicked: with {Resumés}
            // checked and {Resumés, Exercices} wanted, only Exercices is clicked.
            if (l.isItemChecked(i) != voulus.contains(l.getItemAtPosition(i).toString())) {
                l.performItemClick(l.getChildAt(i), i, l.getItemIdAtPosition(i));
            }
        }
        // The choice takes effect only when OK is pressed.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the words, presses Rechercher; the files of the results kept for the list screen. */
    private List<String> chercher(RechercherActivity a, String mots) {
        ((TextView) a.findViewById(R.id.mot_cle)).setText(mots);
        a.findViewById(R.id.btn_rechercher).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> refs = new ArrayList<>();
        // The results come from the table the search fills, not from the screen.
        for (ContenuSearch c : dbHelper.getContenuSearchDao().loadFromDb(DbHelper.myDataBase)) {
            refs.add(c.getRefNomfichier());
        }
        // Sorted, so the expected lists do not depend on the order the search stored them in.
        Collections.sort(refs);
        Intent suivant = shadowOf(a).getNextStartedActivity();
        // The list screen must be started exactly when results exist, and no screen at all
        // otherwise.
        assertEquals(refs.isEmpty() ? null : ContenuRechercheActivity.class.getName(),
                suivant == null ? null : suivant.getComponent().getClassName());
        return refs;
    }

    /** Splash, level second_s, loading: the home screen. */
    private Activity demarrer() throws Exception {
        Activity a = host.home(2);
        // the storage permission request MainActivity sends to the system, not a screen of the app
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return a;
    }

    /** Taps the home card with this title. */
    private Activity carte(Activity a, String titre) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            // The card's title is compared whole, by equals.
            if (titre.equals(((TextView) c.findViewById(R.id.titre)).getText().toString())) {
                c.findViewById(R.id.card_view).performClick();
                host.run(300);
                return host.follow();
            }
        }
        throw new AssertionError("carte " + titre);
    }

    /** Taps the first row of the list that shows this text. */
    private Activity ligne(Activity a, int liste, String texte) throws Exception {
        RecyclerView rv = a.findViewById(liste);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (AppHost.text(c).contains(texte)) {
                // The centre uses getLeft and getTop, which are relative to the RecyclerView the
                // touch is dispatched to.
                float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up comes 50 ms after the down, at the same point, making a tap.
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                host.run(300);
                return host.follow();
            }
        }
        throw new AssertionError("ligne " + texte + " dans\n" + AppHost.text(rv));
    }

    /** The chapter row's download icon, "Synchroniser" in the menu it opens, then the download. */
    private void synchroniser(Activity a, String chapitre) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (AppHost.text(c).contains(chapitre)) {
                c.findViewById(R.id.action_telecharger).performClick();
                host.run(300);
                // The menu the download icon just opened.
                ListView menu = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
                for (int j = 0; j < menu.getCount(); j++) {
                    if ("Synchroniser".equals(menu.getItemAtPosition(j).toString())) {
                        menu.performItemClick(menu.getChildAt(j), j, menu.getItemIdAtPosition(j));
                        host.run(300);
                        // Follows the download screen, then lets it finish.
                        host.follow();
                        host.run(300);
                        // All three files of the chapter must be reported as synchronised.
                        assertEquals("3 sur 3 fichiers ont été synchronisés.", ShadowToast.getTextOfLatestToast());
                        return;
                    }
                }
            }
        }
        throw new AssertionError("Synchroniser " + chapitre);
    }
}
