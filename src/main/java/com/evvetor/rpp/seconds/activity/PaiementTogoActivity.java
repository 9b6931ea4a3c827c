/*
 * Shows the price for the pack passed in the launching Intent, lets the user pick one of two
 * mobile money options, and on pay hands the transaction to WebLoadTogoActivity without making any
 * network request itself. The pay button checks connectivity and, if the stored subscription
 * reference does not contain "P0", asks for confirmation before payer(). payer() generates a
 * transaction number, stores it joined to the pack as "ref_paiement", and starts the next activity
 * with the number, description and amount.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

public class PaiementTogoActivity extends AppCompatActivity  {
    private TextView montant;
    private Button btnPayer;
    private ImageView btnPrecedent;
    /**
     * Placeholder price; onCreate replaces it with the price computed for "TG" and this pack.
     */
    private int montantAbonnement = 2100;
    /**
     * Holds the pack chosen on the previous screen; payer() reads this field, not the local of the
     * same name in the pay listener.
     */
    private String refAbonnement;
    private ProgressDialog pDialog;
    private String descAbonnement;
    private RadioButton radioFlooz, radioTMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_paiement_togo);

        this.refAbonnement = getIntent().getStringExtra("ref_abonnement");
        this.descAbonnement = getIntent().getStringExtra("desc");
        this.montant = (TextView) findViewById(R.id.montant);
        this.btnPayer = (Button) findViewById(R.id.btn_payer);
        this.montantAbonnement = Utilitaire.calculerPrixAbonnement("TG", refAbonnement);
        this.montant.setText(Utilitaire.formatterNombre(montantAbonnement) + " F CFA");
        this.btnPrecedent = (ImageView) findViewById(R.id.btn_precedent);
        this.btnPrecedent.setOnClickListener((V) -> {
            Intent intent = new Intent(PaiementTogoActivity.this, AbonnementActivity.class);
            startActivity(intent);
            finish();
        });
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(true);
        this.radioFlooz = (RadioButton) findViewById(R.id.radio_flooz);
        this.radioTMoney = (RadioButton) findViewById(R.id.radio_tmoney);

        // The two radio buttons are kept exclusive by hand: clicking one clears the other.
        radioTMoney.setOnClickListener((V) -> {
            radioFlooz.setChecked(false);
        });
        radioFlooz.setOnClickListener((V) -> {
            radioTMoney.setChecked(false);
        });
        this.btnPayer.setOnClickListener((V) -> {
            if (Utilitaire.isOnline(PaiementTogoActivity.this)) {
                // This local shadows the field and holds the subscription already stored for the
                // user, used only for the confirmation check.
                String refAbonnement = Utilitaire.getRefAbonnement(PaiementTogoActivity.this);
                // contains is used, so any stored reference with "P0" anywhere in it skips the
                // confirmation, not only an exact "P0".
                if (refAbonnement != null && !refAbonnement.contains("P0")) {
                    // Il dispose d'un abonnement
                    AlertDialog.Builder builder = new AlertDialog.Builder(PaiementTogoActivity.this);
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
                Toasty.error(PaiementTogoActivity.this, "Veuillez vous connecter à INTERNET avant de faire le paiement", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Activé par l'utilisateur
    final void payer() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PaiementTogoActivity.this);
        SharedPreferences.Editor editor = prefs.edit();

        try {
            final String numTrx = LibUtil.genererNombreAleatoire("", 12);
            // Référence du paiement stockée avec le pack choisi
            editor.putString("ref_paiement", numTrx + ":::" + refAbonnement);
            // commit writes synchronously, so the reference is saved before WebLoadTogoActivity
            // starts.
            editor.commit();

            Intent intent = new Intent(PaiementTogoActivity.this, WebLoadTogoActivity.class);
            intent.putExtra("numTrx", numTrx);
            intent.putExtra("descPaiement", descAbonnement);
            // The amount is passed as an int extra, the same value computed and shown in onCreate.
            intent.putExtra("montant", montantAbonnement);
            startActivity(intent);
        } catch (Exception e) {
            // Any exception here shows its message to the user and the payment is not retried.
            Toasty.error(PaiementTogoActivity.this, "Cette erreur s'est produite " + e.getMessage() + " Veuillez ressayer", Toast.LENGTH_LONG).show();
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
