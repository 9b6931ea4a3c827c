/*
 * Shows one Formation received as a Parcelable extra: its name in the header and as viewTitle, and
 * in a WebView its description, or its name when the description is missing or too short.
 * initChildComponent gives SavoirPlusActivity the layout and the backKeyActivity value. onCreate
 * binds views and reads the extra, and onStart renders the page. The back key opens
 * FormationActivity and finishes this screen.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.evvetor.rpp.savoirlib.model.Formation;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

public class DetailsFormationActivity extends SavoirPlusActivity { //Heritage

    private AppBarLayout formationAppBar;
    private TextView title;
    private WebView details;
    private Button btnEtablissement;
    private Formation selectedFormation;

    /**
     * Sets the layout whose views onCreate looks up after super.onCreate, and the value held in
     * the inherited backKeyActivity.
     */
    @Override
    protected void initChildComponent() {
        //LAYOUT DIFFERENT
        this.setContentView(R.layout.activity_details_formation);
        //Pour le backComponent Activity
        this.backKeyActivity  = new MetierActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Intialisation des vues
        this.formationAppBar = (AppBarLayout) findViewById(R.id.formation_bg);
        this.title = (TextView) findViewById(R.id.lib_formation);
        this.details = (WebView) findViewById(R.id.detail_formation);
        this.btnEtablissement = (Button) findViewById(R.id.btn_etablissements);

        //Recuperation du bundle
        this.selectedFormation = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Formation");

        //DEFINITION DU VIEWTITLE
        this.viewTitle = Utilitaire.FONCTIONNALITE_LIB_COURT;
        // Without the extra the title view keeps its layout text and viewTitle stays
        // Utilitaire.FONCTIONNALITE_LIB_COURT.
        if (this.selectedFormation != null) {
            this.viewTitle = this.selectedFormation.getNom();
            this.title.setText(this.selectedFormation.getNom());
        }

        this.btnEtablissement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toasty.info(DetailsFormationActivity.this,"En cours d'implémentation").show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        //Render web page
        String content = "Aucun contenu n'est disponible pour l'instant";
        // Rendering in onStart reloads the page each time the activity becomes visible again.
        if (this.selectedFormation != null) {
            content = this.selectedFormation.getDescription();
            // A description that is null, the literal text "null", or under 5 characters falls
            // back to the name; e.g. "abc" (3 characters) shows the name instead.
            if (content == null || content.equals("null") || content.length() < 5){
                content = this.selectedFormation.getNom();
            }
        }
        //Insert the html content into the definite css content
        content = LibUtil.insertContentIntoCssContent(this, content );
        //Load data
        LibUtil libUtil = new LibUtil();
        libUtil.renderWebPage(this, content, details);
    }

    //Back physique clic Gestion
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Retour à la liste des formations
            Intent i = new Intent(this, FormationActivity.class);
            startActivity(i);
            this.finish();
            // Returning true consumes back, so the default handling does not also run.
            return true;
        }
        // Other key codes reach the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
