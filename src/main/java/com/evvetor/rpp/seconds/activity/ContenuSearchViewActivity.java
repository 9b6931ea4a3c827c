/*
 * Shows one ContenuSearch, received as a Parcelable extra, as swipeable ViewPager pages with dot
 * indicators and a "Page X sur N" label. LibUtil.smartPager splits the content text into pages at
 * a div delimiter chosen from the file reference. ClassUtil.searchAndReplace first applies the
 * stored keywords or a SearchView query to that text, and each rebuild keeps the current page.
 * setData installs pages, setUiPageViewController builds dots, and onPageSelected keeps dots,
 * currentPage and label in step. A play button reads the plain text through TextToSpeech, and back
 * leads to ContenuRechercheActivity.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.evvetor.rpp.savoirlib.model.ContenuSearch;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.ViewPagerDynamicFragmentAdapter;
import com.evvetor.rpp.seconds.util.Utilitaire;
import com.alvelio.bk.ClassUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ContenuSearchViewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, KeyListener{
    private TextView  pageNumber;
    private ImageView toolbarLogo;
    private ImageView btnLecture;
    private SearchView searchView;
    private LinearLayout indicator;
    int pos = 0;

    /**
     * These four fields are static, so all instances of this class share them and they outlive
     * each one; setData clears and refills this same list object, which every adapter receives.
     */
    private static List<String> listItem = new ArrayList<>();
    private static ViewPagerDynamicFragmentAdapter dynamicFragmentAdapter;
    private static ContenuSearch contenu;
    private static ViewPager viewPager;
    /**
     * One indicator view per page, rebuilt by setUiPageViewController; onPageSelected indexes it
     * by position, so it must exist with enough entries before any page change.
     */
    private LinearLayout[] mDots;
    /**
     * 1-based number of the shown page, e.g. 3 when ViewPager item 2 is current.
     */
    private int currentPage;
    private int mDotCount; // number of dots
    private boolean speackMode = false;

    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenu_search_view);
        // Views must be bound before setOtherEvent, which attaches listeners to searchView and
        // btnLecture.
        intiComponent();
        ((TextView)findViewById(R.id.app_name)).setText( "x Occurence");
        setOtherEvent();
        // Replaces the static content left by any earlier instance; a missing extra leaves it null
        // and the placeholder branch runs.
        ContenuSearchViewActivity.contenu = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.ContenuSearch");
        // Delimiter where the text is cut into pages: references beginning with "c" are cut at
        // titre_1 divs, all others at exercice divs.
        String delimiteur = "<div class=\"exercice\">";
        if (ContenuSearchViewActivity.contenu != null) {
            ((TextView) findViewById(R.id.app_name)).setText(ContenuSearchViewActivity.contenu.getNbOccurence() + " Occurence(s) içi");
            if (ContenuSearchViewActivity.contenu.getRefNomfichier().startsWith("c")) {
                delimiteur = "<div class=\"titre_1\">";
            }
            List<String> maListe = LibUtil.smartPager(ContenuSearchViewActivity.this,
                    ContenuSearchViewActivity.contenu.getContenuText(),
                    delimiteur);
            // Pages are installed first so that rechercher can read the current item before
            // rebuilding them with the keywords applied.
            setData(maListe);
            //Highligts
            rechercher(ContenuSearchViewActivity.contenu.getKeyWords(), delimiteur);
        }else{
            // Without content a single placeholder text is paged, so the pager, dots and label
            // still have something to show.
            List<String> list = LibUtil.smartPager(ContenuSearchViewActivity.this,
                    "Contenu Introuvable",
                    "<div class=\"exercice\">");
            setData(list);
            setUiPageViewController();
        }
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // Releases the speech engine; onPause only stops the speech.
            textToSpeech.shutdown();
        }
        super.onDestroy();
        this.finish();
    }
    private void setPrecedentBtnClic(){
        //on back clic
        toolbarLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Retour à la liste des résultats
                Intent i = new Intent(ContenuSearchViewActivity.this, ContenuRechercheActivity.class);
                startActivity(i);
                ContenuSearchViewActivity.this.finish();
            }
        });
    }
    /**
     * A new adapter is built on every call over the shared listItem. currentPage follows the page
     * actually shown after posi is applied.
     */
    private void setData(List<String> list, int posi) {
        //Nettoyage pur avoir un cadre vide
        ContenuSearchViewActivity.listItem.clear();
        ContenuSearchViewActivity.listItem.addAll(list);

        //Notifier
        dynamicFragmentAdapter = new ViewPagerDynamicFragmentAdapter(this, getSupportFragmentManager(), ContenuSearchViewActivity.listItem);
        viewPager.setAdapter(dynamicFragmentAdapter);
        // ViewPager keeps posi within the new pages, e.g. 5 with only 3 pages lands on the last
        // one.
        viewPager.setCurrentItem(posi);
        // The listener is set after setCurrentItem, so on the very first call the initial
        // selection does not reach onPageSelected.
        viewPager.setOnPageChangeListener(this);
        //Pour un debut
        currentPage = viewPager.getCurrentItem() + 1;
    }
    private void setData(List<String> list) {
        setData(list,0);
    }
    private void rechercher(String tag, String delimiteur){
        // Always starts from the unmodified content text, so a new search replaces the previous
        // one's effect instead of stacking on it; with no content the empty string is paged.
        String texte_normal_li_masquer = ContenuSearchViewActivity.contenu != null?ContenuSearchViewActivity.contenu.getContenuText():"";
        String texteRemplacer = ClassUtil.searchAndReplace(texte_normal_li_masquer,tag, " ");
        // Saved before setData replaces the adapter, so the rebuilt pager reopens on the same
        // page.
        int posi = viewPager.getCurrentItem(); //On sauve la derniere position
        List<String> maListe = LibUtil.smartPager(ContenuSearchViewActivity.this,texteRemplacer,delimiteur);
        setData(maListe,posi);
        // Dots are rebuilt because the new page count may differ from the old one.
        setUiPageViewController();
    }

    private void setOtherEvent(){
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit with no content loaded is ignored; the delimiter follows the onCreate
                // rule so the pages match the original split.
                if (ContenuSearchViewActivity.contenu != null) {
                    String delimiteur = "<div class=\"exercice\">";
                    if (ContenuSearchViewActivity.contenu.getRefNomfichier().startsWith("c")){
                        delimiteur = "<div class=\"titre_1\">";
                    }
                    ContenuSearchViewActivity.this.rechercher(query, delimiteur);
                }
                // true marks the query as handled, so SearchView takes no default action on
                // submit.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        //SOMMAIRE
        if (ContenuSearchViewActivity.contenu != null) {
            // Runs before onCreate reads the intent, so contenu here holds what an earlier
            // instance left, or null; the pages added are cleared by the setData call that follows
            // in onCreate.
            List<String> list = LibUtil.smartPager(ContenuSearchViewActivity.this, ContenuSearchViewActivity.contenu.getContenuText(), "<div class=\"titre_1\">");
            //Remplissage des données
            listItem.addAll(list);
        }

        //TEXT TO SPEAK
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // Any status other than ERROR sets French as the speaking language; on ERROR only
                // a toast is shown.
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.FRENCH);
                }else{
                    Toast.makeText(ContenuSearchViewActivity.this.getApplicationContext(), "Erreur de TextToSpeech", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnLecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSpeakClic();
            }
        });
    }
    private void intiComponent(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.searchView     = findViewById(R.id.searchView);
        this.btnLecture     = findViewById(R.id.lire);
        this.viewPager      = findViewById(R.id.viewPager_itemList);
        this.indicator      = findViewById(R.id.indicators);
        this.toolbarLogo    = findViewById(R.id.toolbar_logo);
        this.pageNumber     = findViewById(R.id.page_number);
        setPrecedentBtnClic();
    }
    private void paginer(){
        pageNumber = (TextView) findViewById(R.id.page_number);
        if (pageNumber == null){
            Log.e("Nulloo","NullLOOOOOOOOOOOOOOOOOOOOOOOO");
        }else {
            // e.g. on the second of five pages this shows "Page 2 sur 5".
            pageNumber.setText("Page " + currentPage + " sur " + mDotCount);
        }
    }
    /****** Création des points indicateurs de page ****/
    private void setUiPageViewController() {
        // The count comes from the adapter installed by the last setData, which must have run
        // first.
        mDotCount = dynamicFragmentAdapter.getCount();
        mDots = new LinearLayout[mDotCount];

        //Clean
        indicator.removeAllViews();

        for (int i = 0; i < mDotCount; i++) {
            mDots[i] = new LinearLayout(this);
            mDots[i].setBackgroundResource(R.drawable.viewpager_unselected_item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 4 px on each side of every dot.
            params.setMargins(4, 0, 4, 0);

            indicator.addView(mDots[i], params);
            // Marks the current page as selected. With zero pages the loop never runs, so no index
            // is touched.
            if (i == currentPage - 1) {
                // e.g. currentPage 3 highlights mDots[2].
                mDots[i].setBackgroundResource(R.drawable.viewpager_selected_item);
            }
        }

        paginer();
    }

    private void stopSpeaking(){
        if(textToSpeech != null){
            textToSpeech.stop();
        }
    }
    @Override
    public void onPause() {
        // Speech stops when the screen leaves the foreground and the button shows the play icon
        // again; speackMode is not changed here.
        if (textToSpeech != null) {
            stopSpeaking();
            btnLecture.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
        super.onPause();
    }
    private void btnSpeakClic(){
        // Each press flips the mode and swaps the icon: stop while reading, play otherwise.
        speackMode = !speackMode;
        btnLecture.setImageResource((speackMode)?R.drawable.ic_stop_black_24dp:R.drawable.ic_play_arrow_black_24dp);

        //Speak text btn
        if (speackMode) {
            //Nettoyage du texte
            String texte_normal = ContenuSearchViewActivity.contenu != null ? ContenuSearchViewActivity.contenu.getContenuText() : "";
            // Jsoup parses the HTML and text() keeps only the readable text, with tags removed and
            // whitespace collapsed.
            Document document = Jsoup.parse(texte_normal);
            String texteAview = document.text().toString();
            //Rendre le texte speakable
            if (texteAview.length() > 3900) {
                texteAview = texteAview.substring(0,3900);
            }
            // QUEUE_FLUSH drops anything still queued or being spoken before this text starts.
            textToSpeech.speak(texteAview, TextToSpeech.QUEUE_FLUSH, null);
        }else{
            stopSpeaking();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        Utilitaire.actionSurTopMenu(this,item);
        return super.onOptionsItemSelected(item);
    }

    //Back physique clic Gestion
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a new results list and finishes this screen; super.onKeyDown still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Retour à la liste des résultats
            Intent i = new Intent(ContenuSearchViewActivity.this, ContenuRechercheActivity.class);
            startActivity(i);
            ContenuSearchViewActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pos = 0;
        // Every dot is reset to unselected and given a handler that moves the pager to its page;
        // handlers are attached only here, so dots answer taps only after the first page change.
        for(int i = 0; i < mDotCount; i++){
            final int index = i;
            mDots[i].setBackgroundResource(R.drawable.viewpager_unselected_item);
            mDots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            pos++;
        }
        // Stored 1-based for the label, e.g. position 0 gives Page 1.
        this.currentPage = position + 1;
        mDots[position].setBackgroundResource(R.drawable.viewpager_selected_item);
        paginer();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getInputType() {
        // 0 equals InputType.TYPE_NULL.
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // As a key listener this reports every key-down as handled, while the other callbacks
        // report nothing handled.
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
}
