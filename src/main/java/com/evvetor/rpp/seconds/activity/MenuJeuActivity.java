/*
 * Shows the games menu and pulls new quiz and psychotechnical-test content from the server into
 * the local database. Each card, or its update icon, opens a context menu. The field action
 * records which content the menu is for, and onContextItemSelected reads it to choose the
 * requests. A quiz update queues two Volley POST requests and a test update queues three; each
 * sends the highest id already stored locally. Their listeners parse the JSON reply, save each row
 * through a DbHelper DAO, and for test inits and answers pass image names to DownloadTask. All of
 * these requests share one ProgressDialog, while Utilitaire handles the drawer, the top menu and
 * the preferences.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.android.material.navigation.NavigationView;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.QuizQuestion;
import com.evvetor.rpp.savoirlib.model.QuizReponse;
import com.evvetor.rpp.savoirlib.model.TestPsycho;
import com.evvetor.rpp.savoirlib.model.TestPsychoInit;
import com.evvetor.rpp.savoirlib.model.TestPsychoReponse;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity for the games menu that also serves as the drawer's item listener and as a KeyListener
 * whose text-input callbacks do nothing.
 */
public class MenuJeuActivity extends AppCompatActivity implements
    NavigationView.OnNavigationItemSelectedListener, KeyListener {

  /**
   * The three cards are registered for context menus in onCreate; only the quiz and test cards get
   * click listeners in setEvent.
   */
  private CardView cardViewQuizz;
  private CardView cardViewTestPsycho;
  private CardView cardViewEnigme;
  /**
   * One DbHelper is created per activity and shared by every sync method; each response listener
   * calls openDb on it before saving rows.
   */
  private DbHelper dbHelper;
  /**
   * One ProgressDialog is shared by all five sync methods. Each call overwrites its message and
   * shows it, and whichever response or error arrives first dismisses it, even if other requests
   * are still pending.
   */
  private ProgressDialog pDialog;
  private ImageView updateQuizz;
  private ImageView updateTestPsycho;
  private ImageView updateEnigme;
  /**
   * Holds which content the next "Mettre à jour" applies to. It stays null until a card's menu is
   * created or an update icon is clicked, and while it is null neither update branch runs.
   */
  private ACTION action;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_menu_jeux);


    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle toggle =
        new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close);
    drawer.setDrawerListener(toggle);
    toggle.syncState();

    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);
    // The drawer items are filtered by the "typeappli" user preference, and false is used when the
    // key is missing.
    Utilitaire.hideDrawerMenuItems(navigationView,
        Utilitaire.getUserPreference(MenuJeuActivity.this).getBoolean("typeappli", false));

    cardViewQuizz = (CardView) findViewById(R.id.card_jeu_quizz);
    cardViewTestPsycho = (CardView) findViewById(R.id.card_jeu_test_psychotechnique);
    cardViewEnigme = (CardView) findViewById(R.id.card_jeu_enigmes);
    dbHelper = new DbHelper(this);
    pDialog = new ProgressDialog(this);

    updateQuizz = (ImageView) findViewById(R.id.action_update_quizz);
    updateTestPsycho = (ImageView) findViewById(R.id.action_update_test_psycho);
    updateEnigme = (ImageView) findViewById(R.id.action_update_enigme);

    // Registering the cards lets a long press open the menu built in onCreateContextMenu.
    registerForContextMenu(cardViewQuizz);
    registerForContextMenu(cardViewTestPsycho);
    registerForContextMenu(cardViewEnigme);

    // The help dialog appears on every creation until the user picks "Ne plus afficher". The key
    // defaults to true, so a fresh install sees it.
    if (Utilitaire.getUserPreference(MenuJeuActivity.this).getBoolean("helpjeux", true)) {
      AlertDialog.Builder alert = new AlertDialog.Builder(MenuJeuActivity.this);
      alert.setPositiveButton("Ne plus afficher ", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int whichButton) {
          // The flag is written to the default SharedPreferences with commit, which writes
          // synchronously before the dialog closes.
          SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MenuJeuActivity.this);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putBoolean("helpjeux", false);
          editor.commit();
        }
      });
      // The "OK" button only closes the dialog and leaves the preference unchanged, so the help
      // shows again next time.
      alert.setNegativeButton("OK ", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
        }
      });
      alert.setMessage("Pour avoir les dernières questions (Quizz, Tests Psychotechniques et énigmes), veuillez cliquer sur les boutons en pointiés puis sur Mettre à jour (Cette action nécessite que vous soyez connecté à INTERNET).")
          .setTitle("Information")
          .show();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // finish is called here after the activity is already being destroyed.
    finish();
  }

  @Override protected void onStart() {
    super.onStart();
    // The listeners are attached on every start. Because setOnClickListener replaces the previous
    // listener, repeated starts do not stack handlers.
    this.setEvent();
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    // Menus are registered on the cards: v is the card, long-pressed or holding the update icon.
    if (v == cardViewQuizz) action = ACTION.QUIZZ;
    else if (v == cardViewTestPsycho) action = ACTION.TEST_PSYCHO;
    else if (v == cardViewEnigme) action = ACTION.ENYGME;
    // Item id 1 is the update action and id 2 ("Quitter") only closes the menu;
    // onContextItemSelected switches on these two ids.
    menu.setHeaderTitle("Actions possibles");
    menu.add(0, 1, 0, "Mettre à jour");

    menu.add(0, 2, 0, "Quitter");
  }

  /**
   * "action" is set from the card whose menu opened (onCreateContextMenu) or by the update icon.
   * ENYGME has no branch, so updating riddles does nothing.
   */
  @Override public boolean onContextItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case 1:
        // Without a connection nothing is queued and only a warning toast is shown.
        if (Utilitaire.isOnline(this)) {
          if (action == ACTION.QUIZZ) {
            // Question and answer requests are queued back to back with no waiting between them.
            // Each one sends the largest id the quiz DAO reports for its table.
            getQuizQuestion(dbHelper, dbHelper.getQuizDao().getMaxQuestionId(dbHelper.myDataBase));
            getQuizReponse(dbHelper, dbHelper.getQuizDao().getMaxReponseId(dbHelper.myDataBase));
          }
          if (action == ACTION.TEST_PSYCHO) {
            // The device image folder is created before the test requests are queued so that later
            // image downloads have a directory to write into. mkdirs also creates any missing
            // parent folders.
            final File rootDirectory = new File(
                MenuJeuActivity.this.getFilesDir().getPath()
                    + File.separator
                    + IConstant.DEVICE_TEST_PSYCHO_IMG_PATH
            );
            if (!rootDirectory.exists()) {
              rootDirectory.mkdirs();
            }
            // The three test steps (questions, inits, answers) are queued in this order, but each
            // starts immediately and their replies can arrive in any order.
            getTestPsychoQuestion(dbHelper, dbHelper.getTestPsychoDao().getMaxId(dbHelper.myDataBase));
            getTestPsychoInit(dbHelper, dbHelper.getTestPsychoInitDao().getMaxInitId(dbHelper.myDataBase));
            getTestPsychoReponse(dbHelper, dbHelper.getTestPsychoReponseDao().getMaxReponseId(dbHelper.myDataBase));
          }
        } else {
          Toasty.warning(this, "Impossible de mettre à jour les données. Veuillez vous connecter à INTERNET").show();
        }

        break;

      case 2:
        break;
    }

    // Returning true for every item marks the selection as handled, including "Quitter" and the
    // riddles case.
    return true;
  }

  private void setEvent() {
    // Opening the quiz card starts MatiereActivity and finishes this activity, so Back from there
    // does not return here.
    cardViewQuizz.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent activityIntent = new Intent(MenuJeuActivity.this, MatiereActivity.class);
        MenuJeuActivity.this.startActivity(activityIntent);
        MenuJeuActivity.this.finish();
      }
    });

    cardViewTestPsycho.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent activityIntent = new Intent(MenuJeuActivity.this, TestPsychoActivity.class);
        MenuJeuActivity.this.startActivity(activityIntent);
        MenuJeuActivity.this.finish();
      }
    });

    // Each update icon sets action before openContextMenu, so the choice is already known if the
    // menu is built for a view other than a card.
    updateQuizz.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        action = ACTION.QUIZZ;
        openContextMenu(v);
      }
    });

    updateTestPsycho.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        action = ACTION.TEST_PSYCHO;
        openContextMenu(v);
      }
    });

    updateEnigme.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        action = ACTION.ENYGME;
        openContextMenu(v);
      }
    });
  }

  /* Question */
  public String[] getQuizQuestion(final DbHelper dbHelper, final int maxID) {
    // The returned array is handed back at once, before the request has run. Its two slots, status
    // and message, are filled later by the listener on the main thread, so right after the call
    // they are still null.
    final String[] tabReponse = new String[2];
    pDialog.setMessage("Synchronisation des questions en cours.");
    pDialog.setCancelable(false);
    // setCancelable(false) means the dialog can only be closed by one of the dismiss calls in the
    // listeners below.
    pDialog.show();

    // The endpoint is chosen by the query string appended to the base URL from LibUtil; the other
    // sync methods differ here by "quiz_r", "test_ps_q", "test_ps_init" and "test_ps_rep".
    final String url = LibUtil.getInternetBaseUrl() + "index.php?quiz_q";

    StringRequest strReq = new StringRequest(Request.Method.POST, url,
        new  com.android.volley.Response.Listener<String>() {

          @Override public void onResponse(String response) {
            long registrations = 0;
            if (response != null) {
              try {
                response = new String(response.getBytes(), "UTF-8");
                // A body that is the literal word "null" is taken to mean no payload. Nothing is
                // stored and the dialog is closed.
                if (response.trim().equalsIgnoreCase("null") && pDialog.isShowing()) pDialog.dismiss();
                if (!response.trim().equalsIgnoreCase("null")) {
                  // The reply must be a JSON object with a boolean "erreur". If the key is absent
                  // or the body is not JSON, a JSONException is thrown and the catch block records
                  // it.
                  JSONObject MonJsonObject = new JSONObject(response);
                  if (!MonJsonObject.getBoolean("erreur")) {

                    JSONObject MonJsonObjectResult = new JSONObject(response);
                    // If "quizq" is missing or is not an array, optJSONArray returns null. The
                    // call to length() then throws, and the catch block handles it.
                    JSONArray mysynchdata = MonJsonObjectResult.optJSONArray("quizq");
                    QuizQuestion mysynch;
                    // The database is opened just before saving; each save is handed the helper's
                    // myDataBase.
                    dbHelper.openDb();
                    for (int i = 0; i < mysynchdata.length(); i++) {

                      JSONObject jsonobject = mysynchdata.getJSONObject(i);
                      mysynch = new QuizQuestion();

                      mysynch.setIdQuestion(jsonobject.optInt("id_q"));
                      mysynch.setLibelle(jsonobject.optString("libelle_q"));
                      mysynch.setChapitre(new Chapitre(jsonobject.optInt("id_chapitre")));
                      mysynch.setMatiere(new Matiere(jsonobject.optInt("id_matiere")));
                      mysynch.setDuree(jsonobject.optInt("duree"));

                      // The count is the sum of what each save returns. For example, three rows
                      // whose saves return 1, 1 and 0 give "2 questions ont été enregistrées".
                      registrations = registrations + dbHelper.getQuizDao()
                          .saveQuestionQuizRowData(dbHelper.myDataBase, mysynch);
                    }

                    tabReponse[0] = "Succes";
                    tabReponse[1] = registrations + " questions ont été enregistrées";

                    if (pDialog.isShowing()) pDialog.dismiss();
                  } else {
                    tabReponse[0] = "Erreur";
                    // When "erreur" is true, the server's "error_msg" becomes the message and is
                    // logged, and nothing is saved.
                    tabReponse[1] = MonJsonObject.getString("error_msg");
                    Log.e("ErreurException", "ErreurException="+MonJsonObject.getString("error_msg"));
                    if (pDialog.isShowing()) pDialog.dismiss();
                  }
                }
              } catch (Exception e) {
                tabReponse[0] = "Erreur";
                tabReponse[1] = "ErreurException=" + e.getMessage();
                e.printStackTrace();
                System.out.println("Noel 5 Erreur =" + e.getMessage());
                if (pDialog.isShowing()) pDialog.dismiss();
              }
            }
          }
        },
        new  com.android.volley.Response.ErrorListener() {
          // A network or HTTP failure only logs and closes the dialog; tabReponse stays null in
          // both slots.
          @Override public void onErrorResponse(VolleyError error) {
            Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
            if (pDialog.isShowing()) pDialog.dismiss();
          }
        }) {
      @Override protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // id_from carries the local maximum id computed when the method was called, not when the
        // request is sent.
        params.put("id_from", String.valueOf(maxID));
        // AppConstant.getInstant is called with this activity before the static prefix is read, so
        // the prefix is obtained only after that call. Only the two quiz requests send
        // prefixe_table_name.
        new AppConstant().getInstant(MenuJeuActivity.this);
        params.put("prefixe_table_name", AppConstant.getPrefixeTableName());
        return params;
      }
    };
    if (AppController.getInstance() != null) {
      // If AppController has no instance, the request is never queued and the dialog shown above
      // stays open.
      AppController.getInstance().addToRequestQueue(strReq, "req_quiz_q");
    }
    return tabReponse;
  }

  /* Reponse*/
  public String[] getQuizReponse(final DbHelper dbHelper, final int maxID) {
    // Follows the same flow as getQuizQuestion but for quiz answers, reading the "quizr" array and
    // saving through saveReponseQuizRowData.
    final String[] tabReponse = new String[2];
    pDialog.setMessage("Synchronisation des questions en cours.");
    pDialog.setCancelable(false);
    pDialog.show();

    final String url = LibUtil.getInternetBaseUrl() + "index.php?quiz_r";

    StringRequest strReq = new StringRequest(Request.Method.POST, url,
        new  com.android.volley.Response.Listener<String>() {

          @Override public void onResponse(String response) {
            long registrations = 0;
            if (response != null) {
              try {
                response = new String(response.getBytes(), "UTF-8");
                if (response.trim().equalsIgnoreCase("null") && pDialog.isShowing()) pDialog.dismiss();
                if (!response.trim().equalsIgnoreCase("null")) {
                  JSONObject MonJsonObject = new JSONObject(response);
                  if (!MonJsonObject.getBoolean("erreur")) {
                    JSONObject MonJsonObjectResult = new JSONObject(response);
                    JSONArray mysynchdata = MonJsonObjectResult.optJSONArray("quizr");
                    QuizReponse mysynch;
                    dbHelper.openDb();
                    for (int i = 0; i < mysynchdata.length(); i++) {

                      JSONObject jsonobject = mysynchdata.getJSONObject(i);
                      mysynch = new QuizReponse();

                      mysynch.setIdRep(jsonobject.optInt("id_rep"));
                      // The answer is tied to its question by building a QuizQuestion that holds
                      // only the id "id_q".
                      mysynch.setIdQuestion(new QuizQuestion(jsonobject.optInt("id_q")));
                      mysynch.setLibelle(jsonobject.optString("libelle_rep"));
                      mysynch.setIsVrai(jsonobject.optInt("is_vrai"));

                      registrations = registrations + dbHelper.getQuizDao()
                          .saveReponseQuizRowData(dbHelper.myDataBase, mysynch);
                    }

                    tabReponse[0] = "Succes";
                    tabReponse[1] = registrations + " questions ont été enregistrées";
                    // Unlike the other paths, this dismiss is not guarded by isShowing.
                    pDialog.dismiss();
                  } else {
                    tabReponse[0] = "Erreur";
                    tabReponse[1] = MonJsonObject.getString("error_msg");
                    Log.e("ErreurException", "ErreurException="+MonJsonObject.getString("error_msg"));
                    if (pDialog.isShowing()) pDialog.dismiss();
                  }
                }
              } catch (Exception e) {
                tabReponse[0] = "Erreur";
                tabReponse[1] = "ErreurException=" + e.getMessage();
                e.printStackTrace();
                System.out.println("Noel 5 Erreur =" + e.getMessage());
                if (pDialog.isShowing()) pDialog.dismiss();
              }
            }
          }
        },
        new  com.android.volley.Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
            if (pDialog.isShowing()) pDialog.dismiss();
          }
        }) {
      @Override protected Map<String, String> getParams() {
          Map<String, String> params = new HashMap<>();
          params.put("id_from", String.valueOf(maxID));
          new AppConstant().getInstant(MenuJeuActivity.this);
          params.put("prefixe_table_name", AppConstant.getPrefixeTableName());
          return params;
      }
    };
    if (AppController.getInstance() != null) {
      // Queued under its own tag, "req_quiz_rep", separate from the question request's tag.
      AppController.getInstance().addToRequestQueue(strReq, "req_quiz_rep");
    }
    return tabReponse;
  }

  /* Test psycho Question */
  public String[] getTestPsychoQuestion(final DbHelper dbHelper, final int maxID) {
    // Step 1 of 3 of the test sync: it reads the "tesppschoquestion" array into TestPsycho rows
    // and sends only id_from.
    final String[] tabReponse = new String[2];
    pDialog.setMessage("Etape(1/3): Synchronisation des tests psychotechniques en cours...");
    pDialog.setCancelable(false);
    pDialog.show();

    final String url = LibUtil.getInternetBaseUrl() + "index.php?test_ps_q";

    StringRequest strReq = new StringRequest(Request.Method.POST, url,
        new  com.android.volley.Response.Listener<String>() {

          @Override public void onResponse(String response) {
            long registrations = 0;
            if (response != null) {
              try {
                response = new String(response.getBytes(), "UTF-8");
                if (response.trim().equalsIgnoreCase("null") && pDialog.isShowing()) pDialog.dismiss();
                if (!response.trim().equalsIgnoreCase("null")) {
                  JSONObject MonJsonObject = new JSONObject(response);
                  if (!MonJsonObject.getBoolean("erreur")) {
                    JSONObject MonJsonObjectResult = new JSONObject(response);
                    JSONArray mysynchdata = MonJsonObjectResult.optJSONArray("tesppschoquestion");
                    TestPsycho mysynch;
                    dbHelper.openDb();
                    // The loop is skipped when the first element reads as "null", which Android's
                    // getString returns for a JSON null. In that case the status is still "Succes"
                    // with a count of 0. An empty array makes getString(0) throw, so the catch
                    // path runs instead.
                    if(mysynchdata.toString()!=null && !mysynchdata.getString(0).toString().equals("null")) {
                      for (int i = 0; i < mysynchdata.length(); i++) {

                        JSONObject jsonobject = mysynchdata.getJSONObject(i);
                        mysynch = new TestPsycho();

                        mysynch.setId(jsonobject.optInt("id_test"));
                        mysynch.setLibelle(jsonobject.optString("libelle"));
                        mysynch.setCategorie(jsonobject.optString("categ"));
                        mysynch.setSousCategorie(jsonobject.optString("souscateg"));
                        mysynch.setDuree(jsonobject.optInt("duree"));
                        // nb_img_per_line is stored as sent; optInt gives 0 when it is missing or
                        // not a number.
                        mysynch.setNbImagePerLine(jsonobject.optInt("nb_img_per_line"));

                        registrations = registrations + dbHelper.getTestPsychoDao()
                            .save(mysynch, dbHelper.myDataBase);
                      }
                    }
                    tabReponse[0] = "Succes";
                    tabReponse[1] = registrations + " questions ont été enregistrées. Fin étape (1/3)";

                    if (pDialog.isShowing()) pDialog.dismiss();
                  } else {
                    tabReponse[0] = "Erreur";
                    tabReponse[1] = MonJsonObject.getString("error_msg");
                    Log.e("ErreurException", "ErreurException="+MonJsonObject.getString("error_msg"));
                    if (pDialog.isShowing()) pDialog.dismiss();
                  }
                }
              } catch (Exception e) {
                tabReponse[0] = "Erreur";
                tabReponse[1] = "ErreurException=" + e.getMessage();
                e.printStackTrace();
                if (pDialog.isShowing()) pDialog.dismiss();
              }
            }
          }
        },
        new  com.android.volley.Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
            if (pDialog.isShowing()) pDialog.dismiss();
          }
        }) {
      @Override protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id_from", String.valueOf(maxID));
        return params;
      }
    };
    if (AppController.getInstance() != null) {
      AppController.getInstance().addToRequestQueue(strReq, "req_test_psycho_q");
    }
    return tabReponse;
  }

  /* Test psycho Init*/
  public String[] getTestPsychoInit(final DbHelper dbHelper, final int maxID) {
    // Step 2 of 3: it saves TestPsychoInit rows from "tesppschoinit" and passes each row's image
    // name to DownloadTask.
    final String[] tabReponse = new String[2];
    pDialog.setMessage("Etape(2/3): Synchronisation des tests psychotechniques en cours...");
    pDialog.setCancelable(false);
    pDialog.show();

    final String url = LibUtil.getInternetBaseUrl() + "index.php?test_ps_init";

    StringRequest strReq = new StringRequest(Request.Method.POST, url,
        new  com.android.volley.Response.Listener<String>() {

          @Override public void onResponse(String response) {
            long registrations = 0;
            if (response != null) {
              try {
                response = new String(response.getBytes(), "UTF-8");
                if (response.trim().equalsIgnoreCase("null") && pDialog.isShowing()) pDialog.dismiss();
                if (!response.trim().equalsIgnoreCase("null")) {
                  JSONObject MonJsonObject = new JSONObject(response);
                  if (!MonJsonObject.getBoolean("erreur")) {

                    JSONObject MonJsonObjectResult = new JSONObject(response);
                    JSONArray mysynchdata = MonJsonObjectResult.optJSONArray("tesppschoinit");
                    TestPsychoInit mysynch;
                    dbHelper.openDb();
                    if(mysynchdata.toString()!=null && !mysynchdata.getString(0).toString().equals("null")) {
                      for (int i = 0; i < mysynchdata.length(); i++) {

                        JSONObject jsonobject = mysynchdata.getJSONObject(i);
                        mysynch = new TestPsychoInit();

                        // Each optInt or optString falls back to 0 or an empty string when its key
                        // is missing, so a partial row is still saved.
                        mysynch.setIdInit(jsonobject.optInt("id_init"));
                        mysynch.setIdTest(jsonobject.optInt("id_test"));
                        mysynch.setNumOrdre(jsonobject.optInt("numordre"));
                        mysynch.setImage(jsonobject.optString("img"));
                        mysynch.setLibelle(jsonobject.optString("libelle"));

                        registrations = registrations + dbHelper.getTestPsychoInitDao()
                            .save(mysynch, dbHelper.myDataBase);

                        // A DownloadTask is only built when the image name contains a dot and
                        // resolves inside the device image folder. An empty name skips the
                        // download, while the row itself is still saved.
                        if(mysynch.getImage()!=null && mysynch.getImage().contains(".")
                            && isInImageFolder(mysynch.getImage())) {   //S'il y a une image
                          // The server URL is the base URL, the server image path and the file
                          // name joined with File.separator. The target is the device image folder
                          // under getFilesDir plus the same file name. The DownloadTask object is
                          // not kept.
                          new DownloadTask(MenuJeuActivity.this, LibUtil.getInternetBaseUrl()
                              + File.separator + IConstant.SERVER_TEST_PSYCHO_IMAGE_PATH
                             + File.separator + mysynch.getImage(),
                             new File(
                              MenuJeuActivity.this.getFilesDir().getPath()
                                  + File.separator
                                  + IConstant.DEVICE_TEST_PSYCHO_IMG_PATH
                            ), mysynch.getImage()
                          );
                        }
                      }
                    }
                    tabReponse[0] = "Succes";
                    // The message reports the summed save results for step 2; it does not count
                    // any images.
                    tabReponse[1] = registrations + " questions ont été enregistrées fin étape (2/3)";
                    if (pDialog.isShowing()) pDialog.dismiss();
                  } else {
                    tabReponse[0] = "Erreur";
                    tabReponse[1] = MonJsonObject.getString("error_msg");
                    Log.e("ErreurException", "ErreurException="+MonJsonObject.getString("error_msg"));
                    if (pDialog.isShowing()) pDialog.dismiss();
                  }
                }
              } catch (Exception e) {
                tabReponse[0] = "Erreur";
                tabReponse[1] = "ErreurException=" + e.getMessage();
                e.printStackTrace();
                System.out.println("Noel 5 Erreur =" + e.getMessage());
                if (pDialog.isShowing()) pDialog.dismiss();
              }
            }
          }
        },
        new  com.android.volley.Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
            if (pDialog.isShowing()) pDialog.dismiss();
          }
        }) {
      @Override protected Map<String, String> getParams() {
          Map<String, String> params = new HashMap<>();
          params.put("id_from", String.valueOf(maxID));
          return params;
      }
    };
    if (AppController.getInstance() != null) {
      AppController.getInstance().addToRequestQueue(strReq, "req_test_psycho_init");
    }
    return tabReponse;
  }

  /* Test psycho Reponse */
  public String[] getTestPsychoReponse(final DbHelper dbHelper, final int maxID) {
    // Step 3 of 3: it saves TestPsychoReponse rows from "tesppschorep" and fetches their images
    // the same way the init step does.
    final String[] tabReponse = new String[2];
    pDialog.setMessage("Etape(3/3): Synchronisation des tests Psychotechniques en cours...");
    pDialog.setCancelable(false);
    pDialog.show();

    final String url = LibUtil.getInternetBaseUrl() + "index.php?test_ps_rep";

    StringRequest strReq = new StringRequest(Request.Method.POST, url,
        new  com.android.volley.Response.Listener<String>() {

          @Override public void onResponse(String response) {
            long registrations = 0;
            if (response != null) {
              try {
                response = new String(response.getBytes(), "UTF-8");
                if (response.trim().equalsIgnoreCase("null") && pDialog.isShowing()) pDialog.dismiss();
                if (!response.trim().equalsIgnoreCase("null")) {
                  JSONObject MonJsonObject = new JSONObject(response);
                  if (!MonJsonObject.getBoolean("erreur")) {
                    JSONObject MonJsonObjectResult = new JSONObject(response);
                    JSONArray mysynchdata = MonJsonObjectResult.optJSONArray("tesppschorep");
                    TestPsychoReponse mysynch;
                    dbHelper.openDb();
                    if(mysynchdata.toString()!=null && !mysynchdata.getString(0).toString().equals("null")) {
                      for (int i = 0; i < mysynchdata.length(); i++) {

                        JSONObject jsonobject = mysynchdata.getJSONObject(i);
                        mysynch = new TestPsychoReponse();

                        mysynch.setIdRep(jsonobject.optInt("id_rep"));
                        mysynch.setIdTest(jsonobject.optInt("id_test"));
                        mysynch.setNumOrdre(jsonobject.optInt("numordre"));
                        mysynch.setImage(jsonobject.optString("img"));
                        mysynch.setLibelle(jsonobject.optString("libelle"));
                        // Only a "bonne" value of exactly 1 marks an answer as correct; 0, 2 or a
                        // missing key all give false.
                        mysynch.setBonne(jsonobject.optInt("bonne") == 1);


                        registrations = registrations + dbHelper.getTestPsychoReponseDao()
                            .save(mysynch, dbHelper.myDataBase);

                        if(mysynch.getImage()!=null && mysynch.getImage().contains(".")
                            && isInImageFolder(mysynch.getImage())) {   //S'il y a une image
                          // The full image URL is logged at error level before the DownloadTask is
                          // built.
                          Log.e("testPsycho.getImage()",LibUtil.getInternetBaseUrl()
                                  + File.separator + IConstant.SERVER_TEST_PSYCHO_IMAGE_PATH
                                  + File.separator +  mysynch.getImage());
                          new DownloadTask(MenuJeuActivity.this, LibUtil.getInternetBaseUrl() +
                                  File.separator + IConstant.SERVER_TEST_PSYCHO_IMAGE_PATH
                                  + File.separator +  mysynch.getImage(),
                                  new File(MenuJeuActivity.this.getFilesDir().getPath()
                                          + File.separator + IConstant.DEVICE_TEST_PSYCHO_IMG_PATH),
                                  mysynch.getImage()
                          );
                        }
                      }
                    }

                    tabReponse[0] = "Succes";
                    tabReponse[1] = registrations + " Fin synchronisation avec succès.";

                    if (pDialog.isShowing()) pDialog.dismiss();
                  } else {
                    tabReponse[0] = "Erreur";
                    tabReponse[1] = MonJsonObject.getString("error_msg");
                    Log.e("ErreurException", "ErreurException="+MonJsonObject.getString("error_msg"));
                    if (pDialog.isShowing()) pDialog.dismiss();
                  }
                }
              } catch (Exception e) {
                tabReponse[0] = "Erreur";
                tabReponse[1] = "ErreurException=" + e.getMessage();
                e.printStackTrace();
                System.out.println("Noel 5 Erreur =" + e.getMessage());
                if (pDialog.isShowing()) pDialog.dismiss();
              }
            }
          }
        },
        new  com.android.volley.Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
            if (pDialog.isShowing()) pDialog.dismiss();
          }
        }) {
      @Override protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id_from", String.valueOf(maxID));
        return params;
      }
    };
    if (AppController.getInstance() != null) {
      // This request is queued under the same tag as the init request, "req_test_psycho_init".
      AppController.getInstance().addToRequestQueue(strReq, "req_test_psycho_init");
    }
    return tabReponse;
  }

  /**
   * Resolves the name against the device image folder and accepts it only if the canonical path
   * stays under that folder. For example, "a.png" gives folder/a.png and returns true, while
   * "../a.png" resolves to the parent folder and returns false. An I/O error while resolving also
   * returns false.
   */
  private boolean isInImageFolder(String name) {
    File folder = new File(getFilesDir().getPath()
        + File.separator + IConstant.DEVICE_TEST_PSYCHO_IMG_PATH);
    try {
      // A separator is added to the base path so that a sibling folder whose name only starts with
      // the folder's name does not pass the prefix test.
      String base = folder.getCanonicalPath() + File.separator;
      return new File(folder, name).getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  @Override public void onBackPressed() {
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawer.animate();
    // Back first closes an open drawer, and only falls through to the default behaviour when the
    // drawer is already closed.
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The shared top-menu handler from Utilitaire runs first, then the item is passed on to the
    // superclass.
    Utilitaire.actionSurTopMenu(this, item);
    return super.onOptionsItemSelected(item);
  }

  @Override public boolean onNavigationItemSelected(MenuItem item) {
    // After Utilitaire handles the item, the drawer is opened instead of closed.
    Utilitaire.actionSurMenuDrawer(this, item);
    ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
    return true;
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back opens MainActivity and finishes this one, and the super call still runs afterwards.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent loginActivity = new Intent(this, MainActivity.class);
      startActivity(loginActivity);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * The KeyListener methods below are stubs. They only take effect if some text view is given this
   * activity as its key listener.
   */
  @Override public void clearMetaKeyState(View view, Editable content, int states) {

  }

  @Override public int getInputType() {
    // An input type of 0 matches InputType.TYPE_NULL, meaning no text input.
    return 0;
  }

  @Override public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
    // Returning true reports every key press as consumed by this listener, while key releases and
    // other key events report false.
    return true;
  }

  @Override public boolean onKeyOther(View view, Editable text, KeyEvent event) {
    return false;
  }

  @Override public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
    return false;
  }

  /**
   * Names the content that a context-menu update targets; it is set from the card or icon and read
   * in onContextItemSelected.
   */
  enum ACTION {
    QUIZZ, TEST_PSYCHO, ENYGME
  }
}
