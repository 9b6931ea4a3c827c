/*
 * Downloads each queued exam HTML file and stores it as an exercise (names starting "epce") or a
 * correction ("epcc"). It then bumps the exam version and fetches the images listed in a remote
 * index.txt. The static appContext must be set before the service is created, because the dbHelper
 * field is built from it and the network check, paths and UI reset use it. After the loop a toast
 * reports how many files were stored, and finish clears the static queue and restores the progress
 * bar and download button. Offline, only an error toast is shown and the queue is left as it is.
 */
package com.evvetor.rpp.seconds.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.dao.CorrigeDao;
import com.evvetor.rpp.savoirlib.dao.EpreuveDao;
import com.evvetor.rpp.savoirlib.dao.ExerciceDao;
import com.evvetor.rpp.savoirlib.dao.ExoCorrige;
import com.evvetor.rpp.savoirlib.model.Corrige;
import com.evvetor.rpp.savoirlib.model.Exercice;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;
import com.alvelio.bk.ClassUtil;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class EpreuveCorrigeService extends IntentService {
    /**
     * Shared static queue of remote names; finish empties it, so it must be refilled before each
     * start.
     */
    public static List<String> filesToDownLoadList = new ArrayList<>();
    public static AppCompatActivity appContext;
    public static final String REPONSE_TAG = "REP_TAG";
    public static final String TYPE_REPONSE = "SUCCESS";
    /**
     * Built when the service instance is created, so it captures whatever appContext holds at that
     * moment.
     */
    private DbHelper dbHelper = new DbHelper(appContext);

    public EpreuveCorrigeService() {
        super("EpreuveCorrigeService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        Intent intentRetour = new Intent();
        intentRetour.setAction("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.EpreuveCorrigeService");
        intentRetour.addCategory(Intent.CATEGORY_DEFAULT);

        if (Utilitaire.isOnline(appContext)) {
            new AppConstant().getInstant(appContext);
            String subPath = AppConstant.getPrefixeTableName();

            // Counts files stored as an exercise or a correction; the toast after the loop reports
            // it.
            int cpt = 0;

            for (int i = 0; i < filesToDownLoadList.size(); i++) {
                Matiere matiereTmp = null;
                String filename = filesToDownLoadList.get(i);
                String contenu = ClassUtil.readFileFromRemoteServer(LibUtil.getInternetBaseUrl() + subPath + File.separator + "html_files" + File.separator + filename);

                // Content of five characters or fewer after trimming is skipped entirely,
                // including its images.
                if (contenu != null && contenu.trim().length() > 5) {

                    // The prefix decides the table: "epce" saves an exercise, "epcc" a correction.
                    // Any other prefix saves nothing and leaves matiereTmp null.
                    if (filename.startsWith("epce")) {
                        if (contenu != null && contenu.trim().length() > 0) {
                            // Stripping the extension lets retrieveFromFileName read the numeric
                            // fields; the image step later adds it back.
                            filename = filename.replace(".html", "");

                            // For an exercise, field 3 is the id, field 1 the subject and field 2
                            // the exam; field 3 also feeds retrieveExerciceLib. A non-numeric
                            // field makes parseInt throw, which is not caught here.
                            ExoCorrige exoCorrige = new ExoCorrige(
                                    new Exercice(
                                            Integer.parseInt(LibUtil.retrieveFromFileName(filename, 3)),
                                            ClassUtil.retrieveExerciceLib(
                                                    Integer.parseInt(LibUtil.retrieveFromFileName(filename, 3))
                                            ),
                                            Integer.parseInt(LibUtil.retrieveFromFileName(filename, 1)),
                                            Integer.parseInt(LibUtil.retrieveFromFileName(filename, 2)),
                                            contenu,
                                            null
                                    ),
                                    null
                            );

                            ExerciceDao daoExercice = this.dbHelper.getExerciceDao();
                            daoExercice.saveSingleIntoDb(this.dbHelper.myDataBase, exoCorrige.getExercice());
                            EpreuveDao daoEpreuve = this.dbHelper.getEpreuveDao();
                            // Bumps the exam's version, keyed by the subject and exam ids taken
                            // from the name, after the exercise is saved.
                            daoEpreuve.changerVersion(this.dbHelper.myDataBase, exoCorrige.getExercice().getMatiere(), exoCorrige.getExercice().getEpreuve());
                            // The subject lookup supplies the image folder used below; an unknown
                            // id leaves matiereTmp null.
                            matiereTmp = this.dbHelper.getMatiereDao().findByPk(this.dbHelper.myDataBase, exoCorrige.getExercice().getMatiere());
                            cpt++;
                        }

                    } else if (filename.startsWith("epcc")) {
                        if (contenu != null && contenu.trim().length() > 0) {
                            filename = filename.replace(".html", "");
                            // For a correction, field 3 also feeds retrieveExerciceLib, as in the
                            // exercise branch.
                            ExoCorrige exoCorrige = new ExoCorrige(
                                    null,
                                    new Corrige(
                                            Integer.parseInt(LibUtil.retrieveFromFileName(filename, 3)),
                                            ClassUtil.retrieveExerciceLib(
                                                    Integer.parseInt(LibUtil.retrieveFromFileName(filename, 3))
                                            ),
                                            Integer.parseInt(LibUtil.retrieveFromFileName(filename, 1)),
                                            Integer.parseInt(LibUtil.retrieveFromFileName(filename, 2)),
                                            contenu,
                                             null
                                    )
                            );

                            CorrigeDao daoCorrige = this.dbHelper.getCorrigeDao();
                            daoCorrige.saveSingleIntoDb(this.dbHelper.myDataBase, exoCorrige.getCorrige());
                            EpreuveDao daoEpreuve = this.dbHelper.getEpreuveDao();
                            // Same version bump and subject lookup as the exercise branch, with
                            // ids read from the correction.
                            daoEpreuve.changerVersion(this.dbHelper.myDataBase, exoCorrige.getCorrige().getIdMatiere(), exoCorrige.getCorrige().getIdEpreuve());
                            matiereTmp = this.dbHelper.getMatiereDao().findByPk(this.dbHelper.myDataBase, exoCorrige.getCorrige().getIdMatiere());
                            cpt++;
                        }
                    }

                    /* Telechargement des images. Une fois que le fichier est telecharge
                     * demander au serveur de me fournir la liste de fichiers images correspondant au fichier telecharge
                     * Le fichier index.txt contient toutes les images necessaire
                     */
                    InputStream textURIfile = null;
                    // A null folder, from an unmatched prefix or an unknown subject, still
                    // requests the index, but no image is downloaded.
                    String dosImaByMatiere = (matiereTmp == null) ? null : matiereTmp.getImageFolder();
                    Log.e("dosImaByMatiereEXAM", String.valueOf(dosImaByMatiere));

                    // Adding and then removing ".html" gives the name without extension for both
                    // branches: "X" becomes "X.html", then "X". For other prefixes the name still
                    // ends in ".html", so the folder keeps it.
                    String idimgfolder = filename + ".html";
                    String dossImgFichier = idimgfolder.substring(0, idimgfolder.length() - 5);
                    new AppConstant().getInstant(appContext);
                    // The index sits under contentimg, then the subject folder, then the per-file
                    // folder.
                    String textURIstr = LibUtil.getInternetBaseUrl() + AppConstant.getPrefixeTableName() + File.separator + "contentimg" + File.separator + dosImaByMatiere + File.separator + dossImgFichier + File.separator + "index.txt";

                    try {
                        textURIfile = new URL(textURIstr).openStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(textURIfile));
                        String ligne;

                        do {
                            ligne = reader.readLine();
                            // Each line must resolve inside the subject's local image folder.
                            // Unlike the index URL, the image URL omits the per-file folder, and
                            // images are fetched whether or not they already exist.
                            if (dosImaByMatiere != null && (ligne == null || resteDansDossier(new File(appContext.getFilesDir().getPath() + File.separator + IConstant.getDEVICE_CONTENT_IMG_PATH() + File.separator + dosImaByMatiere), ligne))) {
                                String imgURI = LibUtil.getInternetBaseUrl() + LibUtil.appNiveau + File.separator + "contentimg" + File.separator + dosImaByMatiere + File.separator + ligne;
                                Utilitaire.telechargerLesImages(appContext, imgURI, dosImaByMatiere, ligne);
                            }
                        } while (ligne != null);

                    } catch (Exception e) {
                        // Any failure, including a missing index.txt, is printed, and the loop
                        // continues with the next file.
                        e.printStackTrace();
                    }
                }
            }

            // Singular and plural messages for one or more files; zero gives a warning instead.
            if (cpt > 0) {
                if (cpt > 1) {
                    showToast(cpt + " fichiers ont été téléchargés", "I");
                } else {
                    showToast(cpt + " fichier a été téléchargé", "I");
                }
            } else {
                showToast(" Aucun fichier n'a été téléchargé", "W");
            }
            // Only the online branch calls finish, so offline the queue is kept.
            finish();
        } else {
            showToast("Impossible de mettre à jour les données car vous n'êtes pas connecté", "E");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the queue and restores the UI when the service stops; after an online run this
        // repeats the work of the explicit finish.
        finish();
    }

    /**
     * Same canonical-path test as in ContenuService: true only for a name resolving strictly below
     * the folder, false on IOException.
     */
    private static boolean resteDansDossier(File dossier, String nom) {
        try {
            String base = dossier.getCanonicalPath();
            String cible = new File(dossier, nom).getCanonicalPath();
            return cible.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void finish() {
        filesToDownLoadList.clear();
        // The posted runnable reads appContext directly, so it must still be set when it runs on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ProgressBar progressBar = appContext.findViewById(R.id.progressbar);
                ImageView btndown = appContext.findViewById(R.id.btn_download);

                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                if (btndown != null) {
                    btndown.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Type codes are "I", "W" and "E"; any other code shows nothing, and the toast is posted to
     * the main thread.
     */
    public void showToast(final String msg, final String type) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (type.equals("I")) {
                    Toasty.info(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }

                if (type.equals("W")) {
                    Toasty.warning(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }

                if (type.equals("E")) {
                    Toasty.error(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
