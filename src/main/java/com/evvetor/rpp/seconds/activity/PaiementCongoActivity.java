/*
 * Collects a phone number and sends a mobile-money payment request for the subscription whose
 * reference comes from the launching intent, priced from that reference. onCreate binds the views
 * and computes the amount, and onStart wires the pay and back buttons. Pay first checks
 * connectivity, then either requests payment directly or asks for confirmation through two dialog
 * listeners, of which the positive one calls requestPayment. The reply's "statut" field is split
 * on ":::" into a status code and a value, which is saved with the reference under "ref_paiement".
 * Status 202 shows confirmation instructions and any other status shows an error.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;

import org.json.JSONObject;

import java.net.URLEncoder;

import com.evvetor.rpp.seconds.R;

import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import com.evvetor.rpp.savoirlib.util.Keys;

public class PaiementCongoActivity extends AppCompatActivity
{
    TextView amountText;
    Button payButton;
    String reference;
    ProgressDialog progressDialog;
    private ImageView backButton ;
    private EditText phoneInput;

    TextView statusText ;
    /**
     * onCreate overwrites this with the price computed for the reference, so this value only holds
     * before that.
     */
    private int amount = 2100 ;

    /**
     * The View parameter is unused; it lets the method be passed as a click listener reference in
     * onStart.
     */
    private void startPayment(View view) {
        if(Utilitaire.isOnline(this)) {
            String subscription = Utilitaire.getRefAbonnement(this);
            // A null reference or one containing "P0" goes straight to the request, while any
            // other reference makes the user confirm first.
            if(subscription == null  || subscription.contains("P0") ) {
                requestPayment();
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Attention !!!");
                alertDialogBuilder.setMessage("ATTENTION! Vous disposez déjà d'un abonnement. Voulez-vous le supprimer et refaire un autre ? ");
                alertDialogBuilder.setPositiveButton("OUI", new RetryPaymentListener(this));
                alertDialogBuilder.setNegativeButton("Non", new CancelPaymentListener(this));
                alertDialogBuilder.show();
            }


        } else {
            Toast.makeText(this,"Veuillez vous connecter à INTERNET avant de faire le paiement", Toast.LENGTH_LONG).show();
        }
    }

    private void openSubscription(View view) {
        startActivity(new Intent(this, AbonnementActivity.class));
        finish();
    }

    /**
     * Package-private so RetryPaymentListener can call it. Input of 6 characters or fewer is
     * silently ignored, while "0612345" (7 characters) passes the check.
     */
    final void requestPayment() {
        if(phoneInput.getText() != null && phoneInput.getText().toString().length() >  6) {
            try
            {
                progressDialog.setMessage("Paiement en cours, confirmer votre CODE PIN  depuis votre Téléphone "+phoneInput.getText().toString());
                progressDialog.show();

                // The editor is obtained before the request so that the response callback can
                // write through it later.
                final SharedPreferences.Editor editor = PreferenceManager
                        .getDefaultSharedPreferences(this).edit();
                // The body stays empty because the phone number and the amount travel in the query
                // string.
                JSONObject json = new JSONObject();

                // URLEncoder.encode declares UnsupportedEncodingException, which is why this block
                // sits inside the outer try.
                String url = "https://subscriptions.example/abonnement/congo/collections.php?tel_client="+URLEncoder.encode(phoneInput.getText().toString().trim(), "UTF-8")+"&montant="+amount ;

                JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, json,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                parseResponse(response);
                            }

                            public void parseResponse(JSONObject response) {
                                try {
                                    Log.e("response", response.toString());
                                    // For example, "202:::abc" splits into ["202", "abc"]. A reply
                                    // without exactly one separator skips the whole block, so the
                                    // progress dialog stays shown and no text is set.
                                    String[] state = response.getString("statut").split(":::");

                                    if(state.length == 2) {
                                        String status = state[0];
                                        // With the reply above and reference "R1", the stored
                                        // value is "abc:::R1". FinAbonnementService looks for
                                        // ":::" in this value.
                                        String r = state[1]+":::"+ reference ;
                                        editor.putString("ref_paiement", r);
                                        // commit writes synchronously on the main thread before
                                        // the UI is updated.
                                        editor.commit();

                                        // Tester le status si en cour présenter un msg valable ou erreur
                                        progressDialog.hide();
                                        statusText.setTextSize((float) 18);
                                        // Only the exact string "202" counts as accepted. For
                                        // example, "200" falls to the error branch.
                                        if(status != null && status.equals("202")) {
                                            statusText.setText("Sur votre Téléphone taper *105# ensuite votre mot de passe MOMO pour CONFIRMER");
                                            statusText.setTextColor(getResources().getColor(R.color.success));
                                        } else {
                                            statusText.setTextColor(getResources().getColor(R.color.error));
                                            statusText.setText("Erreur, Ressayer s'il vous plaît");

                                        }


                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(PaiementCongoActivity.this, "Erreur de communication avec MTN, Recliquer sur le bouton SUIVANT svp", Toast.LENGTH_LONG).show();
                                }

                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Toast.makeText(PaiementCongoActivity.this, "Erreur de communication avec MTN, Recliquer sur le bouton SUIVANT svp", Toast.LENGTH_LONG).show();
                    }

                });

                // The request is queued only when the application controller exists. Otherwise the
                // progress dialog is already showing and nothing is sent.
                if (AppController.getInstance() != null)
                    AppController.getInstance().addToRequestQueue(postRequest, "req_paie_congo");


            } catch (Exception e) {
                Toast.makeText(PaiementCongoActivity.this, "Erreur de communication avec MTN, Recliquer sur le bouton SUIVANT svp", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congo_paiement);
        // May be null. It feeds both the price computation and the value saved after a reply.
        reference = this.getIntent().getStringExtra(Keys.SUBSCRIPTION);
        progressDialog = new ProgressDialog(this);
        amountText = findViewById(R.id.amount);
        payButton = findViewById(R.id.pay_button);
        phoneInput = findViewById(R.id.phone_input);
        statusText = findViewById(R.id.status_text);

        // "CNG" is passed together with the reference to pick the price, and the same amount is
        // shown here and sent in the URL.
        amount = Utilitaire.calculerPrixAbonnement("CNG", reference);
        amountText.setText(Utilitaire.formatterNombre(amount)+" F CFA");
        backButton = findViewById(R.id.retour);
        progressDialog = new ProgressDialog(this);
        // Cancelable lets the user dismiss the waiting dialog with back even while the request is
        // pending.
        progressDialog.setCancelable(true);


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        // The listeners are attached in onStart rather than onCreate, so they are set again on
        // every start. The views are already bound by onCreate by then.
        payButton.setOnClickListener(this::startPayment);

        backButton.setOnClickListener(this::openSubscription);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

}
