/*
 * Shows one image full screen together with its author and post date, all taken from the intent
 * extras "img_name", "auteur" and "poste_date". An existing local file is loaded with Glide. A
 * path to a missing file shows the img_not_found drawable, and a null path shows the clock
 * drawable. The back button closes the screen.
 */
package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evvetor.rpp.seconds.R;

import java.io.File;

public class FullImageView extends AppCompatActivity {

    private ImageView imageView;
    private TextView txtAuteur;
    private TextView txtDatePost;
    private ImageView btnPrecedent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Needs a theme with an action bar; otherwise getSupportActionBar returns null.
        getSupportActionBar().hide();

        imageView = findViewById(R.id.full_screen_img_view);
        txtAuteur = findViewById(R.id.auteur);
        txtDatePost = findViewById(R.id.date_post);
        btnPrecedent = findViewById(R.id.btn_precedent);

        btnPrecedent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String imgPath = getIntent().getStringExtra("img_name");
        String auteur = getIntent().getStringExtra("auteur");
        String postDate = getIntent().getStringExtra("poste_date");

        // A missing extra is shown as the text "null", since string concatenation converts it.
        txtAuteur.setText("Posté par: " + auteur);
        txtDatePost.setText("Le " + postDate);

        if (imgPath != null) {
            File f = new File(imgPath);
            // A missing file shows img_not_found directly instead of a failed load.
            if (f.exists()) {
                Glide.with(FullImageView.this)
                        .load(imgPath)
                        .placeholder(R.drawable.img_not_found)
                        .into(imageView);
            } else {
                Glide.with(FullImageView.this)
                        .load(R.drawable.img_not_found)
                        .placeholder(R.drawable.img_not_found)
                        .into(imageView);
            }
        } else {
            imageView.setImageResource(R.drawable.clock);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        finish();
    }
}
