/*
 * Shows the subject of a chosen exam and, unless feature 3 is active, its correction, split into
 * pages in a ViewPager with dot indicators and a "Page x sur y" label. onCreate reads the epreuve
 * id, an optional past-exam file reference and the Matiere from the intent, then loads the subject
 * from the local database. It splits the subject on exercise divs with LibUtil.smartPager and
 * passes the pages through setData, setUiPageViewController and paginer, in that order. The
 * correction is loaded from the database again on each correction-tab click. Text-to-speech reads
 * the current tab, a search rewrites and repaginates it, and a dialog posts user remarks to a
 * server with Volley.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.android.material.navigation.NavigationView;
import com.evvetor.rpp.savoirlib.model.ContenuExamenAnterieur;
import com.evvetor.rpp.savoirlib.model.Corrige;
import com.evvetor.rpp.savoirlib.model.Exercice;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.ViewPagerDynamicFragmentAdapter;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;
import com.alvelio.bk.ClassUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Also implements KeyListener, with stub methods that claim key-down events and ignore the rest.
 * Several fields are static, so the page list, adapter, pager and loaded content outlive one
 * instance and are shared between instances.
 */
public class EpreuveCorrigeActivity extends AppCompatActivity
        implements
        ViewPager.OnPageChangeListener,
        NavigationView.OnNavigationItemSelectedListener, KeyListener {
    // les sujets a afficher
    private static List<String> listItemCours = new ArrayList<>();
    // Objet qui rgisse le viewPager pour afficher les sujets
    private static ViewPagerDynamicFragmentAdapter fragmentAdapter;
    /**
     * Reassigned from the layout in intiComponent on every onCreate, so it always refers to the
     * newest instance's view.
     */
    private static ViewPager viewPager;
    // Epreuve choisi
    private static int selectedEpreuve;
    // Epreuve Correige visible a ecran
    private static Exercice contentExercice;
    /**
     * Stays null, or keeps a value from an earlier instance, until fillCorrigeContent runs on a
     * correction-tab click.
     */
    private static Corrige contentCorrige;
    private static Matiere selectedMatiere;

    /**
     * Counter used only inside onPageSelected. There it always ends equal to the loop index, which
     * gives each dot its target page.
     */
    int pos = 0;
    private Button btnExercice;
    private Button btnCorrige;
    private View separateurCorrige;
    private View separateurExo;
    private SearchView searchView;

    private ImageView btnLecture;
    private ImageView btnNousEcrire;
    /**
     * Toggled by the read button. True means speech was started and the button shows the stop
     * icon.
     */
    private boolean speackMode = false;

    private LinearLayout indicator;
    /**
     * Set from the adapter's page count in setUiPageViewController, and used by paginer as the
     * total page count.
     */
    private int mDotCount;
    private LinearLayout[] mDots;
    private DbHelper dbHelper;
    private TextView pageNumber;
    private ProgressDialog pDialog;
    private TextToSpeech textToSpeech;
    /**
     * 0 means the subject tab and 1 the correction tab. It decides what search, speech and the
     * remark dialog act on.
     */
    private int selectedTabIndex = 0;
    /**
     * One-based page shown in the label. setData resets it to 1 and onPageSelected sets it to the
     * selected index plus 1.
     */
    private int currentPage = 0;
    /**
     * Read by setTabSize. It must therefore be decided before intiComponent runs.
     */
    private boolean avecCorrige = true;
    private String libelleEpreuve = "";
    /**
     * Null means a regular epreuve loaded by id. Otherwise it names a past-exam file whose subject
     * and correction are found by suffix.
     */
    private String refFichierExamAnterieur;
    Dialog dialog;
    /**
     * Keeps the dialog text between openings, so a cancelled draft shows up again next time.
     */
    private String messageSaisie = "";
    private ImageView btnPrecedent;
    String appNiveau;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DbHelper(this);
        setContentView(R.layout.activity_epreuve_corrige);
        // Initializes AppConstant with this context before its table prefix is read on the next
        // line.
        new AppConstant().getInstant(this);
        appNiveau = AppConstant.getPrefixeTableName();
        // Feature 3 hides the correction tab. This check has to come before intiComponent, because
        // setTabSize sizes the tabs from avecCorrige.
        if (Utilitaire.ID_FONCTIONNALITE == 3) {
            avecCorrige = false;
        }
        intiComponent();
        // Defaults to 0 when the caller passes no epreuve id.
        selectedEpreuve = getIntent().getIntExtra("selectedEpreuve", 0);
        refFichierExamAnterieur = getIntent().getStringExtra("selectedExamenAnterieur");
        selectedMatiere = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");

        // Runs before the database is opened and before any content is loaded. The pages it
        // appends to listItemCours are cleared when setData runs later in this method.
        setOtherEvent();
        dbHelper.openDb();
        // Without a Matiere nothing is loaded and the pager gets no adapter from this method.
        if (selectedMatiere != null) {

            fillSujetContent();
            TextView content = (TextView) findViewById(R.id.app_name);
            content.setText(selectedMatiere.getNomCourt() + " " + libelleEpreuve);

            // fillSujetContent assigns contentExercice in every branch, so it is non-null here.
            // Only its content may be null.
            String allCode = contentExercice.getContenu() != null ? contentExercice.getContenu() : null;
            List<String> steps = LibUtil.smartPager(this, allCode, "<div class=\"exercice\">");
            setData(steps);
            // Must follow setData, because it reads the page count from the adapter that setData
            // creates. paginer then shows, for example, "Page 1 sur 4".
            setUiPageViewController();
            paginer();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine that was created in setOtherEvent.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
        this.finish();
    }

    private void envoyerMessage() {
        // Reuses the single Dialog built in intiComponent and resets its layout each time, so the
        // listeners below are bound to the fresh views.
        dialog.setContentView(R.layout.dlg_send_us_message);
        final EditText message = (EditText) dialog.findViewById(R.id.message);
        TextView btnEnvoyer = (TextView) dialog.findViewById(R.id.dlg_btn_envoyer);
        TextView btnAnnuler = (TextView) dialog.findViewById(R.id.dlg_btn_annuler);
        message.setText(messageSaisie);
        dialog.setCancelable(false);
        if (btnEnvoyer != null) {
            btnEnvoyer.setOnClickListener(view -> {
                // Appends the one-based page number. For example, "typo" on page 3 becomes "typo
                // PAGE: 3".
                messageSaisie = message.getText().toString() + " PAGE: " + currentPage;
                String typeDoc = "";
                // Labels the report by tab. For example, tab 1 with matiere id 5 named "Maths"
                // gives "CORRIGE  MATIERE :5==>Maths".
                if (selectedTabIndex == 0) {
                    typeDoc = "SUJET ";
                }
                if (selectedTabIndex == 1) {
                    typeDoc = "CORRIGE ";
                }
                String nomFichier = typeDoc;
                if (selectedMatiere != null) {
                    nomFichier += " MATIERE :" + selectedMatiere.getId() + "==>" + selectedMatiere.getLibelle();
                }
                // The dialog stays open here. It is dismissed only when the server answers with no
                // error.
                saveErreurSignaler(nomFichier, messageSaisie);
            });
        }
        if (btnAnnuler != null) {
            btnAnnuler.setOnClickListener(view -> {
                messageSaisie = message.getText().toString();
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    private void showDialog() {
        // Guards avoid showing an already visible progress dialog or dismissing a hidden one.
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    private void saveErreurSignaler(final String fichierConcerne, final String message) {
        String tag_string_req = "req_erreur_signaler";
        // POST endpoint for reported errors, built on the library's base URL.
        String server = LibUtil.getInternetBaseUrl() + "index.php?s_erreur";
        pDialog.setMessage("Sauvegarde en cours ...");
        showDialog();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                server, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    hideDialog();
                    // The server replies with JSON whose boolean "erreur" is false on success. A
                    // missing key or malformed body goes to the JSONException branch.
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("erreur");
                    if (!error) {
                        Toasty.success(EpreuveCorrigeActivity.this, "Vos remarques ont été envoyées, Merci pour votre collaboration", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    } else {
                        // Echec .
                        Toasty.warning(EpreuveCorrigeActivity.this, "Vos remarques n'est pas envoyée, ressayer SVP", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Hides the progress dialog on a parse failure too, so it does not stay on
                    // screen.
                    hideDialog();
                    // JSON error
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Erreur Json  " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures land here. The remark dialog stays open so the user can
                // retry.
                hideDialog();
                error.printStackTrace();
                Toasty.error(EpreuveCorrigeActivity.this, "Erreur lors de la sauvegarde ").show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params
                Map<String, String> params = new HashMap<>();
                // Reads the table prefix again when the request body is built, with the context
                // re-initialized first.
                new AppConstant().getInstant(EpreuveCorrigeActivity.this);
                params.put("app_niveau", AppConstant.getPrefixeTableName());
                params.put("fichier_concerne", fichierConcerne);
                params.put("message", message);
                return params;
            }
        };
        // Adding request to request queue
        if (AppController.getInstance() != null) {
            AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer is closed first. Back leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void setData(List<String> contents, int defaultPosition) {
        // Clears the shared list before refilling it, so pages from the other tab or an earlier
        // search do not pile up.
        listItemCours.clear();
        listItemCours.addAll(contents);
        // Gloabal adapter
        fragmentAdapter = new ViewPagerDynamicFragmentAdapter(this, getSupportFragmentManager(), listItemCours);
        // viewPager setting
        viewPager.setAdapter(fragmentAdapter);
        // The search passes the current item here so the reader stays on the same page after the
        // content is rewritten.
        viewPager.setCurrentItem(defaultPosition);
        // The listener is attached after setCurrentItem, so the initial positioning does not reach
        // onPageSelected.
        viewPager.setOnPageChangeListener(this);
        // Reset to 1 whatever defaultPosition is. The label follows the pager again on the next
        // onPageSelected.
        currentPage = 1;
    }

    private void setData(List<String> contents) {
        setData(contents, 0);
    }

    private void paginer() {
        // Example: currentPage 2 and mDotCount 5 give "Page 2 sur 5".
        pageNumber.setText("Page " + currentPage + " sur " + mDotCount);
    }

    private void setOtherEvent() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // On the subject tab the content is rewritten only when the query occurs in it;
                // the match is exact and case-sensitive. A null exercise counts as empty.
                if (selectedTabIndex == 0 && (contentExercice == null ? "" : contentExercice.getContenu()).indexOf(query) != -1) {
                    // The rewritten HTML is repaginated on the same exercise-div marker as in
                    // onCreate.
                    String newText = ClassUtil.searchAndReplace(contentExercice.getContenu(), query, " ");
                    int itempage = viewPager.getCurrentItem();
                    setData(LibUtil.smartPager(EpreuveCorrigeActivity.this,
                            newText, "<div class=\"exercice\">"), itempage);
                }
                // On the correction tab the content is rewritten without a containment check. A
                // null correction is searched as an empty string.
                if (selectedTabIndex == 1) {
                    String newText = ClassUtil.searchAndReplace(contentCorrige != null ? contentCorrige.getContenu() : "", query, " ");
                    int itempage = viewPager.getCurrentItem();
                    setData(LibUtil.smartPager(EpreuveCorrigeActivity.this,
                            newText, "<div class=\"exercice\">"), itempage);
                }
                // Returning true marks the submission as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Returning false leaves live typing to the SearchView's default handling.
                return false;
            }


        });
        if (contentExercice != null) {
            listItemCours.addAll(LibUtil.smartPager(this, contentExercice.getContenu(), "<div class=\"exercice\">"));
        } else {
            listItemCours.addAll(LibUtil.smartPager(this, null, "<div class=\"exercice\">"));
        }
        // Engine setup is asynchronous. French is selected only once the status callback reports
        // success.
        textToSpeech = new TextToSpeech(getApplicationContext(), status -> {
            if (status != TextToSpeech.ERROR) {
                textToSpeech.setLanguage(Locale.FRENCH);
            } else {
                Toasty.error(getApplicationContext(), "Erreur de TextToSpeech", Toast.LENGTH_LONG).show();
            }
        });
        // Realisation du TextToSPeech
        btnLecture.setOnClickListener(view -> btnSpeakClic());
        btnNousEcrire.setOnClickListener(view -> envoyerMessage());
        // This button always goes to MatiereActivity and finishes this screen. The hardware back
        // key instead goes to a screen chosen in onKeyDown.
        btnPrecedent.setOnClickListener(view -> {
            Intent intent = new Intent(EpreuveCorrigeActivity.this, MatiereActivity.class);
            startActivity(intent);
            finish();
        });
    }

    private void intiComponent() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btnExercice = findViewById(R.id.fab_exo);
        btnCorrige = findViewById(R.id.fab_corrige);
        searchView = findViewById(R.id.searchView);
        btnLecture = findViewById(R.id.lire);
        separateurExo = findViewById(R.id.sep_exo);
        separateurCorrige = findViewById(R.id.sep_corrige);
        pageNumber = findViewById(R.id.page_number);
        // These three calls need the views found just above, and setTabSize also needs
        // avecCorrige, which onCreate has already decided.
        setPageNumberBg();
        setTabSize();
        setEventOnTabBtn();
        viewPager = findViewById(R.id.viewPager_itemList);
        indicator = findViewById(R.id.indicators);
        // Marks the subject tab as the one selected at start, matching selectedTabIndex 0.
        separateurExo.setBackgroundResource(R.color.colorAccent);
        btnNousEcrire = findViewById(R.id.btn_nous_ecrire);
        pDialog = new ProgressDialog(this);
        // progres dialog
        pDialog.setCancelable(true);
        // One Dialog reused by every envoyerMessage call.
        dialog = new Dialog(this);
        btnPrecedent = findViewById(R.id.btn_precedent);
    }

    private void setPageNumberBg() {
        int currentBgColor = 0;
        // The "bodybg" preference is mapped to an index and then to a color. An unknown value
        // keeps index 0 and gives a white background.
        String bodybg = LibUtil.getUserPreference(this).getString("bodybg", "ffffff");
        switch (bodybg) {
            case "ffffff":
                currentBgColor = 0;
                break;
            case "fff2b5":
                currentBgColor = 1;
                break;
            case "c7efc4":
                currentBgColor = 2;
                break;
            case "cae8ff":
                currentBgColor = 3;
                break;
            case "000":
                currentBgColor = 4;
                break;
        }
        switch (currentBgColor) {
            case 1:
                pageNumber.setBackgroundColor(this.getResources().getColor(R.color.htmlColorfff2b5));
                break;
            case 2:
                pageNumber.setBackgroundColor(this.getResources().getColor(R.color.htmlColorc7efc4));
                break;
            case 3:
                pageNumber.setBackgroundColor(this.getResources().getColor(R.color.htmlColorcae8ff));
                break;
            case 4:
                // Only the dark choice also switches the text to the light color so it stays
                // readable.
                pageNumber.setBackgroundColor(this.getResources().getColor(R.color.htmlColor000));
                pageNumber.setTextColor(this.getResources().getColor(R.color.htmlColorffffff));
                break;
            case 0:
            default:
                pageNumber.setBackgroundColor(this.getResources().getColor(R.color.htmlColorffffff));
        }
    }

    private void setTabSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // With a correction, each tab and its separator takes half the screen width, for example
        // 540 px each on a 1080 px wide display. Without one, the subject tab takes the full width
        // and the correction tab is hidden but keeps its space.
        if (avecCorrige) {
            btnExercice.getLayoutParams().width = size.x / 2;
            separateurExo.getLayoutParams().width = size.x / 2;
            btnCorrige.getLayoutParams().width = size.x / 2;
            separateurCorrige.getLayoutParams().width = size.x / 2;
            btnCorrige.setVisibility(View.VISIBLE);
            separateurCorrige.setVisibility(View.VISIBLE);
        } else {
            btnExercice.getLayoutParams().width = size.x;
            separateurExo.getLayoutParams().width = size.x;
            btnCorrige.setVisibility(View.INVISIBLE);
            separateurCorrige.setVisibility(View.INVISIBLE);
        }
    }

    /***
     * Charge le contenu du sujet de l'epreuve selectionnee
     * ou de l'examen anterieur selectionne
     */
    private void fillSujetContent() {
        if (refFichierExamAnterieur == null) {
            libelleEpreuve = selectedMatiere.getLibelle();
            // Every exercise stored for this epreuve and matiere is merged into one HTML string.
            List<Exercice> exerciceList = dbHelper.getExerciceDao().findByEpreuve(DbHelper.myDataBase, selectedEpreuve, selectedMatiere.getId());
            if (exerciceList != null && !exerciceList.isEmpty()) {
                contentExercice = new Exercice();
                for (Exercice item : exerciceList) {
                    // The first item gives "" + "A" = "A". The next gives "A<br/>B", because a
                    // separator is added only once content exists.
                    contentExercice.setContenu((contentExercice.getContenu() == null ? "" : contentExercice.getContenu() + "<br/>") + item.getContenu());
                }
                contentExercice.setContenu(contentExercice.getContenu() + "\n");
            } else {
                // With no rows, a placeholder message is shown instead of an empty pager.
                contentExercice = new Exercice("Contenu introuvable, Ressayez dans quelques jours !",
                        "Contenu introuvable, Ressayez dans quelques jours !");
            }

        } else {
            // Examens Anterieur
            contentExercice = new Exercice();
            // The subject of a past exam is stored under the file name with "_s" before ".html".
            // For example, "bac.html" becomes "bac_s.html".
            ContenuExamenAnterieur contenu = dbHelper.getContenuExamenAnterieurDao().findByRefExamen(DbHelper.myDataBase, appNiveau, refFichierExamAnterieur.replace(".html", "_s.html"));
            if (contenu != null) {
                contentExercice.setContenu(contenu.getContenuText());
                // The title becomes country and year, for example "Senegal 2015", as built by
                // libelleExamen.
                libelleEpreuve = libelleExamen(contenu);
                if (contentExercice.getContenu() == null) {
                    contentExercice.setContenu(IConstant.EMPTY_CONTENT_TEXT);
                }
            } else {
                contentExercice.setContenu(IConstant.EMPTY_CONTENT_TEXT);
            }
        }

    }

    /**
     * Country and year of the past exam the content belongs to. Each part falls back to an empty
     * string when the exam, its country or its year is absent, so a missing part leaves only a
     * space instead of throwing.
     */
    private static String libelleExamen(ContenuExamenAnterieur contenu) {
        return (contenu.getExamenAnterieur() != null && contenu.getExamenAnterieur().getPays() != null ? contenu.getExamenAnterieur().getPays().getNom() : "")
                + " " + (contenu.getExamenAnterieur() != null && contenu.getExamenAnterieur().getAnnee() != null ? contenu.getExamenAnterieur().getAnnee() : "");
    }

    private void fillCorrigeContent() {
        if (refFichierExamAnterieur == null) {
            libelleEpreuve = selectedMatiere.getLibelle();
            // Runs on every correction-tab click, so the correction is queried again each time
            // rather than cached.
            List<Corrige> corrigeList = dbHelper.getCorrigeDao().findByEpreuve(DbHelper.myDataBase, selectedEpreuve, selectedMatiere.getId());
            if (corrigeList != null && !corrigeList.isEmpty()) {
                contentCorrige = new Corrige();
                for (Corrige item : corrigeList) {
                    contentCorrige.setContenu((contentCorrige.getContenu() == null ? "" : contentCorrige.getContenu() + "<br/>") + item.getContenu());
                }
                contentCorrige.setContenu(contentCorrige.getContenu() + "\n");
            } else {
                // With no rows the content is null, and smartPager then receives null.
                contentCorrige = new Corrige(null, null);
            }
        } else {
            // Examens Anterieur
            contentCorrige = new Corrige();
            // A past exam's correction uses the "_c" suffix, so "bac.html" becomes "bac_c.html".
            ContenuExamenAnterieur contenu = dbHelper.getContenuExamenAnterieurDao().findByRefExamen(DbHelper.myDataBase, appNiveau, refFichierExamAnterieur.replace(".html", "_c.html"));
            if (contenu != null) {
                contentCorrige.setContenu(contenu.getContenuText());
                libelleEpreuve = libelleExamen(contenu);
                if (contentCorrige.getContenu() == null) {
                    contentCorrige.setContenu(null);
                }
            } else {
                contentCorrige.setContenu(null);
            }
        }
    }

    private void setEventOnTabBtn() {
        btnExercice.setOnClickListener(new View.OnClickListener() {
            private void click() {
                selectedTabIndex = 0;
                separateurExo.setBackgroundResource(R.color.colorAccent);
                separateurCorrige.setBackgroundResource(R.color.colorPrimary);
                // A null subject is passed to smartPager as null, matching what onCreate does for
                // an empty database.
                if (contentExercice != null && contentExercice.getContenu() != null) {
                    setData(LibUtil.smartPager(EpreuveCorrigeActivity.this, contentExercice.getContenu(), "<div class=\"exercice\">"));
                } else {
                    setData(LibUtil.smartPager(EpreuveCorrigeActivity.this, null, "<div class=\"exercice\">"));
                }
                // Rebuilds the dots because setData replaced the adapter and the page count may
                // have changed.
                setUiPageViewController();
            }

            @Override
            public void onClick(View v) {
                click();
            }

        });
        btnCorrige.setOnClickListener(new View.OnClickListener() {
            private void click() {
                selectedTabIndex = 1;
                separateurCorrige.setBackgroundResource(R.color.colorAccent);
                separateurExo.setBackgroundResource(R.color.colorPrimary);
                // Loads the correction before paginating, because contentCorrige is not filled
                // until this point.
                fillCorrigeContent();
                setData(LibUtil.smartPager(EpreuveCorrigeActivity.this, contentCorrige != null ? contentCorrige.getContenu() : null,
                        "<div class=\"exercice\">"));

                setUiPageViewController();
            }

            @Override
            public void onClick(View v) {
                click();
            }

        });
    }

    private void setUiPageViewController() {
        // One dot per page. The array is replaced each time so onPageSelected indexes the current
        // page set.
        mDotCount = fragmentAdapter.getCount();
        mDots = new LinearLayout[mDotCount];
        // Removes the dots of the previous page set before new ones are added.
        indicator.removeAllViews();
        for (int i = 0; i < mDotCount; i++) {
            mDots[i] = new LinearLayout(this);
            mDots[i].setBackgroundResource(R.drawable.viewpager_unselected_item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in raw pixels, 4 on each side.
            params.setMargins(4, 0, 4, 0);
            indicator.addView(mDots[i], params);
            // Re-applied on each pass but always to dot 0, so the first page shows as selected
            // after a rebuild.
            mDots[0].setBackgroundResource(R.drawable.viewpager_selected_item);
        }
        paginer();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        pos = 0;
        // Every dot is reset to unselected and given a click listener that jumps to its own page.
        // dotPosition copies pos because the lambda needs an effectively final value.
        for (int j = 0; j < mDotCount; j++) {
            mDots[j].setBackgroundResource(R.drawable.viewpager_unselected_item);
            final int dotPosition = pos;
            mDots[j].setOnClickListener(view -> viewPager.setCurrentItem(dotPosition));
            pos++;
        }
        // The pager index is zero-based and the label one-based, so index 0 shows "Page 1".
        currentPage = i + 1;
        mDots[i].setBackgroundResource(R.drawable.viewpager_selected_item);

        paginer();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void stopSpeaking() {
        //Stop the tts engine
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public void onPause() {

        // Stops any speech when the screen loses focus and resets the icon to play.
        if (textToSpeech != null) {
            stopSpeaking();
            btnLecture.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
        super.onPause();
    }

    @Override
    public int getInputType() {
        // KeyListener stubs report no input type and consume every key-down. Key-up and other key
        // events are left unhandled, and no meta state is kept.
        return 0;
    }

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

    private void btnSpeakClic() {
        // Each click flips between starting and stopping speech. The icon shows the action the
        // next click will take.
        speackMode = !speackMode;
        btnLecture.setImageResource(speackMode ? R.drawable.ic_stop_black_24dp : R.drawable.ic_play_arrow_black_24dp);
        if (speackMode) {
            String toSpeak = "";
            if (selectedTabIndex == 0) {
                // Jsoup strips the HTML tags so the engine reads plain text. Missing content falls
                // back to the empty-content text.
                toSpeak = Jsoup.parse(contentExercice != null && contentExercice.getContenu() != null ? contentExercice.getContenu() : IConstant.EMPTY_CONTENT_TEXT).text().toString();
            }
            if (selectedTabIndex == 1) {
                toSpeak = Jsoup.parse(contentCorrige != null && contentCorrige.getContenu() != null ? contentCorrige.getContenu() : IConstant.EMPTY_CONTENT_TEXT).text().toString();
            }
            // Text is capped at 3900 characters, below the engine's 4000-character input limit.
            // Anything past that is not read.
            if (toSpeak.length() > 3900) {
                toSpeak = toSpeak.substring(0, 3900);
            }
            // Queue mode 0 is QUEUE_FLUSH, so any utterance still playing is dropped and replaced.
            textToSpeech.speak(toSpeak, 0, null);
        } else {
            stopSpeaking();
        }

    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Utilitaire.actionSurMenuDrawer(this, item);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The shared top-menu handler runs first, then the default handling still runs.
        Utilitaire.actionSurTopMenu(this, item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns to the list the exam came from, passing the Matiere back. Feature
        // 10 goes to ExamenAnterieurActivity and anything else to EpreuveActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Utilitaire.ID_FONCTIONNALITE == 10) {
                Intent intent = new Intent(EpreuveCorrigeActivity.this, ExamenAnterieurActivity.class);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(EpreuveCorrigeActivity.this, EpreuveActivity.class);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
                startActivity(intent);
                finish();
            }
        }
        // The event is still passed to super, even after this screen has started another and
        // finished.
        return super.onKeyDown(keyCode, event);
    }
}
