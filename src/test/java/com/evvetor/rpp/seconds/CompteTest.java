/*
 * Drives the account screen through AppHost, which launches screens, runs the main looper for a
 * number of milliseconds and records each request to its server by endpoint name ("upload_profil",
 * "s_user"). home() walks from the splash screen, through the level list, to MainActivity. next()
 * opens whichever screen the app started, and ouvrirCompte reaches CompteActivity from the options
 * menu. One test creates an account with a gallery photo and then edits it. The other checks that
 * forms with a required field missing are refused before anything is sent or stored.
 */
package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.evvetor.rpp.savoirlib.dao.UtilisateurDao;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.seconds.activity.CompteActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.NiveauActivity;
import com.evvetor.rpp.seconds.activity.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account job from the app's start: options menu "Compte", the form and a photo from the
 * gallery, sent to index.php?s_user and upload_profil and kept on the device as its own user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompteTest {
    /**
     * A new host is built before each test and stopped after it, so no recorded request or screen
     * carries over between tests.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void nouveauCompteAvecPhoto() throws Exception {
        Activity main = home();
        CompteActivity compte = ouvrirCompte(main);
        remplir(compte, "Dossou", "Ama", "ama", "Elève");
        ((RadioButton) compte.findViewById(R.id.radio_feminin)).setChecked(true);
        choisirPays(compte, "TOGO");

        // The photo, from the gallery: sent at once to upload_profil.
        compte.findViewById(R.id.param_avatar).performClick();
        // This pops the gallery intent the avatar click started. receiveResult then returns a PNG
        // file URI to the screen as if the user had picked it.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(compte).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        // 1.5 s of looper time lets the upload finish before its recorded request is read.
        host.run(1500);
        // The file name the server recorded is the name the avatar is stored under, and the s_user
        // request must later carry the same name.
        String avatar = host.server.received("upload_profil").get(0).get("file_name");
        assertTrue(new File(host.server.uploadDir(), "second_s/profiles/" + avatar).isFile());

        compte.findViewById(R.id.param_btn_sauvegarder).performClick();
        host.run(1500);
        Map<String, String> sent = host.server.received("s_user").get(0);
        assertEquals("Dossou", sent.get("nom"));
        assertEquals("Ama", sent.get("prenom"));
        assertEquals("ama", sent.get("pseudo"));
        assertEquals("Feminin", sent.get("sexe"));
        assertEquals("Elève", sent.get("statut"));
        // The country is picked by its label "TOGO" but sent as the code "TG".
        assertEquals("TG", sent.get("pays"));
        assertEquals(avatar, sent.get("avatar"));
        // "0" marks a new account; the second save below sends "1".
        assertEquals("0", sent.get("modification"));
        assertTrue(AppHost.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Votre compte a été créé"));

        // Kept on the device as its own user.
        Utilisateur moi = new UtilisateurDao().findMe(DbHelper.myDataBase);
        assertEquals("ama", moi.getPseudo());
        assertEquals("TG", moi.getPays().getCode());
        // The preference holds pseudo, last name, first name, gender, status and country code
        // joined by ":::", followed by a final "1".
        assertEquals("ama:::Dossou:::Ama:::Feminin:::Elève:::TG:::1",
                LibUtil.getUserPreference(compte).getString("PREFERENECE_COMPTE_UTILISATEUR", null));

        // Opened again: the form shows the account, the pseudo can no longer change, a change is
        // sent as a modification.
        compte.findViewById(R.id.btn_precedent).performClick();
        // btn_precedent returns to MainActivity, which next() opens again.
        main = next();
        compte = ouvrirCompte(main);
        assertEquals("Dossou", ((EditText) compte.findViewById(R.id.param_nom)).getText().toString());
        assertEquals("ama", ((EditText) compte.findViewById(R.id.param_pseudo)).getText().toString());
        // The stored pseudo is shown but the field is disabled.
        assertFalse(compte.findViewById(R.id.param_pseudo).isEnabled());
        assertTrue(((RadioButton) compte.findViewById(R.id.radio_feminin)).isChecked());
        assertTrue(((Spinner) compte.findViewById(R.id.param_pays)).getSelectedItem().toString().contains("TOGO"));
        ((EditText) compte.findViewById(R.id.param_statut)).setText("Déléguée de classe");
        compte.findViewById(R.id.param_btn_sauvegarder).performClick();
        host.run(1500);
        // Index 1 is the second s_user request, the one made by the edit.
        sent = host.server.received("s_user").get(1);
        assertEquals("1", sent.get("modification"));
        assertEquals("Déléguée de classe", sent.get("statut"));
        // The avatar name from the first upload is sent again without a new pick.
        assertEquals(avatar, sent.get("avatar"));
        assertTrue(AppHost.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Vos informations ont été mises à jour"));
    }

    /** A missing pseudo, name or gender (no button checked) is refused before anything is sent or kept. */
    @Test
    public void champsRequis() throws Exception {
        // The screen is opened once, and all three cases reuse it.
        CompteActivity compte = ouvrirCompte(home());
        // Each row is last name, first name, pseudo and the expected start of the message. A
        // single space counts as empty. The third row fills every field but checks no gender
        // button.
        String[][] cas = {
                {"Dossou", "Ama", " ", "Pseudo requis"},
                {" ", "Ama", "ama", "Nom requis"},
                {"Dossou", "Ama", "ama", "Genre requis"},
        };
        for (String[] c : cas) {
            remplir(compte, c[0], c[1], c[2], "");
            compte.findViewById(R.id.param_btn_sauvegarder).performClick();
            host.run(300);
            Dialog d = ShadowDialog.getLatestDialog();
            // The message must begin with the expected text followed by a line break. The case's
            // text is also the assertion message, so a failure names the case.
            assertTrue(c[3], AppHost.text(d.getWindow().getDecorView()).startsWith(c[3] + "\n"));
            // Dismissing the dialog lets the next case open its own.
            d.dismiss();
        }
        // After all three refusals, no request was sent, no user row was written and no preference
        // was stored.
        assertTrue(host.server.received("s_user").isEmpty());
        assertEquals(null, new UtilisateurDao().findMe(DbHelper.myDataBase));
        assertEquals(null, LibUtil.getUserPreference(compte).getString("PREFERENECE_COMPTE_UTILISATEUR", null));
    }

    // ------------------------------------------------------------------ helpers

    private Activity home() throws Exception {
        // At most ten rounds; a chain of screens that never reaches MainActivity fails with the
        // last screen named (host.current).
        Activity a = host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        for (int n = 0; n < 10 && !(a instanceof MainActivity); n++) {
            host.run(300);
            if (a instanceof NiveauActivity) {
                ListView l = a.findViewById(R.id.liste_niveaux);
                // On the level list, position 2 is clicked, with the row's view, position and id.
                l.performItemClick(l.getChildAt(2), 2, 2);
            }
            // 3.5 s of looper time passes before the next started screen is taken.
            host.run(3500);
            a = next();
        }
        assertTrue("home screen not reached: " + host.current, a instanceof MainActivity);
        return a;
    }

    /** host.follow() without the services (the forum sync plays no part here), skipping permission requests. */
    private Activity next() throws Exception {
        Intent i;
        // Intents without a component are passed over, so only screens of this app are launched.
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        // null means nothing was started, and callers that cast the result then fail.
        if (i == null) return null;
        Activity a = host.launch(i);
        host.run(500);
        return a;
    }

    private CompteActivity ouvrirCompte(Activity from) throws Exception {
        // This clicks the "Compte" item in the options menu.
        shadowOf(from).clickMenuItem(R.id.action_compte);
        // The cast fails if the menu opened any screen other than the account screen.
        return (CompteActivity) next();
    }

    /**
     * Only the four text fields are set. The gender buttons and the country are left as they were,
     * which the required-field cases rely on.
     */
    private static void remplir(Activity compte, String nom, String prenom, String pseudo, String statut) {
        ((EditText) compte.findViewById(R.id.param_nom)).setText(nom);
        ((EditText) compte.findViewById(R.id.param_prenom)).setText(prenom);
        ((EditText) compte.findViewById(R.id.param_pseudo)).setText(pseudo);
        ((EditText) compte.findViewById(R.id.param_statut)).setText(statut);
    }

    private static void choisirPays(Activity compte, String nom) {
        Spinner pays = compte.findViewById(R.id.param_pays);
        // Every item is checked, so when several labels contain the name the last match is
        // selected.
        for (int i = 0; i < pays.getCount(); i++) {
            if (pays.getItemAtPosition(i).toString().contains(nom)) pays.setSelection(i);
        }
    }

    /** A tiny one-colour PNG, as a picture in the phone's gallery. */
    private static File png() throws Exception {
        // The temp file is removed when the JVM exits.
        File f = File.createTempFile("avatar", ".png");
        f.deleteOnExit();
        Bitmap bm = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Painted with a single colour, the 4 by 4 bitmap makes a small valid image.
        bm.eraseColor(0xff3366cc);
        try (FileOutputStream o = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }
}
