/*
 * Runs the yearly subscription screen. The user taps a country card and a pack radio button and
 * sees that pack's price for every country. They can then open a country-specific payment screen
 * or confirm a payment they already started. The chosen country is held as a short code in
 * paysSelected, and the pack is read from the radio buttons when the user taps. Confirmation reads
 * the stored ref_paiement preference and posts a request through AppController's Volley queue; on
 * success it writes the subscription reference under ref_abonnement in the default
 * SharedPreferences. A separate dialog checks a payer's phone number against the server, and most
 * results are shown in alert dialogs.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.model.Pays;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds view references that are looked up once in onCreate, plus the country choice that the
 * click handlers share and branch on.
 */
public class AbonnementActivity extends AppCompatActivity implements KeyListener {

    private ImageView btnPrecedent;
    private Button btnSuivant, btnConfirmer, btnCode;
    /**
     * One card per country. cardViewClicked recolours them all on every tap so that only the card
     * just tapped stays green.
     */
    private CardView gabonCV, beninCV, bfCV, camerCV, congoCV, nigerCV, togoCV, ciCV, senegalCV, maliCV;
    //la variable permet de donner la reférence du pays sélectionné
    private String paysSelected;
    /**
     * The Suivant handler reads the checked state of these buttons directly to build the pack code
     * and description it passes to the payment screens.
     */
    private RadioButton pack1, pack2, pack3, pack4;
    /**
     * setPrix rewrites these price labels whenever the pack changes. The whatsappme label opens
     * the contact prompt.
     */
    private TextView prixGabon, prixBenin, prixBF, prixNiger, prixTogo, prixCameroun, prixCongo, prixCI,prixSenegal,prixMali, whatsappme;

    /**
     * A single dialog instance used for the phone-number check. showPaieDialiog resets its layout
     * each time it opens, and remoteConfirm closes it only after a successful check.
     */
    private Dialog dialog;
    //permet de modéliser les boites de dialogue à afficher à l'utilisateur

    private RadioGroup radioGroup;
    /**
     * Progress indicator shared by the confirmation requests. It is shown just before a request is
     * queued and dismissed first in both the success and error callbacks.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abonnement);
        TextView textViewAppname = (TextView) findViewById(R.id.app_name);
        // The title is set in code, so it replaces whatever text the layout gives the app_name
        // view.
        textViewAppname.setText("Abonnement Annuel");

        btnPrecedent = (ImageView) findViewById(R.id.btn_precedent);
        btnSuivant = (Button) findViewById(R.id.btn_next_btn);

        gabonCV = (CardView) findViewById(R.id.card_view_abon_gabon);
        beninCV = (CardView) findViewById(R.id.card_view_abon_benin);
        bfCV = (CardView) findViewById(R.id.card_view_abon_bf);
        camerCV = (CardView) findViewById(R.id.card_view_abon_camer);
        congoCV = (CardView) findViewById(R.id.card_view_abon_congo);
        nigerCV = (CardView) findViewById(R.id.card_view_abon_niger);
        togoCV = (CardView) findViewById(R.id.card_view_abon_togo);
        ciCV = (CardView) findViewById(R.id.card_view_abon_ci);
        senegalCV = (CardView) findViewById(R.id.card_view_abon_senegal);
        maliCV = (CardView) findViewById(R.id.card_view_abon_mali);

        pack4 = (RadioButton) findViewById(R.id.pack_4);
        pack2 = (RadioButton) findViewById(R.id.pack_2);
        pack1 = (RadioButton) findViewById(R.id.pack_1);

        btnConfirmer = (Button) findViewById(R.id.btn_confirmer);
        whatsappme = (TextView) findViewById(R.id.whatsappme);
        btnCode = (Button) findViewById(R.id.btn_code_activation);

        // Created once here, so every opening of the phone-check dialog reuses this same instance
        // and its previous content is replaced.
        dialog = new Dialog(AbonnementActivity.this);

        prixBenin = (TextView) findViewById(R.id.prix_benin);
        prixBF = (TextView) findViewById(R.id.prix_bf);
        prixCameroun = (TextView) findViewById(R.id.prix_cameroum);
        prixGabon = (TextView) findViewById(R.id.prix_gabon);
        prixNiger = (TextView) findViewById(R.id.prix_niger);
        prixTogo = (TextView) findViewById(R.id.prix_togo);
        prixCI = (TextView) findViewById(R.id.prix_cote_ivoire);
        prixMali = (TextView)findViewById(R.id.prix_mali);
        prixSenegal = (TextView) findViewById(R.id.prix_senegal);
        prixCongo = (TextView) findViewById(R.id.prix_congo);

        pDialog = new ProgressDialog(AbonnementActivity.this);
        // Being cancelable lets the user dismiss the indicator while a request is still pending;
        // the callbacks still run and call dismiss on it again later.
        pDialog.setCancelable(true);

        radioGroup = (RadioGroup) findViewById(R.id.radio_packs);

        whatsappme.setOnClickListener(view -> {
            openWhatsAppConversationUsingUri();
        });

        // Each pack change refreshes all ten price labels. Only pack_1, pack_2 and pack_4 are
        // mapped, so any other checked id leaves the prices as they were.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.pack_1:
                        setPrix("PI");
                        break;
                    case R.id.pack_2:
                        setPrix("PII");
                        break;
                    case R.id.pack_4:
                        setPrix("PIV");
                        break;
                }
            }
        });

        // Checks run in order: connectivity first, then a non-empty country code, then a stored
        // ref_paiement. Only GA, CMR and TG lead to a confirmation request. Any other country
        // passes all three checks and then nothing further happens, with no message shown.
        btnConfirmer.setOnClickListener(view -> {
            if (Utilitaire.isOnline(AbonnementActivity.this)) {
                if (paysSelected != null && paysSelected.length() > 0) {
                    String refpaiemnt = Utilitaire.getUserPreference(AbonnementActivity.this).getString("ref_paiement", null);
                    if (refpaiemnt != null) {
                        // Gabon and Cameroon use the same server-side confirmation, which sends
                        // the whole stored reference without splitting it.
                        if (paysSelected.equals("GA")) {
                            confirmationSavoirPlusLocalBD();
                        }
                        if (paysSelected.equals("CMR")) {
                            confirmationSavoirPlusLocalBD();
                        }
                        if (paysSelected.equals("TG")) {
                            String refpai = Utilitaire.getUserPreference(AbonnementActivity.this).getString("ref_paiement", null);
                            if (refpai != null) {
                                // The stored value may hold two parts joined by ':::'. Only the
                                // part before the separator is sent as the payment identifier:
                                // 'abc:::PII' sends 'abc', and a value without the separator is
                                // sent whole.
                                if (refpai.contains(":::")) {
                                    refpai = refpai.split(":::")[0];
                                }
                                confirmationTogoPayGateV2(refpai);
                            } else
                                showInformationMessage("ECHEC", "Vous n'avez initié aucun paiement. Veuillez cliquer sur le bouton SUIVANT");
                        }
                    } else {
                        showInformationMessage("ECHEC", "Vous n'avez initié aucun paiement. Veuillez cliquer sur le bouton PAYER");
                    }

                } else
                    Toasty.warning(AbonnementActivity.this, "Vous devez choisir un Pays ", Toast.LENGTH_LONG).show();
            } else
                Toasty.warning(AbonnementActivity.this, "Vous n'êtes pas connecté à INTERNET. ", Toast.LENGTH_LONG).show();
        });

        // The back arrow starts MainActivity and finishes this screen, so returning from there
        // does not land here again.
        btnPrecedent.setOnClickListener(view -> {
            Intent intent = new Intent(AbonnementActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });

        // Each card listener stores its country code in paysSelected before highlighting the card.
        // The Suivant and Confirmer handlers branch on that code, not on which card is green.
        beninCV.setOnClickListener(view -> {
            paysSelected = "BE";
            cardViewClicked(beninCV);
        });

        bfCV.setOnClickListener(view -> {
            paysSelected = "BF";
            cardViewClicked(bfCV);
        });

        gabonCV.setOnClickListener(view -> {
            paysSelected = "GA";
            cardViewClicked(gabonCV);
        });

        camerCV.setOnClickListener(view -> {
            paysSelected = "CMR";
            cardViewClicked(camerCV);
        });

        congoCV.setOnClickListener(view -> {
            paysSelected = "CNG";
            cardViewClicked(congoCV);
        });
        nigerCV.setOnClickListener(view -> {
            paysSelected = "NIG";
            cardViewClicked(nigerCV);
        });
        togoCV.setOnClickListener(view -> {
            paysSelected = "TG";
            cardViewClicked(togoCV);
        });
        congoCV.setOnClickListener(view -> {
            paysSelected = "CNG";
            cardViewClicked(congoCV);
        });
        ciCV.setOnClickListener(view -> {
            paysSelected = "CI";
            cardViewClicked(ciCV);
        });
        maliCV.setOnClickListener(view -> {
            paysSelected = "MAL";
            cardViewClicked(maliCV);
        });
        senegalCV.setOnClickListener(view -> {
            paysSelected = "SEN";
            cardViewClicked(senegalCV);
        });

        btnCode.setOnClickListener(view -> {
            showPaieDialiog();
        });
        // The pack is resolved in steps. If pack1 is checked the result is PI, otherwise PIV;
        // pack2 and then pack4 override that. With nothing checked the result is PIV (MASTER).
        // With pack2 checked it becomes PII, even though the first branch had set PIV.
        btnSuivant.setOnClickListener(view -> {
            String desc;
            String packSelect;

            if (pack1.isChecked()) {
                packSelect = "PI";
                desc = "JUNIOR: (SECONDE)";
            } else {
                packSelect = "PIV";
                desc = "MASTER: (TERMINALE-PREMIERE-SECONDE)";
            }
            if (pack2.isChecked()) {
                packSelect = "PII";
                desc = "SENIOR I: (PREMIERE-SECONDE)";
            }
            if (pack4.isChecked()) {
                packSelect = "PIV";
                desc = "MASTER: (TERMINALE-PREMIERE-SECONDE)";
            }

            // paysSelected stays null until a card is tapped, so this guard catches a user who
            // picked a pack but no country.
            if (paysSelected != null) {
                //faire une redirection vers une autre page
                switch (paysSelected) {
                    // Gabon, Cameroon and Togo each receive both the pack code and its readable
                    // description as extras.
                    case "GA":
                        Intent intent = new Intent(AbonnementActivity.this, PaiementGabonActivity.class);
                        intent.putExtra("ref_abonnement", packSelect);
                        intent.putExtra("desc", desc);
                        startActivity(intent);
                        break;
                    case "CMR":
                        Intent intent1 = new Intent(AbonnementActivity.this, PaiementCamerounActivity.class);
                        intent1.putExtra("ref_abonnement", packSelect);
                        intent1.putExtra("desc", desc);
                        startActivity(intent1);
                        break;
                    case "TG":
                        Intent intent2 = new Intent(AbonnementActivity.this, PaiementTogoActivity.class);
                        intent2.putExtra("ref_abonnement", packSelect);
                        intent2.putExtra("desc", desc);
                        startActivity(intent2);
                        break;
                    // The Congo payment screen receives only the pack code, without the desc
                    // extra.
                    case "CNG":
                        Intent intent3 = new Intent(AbonnementActivity.this, PaiementCongoActivity.class);
                        intent3.putExtra("ref_abonnement", packSelect);
                        startActivity(intent3);
                        break;
                    // These five countries have no in-app payment. The dialog is shown with its
                    // flag set, so tapping OK opens AbonnementManuelActivity for a manual deposit.
                    case "BE":
                    case "BF":
                    case "NIG":
                    case "CI":
                    case "MAL":
                    {
                        showInformationMessage("A lire absolument!!!", "Pour certaines difficultés d'intégration des moyens de paiement de certains pays, il est désormais possible de faire des dépôts manuels sur les numéros de SavoirPlus dans ces pays. Une fois le dépôt effectué, SavoirPlus reçoit automatiquement un SMS et procède à l'activation totale de SavoirPlus sur votre téléphone pour une durée d'une année.",true);
                    }
                    break;
                    // Reached for SEN and any other code. Pays.findByPK supplies the country name
                    // for the toast, and ' Inconnu ' is used when it returns null.
                    default:
                        Pays paysEncours = Pays.findByPK(paysSelected);

                        Toasty.warning(AbonnementActivity.this, "Le module de paiement pour le pays: " + ((paysEncours != null) ? paysEncours.getNom() : " Inconnu ") + " est en cours d'implémentation. Ressayer ulterieurement", Toast.LENGTH_LONG).show();
                        break;
                }
            } else {
                Toasty.warning(AbonnementActivity.this, "Vous devez choisir votre pays", Toast.LENGTH_LONG).show();
            }
        });

        // Shows the PIV prices before any radio change, which matches the PIV pack that Suivant
        // falls back to when pack1 is not checked.
        setPrix("PIV");
    }

    /**
     * Convenience overload that never opens the manual-deposit screen when OK is tapped.
     */
    public void showInformationMessage(String aTitre, String aMessage){
        showInformationMessage(aTitre,aMessage,false);
    }

    /**
     * Posts to the main looper so it can be called from any thread; the dialog is built when the
     * post runs, with the activity as its context. When showmessage is true, tapping OK starts
     * AbonnementManuelActivity, and this activity stays open underneath.
     */
    public void showInformationMessage(final String titre, final String message, final boolean showmessage) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                new AlertDialog.Builder(AbonnementActivity.this)

                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                if(showmessage){
                                    Intent intent = new Intent(AbonnementActivity.this, AbonnementManuelActivity.class);
                                    startActivity(intent);
                                }

                            }
                        })
                        .setTitle(titre)
                        .setMessage(message).show();

            }
        });
    }

    /**
     * Shows an instruction prompt first. The chat link opens only when the user taps OK, through
     * an ACTION_VIEW intent that the system routes to whatever app handles the link.
     */
    public void openWhatsAppConversationUsingUri() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                new AlertDialog.Builder(AbonnementActivity.this)

                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=15550100000&text=Bonjour SavoirPlus ");
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(sendIntent);

                            }
                        })
                        .setTitle("IMPORTANT")
                        .setMessage("Expliquer en même temps votre problème. Soyez clair et précis  s'il vous plait")
                        .show();

            }
        });
    }

    /**
     * Builds and shows the alert directly, without posting to the main looper, so it relies on
     * being called on the UI thread, where Volley delivers its callbacks. Note the argument order:
     * message first, then title.
     */
    private void messageDialog(String message, String titre) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AbonnementActivity.this);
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
     * Cette fonction permet de confirmer si un paiement a été effectué depuis le numéro du payeur
     */
    private void remoteConfirm(final String telPayeur) {

        // Posts the payer's number as num_tel. The listener decides success only from the text of
        // the reply.
        StringRequest strReq = new StringRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "index.php?verif_paye", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {

                    Log.e("response", response);
                    // Spaces are removed first, and a literal 'null' reply ends with no message.
                    // Otherwise the first character is dropped and the rest must contain 'P': a
                    // reply of '1PII' becomes 'PII' and is stored as ref_abonnement. An empty
                    // reply shows nothing at all.
                    if (response != null && response.length() > 0) {
                        response = response.replaceAll(" ", "").trim();
                        if (response != null) {
                            if (!response.trim().equalsIgnoreCase("null")) {
                                response = response.substring(1);
                                if (response.contains("P")) {
                                    //l'abonnement a été validé
                                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AbonnementActivity.this);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("ref_abonnement", response);
                                    editor.commit();
                                    messageDialog("Félicitations, SavoirPlus est activé pour une durée d'un an", "Succès");

                                    // The dialog is dismissed only on success, so after a failed
                                    // check it stays open and the user can correct the number and
                                    // try again.
                                    if (dialog != null)
                                        dialog.dismiss();


                                } else
                                    messageDialog("Aucun paiement n'a été trouvé", "Erreur");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the reply is logged, and the user is asked to
                    // try again.
                    messageDialog("Veuillez ressayer svp", "Erreur");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AbonnementActivity.this);
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                // Volley's error message is appended to the text. Java string concatenation turns
                // a null message into the word 'null'.
                alertDialog.setMessage("Vérifiez que êtes bien connecté à INTERNET " + error.getMessage());
                alertDialog.setTitle("Erreur");
                alertDialog.show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("num_tel", telPayeur);


                return params;
            }

        };
        // When the application singleton is not available, the request is built but never queued,
        // and no message is shown.
        if (AppController.getInstance() != null)
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(strReq, "req_load_verif");

    }

    /**
     * cette fonction permet d'ouvrir l'interface qui demande au user de saisir son numero pour vérifier s'il est premium
     */
    private void showPaieDialiog() {
        // The content view is set again on every call, so the views found below are fresh and
        // their listeners are attached anew for this opening.
        dialog.setContentView(R.layout.dlg_paie);
        EditText telephonePayeur = (EditText) dialog.findViewById(R.id.tel_payeur);
        telephonePayeur.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView btnCodeValider = (TextView) dialog.findViewById(R.id.dlg_btn_envoyer);
        TextView btnCodeAnnuler = (TextView) dialog.findViewById(R.id.dlg_btn_annuler);


        // Not cancelable, so the dialog closes only through the cancel button or a successful
        // check in remoteConfirm.
        dialog.setCancelable(false);

        if (btnCodeValider != null) {
            btnCodeValider.setOnClickListener(view -> {
                // Spaces are stripped before sending, so an entry such as '90 00 11' is sent as
                // '900011'.
                if (telephonePayeur.getText() != null) {
                    String telep = telephonePayeur.getText().toString();
                    if (Utilitaire.isOnline(AbonnementActivity.this))
                        AbonnementActivity.this.remoteConfirm(telep.replaceAll(" ", ""));
                    else
                        Toast.makeText(AbonnementActivity.this, "Vous devez d'abord vous connecter à INTERNET", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(AbonnementActivity.this, "Le numero de téléphone saisi est incorrect", Toast.LENGTH_LONG).show();
            });
        }

        if (btnCodeAnnuler != null) {
            btnCodeAnnuler.setOnClickListener(view -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Compares each card by reference with the one passed in. The match is painted green and every
     * other card white, so exactly one of the ten stays highlighted after each tap.
     */
    private void cardViewClicked(CardView cardView) {
        for (CardView cardView1 : new CardView[]{beninCV, bfCV, gabonCV, camerCV, nigerCV, togoCV,ciCV,maliCV,senegalCV,congoCV}) {
            if (cardView == cardView1) {
                cardView1.setCardBackgroundColor(getResources().getColor(R.color.colorGreen));
            } else cardView1.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * KeyListener callbacks with fixed answers and no state: key down reports every key as
     * handled, while key up and other key events are reported as not handled.
     */
    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        return true;
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {

    }

    @Override
    public int getInputType() {
        // 0 is the value of InputType.TYPE_NULL.
        return 0;
    }

    /**
     * Sends the stored ref_paiement as ref_paie, or the literal 'null' when none is stored, and
     * expects a reply made of a status part and a pack part joined by ':::'.
     */
    private void confirmationSavoirPlusLocalBD() {
        String url = LibUtil.getInternetBaseUrl() + "abonnement/local-confirm/check-response.php";
        String refPaiement = Utilitaire.getUserPreference(this).getString("ref_paiement", "null");
        pDialog.setMessage("Confirmation en cours...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    pDialog.dismiss();
                    Log.e("response ", response);

                    if (response != null) {
                        // The reply must contain ':::'; spaces are removed before splitting. For
                        // '200:::PIV', the first part contains 200 and 'PIV' is saved as
                        // ref_abonnement. If nothing follows the separator, res[1] throws, the
                        // catch only logs it, and no message appears.
                        if (response != null && response.contains(":::")) {
                            if (!response.trim().equalsIgnoreCase("null") && response.trim().length() > 0) {
                                response = response.replaceAll(" ", "");
                                String[] res = response.split(":::");
                                if (res[0].contains("200")) {
                                    //Cela veut dire que la confirmation c'est bien passé et que le numero du pack est disponible
                                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AbonnementActivity.this);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("ref_abonnement", res[1]);
                                    editor.commit();
                                    showInformationMessage("SUCCESS", "Votre abonnement a été activé pour une durée d'une année");

                                } else {
                                    showInformationMessage("ECHEC", "Votre abonnement n'a pas abouti. Veuillez ressayer");
                                }
                            } else {
                                showInformationMessage("ECHEC", "Votre abonnement n'a pas abouti. Veuillez ressayer");
                            }
                        } else
                            showInformationMessage("ECHEC", "Votre abonnement n'a pas abouti. Veuillez ressayer");
                    } else
                        showInformationMessage("ECHEC", "Votre abonnement n'a pas abouti. Veuillez ressayer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The indicator is dismissed before the message is shown, so the message dialog is
                // not hidden behind the spinner.
                pDialog.dismiss();
                showInformationMessage("EHEC", "Vérifiez que êtes bien connecté à INTERNET");
                Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ref_paie", Utilitaire.getUserPreference(AbonnementActivity.this).getString("ref_paiement", "null"));

                return params;
            }

        };
        if (AppController.getInstance() != null)
            AppController.getInstance().addToRequestQueue(strReq, "check_response_paie_seq");

    }

    /**
     * Queries an external status API directly. It sends the identifier split from ref_paiement,
     * along with the token from IConstant.
     */
    private void confirmationTogoPayGateV2(final String refPaiement) {
        String url = "https://paygateglobal.com/api/v2/status";

        pDialog.setMessage("Confirmation en cours...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    pDialog.dismiss();

                    if (response != null) {
                        // Double quotes are stripped so that a JSON body such as {"status":0,...}
                        // can be matched as the plain text 'status:0' without parsing it.
                        response = response.replaceAll("\"", "");
                        if (response.contains("status:0")) {

                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AbonnementActivity.this);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            String refpaie = Utilitaire.getUserPreference(AbonnementActivity.this).getString("ref_paiement", null);

                            // On success the stored reference must still contain ':::'. The part
                            // after it becomes ref_abonnement: 'abc:::PIV' stores 'PIV'. If the
                            // separator is missing, nothing is stored and no message is shown.
                            if (refpaie != null && refpaie.contains(":::")) {
                                editor.putString("ref_abonnement", refpaie.split(":::")[1]);
                                editor.commit();
                                showInformationMessage("SUCCES", "Votre abonnement a été activé pour une durée d'une année");
                                return;
                            }
                        } else {
                            showInformationMessage("EHEC", "Le paiement n'a pas abouti, veuillez faire un nouveau paiement ");
                            return;
                        }
                    } else
                        showInformationMessage("EHEC", "Le paiement n'a pas été retrouvé");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows only a short toast, not a dialog, so nothing needs
                // dismissing afterwards.
                pDialog.dismiss();
                Toast.makeText(AbonnementActivity.this, "Vérifiez que êtes bien connecté à INTERNET", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("identifier", refPaiement);
                params.put("auth_token", IConstant.payGateToken);
                return params;
            }

        };
        if (AppController.getInstance() != null)
            AppController.getInstance().addToRequestQueue(strReq, "req_txt_statut");

    }

    private void confirmationTogoPayGate(final String refPaiement) {
        String url = LibUtil.getInternetBaseUrl() + "abonnement/togo/paygate.php";

        pDialog.setMessage("Confirmation en cours...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, url + "?ref_paiement=" + refPaiement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    pDialog.dismiss();

                    String jsonStr = new String(response.getBytes(), "UTF-8");

                    if (!jsonStr.trim().equalsIgnoreCase("null")) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("status")) {
                            String status = jsonObject.optString("status");
                            if (status != null && (status.equals("0") || Integer.parseInt(status) == 0)) {
                                //confirmation a réussi
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AbonnementActivity.this);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                String refpaie = Utilitaire.getUserPreference(AbonnementActivity.this).getString("ref_paiement", null);
                                if (refpaie != null && refpaie.contains(":::")) {
                                    editor.putString("ref_abonnement", refpaie.split(":::")[1]);
                                    editor.commit();
                                    showInformationMessage("SUCCES", "Votre abonnement a été activé pour une durée d'une année");

                                }
                            } else {
                                showInformationMessage("EHEC", "Le paiement n'a pas abouti, veuillez faire un nouveau paiement");
                            }
                        } else
                            showInformationMessage("EHEC", "Le paiement n'a pas été retrouvé");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(AbonnementActivity.this, "Vérifiez que êtes bien connecté à INTERNET", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ref_paiement", refPaiement);

                return params;
            }

        };
        if (AppController.getInstance() != null)
            AppController.getInstance().addToRequestQueue(strReq, "req_txt_statut");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action is delegated to Utilitaire, and the superclass result is still returned to
        // the framework.
        Utilitaire.actionSurTopMenu(AbonnementActivity.this, item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * The hardware back key starts MainActivity and finishes this screen. The event is still
     * passed to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(AbonnementActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps a pack code to fixed display strings for all ten countries, and an unknown code blanks
     * every label. For example, 'PII' sets Togo to 'Prix: 900' and Gabon to 'Prix: 1 900'. PIII
     * carries the same values as PII.
     */
    private void setPrix(String pak) {
        switch (pak) {
            case "PI":
                prixTogo.setText("Prix: 700");
                prixGabon.setText("Prix: 1 200");
                prixBF.setText("Prix: 900");
                prixBenin.setText("Prix: 1 000");
                prixCameroun.setText("Prix: 1 100");
                prixNiger.setText("Prix: 1 000");
                prixCI.setText("Prix: 1 100");
                prixSenegal.setText("Prix: 1 000");
                prixMali.setText("Prix: 1 100");
                prixCongo.setText("Prix: 1 200");
                break;
            case "PII":
                prixTogo.setText("Prix: 900");
                prixGabon.setText("Prix: 1 900");
                prixBF.setText("Prix: 1 000");
                prixBenin.setText("Prix: 1 300");
                prixCameroun.setText("Prix: 1 500");
                prixNiger.setText("Prix: 1 300");
                prixCI.setText("Prix: 1 300");
                prixSenegal.setText("Prix: 1 300");
                prixMali.setText("Prix: 1 500");
                prixCongo.setText("Prix: 1 500");
                break;
            case "PIII":
                prixTogo.setText("Prix: 900");
                prixGabon.setText("Prix: 1 900");
                prixBF.setText("Prix: 1 000");
                prixBenin.setText("Prix: 1 300");
                prixCameroun.setText("Prix: 1 500");
                prixNiger.setText("Prix: 1 300");
                prixCI.setText("Prix: 1 300");
                prixSenegal.setText("Prix: 1 300");
                prixMali.setText("Prix: 1 500");
                prixCongo.setText("Prix: 1 500");
                break;
            case "PIV":
                prixTogo.setText("Prix: 1 000");
                prixGabon.setText("Prix: 2 100");
                prixBF.setText("Prix: 1 300");
                prixBenin.setText("Prix: 1 800");
                prixCameroun.setText("Prix: 2 100");
                prixNiger.setText("Prix: 1 800");
                prixCI.setText("Prix: 1 800");
                prixSenegal.setText("Prix: 1 800");
                prixMali.setText("Prix: 1 800");
                prixCongo.setText("Prix: 2 100");
                break;
            default:
                prixTogo.setText("");
                prixGabon.setText("");
                prixBF.setText("");
                prixBenin.setText("");
                prixCameroun.setText("");
                prixNiger.setText("");
                prixCI.setText("");
                prixSenegal.setText("");
                prixMali.setText("");
                prixCongo.setText("");
        }
    }
}
