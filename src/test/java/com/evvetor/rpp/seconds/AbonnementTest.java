package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetor.rpp.seconds.activity.AbonnementActivity;
import com.evvetor.rpp.seconds.activity.AbonnementManuelActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.PaiementCamerounActivity;
import com.evvetor.rpp.seconds.activity.PaiementCongoActivity;
import com.evvetor.rpp.seconds.activity.PaiementGabonActivity;
import com.evvetor.rpp.seconds.activity.PaiementTogoActivity;
import com.evvetor.rpp.seconds.activity.WebLoadGabonActivity;
import com.evvetor.rpp.seconds.activity.WebLoadTogoActivity;
import com.evvetor.rpp.seconds.service.ReponseFromPvitService;
import com.evvetor.rpp.seconds.util.Utilitaire;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Subscription job: from the drawer's "Abonnement", a country card and a pack, SUIVANT
 * opens the country's payment, against the stand-in server whose billing answers unpaid until
 * the test itself confirms a payment. Billing hosts the app names outside BASE (PayGate, the
 * Congo collection) are made unreachable here: nothing leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AbonnementTest {

    /**
     * One AppHost per test, created in demarrer and stopped in arreter.
     */
    private AppHost host;
    /**
     * The selector in place before the test, put back in arreter so later tests get normal
     * networking.
     */
    private ProxySelector proxyAvant;
    /**
     * Polling threads started by suivrePvit, kept so that teardown can interrupt and join them.
     */
    private final List<Thread> suivisPvit = new ArrayList<>();

    @Before
    public void demarrer() throws Exception {
        host = new AppHost();
        proxyAvant = ProxySelector.getDefault();
        final InetSocketAddress ferme;
        // Binds an ephemeral loopback port and closes it at once, leaving a port number with
        // nothing listening, so connections sent there are refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ferme = new InetSocketAddress(InetAddress.getLoopbackAddress(), s.getLocalPort());
        }
        // Every host but the stand-in server goes through a proxy on a closed local port.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("127.0.0.1".equals(uri.getHost())
                        ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, ferme));
            }

            // Left empty: failed connections are the expected outcome, and no other route is
            // offered.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    @After
    public void arreter() throws Exception {
        // Each polling thread is interrupted and given at most 5 s to end before the selector is
        // restored, so a late status request still cannot leave the machine.
        for (Thread t : suivisPvit) {
            t.interrupt();
            t.join(5000);
        }
        ProxySelector.setDefault(proxyAvant);
        host.stop();
    }

    @Test
    public void paiementNonConfirmeLaisseLePackP0EtLeDit() throws Exception {
        AbonnementActivity abo = abonnement();
        // abonnement() runs the home screen's started services, and fin_abonnement must have been
        // requested exactly once by then.
        assertEquals("FinAbonnementService asks once", 1, host.server.received("fin_abonnement").size());

        // Gabon: the payment is initialised, the PVIT page opens and its status is polled
        Activity gabon = suivant(abo, R.id.pack_4, R.id.card_view_abon_gabon);
        assertTrue(gabon instanceof PaiementGabonActivity);
        gabon.findViewById(R.id.btn_payer).performClick();
        host.run(1000);
        // The reference is read from default shared preferences, where the payment screen keeps it
        // for a later CONFIRMER; the init request must carry the same value as ref_p.
        String ref = pref("ref_paiement");
        Map<String, String> init = dernier("pvitpaie.php");
        assertEquals(ref, init.get("ref_p"));
        // pack_4 on the Gabon card gives 2100 and the pack code PIV, matching the Gabon row of
        // prixSelonPaysEtPack.
        assertEquals("2100", init.get("montant"));
        assertEquals("PIV", init.get("pack"));
        assertTrue(host.follow() instanceof WebLoadGabonActivity);
        suivrePvit();
        host.run(2500);
        assertEquals(ref, dernier("check-pvit-response.php").get("ref_paie"));
        // The server answers unpaid, so during the 2500 ms run the service keeps asking and sends
        // at least two status checks.
        assertTrue("unpaid: still polling", host.server.received("check-pvit-response.php").size() >= 2);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Makes abo the host's current screen again before acting on it.
        host.current = abo;
        abo.findViewById(R.id.card_view_abon_gabon).performClick();
        abo.findViewById(R.id.btn_confirmer).performClick();
        host.run(1000);
        assertEquals(ref, dernier("check-response.php").get("ref_paie"));
        // CONFIRMER sends the stored reference to check-response.php; with no payment the alert
        // reports failure and the pack stays P0.
        assertEquals("Votre abonnement n'a pas abouti. Veuillez ressayer", messageAlerte());
        assertEquals("P0", Utilitaire.getRefAbonnement(abo));

        // Cameroun: a user without a pack pays at once; the answer is StatusCode 100
        Activity cmr = suivant(abo, R.id.pack_1, R.id.card_view_abon_camer);
        assertTrue(cmr instanceof PaiementCamerounActivity);
        ((EditText) cmr.findViewById(R.id.num_tel)).setText("237650000001");
        cmr.findViewById(R.id.btn_payer).performClick();
        host.run(1000);
        Map<String, String> mtn = dernier("index-cameroun.php");
        assertEquals("237650000001", mtn.get("num_tel"));
        // pack_1 on the Cameroun card sends 1100 with the pack code PI.
        assertEquals("1100", mtn.get("montant"));
        assertEquals("PI", mtn.get("pack"));
        assertEquals(pref("ref_paiement"), mtn.get("ref_p"));
        assertEquals("Votre abonnement n'a pas abouti. Veuillez ressayer", ShadowToast.getTextOfLatestToast());
        assertEquals("P0", Utilitaire.getRefAbonnement(abo));

        // Togo: the PayGate page for the transaction, then its status (PayGate is unreachable)
        Activity tg = suivant(abo, R.id.pack_2, R.id.card_view_abon_togo);
        assertTrue(tg instanceof PaiementTogoActivity);
        tg.findViewById(R.id.btn_payer).performClick();
        Activity page = host.follow();
        assertTrue(page instanceof WebLoadTogoActivity);
        String url = shadowOf((WebView) page.findViewById(R.id.my_web_view)).getLastLoadedUrl();
        // Togo sends nothing to host.server: the PayGate URL carries amount 900 for pack_2 and
        // ends with the digits before ":::" in the stored reference.
        assertTrue(url, url.contains("amount=900&") && url.endsWith("identifier=" + pref("ref_paiement").split(":::")[0]));
        host.current = abo;
        abo.findViewById(R.id.card_view_abon_togo).performClick();
        abo.findViewById(R.id.btn_confirmer).performClick();
        host.run(1500);
        // The Togo status check goes to PayGate, which the proxy makes unreachable, so the app
        // shows its connection toast and stores no pack.
        assertEquals("Vérifiez que êtes bien connecté à INTERNET", ShadowToast.getTextOfLatestToast());
        assertEquals("P0", Utilitaire.getRefAbonnement(abo));

        // Congo: the mobile-money collection (unreachable)
        Activity cng = suivant(abo, R.id.pack_4, R.id.card_view_abon_congo);
        assertTrue(cng instanceof PaiementCongoActivity);
        ((EditText) cng.findViewById(R.id.phone_input)).setText("242060000001");
        cng.findViewById(R.id.pay_button).performClick();
        host.run(1500);
        // The Congo collection is also refused by the proxy; the app asks the user to press
        // SUIVANT again.
        assertEquals("Erreur de communication avec MTN, Recliquer sur le bouton SUIVANT svp", ShadowToast.getTextOfLatestToast());
        assertEquals("P0", Utilitaire.getRefAbonnement(abo));

        // Bénin: the manual deposit message, then its instructions
        host.current = abo;
        // SUIVANT on the Bénin card starts no screen; it shows an alert, and only that alert's
        // negative button opens AbonnementManuelActivity.
        assertNull(suivant(abo, R.id.pack_4, R.id.card_view_abon_benin));
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(info).getMessage().toString().contains("dépôts manuels"));
        info.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.run(200);
        assertTrue(host.follow() instanceof AbonnementManuelActivity);

        // the activation code: no payment from this number
        host.current = abo;
        codeActivation(abo, "22990000001");
        // The activation code sends the typed number as num_tel to verif_paye; the server holds no
        // payment for it, so the pack stays P0.
        assertEquals("22990000001", dernier("verif_paye").get("num_tel"));
        assertEquals("Aucun paiement n'a été trouvé", messageAlerte());
        assertEquals("P0", Utilitaire.getRefAbonnement(abo));
    }

    @Test
    public void paiementConfirmeParLeServeurEnregistreSonPack() throws Exception {
        AbonnementActivity abo = abonnement();
        Activity gabon = suivant(abo, R.id.pack_2, R.id.card_view_abon_gabon);
        gabon.findViewById(R.id.btn_payer).performClick();
        host.run(1000);
        host.follow();
        suivrePvit();
        host.run(1500);
        String ref = pref("ref_paiement");

        // Marks this reference paid with pack PII, which is what pack_2 chose; polling then ends
        // with a status 200 toast, yet the stored pack changes only after CONFIRMER.
        host.server.confirmPayment(ref, "PII");
        host.run(2500);
        assertEquals("Fin paiement avec Statut 200", ShadowToast.getTextOfLatestToast());
        assertEquals("only the confirmation stores a pack", "P0", Utilitaire.getRefAbonnement(abo));
        host.current = abo;
        abo.findViewById(R.id.card_view_abon_gabon).performClick();
        abo.findViewById(R.id.btn_confirmer).performClick();
        host.run(1000);
        assertEquals("Votre abonnement a été activé pour une durée d'une année", messageAlerte());
        assertEquals("PII", Utilitaire.getRefAbonnement(abo));

        // a manual deposit from this number, confirmed: the activation code stores its pack
        host.server.confirmPayment("22990000002", "PIV");
        codeActivation(abo, "22990000002");
        assertEquals("Félicitations, SavoirPlus est activé pour une durée d'un an", messageAlerte());
        assertEquals("PIV", Utilitaire.getRefAbonnement(abo));
    }

    /** The price on each country's card for each pack is the amount its payment asks. */
    @Test
    public void prixSelonPaysEtPack() throws Exception {
        int[] packs = {R.id.pack_1, R.id.pack_2, R.id.pack_4};
        // Each row holds the card id, its price view id, then the prices for pack_1, pack_2 and
        // pack_4 in the order of packs, so c[2 + p] is the price for packs[p].
        int[][] pays = {
                {R.id.card_view_abon_gabon, R.id.prix_gabon, 1200, 1900, 2100},
                {R.id.card_view_abon_camer, R.id.prix_cameroum, 1100, 1500, 2100},
                {R.id.card_view_abon_togo, R.id.prix_togo, 700, 900, 1000},
                {R.id.card_view_abon_congo, R.id.prix_congo, 1200, 1500, 2100}};
        AbonnementActivity abo = (AbonnementActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), AbonnementActivity.class));
        for (int p = 0; p < packs.length; p++) {
            for (int[] c : pays) {
                Activity paiement = suivant(abo, packs[p], c[0]);
                int prix = c[2 + p];
                // The card shows thousands, a space, then the remainder padded to three digits:
                // 1200 gives "1 200", 2100 gives "2 100", and 900 stays "900".
                String carte = prix >= 1000 ? prix / 1000 + " " + String.format("%03d", prix % 1000) : "" + prix;
                assertEquals("Prix: " + carte, ((TextView) abo.findViewById(c[1])).getText().toString());
                // The Congo screen shows its amount in R.id.amount and the others in R.id.montant;
                // the expected text is Utilitaire.formatterNombre of the price followed by " F
                // CFA".
                TextView montant = paiement.findViewById(paiement instanceof PaiementCongoActivity ? R.id.amount : R.id.montant);
                assertEquals(paiement.getClass().getSimpleName(), Utilitaire.formatterNombre(prix) + " F CFA", montant.getText().toString());
                // Back on the subscription screen for the next pack and country pair.
                host.current = abo;
            }
        }
    }

    /**
     * Each payment's reference, as stored for CONFIRMER and sent: Gabon "SPGA" and Cameroun "CMR"
     * with 10 digits; Togo 12 digits, the PayGate transaction, with ":::" and the chosen pack.
     */
    @Test
    public void referencesDePaiementParPays() throws Exception {
        // Each payment screen is launched straight from an intent built by paiement(), with pack
        // PII, without passing through the subscription screen.
        Activity ga = host.launch(paiement(PaiementGabonActivity.class));
        ga.findViewById(R.id.btn_payer).performClick();
        host.run(1000);
        assertTrue(pref("ref_paiement"), pref("ref_paiement").matches("SPGA[0-9]{10}"));
        assertEquals(pref("ref_paiement"), dernier("pvitpaie.php").get("ref_p"));

        Activity cmr = host.launch(paiement(PaiementCamerounActivity.class));
        ((EditText) cmr.findViewById(R.id.num_tel)).setText("237650000003");
        cmr.findViewById(R.id.btn_payer).performClick();
        host.run(1000);
        assertTrue(pref("ref_paiement"), pref("ref_paiement").matches("CMR[0-9]{10}"));
        assertEquals(pref("ref_paiement"), dernier("index-cameroun.php").get("ref_p"));

        Activity tg = host.launch(paiement(PaiementTogoActivity.class));
        tg.findViewById(R.id.btn_payer).performClick();
        // Checked without host.run: pressing the Togo button stores the reference at once, as 12
        // digits, ":::" and the pack.
        assertTrue(pref("ref_paiement"), pref("ref_paiement").matches("[0-9]{12}:::PII"));
        // Reads the next started intent instead of following it, so the WebLoad page is not
        // created; its numTrx extra must equal the 12-digit part.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(pref("ref_paiement").split(":::")[0], page.getStringExtra("numTrx"));
    }

    // ------------------------------------------------------------------ helpers

    /** From the launcher to the home screen, then the drawer's "Abonnement". */
    private AbonnementActivity abonnement() throws Exception {
        // Services the home screen started are run one by one through runService, then every
        // activity it started is dropped, so the follow below yields the subscription screen.
        Activity a = host.home(2);
        // the home screen's services run; its permission request is left unanswered
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent i;
        while ((i = app.getNextStartedService()) != null) host.runService(i);
        while (app.getNextStartedActivity() != null) ;
        host.run(500);
        NavigationView nav = a.findViewById(R.id.nav_view);
        ((MainActivity) a).onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_abonnement));
        return (AbonnementActivity) host.follow();
    }

    /** Chooses the pack and the country's card, presses SUIVANT and opens what it starts. */
    private Activity suivant(AbonnementActivity abo, int pack, int carte) throws Exception {
        // Pack first, then the country card, then SUIVANT; the 200 ms run lets the started screen
        // be queued before following it.
        abo.findViewById(pack).performClick();
        abo.findViewById(carte).performClick();
        abo.findViewById(R.id.btn_next_btn).performClick();
        host.run(200);
        return host.follow();
    }

    /** The activation-code dialog: the payer's number, then ENVOYER. */
    private void codeActivation(AbonnementActivity abo, String tel) throws Exception {
        abo.findViewById(R.id.btn_code_activation).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.tel_payeur)).setText(tel);
        d.findViewById(R.id.dlg_btn_envoyer).performClick();
        host.run(1000);
    }

    /**
     * Runs the PVIT status polling that WebLoadGabonActivity started as a phone does: its work on a
     * worker thread, kept to stop it after, and the service destroyed on the main thread once the
     * work returns.
     */
    private void suivrePvit() throws Exception {
        // The service that WebLoadGabonActivity started must be the next one queued, and the test
        // checks its class before running it.
        final Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReponseFromPvitService.class.getName(), i.getComponent().getClassName());
        final IntentServiceController<ReponseFromPvitService> service = Robolectric.buildIntentService(ReponseFromPvitService.class, i).create();
        // onHandleIntent is not public, so it is called by reflection on a worker thread; its
        // polling would otherwise hold the main thread that host.run drives.
        final Method travail = ReponseFromPvitService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        travail.setAccessible(true);
        Thread t = new Thread(() -> {
            try {
                travail.invoke(service.get(), i);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            // destroy is posted to the main looper, so it runs during a later host.run on the main
            // thread once the work has returned.
            new Handler(Looper.getMainLooper()).post(service::destroy);
        });
        // A daemon thread, so a thread still polling cannot keep the test JVM alive.
        t.setDaemon(true);
        t.start();
        suivisPvit.add(t);
    }

    /**
     * The extras a payment screen reads: the chosen pack as ref_abonnement and a description.
     */
    private static Intent paiement(Class<? extends Activity> ecran) {
        return new Intent(RuntimeEnvironment.getApplication(), ecran)
                .putExtra("ref_abonnement", "PII").putExtra("desc", "SENIOR I: (PREMIERE-SECONDE)");
    }

    /**
     * Returns null when the key has not been stored.
     */
    private static String pref(String cle) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(cle, null);
    }

    /**
     * Returns the latest request received under that key, and fails if there was none.
     */
    private Map<String, String> dernier(String cle) {
        List<Map<String, String>> recus = host.server.received(cle);
        assertTrue("no request " + cle, recus.size() > 0);
        return recus.get(recus.size() - 1);
    }

    /**
     * The latest alert must still be showing; its message is returned.
     */
    private static String messageAlerte() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        return shadowOf(d).getMessage().toString();
    }
}
