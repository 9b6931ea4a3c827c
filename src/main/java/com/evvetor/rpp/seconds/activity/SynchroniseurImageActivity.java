/*
 * Counts how many of the level's image names already exist as files in the app's content image
 * folder, and shows that count as text and as a progress bar. A button starts the download
 * service. The name list is read once in onCreate. The runnable counts again every second between
 * onResume and onPause, so the bar moves as the service writes files and stops updating while the
 * screen is hidden.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.service.DownloaderServiceIntent;
import com.alvelio.bk.ClassUtil;

import java.io.File;
import java.util.List;

/**
 * Synchronisation des images des contenus du niveau : montre combien des images de
 * ClassUtil.getImageToDownload sont déjà sur l'appareil et lance DownloaderServiceIntent, qui
 * télécharge les manquantes.
 */
public class SynchroniseurImageActivity extends SavoirPlusActivity {

    private TextView nombreImages;
    private ProgressBar progressImages;
    private Button btnSynchroniser;
    private List<String> images;
    /**
     * Bound to the main looper, so the runnable runs on the UI thread and can update the views
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Recompte les images présentes chaque seconde tant que l'écran est visible.
     */
    private final Runnable rafraichir = new Runnable() {
        @Override
        public void run() {
            afficherProgression();
            // Posting itself again after each count makes a loop with one-second steps; only
            // removeCallbacks in onPause ends it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_synchroniseur_image);
        backKeyActivity = new MainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewTitle = "Synchroniseur d'images";
        nombreImages = findViewById(R.id.nombre_images);
        progressImages = findViewById(R.id.progress_images);
        btnSynchroniser = findViewById(R.id.btn_synchroniser);

        // Read here, before onResume posts the first count, which walks this list.
        images = ClassUtil.getImageToDownload(LibUtil.appNiveau);

        btnSynchroniser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comme MainActivity.downloadImgTask : le service lit son contexte dans ce champ
                DownloaderServiceIntent.appContext = SynchroniseurImageActivity.this;
                startService(new Intent(SynchroniseurImageActivity.this, DownloaderServiceIntent.class));
            }
        });
    }

    /**
     * Les images sont rangées comme dans Utilitaire.downLoadContentImg.
     */
    private void afficherProgression() {
        File destination = new File(getFilesDir().getPath() + File.separator + IConstant.getDEVICE_CONTENT_IMG_PATH());
        int presentes = 0;
        for (String image : images) {
            // Each name is resolved under the folder. With names ["a.png", "b.png"] and only a.png
            // on disk, the bar gets max 2 and progress 1, and the text reads "1 / 2 images
            // synchronisées".
            if (new File(destination.getPath() + File.separator + image).exists()) {
                presentes++;
            }
        }
        // An empty list gives max 0, progress 0 and "0 / 0"; there is no division, so nothing
        // fails.
        progressImages.setMax(images.size());
        progressImages.setProgress(presentes);
        nombreImages.setText(presentes + " / " + images.size() + " images synchronisées");
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(rafraichir);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this removal the loop would keep counting files after the screen leaves the
        // foreground.
        handler.removeCallbacks(rafraichir);
    }
}
