/*
 * Shows the price of the pack passed in the launching Intent and, on pay, registers a payment with
 * the server's Gabon endpoint before handing off to WebLoadGabonActivity. remotePaie builds a
 * reference prefixed with "SP", keeps it in refGeneree, and posts it with the amount and pack
 * while a progress dialog is shown. When the JSON reply has "erreur" false,
 * openPVITPaiementWebPage stores the same reference as "ref_paiement" and starts the next activity
 * with it, the merchant number and the amount. showDialog and hideDialog guard each show and
 * dismiss of the shared dialog.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaiementGabonActivity extends AppCompatActivity {
    private TextView montant;
    private Button btnPayer;
    private ImageView btnPrecedent;
    /**
     * Placeholder price; onCreate replaces it with the price computed for "GA" and this pack
     * before any payment can start.
     */
    private int montantAbonnement = 6000;
    private String refPackAbonnement;
    private ProgressDialog pDialog;
    /**
     * Shared by remotePaie, the request parameters and openPVITPaiementWebPage, so the reference
     * sent to the server is the one stored and passed on; each pay click replaces it.
     */
    private String refGeneree = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_paiement_gabon);

        this.refPackAbonnement = getIntent().getStringExtra("ref_abonnement");

        this.montant = (TextView) findViewById(R.id.montant);
        this.btnPayer = (Button) findViewById(R.id.btn_payer);

        this.montantAbonnement = Utilitaire.calculerPrixAbonnement("GA", refPackAbonnement);
        this.montant.setText(Utilitaire.formatterNombre(montantAbonnement) + " F CFA");

        this.btnPrecedent = (ImageView) findViewById(R.id.btn_precedent);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(true);

        // Only connectivity is checked here; this screen asks no confirmation about an existing
        // subscription.
        this.btnPayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (Utilitaire.isOnline(PaiementGabonActivity.this)) {
                    remotePaie();
                } else {
                    Toasty.error(PaiementGabonActivity.this, "Veuillez vous connecter à INTERNET avant de faire le paiement", Toast.LENGTH_LONG).show();
                }
            }
        });

        this.btnPrecedent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaiementGabonActivity.this, AbonnementActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void openPVITPaiementWebPage() {
        setContentView(new WebView(PaiementGabonActivity.this));
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PaiementGabonActivity.this);
            SharedPreferences.Editor editor = prefs.edit();
            // Committed synchronously before the next activity starts, so the stored reference is
            // already in place when it opens.
            editor.putString("ref_paiement", refGeneree);
            editor.commit();

            Intent intent = new Intent(PaiementGabonActivity.this, WebLoadGabonActivity.class);
            intent.putExtra("ref", refGeneree);
            // Both "ref" and "numTrx" carry the same refGeneree value, and the amount travels as
            // an int extra.
            intent.putExtra("tel_marchand", IConstant.numberAirtelMoneyGabon);
            intent.putExtra("montant", montantAbonnement);
            intent.putExtra("numTrx", refGeneree);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void remotePaie() {
        String titleDialog = "Initialisation du paiement";
        try {
            // If generation throws, the error is only printed, refGeneree keeps its previous value
            // (null on the first click) and the request is still sent.
            refGeneree = "SP" + LibUtil.genererNombreAleatoire("GA", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tag_string_req = "paie_seq_gab";
        pDialog.setTitle(titleDialog);
        showDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "abonnement/gabon/pvitpaie.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObject = null;
                    if (response != null) {
                        // The whole body must be a JSON object; no surrounding text is stripped,
                        // so any extra text throws into the catch below.
                        jObject = new JSONObject(response);
                        boolean erreur = jObject.getBoolean("erreur");
                        // The dialog is hidden only after "erreur" was read; if parsing or the key
                        // lookup throws, the catch hides it instead.
                        hideDialog();
                        if (!erreur) {
                            // Initialisation réussie : ouverture de la page de paiement
                            openPVITPaiementWebPage();
                        } else {
                            // Erreur lors de la communication au serveur
                            Toasty.warning(PaiementGabonActivity.this, "Une erreur s'est produite. Veuillez essayer", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Problème de communication
                        Toasty.warning(PaiementGabonActivity.this, "Une erreur s'est produite. Veuillez ressayer", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Exception ", e.getMessage());
                    // Parse failures show nothing to the user; they are only logged.
                    hideDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
                error.printStackTrace();
                hideDialog();
                // Transport errors, unlike parse failures, show the VolleyError text to the user.
                Toasty.warning(PaiementGabonActivity.this, "Une erreur s'est produite: " + error + " Veuillez ressayer ", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Read when Volley builds the body, so the refGeneree current at send time is the
                // one posted as "ref_p".
                params.put("montant", montantAbonnement + "");
                params.put("pack", refPackAbonnement);
                params.put("ref_p", refGeneree);
                params.put("pays", "GABON");
                return params;
            }
        };
        // Without the application singleton nothing is queued and the dialog stays up until
        // cancelled.
        AppController app = AppController.getInstance();
        if (app != null) {
            app.addToRequestQueue(stringRequest, tag_string_req);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    private void showDialog() {
        // The isShowing checks make repeated show or hide calls harmless, since several callback
        // paths reach hideDialog.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
