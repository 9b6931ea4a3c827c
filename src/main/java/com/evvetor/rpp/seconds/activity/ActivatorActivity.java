/*
 * Checks with the server whether a payment was made from a phone number and, when the reply holds
 * a pack, stores it as the subscription. The Verify button strips spaces from the typed number and
 * posts it through Volley, but only when online. The reply and error listeners report back in an
 * alert dialog. Both the arrow button and the Back key leave by opening RechercherActivity and
 * finishing this screen.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.util.HashMap;
import java.util.Map;

/**
 * Activation ouverte par le mot clé caché du moteur de recherche : demande au serveur
 * (index.php?verif_paye) si un paiement a été fait depuis le numéro saisi et n'enregistre que le
 * pack qu'il confirme, comme le code d'activation de AbonnementActivity.
 */
public class ActivatorActivity extends AppCompatActivity {

    /**
     * Read on each click of the Verify button; onCreate limits it to the numeric keyboard.
     */
    private EditText telephonePayeur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activator);

        telephonePayeur = findViewById(R.id.tel_payeur);
        telephonePayeur.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button btnVerifier = findViewById(R.id.btn_verifier);
        ImageView btnPrecedent = findViewById(R.id.btn_precedent);

        btnVerifier.setOnClickListener(view -> {
            String telep = telephonePayeur.getText().toString();
            // Offline, no request is made and only a toast is shown. Spaces are removed first, so
            // 12 34 56 is sent as 123456.
            if (Utilitaire.isOnline(ActivatorActivity.this))
                remoteConfirm(telep.replaceAll(" ", ""));
            else
                Toast.makeText(ActivatorActivity.this, "Vous devez d'abord vous connecter à INTERNET", Toast.LENGTH_LONG).show();
        });
        btnPrecedent.setOnClickListener(view -> retour());
    }

    /**
     * Opens the search screen as a new screen rather than returning to one below, then closes this
     * one.
     */
    private void retour() {
        startActivity(new Intent(this, RechercherActivity.class));
        finish();
    }

    private void messageDialog(String message, String titre) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivatorActivity.this);
        // The listener is empty: pressing OK only closes the dialog.
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        alertDialog.setMessage(message);
        alertDialog.setTitle(titre);
        alertDialog.show();
    }

    /**
     * Même requête et même lecture de la réponse que AbonnementActivity.remoteConfirm : le pack
     * n'est enregistré que si la réponse du serveur en contient un.
     */
    private void remoteConfirm(final String telPayeur) {
        // POSTs to the verif_paye page under the base URL from LibUtil; the two listeners below
        // handle the reply and the failure.
        StringRequest strReq = new StringRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "index.php?verif_paye", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    Log.e("response", response);
                    // An empty body or the text null leaves the stored pack unchanged and shows no
                    // dialog.
                    if (response != null && response.length() > 0) {
                        // Spaces are removed before the checks. A body of only spaces becomes
                        // empty, so substring(1) below throws and the catch shows the retry
                        // dialog.
                        response = response.replaceAll(" ", "").trim();
                        if (!response.trim().equalsIgnoreCase("null")) {
                            // The first character is dropped and the rest is kept as the pack
                            // reference, so a five-character body stores its last four. Only a
                            // reference containing P counts as a confirmed payment.
                            response = response.substring(1);
                            if (response.contains("P")) {
                                //l'abonnement a été validé par le serveur
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ActivatorActivity.this);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("ref_abonnement", response);
                                // commit writes the preference synchronously, before the success
                                // dialog appears.
                                editor.commit();
                                messageDialog("Félicitations, SavoirPlus est activé pour une durée d'un an", "Succès");
                            } else
                                messageDialog("Aucun paiement n'a été trouvé", "Erreur");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    messageDialog("Veuillez ressayer svp", "Erreur");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley failures such as no network or a timeout land here, with Volley's message
                // appended.
                messageDialog("Vérifiez que êtes bien connecté à INTERNET " + error.getMessage(), "Erreur");
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as the form body of the POST, with the number under
                // num_tel.
                Map<String, String> params = new HashMap<String, String>();
                params.put("num_tel", telPayeur);
                return params;
            }
        };
        // Without the application singleton the request is not queued and nothing is shown. The
        // tag names the request in the queue.
        if (AppController.getInstance() != null)
            AppController.getInstance().addToRequestQueue(strReq, "req_load_verif");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the search screen like the arrow button, and the key is still passed to the
        // default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            retour();
        }
        return super.onKeyDown(keyCode, event);
    }
}
