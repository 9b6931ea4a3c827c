/*
 * Shows one Metier received as a Parcelable extra: its name in the header, its image as the app
 * bar background, and in a WebView its description, or its summary when the description is missing
 * or too short. A Secteur extra, when given, is kept only to be passed back. initChildComponent
 * gives SavoirPlusActivity the layout and backKeyActivity. onCreate binds views, reads the extras
 * and starts the image load, and onStart renders the page. The back key reopens MetierActivity
 * with the same Secteur.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.evvetor.rpp.savoirlib.model.Metier;
import com.evvetor.rpp.savoirlib.model.Secteur;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class DetailsMetierActivity extends SavoirPlusActivity { //Heritage

    private AppBarLayout metierAppBar;
    private TextView title;
    private WebView details;
    private Button btnFormations;
    private Metier selectedMetier;
    private Secteur selectedSecteur;

    /**
     * Sets the layout whose views onCreate looks up after super.onCreate, and the value held in
     * the inherited backKeyActivity.
     */
    @Override
    protected void initChildComponent() {
        //LAYOUT DIFFERENT
        this.setContentView(R.layout.activity_details_metier);
        //Pour le backComponent Activity
        this.backKeyActivity  = new MetierActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Intialisation des vues
        this.metierAppBar = (AppBarLayout) findViewById(R.id.metier_bg);
        this.title = (TextView) findViewById(R.id.lib_metier);
        this.details = (WebView) findViewById(R.id.detail_metier);
        this.btnFormations = (Button) findViewById(R.id.btn_formations);

        //Recuperation du bundle
        this.selectedMetier = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Metier");
        // Optional; read only by onKeyDown, which forwards it under the same key.
        this.selectedSecteur = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Secteur");

        //DEFINITION DU VIEWTITLE
        this.viewTitle = Utilitaire.FONCTIONNALITE_LIB_COURT;
        // Without a Metier the header keeps its layout text, no image is loaded and viewTitle
        // stays Utilitaire.FONCTIONNALITE_LIB_COURT.
        if (this.selectedMetier != null) {
            this.viewTitle = this.selectedMetier.getNom();
            this.title.setText(this.selectedMetier.getNom());

            //Chargement de l'image du métier
            String filePath = IConstant.getMEDIA_STORAGE_METIER_IMG_PATH(this) + File.separator +  this.selectedMetier.getImgRemote();
            Glide
                    .with(this)
                    .asBitmap()
                    .load(filePath)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)) //Pour eviter de charger une nieme fois l'img
                    .into(new SimpleTarget<Bitmap>(50, 50) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            final Drawable d = new BitmapDrawable(getResources(), bitmap);
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            // View.setBackground exists only from API 16 (JELLY_BEAN), so older
                            // devices keep the default app bar background.
                            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN){
                                metierAppBar.setBackground(d);
                            }
                        }
                    });
        }

        this.btnFormations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toasty.info(DetailsMetierActivity.this,"En cours d'implémentation").show();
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
        if (this.selectedMetier != null) {
            content = this.selectedMetier.getDesc();
            // Falls back to getResume when getDesc is null, the literal "null", or under 5
            // characters; e.g. a 4-character description is replaced by the summary.
            if (content == null || content.equals("null") || content.length() < 5){
                content = this.selectedMetier.getResume();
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
            //Retour à la liste des métiers du secteur
            Intent i = new Intent(this, MetierActivity.class);
            // The Secteur goes back only when one was received, so MetierActivity gets the extra
            // exactly when this screen did.
            if (selectedSecteur != null){
                i.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Secteur", selectedSecteur);
            }
            startActivity(i);
            this.finish();
            // Returning true consumes back, so the default handling does not run.
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
