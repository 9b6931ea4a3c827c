/*
 * Collects a payer phone number, shows the price for the pack passed in the launching Intent, and
 * posts a payment request to the server's Cameroon endpoint. The pay button checks connectivity
 * and, when a current subscription reference other than "P0" exists, asks for confirmation before
 * calling payer(). payer() validates the number, stores a freshly generated payment reference
 * under "ref_paiement" and then calls executePaiement, whose request parameters read that
 * reference back from preferences. The response handler parses a JSON object out of the body and,
 * on status "515", saves the pack reference as "ref_abonnement"; the progress dialog is shown
 * before sending and dismissed on each response or error path.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaiementCamerounActivity extends AppCompatActivity {
    private TextView montant;
    private Button btnPayer;
    private ImageView btnPrecedent;
    /**
     * Placeholder price; onCreate overwrites it with the price computed for "CMR" and this pack
     * before the pay button can be pressed.
     */
    private int montantAbonnement = 4000;
    /**
     * Pack reference from the "ref_abonnement" extra; the shown price, the request "pack"
     * parameter and the value saved on success all come from it, and a missing extra leaves it
     * null.
     */
    private String refPackAbonnement;
    private ProgressDialog pDialog;
    private String descAbonnement;
    private TextView numTelPayeur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_paiement_cameroun);

        this.refPackAbonnement = getIntent().getStringExtra("ref_abonnement");
        this.descAbonnement = getIntent().getStringExtra("desc");
        this.montant = (TextView) findViewById(R.id.montant);
        this.btnPayer = (Button) findViewById(R.id.btn_payer);

        this.montantAbonnement = Utilitaire.calculerPrixAbonnement("CMR", refPackAbonnement);
        this.montant.setText(Utilitaire.formatterNombre(montantAbonnement) + " F CFA");

        this.btnPrecedent = (ImageView) findViewById(R.id.btn_precedent);
        numTelPayeur = (TextView) findViewById(R.id.num_tel);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(true);
        this.btnPayer.setOnClickListener(view -> {
            if (Utilitaire.isOnline(PaiementCamerounActivity.this)) {
                String refAbonnement = Utilitaire.getRefAbonnement(PaiementCamerounActivity.this);
                // Only a null reference or exactly "P0" skips the confirmation; any other stored
                // reference makes the user confirm before payer() runs.
                if (refAbonnement != null && !refAbonnement.equals("P0")) { // Il dispose d'un abonnement
                    AlertDialog.Builder builder = new AlertDialog.Builder(PaiementCamerounActivity.this);
                    builder.setTitle("Attention !!!");
                    builder.setMessage("ATTENTION! Vous disposez déjà d'un abonnement. Voulez-vous le supprimer et refaire un autre ? ");

                    builder.setPositiveButton("OUI", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            payer();
                        }
                    });

                    builder.setNegativeButton("Non", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    builder.show();
                } else {
                    payer();
                }
            } else {
                Toasty.error(PaiementCamerounActivity.this, "Veuillez vous connecter à INTERNET avant de faire le paiement", Toast.LENGTH_LONG).show();
            }
        });
        this.btnPrecedent.setOnClickListener(view -> {
            Intent intent = new Intent(PaiementCamerounActivity.this, AbonnementActivity.class);
            startActivity(intent);
            finish();
        });
    }

    final void payer() {
        // Numbers of five characters or fewer are rejected, e.g. "12345" warns while "123456"
        // proceeds; no other format check is made.
        if (numTelPayeur == null || numTelPayeur.getText() == null || numTelPayeur.getText().toString().length() <= 5) {
            Toasty.warning(PaiementCamerounActivity.this, "Numéro de téléphone non valide", Toast.LENGTH_LONG).show();
        } else {
            String numTel = numTelPayeur.getText().toString();

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PaiementCamerounActivity.this);
            SharedPreferences.Editor editor = prefs.edit();

            try {
                // The reference is committed synchronously before the request is queued because
                // the request parameters read "ref_paiement" back from stored preferences instead
                // of receiving it as an argument.
                String numTrx = LibUtil.genererNombreAleatoire("CMR", 10);
                editor.putString("ref_paiement", numTrx);
                editor.commit();

                executePaiement(montantAbonnement, numTel);
            } catch (Exception e) {
                Toasty.error(PaiementCamerounActivity.this, "Cette erreur s'est produite " + e.getMessage() + " Veuillez ressayer", Toast.LENGTH_LONG).show();
            }
        }
    }


    private void executePaiement(final int montantAbonnement, final String numTel) {
        String message = "Paiement en cours...";
        pDialog.setMessage(message);
        // The dialog is cancelable, so the user can close it while the request is pending; the
        // callbacks below dismiss it regardless.
        pDialog.show();

        StringRequest strREQ = new StringRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "abonnement/cameroun/index-cameroun.php", (response) -> {
            try {
                pDialog.dismiss();
                if (response != null) {
                    Log.i("response MTN", response);
                    response = new String(response.getBytes(), "UTF-8");
                    String code = "";
                    // Bodies that are empty, the text "null", or lack braces are skipped after the
                    // dialog is dismissed, so the user sees no message in that case.
                    if (!response.trim().equalsIgnoreCase("null") && response.trim().length() > 0 && response.contains("{") && response.contains("}")) {
                        // Keeps only the span from the first "{" to the last "}", so surrounding
                        // text is dropped: ok{"StatusCode":"515"}end yields {"StatusCode":"515"}.
                        String val = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jObject = new JSONObject(val);
                        // getString throws when "StatusCode" is absent; the catch below then only
                        // dismisses the dialog and prints the trace.
                        code = jObject.getString("StatusCode");
                        Log.i("status", code);

                        // Only "515" counts as success; any other code warns the user and leaves
                        // the stored subscription unchanged.
                        if (code.equals("515")) { // le paiement s'est déroulé avec succès
                            // On vient de prendre un abonnement => * On l'enregistre
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PaiementCamerounActivity.this);
                            SharedPreferences.Editor editor = prefs.edit();

                            // Recording the pack as "ref_abonnement" is the local activation step,
                            // committed synchronously before the success message.
                            editor.putString("ref_abonnement", refPackAbonnement);
                            editor.commit();

                            Toasty.success(PaiementCamerounActivity.this, "Votre abonnement a été activé", Toast.LENGTH_LONG).show();
                        } else {
                            Toasty.warning(PaiementCamerounActivity.this, "Votre abonnement n'a pas abouti. Veuillez ressayer", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
                pDialog.dismiss();
                e.printStackTrace();
            }
        }, (error) -> {
            // Network or server errors only log and dismiss the dialog; no message is shown to the
            // user.
            error.printStackTrace();
            pDialog.dismiss();
            Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
        }) {
            /**
             * Paramètres de la requête de paiement
             * */
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so values are taken at send
                // time; "ref_p" falls back to the string "null" when no reference is stored.
                Map<String, String> params = new HashMap<String, String>();
                params.put("sending", "1");
                params.put("ref_p", Utilitaire.getUserPreference(PaiementCamerounActivity.this).getString("ref_paiement", "null"));
                params.put("montant", "" + montantAbonnement);
                params.put("num_tel", numTel);
                params.put("pack", refPackAbonnement);

                return params;
            }
        };
        // Without the application singleton nothing is queued and the progress dialog stays open
        // until the user cancels it.
        AppController app = AppController.getInstance();
        if (app != null) {
            app.addToRequestQueue(strREQ, "paie_seq_camer");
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
}
