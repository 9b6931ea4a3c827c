/*
 * Shows one chapter of a subject as paged HTML in three tabs (course, exercises, corrections),
 * plus a fourth button that opens the quiz screen. onCreate reads the subject and chapter from the
 * intent and loads the three contents from the local database. Each content's HTML goes through
 * LibUtil.smartPager, and setData hands the resulting list of page strings to a new ViewPager
 * adapter. Tab buttons, search submission and page selection rebuild or move the pager and keep
 * currentPage, mDotCount and the dot row in step, which paginer turns into a "Page x sur y" label.
 * The activity also reads the current tab aloud with text-to-speech and posts error reports from a
 * dialog to a server with Volley, and its pager, adapter, page list, subject, chapter and contents
 * are static fields shared by every instance.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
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
import com.evvetor.rpp.savoirlib.dao.AutresDao;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Contenu;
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
import org.jsoup.nodes.Document;

/**
 * this class will be used to show the course, exercises and corrections of a chapter.
 **/
public class CoursExerciceCorrigeActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, KeyListener {
    /*data (chapitre dao,....) initialisation*/
    int pos = 0;
    /**
     * Static, so it points at the pager of the most recently created instance; intiComponent
     * reassigns it on each onCreate.
     */
    private static ViewPager viewPagerCours;
    private static ViewPagerDynamicFragmentAdapter fragmentAdapterCours;
    /**
     * Page strings currently shown; setData clears and refills this list and passes it to each new
     * adapter it builds.
     */
    private static List<String> listItemCours = new ArrayList<>();
    private Button btnCours;
    private Button btnExercice;
    private Button btnCorrige;
    private Button btnVideo;
    private TextView appTitle;
    private SearchView searchView;
    private ImageView btnLecture;
    private View separateurCours;
    private View separateurExo;
    private View separateurCorrige;
    private View separateurVideo;
    /**
     * True while reading is switched on; btnSpeakClic flips it and chooses the stop or play icon
     * from its new value.
     */
    private boolean speackMode = false;
    private TextToSpeech textToSpeech;
    /**
     * Subject taken from the intent; the title, the content keys, the navigation intents and the
     * speech language all read it.
     */
    private static Matiere selectedMatiere;
    private static Chapitre selectedChapitre;
    /**
     * 0 for course, 1 for exercises, 2 for corrections; only the first three tab buttons set it,
     * and search, speech and the error report read it to pick a content.
     */
    private int selectedTabIndex = 0;
    private DbHelper dbHelper;
    /**
     * These stay null when the subject or chapter is missing or the lookup finds nothing; readers
     * then fall back to null, an empty string or IConstant.EMPTY_CONTENT_TEXT.
     */
    private static Contenu contentCours;
    private static Contenu contentExercices;
    private static Contenu contentCorriges;
    /**
     * One-based number of the visible page: setData resets it to 1 and onPageSelected sets it to
     * the selected index plus one; paginer shows it and error reports append it.
     */
    private int currentPage = 0;
    private TextView pageNumber;
    private ProgressDialog pDialog;
    private ImageView btnPrecedent;
    private ImageView btnNousEcrire;
    /**
     * One dialog reused for every report; envoyerMessage sets its layout on each opening and a
     * successful response dismisses it.
     */
    Dialog dialog;
    /**
     * Draft kept between openings of the report dialog, e.g. typing "typo" on page 3 and sending
     * stores "typo PAGE: 3", which the next opening puts back in the field.
     */
    private String messageSaisie = "";
    /*les champs multibutons*/
    //le nombre des boutons
    private int mDotCount;
    //un tableau d'image des boutons
    private LinearLayout[] mDots;
    //Layout horizontal pour contenir les boutons
    private LinearLayout indicator;

    /*cycle de vie*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cours_exercice_corrige);
        // The DAO calls below take the static DbHelper.myDataBase handle; openDb is called further
        // down, before the three content loads.
        dbHelper=new DbHelper(this);
        // Shown only while a report request is running; being cancelable lets the user close it
        // before the response arrives.
        pDialog=new ProgressDialog(this);
        pDialog.setCancelable(true);
        dialog=new Dialog(this);

        //init component
        intiComponent();

        //Toolbar initialisation
        selectedChapitre=getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre");
        // Both objects come from Parcelable extras under the same keys that the back navigation
        // and quiz intents use; either may be null if the caller leaves it out.
        selectedMatiere=getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");
        if(selectedChapitre!=null){
            // The chapter is reloaded from the database by the subject and id of the one passed in
            // the intent (chapter ids restart for each subject). The lookup may return null, which
            // is why the title below checks it again.
            selectedChapitre=dbHelper.getChapitreDao().findByMatiere(DbHelper.myDataBase,selectedMatiere.getId(),selectedChapitre.getId());
            // If the chapter lookup returns null, this shows the short subject name followed by a
            // space only.
            appTitle.setText(selectedMatiere.getNomCourt() + " " + ((selectedChapitre != null) ? selectedChapitre.getNomNumChapitre() : ""));
        }
        // Must run after intiComponent, because it attaches listeners to the search view and
        // buttons found there.
        setOtherEvent();

        //affichage des éléments fils de la page parent
        if (selectedMatiere != null) {
            // Replaces the short title set above, so whenever a subject is present the bar shows
            // its full label.
            appTitle.setText(selectedMatiere.getLibelle());
            if (dbHelper != null) {
                dbHelper.openDb();
                if(dbHelper!=null && selectedChapitre!=null){
                    // Each key is a tab letter, the subject id and the chapter id joined by
                    // underscores; for subject 4 and chapter 12 the three keys are c_4_12, e_4_12
                    // and g_4_12.
                    contentCours=dbHelper.getContenuDao().loadFromDb(DbHelper.myDataBase,"c"+"_"+selectedMatiere.getId()+"_"+selectedChapitre.getId());
                    contentExercices=dbHelper.getContenuDao().loadFromDb(DbHelper.myDataBase,"e"+"_"+selectedMatiere.getId()+"_"+selectedChapitre.getId());
                    contentCorriges=dbHelper.getContenuDao().loadFromDb(DbHelper.myDataBase,"g"+"_"+selectedMatiere.getId()+"_"+selectedChapitre.getId());
                }
            }
        }
        if(contentCours!=null){
            // smartPager gets the HTML and a div marker and returns one string per page. Only this
            // branch builds the dot row, so without course content mDotCount keeps its previous
            // value and paginer shows one page when that value is 0.
            setData(LibUtil.smartPager(this,contentCours.getContenuText(),"<div class=\"titre_1\">"));
            setUiPageViewController();
        }
        else{
            // With no course, smartPager receives null and the exercise marker; what it returns
            // for null is decided inside it.
            setData(LibUtil.smartPager(this,null,"<div class=\"exercice\">"));
        }
        // setData has just set currentPage to 1, so with a 5-page course the first label reads
        // "Page 1 sur 5".
        paginer();
    }

    /*data filled*/
    private void setData(List<String> data, int viewPagerItemIndex) {
        // Clearing before adding replaces the pages rather than appending to those left by
        // setOtherEvent or an earlier tab.
        listItemCours.clear();
        listItemCours.addAll(data);
        // A new adapter is built on every call because the page list changes wholesale;
        // setUiPageViewController later reads its count.
        fragmentAdapterCours = new ViewPagerDynamicFragmentAdapter(this, getSupportFragmentManager(), listItemCours);
        viewPagerCours.setAdapter(fragmentAdapterCours);
        // After a search the caller passes the index it was on, so the view stays on the same
        // position when the new list is long enough.
        viewPagerCours.setCurrentItem(viewPagerItemIndex);
        viewPagerCours.setOnPageChangeListener(this);
        // Reset to 1 whatever index was requested; afterwards only onPageSelected moves it.
        currentPage = 1;
    }

    /**
     * Opens the new pages at the first one.
     */
    private void setData(List<String> data) {
        setData(data, 0);
    }

    /*action sur l'activity*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    //paginer lecture d'un article
    private void paginer() {
        // Uses mDotCount as the total and shows 1 when it is 0; with 5 dots on the third page the
        // label reads "Page 3 sur 5".
        pageNumber.setText("Page " + currentPage + " sur " + (mDotCount == 0 ? 1 : mDotCount));
    }

    //suite initialisation
    private void setOtherEvent() {
        // Search runs only on submit; onQueryTextChange returns false and leaves typing to the
        // view's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The three branches differ only in the content used and the page marker; each
                // rebuilds the pages from the filtered text and keeps the current index.
                if (selectedTabIndex == 0)
                {
                    String contentText=(contentCours==null)?"":contentCours.getContenuText();
                    // On every tab the query is passed through filterTokenToSearch before
                    // searching, so markup words are never highlighted.
                    query=(AutresDao.filterTokenToSearch(query));
                    // searchAndReplace gets the full HTML, the filtered query and a space, and its
                    // output becomes the new pages; the dot row is not rebuilt here, so mDotCount
                    // keeps the count from the last tab change.
                    String usefullData= ClassUtil.searchAndReplace(contentText,query," ");
                    int idx=viewPagerCours.getCurrentItem();
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,usefullData,"<div class=\"titre_1\">"),idx);
                }
                if (selectedTabIndex == 1)
                {
                    String contentText=(contentExercices==null?"":contentExercices.getContenuText());
                    String usefullData= ClassUtil.searchAndReplace(contentText,AutresDao.filterTokenToSearch(query)," ");
                    int idx=viewPagerCours.getCurrentItem();
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,usefullData,"<div class=\"exercice\">"),idx);
                }
                if (selectedTabIndex == 2)
                {

                    String contentText=(contentCorriges==null?"":contentCorriges.getContenuText());
                    String usefullData= ClassUtil.searchAndReplace(contentText,AutresDao.filterTokenToSearch(query)," ");
                    int idx=viewPagerCours.getCurrentItem();
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,usefullData,"<div class=\"exercice\">"),idx);
                }
                // Returning true marks the submit as handled, so the SearchView does not launch
                // its own search action.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        if (contentCours != null) {
            // Pages added here are cleared by the first setData call in onCreate.
            listItemCours.addAll(LibUtil.smartPager(this, contentCours.getContenuText(),"<div class=\"titre_1\">"));
        }
        // The engine is created with the application context and starts asynchronously; language
        // and voice are set in onInit once it reports anything other than ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i != TextToSpeech.ERROR) {
                    // French is set first for every subject. From API 21 it is replaced for
                    // subjects whose lowercased label equals "anglais" or "allemand", and any
                    // other subject gets an explicit French voice.
                    textToSpeech.setLanguage(Locale.FRENCH);
                    if (Build.VERSION.SDK_INT > 20) {
                        if (selectedMatiere != null && selectedMatiere.getLibelle() != null && selectedMatiere.getLibelle().toLowerCase().equals("anglais")) {
                            // The language is switched to the subject's locale, so the engine
                            // picks one of its installed voices for it.
                            textToSpeech.setLanguage(Locale.ENGLISH);
                        } else if (selectedMatiere != null && selectedMatiere.getLibelle() != null && selectedMatiere.getLibelle().toLowerCase().equals("allemand")) {
                            textToSpeech.setLanguage(Locale.GERMANY);
                        } else {
                            // Voice objects need API 21, hence the SDK check; the name and locale
                            // are passed with fixed quality and latency values and no network
                            // requirement.
                            textToSpeech.setVoice(new Voice("HH", Locale.FRENCH, 300, 100, false, null));
                        }
                    }
                } else {
                    // An init failure is reported only by this toast; nothing retries the setup.
                    Toast.makeText(getApplicationContext(), "Erreur de lecture audio", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnLecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSpeakClic();
            }
        });
        btnPrecedent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back by starting the chapter list with the subject and finishing this
                // activity, so ChapitreActivity always receives the subject extra.
                Intent greetingIntent = new Intent(CoursExerciceCorrigeActivity.this, ChapitreActivity.class);
                greetingIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",selectedMatiere);
                startActivity(greetingIntent);
                finish();
            }
        });
        btnNousEcrire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                envoyerMessage();
            }
        });
    }

    private void envoyerMessage() {
        // Setting the layout on each opening inflates new views, so listeners from an earlier
        // opening do not pile up on the views found below.
        dialog.setContentView(R.layout.dlg_send_us_message);
        final EditText message=(EditText)dialog.findViewById(R.id.message);
        TextView btnEnvoyer=(TextView)dialog.findViewById(R.id.dlg_btn_envoyer);
        TextView btnAnnuler=(TextView)dialog.findViewById(R.id.dlg_btn_annuler);
        // Restores the draft saved by a previous send or cancel.
        message.setText(messageSaisie);
        // Not cancelable, so only Cancel or a successful send closes it.
        dialog.setCancelable(false);
        if(btnEnvoyer!=null){
            btnEnvoyer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Besides the page suffix, the report names tab, subject and chapter; on tab 0
                    // with subject 4 and chapter 12, fichierConcerne starts "COURS  MATIERE :4==>"
                    // followed by the subject label and "  CHAPITRE :12 ==> " with the chapter
                    // label.
                    messageSaisie=message.getText().toString()+" PAGE: "+currentPage;
                    String fichierConcerne="";
                    if(selectedTabIndex==0){
                        fichierConcerne +="COURS ";
                    }
                    if(selectedTabIndex==1){
                        fichierConcerne +="EXERCICE ";
                    }
                    if(selectedTabIndex==2){
                        fichierConcerne +="CORRIGE ";
                    }
                    if(selectedMatiere!=null){
                        fichierConcerne +=" MATIERE :"+selectedMatiere.getId()+"==>"+selectedMatiere.getLibelle();
                    }
                    if(selectedChapitre!=null){
                        fichierConcerne +="  CHAPITRE :"+selectedChapitre.getId()+" ==> "+selectedChapitre.getLibelle();
                    }
                    // The dialog stays open while the request runs; only a success response
                    // dismisses it, so on failure the text is still there for another try.
                    saveErreurSignaler(fichierConcerne,messageSaisie);
                }
            });
        }
        if(btnAnnuler!=null){
            btnAnnuler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel keeps the typed text without the page suffix.
                    messageSaisie=message.getText().toString();
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void intiComponent() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appTitle = (TextView) findViewById(R.id.app_name);

        btnCours = (Button) findViewById(R.id.fab_cours);
        btnExercice = (Button) findViewById(R.id.fab_exo);
        btnCorrige = (Button) findViewById(R.id.fab_corrige);
        btnVideo = (Button) findViewById(R.id.fab_video);
        searchView = (SearchView) findViewById(R.id.searchView);
        //lecteur audio
        btnLecture = (ImageView) findViewById(R.id.lire);
        separateurCours = (View) findViewById(R.id.sep_cours);
        separateurExo = (View) findViewById(R.id.sep_exo);
        separateurCorrige = (View) findViewById(R.id.sep_corrige);
        separateurVideo = (View) findViewById(R.id.sep_video);
        pageNumber = (TextView) findViewById(R.id.page_number);
        btnPrecedent = (ImageView) findViewById(R.id.btn_precedent);
        btnNousEcrire = (ImageView) findViewById(R.id.btn_nous_ecrire);
        // These three calls need pageNumber, the tab buttons and the separators, so they must stay
        // after the lookups above them.
        setPageNumberBg();
        setTabSize();
        setEventOnTabBtn();

        //champ multi vue
        viewPagerCours = (ViewPager) findViewById(R.id.viewPager_itemList);
        indicator = (LinearLayout) findViewById(R.id.indicators);
        LibUtil.requestWriteExterneStoragePermission(this);
    }

    private void setPageNumberBg(){
        int i=-1;
        // The stored body background preference is mapped in two steps, string to index and index
        // to colour resource; an unknown value leaves i at -1 and falls to the default branch.
        String couleurFond= LibUtil.getUserPreference(this).getString("bodybg","ffffff");
        switch (couleurFond) {
            case "ffffff":
                i = 0;
                break;
            case "fff2b5":
                i = 1;
                break;
            case "c7efc4":
                i = 2;
                break;
            case "cae8ff":
                i = 3;
                break;
            case "000":
                i = 4;
                break;
        }
        switch (i) {
            case 0:
                pageNumber.setBackgroundColor(getResources().getColor(R.color.htmlColorffffff));
                break;
            case 1:
                pageNumber.setBackgroundColor(getResources().getColor(R.color.htmlColorfff2b5));
                break;
            case 2:
                pageNumber.setBackgroundColor(getResources().getColor(R.color.htmlColorc7efc4));
                break;
            case 3:
                pageNumber.setBackgroundColor(getResources().getColor(R.color.htmlColorcae8ff));
                break;
            case 4:
                pageNumber.setBackgroundColor(getResources().getColor(R.color.htmlColor000));
                // Only case 4 also changes the text colour, setting it to the htmlColorffffff
                // resource.
                pageNumber.setTextColor(getResources().getColor(R.color.htmlColorffffff));
                break;
            default:
                pageNumber.setBackgroundColor(getResources().getColor(R.color.htmlColorffffff));
                break;
        }
    }

    private void setTabSize() {
        // Each of the four tabs and each separator gets a quarter of the screen width, e.g. 270 px
        // on a 1080 px wide display; integer division drops any remainder.
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        btnCours.getLayoutParams().width=point.x/4;
        separateurCours.getLayoutParams().width=point.x/4;
        btnExercice.getLayoutParams().width=point.x/4;
        separateurExo.getLayoutParams().width=point.x/4;
        btnCorrige.getLayoutParams().width=point.x/4;
        separateurCorrige.getLayoutParams().width=point.x/4;
        btnVideo.getLayoutParams().width=point.x/4;
        separateurVideo.getLayoutParams().width=point.x/4;
    }

    private void setEventOnTabBtn() {
        // Each of the first three tab handlers sets the index, gives its own separator the accent
        // colour and the others the primary colour, then rebuilds the pages and dots from that
        // tab's content.
        btnCours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTabIndex=0;
                separateurCours.setBackgroundResource(R.color.colorAccent);
                separateurExo.setBackgroundResource(R.color.colorPrimary);
                separateurCorrige.setBackgroundResource(R.color.colorPrimary);
                separateurVideo.setBackgroundResource(R.color.colorPrimary);
                if(contentCours==null){
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,null,"<div class=\"titre_1\">"));
                }
                else{
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,contentCours.getContenuText(),"<div class=\"titre_1\">"));
                }
                // The dot row is rebuilt after setData so mDotCount matches the new adapter.
                setUiPageViewController();
            }
        });
        btnExercice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTabIndex=1;
                separateurExo.setBackgroundResource(R.color.colorAccent);
                separateurCours.setBackgroundResource(R.color.colorPrimary);
                separateurCorrige.setBackgroundResource(R.color.colorPrimary);
                separateurVideo.setBackgroundResource(R.color.colorPrimary);
                if(contentExercices==null){
                    // Exercises and corrections both split their pages on the exercise marker,
                    // unlike the course.
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,null,"<div class=\"exercice\">"));
                }
                else{
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,contentExercices.getContenuText(),"<div class=\"exercice\">"));
                }
                setUiPageViewController();
            }
        });
        btnCorrige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTabIndex=2;
                separateurCorrige.setBackgroundResource(R.color.colorAccent);
                separateurCours.setBackgroundResource(R.color.colorPrimary);
                separateurExo.setBackgroundResource(R.color.colorPrimary);
                separateurVideo.setBackgroundResource(R.color.colorPrimary);
                if(contentCorriges==null){
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,null,"<div class=\"exercice\">"));
                }
                else{
                    setData(LibUtil.smartPager(CoursExerciceCorrigeActivity.this,contentCorriges.getContenuText(),"<div class=\"exercice\">"));
                }
                setUiPageViewController();
            }
        });
        // This tab does not change selectedTabIndex; it opens the quiz screen with both objects
        // and a "from" value of "cours", leaving this activity below it.
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToQuiz = new Intent(CoursExerciceCorrigeActivity.this, QuizActivity.class);
                goToQuiz.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",selectedMatiere);
                goToQuiz.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre",selectedChapitre);
                goToQuiz.putExtra("from","cours");
                startActivity(goToQuiz);
            }
        });
    }

    private void setUiPageViewController() {
        // Reads the count from the adapter that setData just built, so it must run after setData.
        mDotCount = fragmentAdapterCours.getCount();
        mDots = new LinearLayout[mDotCount];
        indicator.removeAllViews();

        for (int i = 0; i < mDotCount; i++) {
            mDots[i] = new LinearLayout(this);
            mDots[i].setBackgroundResource(R.drawable.viewpager_unselected_item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 4 on each side.
            params.setMargins(4, 0, 4, 0);
            indicator.addView(mDots[i], params);
            // Marks the first dot as selected, matching the first page that setData opens at by
            // default.
            mDots[0].setBackgroundResource(R.drawable.viewpager_selected_item);
        }
        paginer();
    }

    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    @Override
    public void onPause() {
        // Leaving the foreground stops speech and shows the play icon again.
        if (textToSpeech != null) {
            stopSpeaking();
            btnLecture.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
        super.onPause();
    }

    private void btnSpeakClic() {
        // Each click toggles the mode, so a second click stops reading.
        speackMode = !speackMode;
        btnLecture.setImageResource(speackMode ? R.drawable.ic_stop_black_24dp : R.drawable.ic_play_arrow_black_24dp);
        if (speackMode) {
            String textSpeakInputedCours="";
            if (selectedTabIndex == 0) {
                textSpeakInputedCours = (contentCours != null && contentCours.getContenuText() != null) ? contentCours.getContenuText() : IConstant.EMPTY_CONTENT_TEXT;
                // Jsoup parses the stored HTML and text() returns only its visible text, so tags
                // are not read aloud.
                Document documentCours= Jsoup.parse(textSpeakInputedCours);
                textSpeakInputedCours = documentCours.text().toString();
            }
            if (selectedTabIndex == 1) {
                textSpeakInputedCours = (contentExercices != null && contentExercices.getContenuText() != null) ? contentExercices.getContenuText() : IConstant.EMPTY_CONTENT_TEXT;
                Document documentCours= Jsoup.parse(textSpeakInputedCours);
                textSpeakInputedCours = documentCours.text().toString();
            }
            if (selectedTabIndex == 2) {
                textSpeakInputedCours = (contentCorriges != null && contentCorriges.getContenuText() != null) ? contentCorriges.getContenuText() : IConstant.EMPTY_CONTENT_TEXT;
                Document documentCours= Jsoup.parse(textSpeakInputedCours);
                textSpeakInputedCours = documentCours.text().toString();
            }
            // the speech engine only accepts a limited text length
            textSpeakInputedCours=(textSpeakInputedCours.length() > 3900) ? textSpeakInputedCours.substring(0, 3900) : textSpeakInputedCours;
            // QUEUE_FLUSH drops anything still queued, so a new start replaces the reading in
            // progress.
            textToSpeech.speak(textSpeakInputedCours, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            stopSpeaking();
        }
    }

    /*----------------------------SERVEUR REQUEST PART*------------------------------*/
    private void showDialog() {
        // The isShowing checks let show and hide be called in any order without error.
        if (!pDialog.isShowing())
            pDialog.show();
    }
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
    private void saveErreurSignaler(final String fichierConcerne,final String message) {
        pDialog.setMessage("Sauvegarde en cours ...");
        showDialog();
        // Tag used to cancel the request
        String tag_string_req = "req_erreur_signaler";
        StringRequest saveReq = new StringRequest(Request.Method.POST,
                LibUtil.getInternetBaseUrl()+"index.php?s_erreur", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    hideDialog();
                    // A body that is not JSON or lacks "erreur" ends in the JSONException branch,
                    // which hides the progress dialog and shows the exception message.
                    JSONObject jObj = new JSONObject(response);
                    boolean erreur = jObj.getBoolean("erreur");
                    if(!erreur){
                        Toasty.success(CoursExerciceCorrigeActivity.this,"Vos remarques ont été envoyées, Merci pour votre collaboration",Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                    else{
                        Toasty.warning(CoursExerciceCorrigeActivity.this,"Vos remarques n'est pas envoyée, ressayer SVP",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    hideDialog();
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Erreur Json  " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideDialog();
                volleyError.printStackTrace();
                Toasty.error(CoursExerciceCorrigeActivity.this,"Erreur lors de la sauvegarde ").show();
            }
        }) {
            // Volley calls getParams when it builds the request body, so the values are read at
            // send time.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                // The instance is created only for its getInstant call with this context before
                // the static prefix is read; the object is not kept.
                new AppConstant().getInstant(CoursExerciceCorrigeActivity.this);
                params.put("app_niveau",AppConstant.getPrefixeTableName());
                params.put("fichier_concerne",fichierConcerne);
                params.put("message",message);
                return params;
            }
        };
        if(AppController.getInstance()!=null){
            AppController.getInstance().addToRequestQueue(saveReq,tag_string_req);
        }
    }
    /*bouton touche View, Menu*/
    @Override
    public void onBackPressed() {
        // The drawer is looked up on each press; an open start drawer is closed first, and the
        // activity is left only when the drawer is closed.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Top menu actions are handled in Utilitaire, and the superclass result is returned in
        // every case.
        Utilitaire.actionSurTopMenu(this, item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this opens the chapter list with the subject and finishes, then still
        // passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent greetingIntent = new Intent(this, ChapitreActivity.class);
            greetingIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",selectedMatiere);
            startActivity(greetingIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /*événement sur viewpager*/
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        pos = 0;
        // Every dot is reset to unselected and given a click listener that jumps to its page; the
        // listeners are attached again on each page change.
        for (int dot = 0; dot < mDotCount; dot++) {
            mDots[dot].setBackgroundResource(R.drawable.viewpager_unselected_item);
            // The loop variable is copied to a final local because the anonymous listener can
            // capture only effectively final values.
            final int dotIndex = dot;
            mDots[dot].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPagerCours.setCurrentItem(dotIndex);
                }
            });
            pos += 1;
        }
        // ViewPager indices start at 0, so index 2 is shown as page 3.
        currentPage = i + 1;
        // mDots must have more than i entries; it is sized by the last setUiPageViewController
        // call.
        mDots[i].setBackgroundResource(R.drawable.viewpager_selected_item);
        paginer();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {

    }

    @Override
    public int getInputType() {
        // Returns 0, the input type with no class bits set.
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Reports every key press passed here as handled.
        return true;
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        // Returning false leaves other key events unhandled by this listener.
        return false;
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Key releases passed here are likewise reported as unhandled.
        return false;
    }
}
