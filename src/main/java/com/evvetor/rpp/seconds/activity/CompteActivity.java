/*
 * Runs the account settings screen, where the user fills in name, first names, pseudo, gender,
 * status and country, and can pick a profile photo. On each start the form is filled from the
 * local user marked as "me". If there is no such user, it is rebuilt from a colon-joined string
 * kept in shared preferences. Saving checks the form, writes that string back to preferences,
 * posts the profile to the server and stores it locally at once. Picking a photo writes a small
 * JPEG to the profile image folder and uploads it right away, apart from the save. Leaving the
 * screen goes either to the forum post screen or to the main screen, depending on the "redirect"
 * extra.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.SimpleMultiPartRequest;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evvetor.rpp.savoirlib.dao.UtilisateurDao;
import com.evvetor.rpp.savoirlib.dataStatic.PaysConstant;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.Pays;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.ImageViewRond;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activité permettant à l'utilisateur de paramétrer son pseudo etc...
 */
public class CompteActivity extends AppCompatActivity implements KeyListener {

    private EditText edNom, edPrenom, edPseudo, edStatut;
    private Spinner spinnerPays;
    private ImageView btnPrecedent;
    private RadioButton sexeMasculin, sexeFeminin;
    private ImageViewRond avatar;
    /**
     * Never assigned, so it keeps the int default 0. pickImage uses it as the request code and
     * onActivityResult compares against the same field, so both sides always agree.
     */
    private int PICK_PHOTO_FOR_AVATAR;
    private ProgressBar progressBar;
    /**
     * Stays null until a picked image has been decoded and written to disk. While it is non-null,
     * sauvegarder sends it as the new avatar name and uploadBitmap uses it as the file to send.
     */
    private String choosedImgName;
    /**
     * The profile loaded in onStart. sauvegarder replaces it with the newly saved user, and it is
     * the source of the version counters and the avatar name copied into each save.
     */
    private Utilisateur connectedUser;
    private Button btnSauvegarder;
    private ProgressDialog pDialog;
    private DbHelper dbHelper;
    /**
     * True only when the screen was opened with redirect=1. It makes precedent forward to the
     * forum post screen instead of the main screen.
     */
    private boolean redirectMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before initComponent, because initComponent opens the database through
        // it.
        dbHelper = new DbHelper(CompteActivity.this);
        setContentView(R.layout.activity_compte);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView appName = findViewById(R.id.app_name);
        appName.setText("Mon compte");

        pDialog = new ProgressDialog(this);
        // Progress dialog
        pDialog.setCancelable(true);

        initComponent();
        //récupérer l'extra du bundle
        Bundle extras = getIntent().getExtras();

        // A missing "redirect" key reads as 0, so the warning dialog and redirect mode only apply
        // when a caller passes 1 explicitly.
        int redirectInt = extras.getInt("redirect", 0);
        if (redirectInt == 1) {
            redirectMode = true;
            Utilitaire.showWarningDlg(CompteActivity.this, "Compte", "Vous n'avez pas configuré votre compte, Veuillez configurer avant de pouvoir poster un message.");
        }
    }

    private void initComponent() {
        btnSauvegarder = findViewById(R.id.param_btn_sauvegarder);
        edNom = findViewById(R.id.param_nom);
        edPrenom = findViewById(R.id.param_prenom);
        edPseudo = findViewById(R.id.param_pseudo);
        edStatut = findViewById(R.id.param_statut);
        spinnerPays = findViewById(R.id.param_pays);

        sexeMasculin = findViewById(R.id.radio_masculin);
        sexeFeminin = findViewById(R.id.radio_feminin);
        avatar = findViewById(R.id.param_avatar);
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        btnPrecedent = findViewById(R.id.btn_precedent);
        dbHelper.openDb();
        //Charger la liste des pays
        List<Pays> paysList = PaysConstant.getPaysList();
        // ArrayAdapter labels each row with the Pays object's toString(). The spinner therefore
        // holds Pays instances, which sauvegarder casts back from getSelectedItem().
        ArrayAdapter<Pays> adapter = new ArrayAdapter<>(CompteActivity.this, android.R.layout.simple_list_item_1, paysList);
        spinnerPays.setAdapter(adapter);

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Reloaded on every start, not only on create, so the form shows the latest saved profile
        // after returning from another screen.
        this.connectedUser = LibUtil.getConnectedUser(dbHelper);

        SharedPreferences preferences = LibUtil.getUserPreference(CompteActivity.this);
        String pseudo = preferences.getString("PREFERENECE_COMPTE_UTILISATEUR", null);

        // Fallback when the database has no user marked as "me" but preferences still hold the
        // joined profile string. Storing the rebuilt user marks it as "me", so later starts find
        // it in the database directly.
        if (this.connectedUser == null && pseudo != null) {
            this.connectedUser = Utilisateur.constituteUtilisateur(pseudo);
            this.connectedUser.setMe(true);
            dbHelper.getUtilisateurDao().saveSingleIntoDb(DbHelper.myDataBase, this.connectedUser);
        }

        if (this.connectedUser != null) {
            edNom.setText(this.connectedUser.getNom());
            edPrenom.setText(this.connectedUser.getPrenoms());
            edPseudo.setText(this.connectedUser.getPseudo());
            // Once a profile exists the pseudo is locked. sauvegarder reads the locked state to
            // send modification "1" (update) instead of "0" (new account).
            edPseudo.setEnabled(false);
            // Matches the "Masculin"/"Feminin" values that sauvegarder stores by their first
            // letter. A null or other value leaves both buttons unchecked, and the gender check
            // then blocks saving.
            sexeMasculin.setChecked((this.connectedUser.getSexe() != null && this.connectedUser.getSexe().startsWith("M")));
            sexeFeminin.setChecked((this.connectedUser.getSexe() != null && this.connectedUser.getSexe().startsWith("F")));
            edStatut.setText(this.connectedUser.getStatut());
            // Pays.findPosition turns the stored country into a spinner index.
            spinnerPays.setSelection(Pays.findPosition(this.connectedUser.getPays()));

            String imgPath = IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(CompteActivity.this) + File.separator + this.connectedUser.getAvatar();

            File file = new File(imgPath);

            // A null avatar still produces a path ending in "null", so the name is checked for a
            // dot before the file is used. The bitmap is only shown when the file exists and
            // decodes.
            if (this.connectedUser.getAvatar() != null && this.connectedUser.getAvatar().contains(".")) {
                if (file.exists()) {
                    Bitmap bitmap = Utilitaire.convertImagePathToBitmap(imgPath, false);
                    if (bitmap != null) {
                        avatar.setImageBitmap(bitmap);
                    }
                }
            }
        }
        // Runs on each start. setOnClickListener replaces any earlier listener instead of adding
        // another one.
        setEvent();
    }

    private void setEvent() {
        if (btnSauvegarder != null)
            btnSauvegarder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sauvegarder();
                }
            });

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });

        btnPrecedent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                precedent();
                finish();
            }
        });
    }

    /**
     * Both helpers check isShowing first, so repeated calls neither show the dialog twice nor
     * dismiss one that is already closed.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Posts the profile as form fields and expects a JSON reply holding a boolean "erreur" and a
     * "msg" text. If either key is missing, the JSONException branch hides the dialog and shows a
     * toast.
     */
    private void saveUtilisateurOnRemoteServer(final Utilisateur user, final String modification) {
        pDialog.setMessage("Sauvegarde en cours ...");
        showDialog();
        String url = LibUtil.getInternetBaseUrl() + "index.php?s_user";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    hideDialog();
                    JSONObject jObj = new JSONObject(response);

                    boolean erreur = jObj.getBoolean("erreur");
                    String msg = jObj.getString("msg");

                    // Check for error node in json
                    if (!erreur) {

                        //ajout local de l'utilisateur
                        dbHelper.getUtilisateurDao().saveSingleIntoDb(DbHelper.myDataBase, user);
                        // Only a reply without error shows the success dialog and locks the
                        // pseudo, so a failed first save leaves the screen in "new account" mode.
                        Utilitaire.showSuccesDlg(CompteActivity.this, "Succès", msg);
                        edPseudo.setEnabled(false);
                    } else {
                        Utilitaire.showErrorDlg(CompteActivity.this, "Erreur", msg);
                    }
                } catch (JSONException e) {
                    // JSON error
                    hideDialog();
                    e.printStackTrace();

                    Toast.makeText(getApplicationContext(), "Erreur Json  " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                error.printStackTrace();
                Utilitaire.showErrorDlg(CompteActivity.this, "Erreur", "Erreur lors de la sauvegarde ");
            }
        }) {

            //Pass Your Parameters here
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // getInstant is called on a fresh AppConstant before the static prefix getter is
                // read, so the prefix is loaded from this context first.
                AppConstant instant = new AppConstant();
                instant.getInstant(CompteActivity.this);
                params.put("prefixe_table_name", AppConstant.getPrefixeTableName());
                params.put("nom", user.getNom());
                params.put("prenom", user.getPrenoms());
                params.put("pseudo", user.getPseudo());
                params.put("sexe", user.getSexe());
                params.put("statut", user.getStatut());
                params.put("apropos", user.getApropos());
                // The country is sent as its code, and the favourite subject as its numeric id.
                params.put("pays", user.getPays().getCode());
                params.put("etablissement", user.getEtablissement());
                params.put("localisation", user.getLocalisation());
                params.put("matiere_favorite", String.valueOf(user.getMatiereFavorite().getId()));
                params.put("localisation", user.getLocalisation());
                // Incremented by sauvegarder from the loaded profile, so a user at version 3 is
                // sent as 4.
                params.put("version_user", String.valueOf(user.getVersionUser()));
                // A new account saved before any photo pick has no avatar; a null value would make
                // the request fail while encoding its body.
                params.put("avatar", user.getAvatar() != null ? user.getAvatar() : "");
                params.put("version_avatar", String.valueOf(user.getVersionAvatar()));
                //modification O ou 1
                //0 --> Pour ajout
                //1 --> Pour modification
                params.put("modification", modification);

                return params;
            }

        };

        // Adding request to request queue
        if (AppController.getInstance() != null)
            AppController.getInstance().addToRequestQueue(strReq, "req_save_user");
    }

    /**
     * Builds a fresh Utilisateur from the form, with fixed "NA" placeholders for fields this
     * screen does not edit. It then validates, persists to preferences, the server and the local
     * database, in that order.
     */
    private void sauvegarder() {

        // Checked first, so nothing is stored anywhere while offline.
        if (!Utilitaire.isOnline(CompteActivity.this)) {
            Utilitaire.showErrorDlg(CompteActivity.this, "Internet", "Vous n'êtes pas connecté à Internet. Ressayez plustard");
            return;
        }
        final Utilisateur user = new Utilisateur();
        user.setNom(edNom.getText().toString());
        user.setPrenoms(edPrenom.getText().toString());
        user.setPseudo(edPseudo.getText().toString());
        // When neither radio button is checked this still yields "Masculin", but the gender check
        // below stops the save before it is used.
        user.setSexe((sexeFeminin.isChecked() ? "Feminin" : "Masculin"));
        user.setStatut(edStatut.getText().toString());
        user.setApropos("NA");
        user.setPays((Pays) spinnerPays.getSelectedItem());
        user.setMatiereFavorite(new Matiere(1));
        user.setEtablissement("NA");
        user.setLocalisation("NA");

        // Versions and avatar are carried over from the loaded profile. Without one they keep
        // whatever a new Utilisateur starts with.
        if (connectedUser != null) {
            user.setAvatar(connectedUser.getAvatar());
            user.setVersionUser(connectedUser.getVersionUser() + 1);
            user.setVersionAvatar(connectedUser.getVersionAvatar());
        }


        try {
            boolean go = true;

            // Spaces are stripped before measuring, so a pseudo made only of spaces counts as
            // empty. The checks run in order pseudo, name, gender, and only the first failure is
            // shown.
            if (user.getPseudo() == null || user.getPseudo().replaceAll(" ", "").length() == 0) {
                go = false;
                Utilitaire.showWarningDlg(CompteActivity.this, "Pseudo requis", "Vous devez renseigner votre Pseudo");
            }

            if (go && (user.getNom() == null || user.getNom().replaceAll(" ", "").length() == 0)) {
                go = false;
                Utilitaire.showWarningDlg(CompteActivity.this, "Nom requis", "Vous devez renseigner votre Nom");
            }

            if (go && (!sexeFeminin.isChecked() && !sexeMasculin.isChecked())) {
                go = false;
                Utilitaire.showWarningDlg(CompteActivity.this, "Genre requis", "Vous devez Choisir votre Genre");
            }


            // The mode is read from the pseudo field: still editable means a new account ("0"),
            // locked means an update ("1").
            if (go) {

                //0 --> Pour ajout
                //1 --> Pour modification
                String modification = (edPseudo.isEnabled() ? "0" : "1");
                //Si l'image a changé --> choosedImgName != null
                if (choosedImgName != null) {
                    // The avatar version goes up only when a new image was picked. For example,
                    // version 2 is sent as 3, and the avatar name becomes the picked file's name.
                    user.setAvatar(choosedImgName);
                    int version = user.getVersionAvatar();
                    user.setVersionAvatar(version + 1);
                }
                //Recréation des infos utilisateur
                String infosConcat = user.getPseudo() + ":::" + user.getNom() + ":::" + user.getPrenoms()
                        + ":::" + user.getSexe()
                        + ":::" + user.getStatut()
                        + ":::" + user.getPays().getCode()
                        + ":::" + (user.getMatiereFavorite() != null ? user.getMatiereFavorite().getId() : 0);

                //sauvegarder les infos de l'utilisateur
                SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
                // The string has the form
                // pseudo:::nom:::prenoms:::sexe:::statut:::countryCode:::subjectId, for example
                // "p:::n:::pr:::Feminin:::s:::XX:::1". commit() writes it synchronously before the
                // network call starts.
                preferences.putString("PREFERENECE_COMPTE_UTILISATEUR", infosConcat);
                preferences.commit();

                // The request is asynchronous, so the local save below runs at once and does not
                // wait for the server's answer.
                saveUtilisateurOnRemoteServer(user, modification);

                dbHelper.openDb();
                user.setMe(true);
                // Replacing the cached user means the next save increments from this user's
                // versions.
                this.connectedUser = user;
                dbHelper.getUtilisateurDao().saveSingleIntoDb(DbHelper.myDataBase, user);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {


        super.onDestroy();
        finish();
    }

    /**
     * Lets any app that supplies image content return a picked image, and the result comes back in
     * onActivityResult.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick gives a result other than RESULT_OK and is ignored without a message.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == Activity.RESULT_OK) {

            if (data == null) {
                Toasty.error(CompteActivity.this, " Impossible d'obtenir l'image selectionnée .").show();
                return;
            }

            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                final Uri imageUri = data.getData();
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                if (imageStream != null) {
                    // The profile image folder is created on first use, so the JPEG can be written
                    // into it.
                    File media = new File(IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(CompteActivity.this));
                    if (!media.exists()) {
                        media.mkdirs();
                    }

                    // Decoded at full size. If decoding fails it returns null, which the else
                    // branch reports.
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    if (selectedImage != null) {
                        avatar.setImageBitmap(selectedImage);

                        // The default name is time-stamped. When a loaded user has a pseudo, the
                        // name becomes fixed, for example "my name" gives avatar_myname.jpg, so
                        // each new pick overwrites the same file.
                        choosedImgName = "avatar_" + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg");

                        if (connectedUser != null && connectedUser.getPseudo() != null)
                            choosedImgName = "avatar_" + connectedUser.getPseudo().replaceAll(" ", "") + ".jpg";

                        FileOutputStream fos = new FileOutputStream(new File(media + File.separator + choosedImgName));
                        // Stored as JPEG at quality 12 out of 100, which keeps the uploaded file
                        // small.
                        selectedImage.compress(Bitmap.CompressFormat.JPEG, 12, fos);
                        // The upload starts as soon as the file is written, before the user
                        // presses save. The server learns the file name only through the later
                        // profile save.
                        uploadBitmap();

                    } else {
                        Toasty.error(CompteActivity.this, " Impossible de convertir l'inputStream en bitmap .").show();
                    }

                } else {
                    Toasty.error(CompteActivity.this, " Impossible de convertir l'image sélectionnée.").show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toasty.error(CompteActivity.this, " Une erreur inatendue s'est produite.").show();
            }
        }
    }

    /**
     * Sends the avatar file as a multipart POST, together with the table prefix, and shows
     * progress in a green-tinted bar.
     */
    private void uploadBitmap() {
        progressBar.setVisibility(View.VISIBLE);
        // mutate() gives this bar its own copy of the drawable, so the colour filter does not
        // change other views that share the same drawable.
        Drawable draw = progressBar.getProgressDrawable().mutate();
        draw.setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(draw);

        SimpleMultiPartRequest smr = new SimpleMultiPartRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "index.php?upload_profil",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toasty.error(getApplicationContext(), "Cette erreur=" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });


        smr.setOnProgressListener(new com.android.volley.Response.ProgressListener() {
            @Override
            public void onProgress(long transferredBytes, long totalSize) {
                // Example: 512 of 2048 bytes gives 25. A zero total divides to NaN (cast to 0) or
                // Infinity (cast to a large int, caught by the range check), so the bar never
                // leaves 0 to 100.
                int progress = (int) (((float) transferredBytes / (float) totalSize) * 100f);
                if (progress > 100 || progress < 0)
                    return;

                if (progress < 0)
                    return;

                progressBar.setProgress(progress);

            }
        });
        // The path is rebuilt from the same folder and choosedImgName used when the file was
        // written, so it points at the JPEG just saved.
        smr.addFile("file_name", IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(CompteActivity.this) + File.separator + choosedImgName);
        new AppConstant().getInstant(CompteActivity.this);
        smr.addStringParam("prefixe_table_name", AppConstant.getPrefixeTableName());
        smr.setFixedStreamingMode(true);

        // Uses a queue of its own instead of the shared AppController queue used by the profile
        // save.
        RequestQueue rq = Volley.newRequestQueue(this);

        rq.add(smr);
        rq.start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Utilitaire.actionSurTopMenu(CompteActivity.this, item);
        return super.onOptionsItemSelected(item);
    }


    /**
     * 0 is InputType.TYPE_NULL, meaning no text input.
     */
    @Override
    public int getInputType() {
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return false;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer, and only leaves the screen when the drawer is
        // already closed.
        final DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.animate();
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called before finish() by both the back button and the previous button. The forum redirect
     * needs redirect mode and a local "me" user, for example one created by a save.
     */
    private void precedent() {
        if (redirectMode) {
            //passer à la page ForumPostMessageActivity
            UtilisateurDao utilisateurDao = new UtilisateurDao();
            Utilisateur connectedUser = utilisateurDao.findMe(DbHelper.myDataBase);
            if (connectedUser != null) {
                Intent redirectIntent = new Intent(CompteActivity.this, ForumPostMessageActivity.class);
                // The thread the user was in (parent, chapter, subject), passed on by ForumActivity.
                redirectIntent.putExtras(getIntent());
                startActivity(redirectIntent);
                return;
            }
        }
        //Passer à MainActivity
        startActivity(new Intent(CompteActivity.this, MainActivity.class));
    }

    /**
     * Ajoute un écouteur pour récupérer la touche arriere de l'appareil
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back key presses navigate through precedent and close this screen, and the event is
        // still passed on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            precedent();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
