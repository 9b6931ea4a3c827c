/*
 * Downloads HTML chapter content for each name queued in the static filesToDownLoadList. It stores
 * the content through the DAOs of a DbHelper, bumps the chapter version and then fetches the
 * images listed in a remote index.txt. Callers must set the static appContext, and fill the list
 * and selectedChapitre, before the service is created: the DbHelper field, the connectivity check
 * and the UI reset all read it. Each saved file sends a broadcast to ChapitreActivity.ACTION_RESP.
 * The static isRunning flag guards against overlapping runs, and finish clears the queue and
 * restores the progress bar and download button on the main thread.
 */
package com.evvetor.rpp.seconds.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.dao.ChapitreDao;
import com.evvetor.rpp.savoirlib.dao.ContenuDao;
import com.evvetor.rpp.savoirlib.dao.MatiereDao;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Contenu;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.ChapitreActivity;
import com.evvetor.rpp.seconds.util.Utilitaire;
import com.alvelio.bk.ClassUtil;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ContenuService extends IntentService {
    /**
     * Queue of remote file names, shared statically with callers; finish clears it, so callers
     * must refill it before each start.
     */
    public static List<String> filesToDownLoadList = new ArrayList<>();
    public  static List<Integer> selectedChapitreList = new ArrayList<>();

    /**
     * Activity used as context for the database, the network check, file paths and view lookups;
     * the dbHelper field below captures whatever it holds when the service instance is
     * constructed.
     */
    public static AppCompatActivity appContext;
    /**
     * Extra keys for the result broadcast; TYPE_REPONSE is put in as both key and value.
     */
    public static final String REPONSE_TAG = "REP_TAG";
    public static final String TYPE_REPONSE = "SUCCESS";
    /**
     * Chapter echoed back unchanged in every result broadcast.
     */
    public static Chapitre selectedChapitre;
    Matiere selectedMatiere;
    private DbHelper dbHelper = new DbHelper(appContext);
    /**
     * Shared by all instances; set at the start of a run and reset by finish, by several branches
     * and by the finally block.
     */
    public static boolean isRunning= false;

    public ContenuService() {
        super("ContenuService");
    }

    /**
     * Posts to the main looper because onHandleIntent runs on a worker thread and toasts need the
     * UI thread. Only "info", "warning" and "error" show anything; any other type shows nothing,
     * and a null type throws inside the posted runnable.
     */
    public void showToast(final String msg, final String type) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (type.equals("info")) {
                    Toasty.info(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }

                if (type.equals("warning")) {
                    Toasty.warning(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }

                if (type.equals("error")) {
                    Toasty.error(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {

            // This only warns; the run is stopped by the second isRunning check below, which calls
            // finish and so also empties the queue.
            if (isRunning) {
                showToast("Une synchronisation est déjà en cours. Patientez svp", "info");
            }
            // Initialises AppConstant so that the table prefix, used as a path segment in every
            // remote URL below, is available.
            new AppConstant().getInstant(appContext);
            String subPath = AppConstant.getPrefixeTableName();

            if (appContext !=null) {
                if (appContext.getIntent() !=null) {
                    if (isRunning) {
                        finish();
                    } else {
                        isRunning = true;
                        // The subject comes from the activity's own launch intent, not from the
                        // intent passed to this method.
                        selectedMatiere = appContext.getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");
                        Intent intentRetour = new Intent();
                        intentRetour.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", selectedChapitre);
                        intentRetour.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
                        intentRetour.setAction(ChapitreActivity.ACTION_RESP);
                        intentRetour.addCategory(Intent.CATEGORY_DEFAULT);

                        if (Utilitaire.isOnline(appContext)) {
                            // Counts only files whose content was non-blank and whose subject id
                            // exists in the database.
                            int cpt = 0;
                            for (int i = 0; i < filesToDownLoadList.size(); i++) {
                                String filename = filesToDownLoadList.get(i);
                                Contenu contenu = new Contenu();
                                contenu.setRefNomfichier(filename);

                                contenu.setContenuText(ClassUtil.readFileFromRemoteServer(LibUtil.getInternetBaseUrl() + subPath + File.separator + "html_files" + File.separator + filename));

                                // Null or blank content skips the file silently; it is not counted
                                // and sends no broadcast.
                                if (contenu.getContenuText() != null && contenu.getContenuText().trim().length() > 0) {

                                    // Names are parsed as prefix, subject id, chapter id, then
                                    // ".html". For "c_12_7.html" the first underscore is at 1 and
                                    // the search from index 2 finds the one at 4, giving subject
                                    // "12" and chapter "7". The prefix must be a single character,
                                    // because a first underscore at index 2 or later would be
                                    // found again by the second search.
                                    int indexCorrespondantPreUndersCore = filename.indexOf("_");
                                    int indexCorrespondantPostUndersCore = filename.indexOf("_", 2);

                                    String idMatiereStr = filename.substring(indexCorrespondantPreUndersCore + 1, indexCorrespondantPostUndersCore);
                                    String idChapitreStr = filename.substring(indexCorrespondantPostUndersCore + 1, filename.indexOf(".html"));

                                    MatiereDao matiereDao = this.dbHelper.getMatiereDao();
                                    // parseInt throws on a non-numeric id; no catch surrounds it
                                    // here, so the run ends and only the finally block resets
                                    // isRunning.
                                    Matiere matiere = matiereDao.findByPk(this.dbHelper.myDataBase, Integer.parseInt(idMatiereStr));
                                    // An unknown subject id means the content is not saved, not
                                    // counted and no broadcast is sent for this file.
                                    if (matiere != null) {
                                        String idimagefolder = matiere.getImageFolder();
                                        ContenuDao daoContenu = this.dbHelper.getContenuDao();
                                        daoContenu.saveSingleIntoDb(this.dbHelper.myDataBase, contenu);

                                        // Mise à jour de la version du chapitre
                                        ChapitreDao daoChapitre = this.dbHelper.getChapitreDao();
                                        // Bumps the stored version of this chapter, identified by
                                        // both ids parsed from the name.
                                        daoChapitre.changerVersion(this.dbHelper.myDataBase, Integer.parseInt(idMatiereStr), Integer.parseInt(idChapitreStr));
                                        cpt++;

                                        /*ajout des images*/
                                        String idfolder = filename.substring(0, filename.length() - 5);

                                        InputStream textURIfile = null;
                                        // Index of image names for this file, under the subject's
                                        // image folder on the server.
                                        String textURIstr = LibUtil.getInternetBaseUrl() + subPath + File.separator + "contentimg" + File.separator + idimagefolder + File.separator + idfolder + File.separator + "index.txt";
                                        try {
                                            textURIfile = new URL(textURIstr).openStream();
                                            BufferedReader reader = new BufferedReader(new InputStreamReader(textURIfile));
                                            String ligne;
                                            do {
                                                ligne = reader.readLine();

                                                // Lines of three characters or fewer after trimming
                                                // are skipped, and so is every line when the subject
                                                // has no image folder.
                                                if (idimagefolder != null && ligne != null && ligne.trim().length() > 3) {

                                                    // The image URL takes its first segment from
                                                    // LibUtil.appNiveau, whereas the index URL above
                                                    // uses the table prefix.
                                                    String imgURI = LibUtil.getInternetBaseUrl() + LibUtil.appNiveau + File.separator + "contentimg" + File.separator + idimagefolder + File.separator + idfolder + File.separator + ligne;

                                                    //Telecharger les images du chapitre seulement qui n existe pas encore
                                                    File mydir = new File(appContext.getFilesDir().getPath() + File.separator + IConstant.getDEVICE_CONTENT_IMG_PATH() + File.separator + idimagefolder);

                                                    // Downloads only names that resolve inside the local
                                                    // folder and are not already on disk, so a rerun
                                                    // fetches only missing images.
                                                    if (ligne != null && resteDansDossier(mydir, ligne) && !new File(mydir, ligne).exists()) {
                                                        Utilitaire.telechargerLesImages(appContext, imgURI, idimagefolder, ligne);
                                                    }
                                                }
                                            } while (ligne != null);

                                        } catch (Exception e) {
                                            // HttpURLConnection raises FileNotFoundException for a
                                            // missing index.txt, which simply means no images.
                                            // Other errors are printed, and the loop moves on to
                                            // the next file.
                                            if (!(e instanceof FileNotFoundException)) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The flag reset and the broadcast happen once per saved
                                        // file while the loop is still running. The message always
                                        // cites the total queue size, not the count so far.
                                        isRunning = false;
                                        intentRetour.putExtra(REPONSE_TAG, filesToDownLoadList.size() + " fichiers ont été téléchargés.");
                                        intentRetour.putExtra(TYPE_REPONSE, TYPE_REPONSE);
                                        intentRetour.putExtra("idchapitre", idChapitreStr);
                                        sendBroadcast(intentRetour);
                                    }
                                }
                            }

                            // With an empty queue no toast is shown and finish is not called; only
                            // the finally block resets the flag.
                            if (filesToDownLoadList.size() > 0) {
                                isRunning = false;
                                showToast(cpt + " sur " + filesToDownLoadList.size() + " fichiers ont été synchronisés.", "info");
                                finish();
                            }
                        } else {
                            // Offline, nothing is downloaded and finish discards the queue.
                            isRunning = false;
                            showToast("Impossible de mettre à jour les données car vous n'êtes pas connecté", "error");
                            finish();
                        }

                    }

                } else {
                    // Without a launch intent on the activity, nothing is downloaded and the queue
                    // is discarded.
                    isRunning = false;
                    finish();
                }
            } else {
                isRunning = false;
                finish();
            }
        }finally{
            // Resets the flag on every exit from the method, including a thrown exception.
            isRunning=false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is cleared and the UI restored when the service stops, even after an early
        // exit.
        finish();
    }

    /**
     * Compares canonical paths, so ".." segments are resolved. In folder /f, "a.png" gives
     * /f/a.png and passes, while "../x.png" gives /x.png and fails. The trailing separator also
     * rejects the folder itself and siblings such as /f2, and an IOException counts as outside.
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

    /**
     * Clears the queue at once but restores the progress bar and download button later, on the
     * main thread, each only if it is found in the current layout.
     */
    private void finish() {
        filesToDownLoadList.clear();

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appContext!=null) {
                    ProgressBar progressBar = appContext.findViewById(R.id.progressbar);
                    ImageView btndown = appContext.findViewById(R.id.btn_download);

                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    if (btndown != null) {
                        btndown.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        isRunning=false;
    }
}
