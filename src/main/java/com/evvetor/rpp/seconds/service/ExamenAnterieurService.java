/*
 * Downloads the HTML content of previous exams named in a static list, stores each one in the
 * local database, and fetches the images listed in each exam's remote index file. Callers set the
 * static activity and fill filesToDownLoadList before starting the service, because the
 * constructor already uses the activity. onHandleIntent runs on the IntentService worker thread
 * and walks the list. It broadcasts each file that was stored, then clears the list and reports a
 * count in a toast. onDestroy clears the list again and, on the main thread, hides the progress
 * bar and shows the download button.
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

import com.evvetor.rpp.savoirlib.dao.ContenuExamenAnterieurDao;
import com.evvetor.rpp.savoirlib.dao.ExamenAnterieurDao;
import com.evvetor.rpp.savoirlib.model.ContenuExamenAnterieur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.ExamenAnterieurActivity;
import com.evvetor.rpp.seconds.util.Utilitaire;
import com.alvelio.bk.ClassUtil;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 */
public class ExamenAnterieurService extends IntentService {

    /**
     * Table prefix read once in the constructor and used to look up exam records.
     */
    String appNiveau;
    public static final String REPONSE_TAG="REP_TAG";
    /**
     * Used as both the extra key and its value in each success broadcast.
     */
    public static final String TYPE_REPONSE="SUCCESS";

    /**
     * Must be non-null before the system builds the service; it is also used for connectivity
     * checks, image downloads and the view lookups in finish.
     */
    public static AppCompatActivity appContext;


    /**
     * Shared static queue of file names. It is cleared after each online run, on the offline path
     * and in onDestroy, so files added later need a new start.
     */
    public static List<String> filesToDownLoadList = new ArrayList<String>();
    private DbHelper dbHelper;

    public ExamenAnterieurService() {
        super("ExamenAnterieurService");
        // The constructor reads appContext, so setting it after the service is created is too late
        // for the database helper.
        dbHelper = new DbHelper(appContext);
        new AppConstant().getInstant(appContext);
        appNiveau = AppConstant.getPrefixeTableName();
    }


    @Override
    protected void onHandleIntent(@Nullable Intent workIntent) {

        Intent reponsePendingIntent = new Intent();
        reponsePendingIntent.setAction(ExamenAnterieurActivity.ACTION_RESP);
        reponsePendingIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // When offline, the queued names are discarded and nothing is downloaded.
        if (Utilitaire.isOnline(appContext)){
            new AppConstant().getInstant(appContext);
            String prefixeTableName = AppConstant.getPrefixeTableName();
            int compteur = 0;
            for (int i = 0; i < filesToDownLoadList.size(); i++) {
                String fileName = filesToDownLoadList.get(i);
                String contenuFile = ClassUtil.readFileFromRemoteServer(LibUtil.getInternetBaseUrl() + prefixeTableName + File.separator + "html_files" + File.separator + fileName);
                ContenuExamenAnterieur contenuExamenAnterieur = new ContenuExamenAnterieur();
                ExamenAnterieurDao examenAnterieurDao = dbHelper.getExamenAnterieurDao();
                // Question and correction files map to the same exam record, for example
                // "a_s.html" and "a_c.html" both look up "a.html".
                contenuExamenAnterieur.setExamenAnterieur(examenAnterieurDao.findByPK(DbHelper.myDataBase, appNiveau, fileName.replace("_s.html", ".html").replace("_c.html", ".html")));
                if (contenuExamenAnterieur.getExamenAnterieur() != null)
                    contenuExamenAnterieur.getExamenAnterieur().setRefFichier(fileName);
                contenuExamenAnterieur.setContenuText(contenuFile);
                // Empty or missing content is not stored, counted or broadcast, but the image
                // download below is still attempted.
                if (contenuFile != null && contenuFile.trim().length() > 0) {
                    compteur++;
                    ContenuExamenAnterieurDao contenuExamenAnterieurDao = dbHelper.getContenuExamenAnterieurDao();
                    // The old content for this file name is deleted before the insert, so a
                    // re-download replaces the content instead of adding a second copy.
                    contenuExamenAnterieurDao.supprimerOne(DbHelper.myDataBase, fileName);
                    contenuExamenAnterieurDao = dbHelper.getContenuExamenAnterieurDao();
                    contenuExamenAnterieurDao.saveSingleIntoDb(DbHelper.myDataBase, contenuExamenAnterieur);

                    examenAnterieurDao = dbHelper.getExamenAnterieurDao();
                    examenAnterieurDao.changerVersion(DbHelper.myDataBase, fileName);

                    // The same intent object is reused, so each broadcast carries the current file
                    // name in refexamen.
                    reponsePendingIntent.putExtra("refexamen", fileName);
                    reponsePendingIntent.putExtra(TYPE_REPONSE,TYPE_REPONSE);
                    sendBroadcast(reponsePendingIntent);
                }

                //Download images
                if (contenuExamenAnterieur.getExamenAnterieur() != null && contenuExamenAnterieur.getExamenAnterieur().getMatiere() != null) {
                    String matiereImagesFolder = contenuExamenAnterieur.getExamenAnterieur().getMatiere().getImageFolder();
                    if (matiereImagesFolder != null) {
                        // Drops the five characters of ".html": "a_s.html" becomes "a_s", which
                        // names the image folder on the server.
                        String htmllFileName = fileName.substring(0, fileName.length() - 5);
                        String absoluteUrlIndexTxt = LibUtil.getInternetBaseUrl()
                                + new AppConstant().getInstant(
                                appContext).getPrefixeTableName() + File.separator + "contentimg"
                                + File.separator + matiereImagesFolder + File.separator + htmllFileName + File.separator + "index.txt";

                        InputStream is;
                        BufferedReader indexTxtStream;
                        String currLine;
                        try {
                            // index.txt lists the image files of this exam, one per line
                            is = new URL(absoluteUrlIndexTxt).openStream();
                            indexTxtStream = new BufferedReader(new InputStreamReader(is));
                            // Each line of index.txt is an image file name appended to the folder
                            // URL.
                            while ((currLine=indexTxtStream.readLine()) != null) {

                                // Construct an absolute address
                                if (matiereImagesFolder != null) {
                                    String photoUrl = LibUtil.getInternetBaseUrl()
                                            + LibUtil.appNiveau + File.separator + "contentimg" + File.separator + matiereImagesFolder + File.separator + htmllFileName + File.separator + currLine;
                                    Utilitaire.telechargerLesImages(appContext, photoUrl, matiereImagesFolder, currLine);
                                }
                            }
                        } catch (Exception e) {
                            // A missing index.txt means the exam has no images and is not printed;
                            // any failure here ends only this file's images, and the loop moves
                            // on.
                            if (!(e instanceof FileNotFoundException)) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // The size is read before clearing, so the toast shows, for example, "3 sur 5" when
            // two files came back empty.
            if(filesToDownLoadList.size()>0){
                int totalNumberOfFiles=filesToDownLoadList.size();
                filesToDownLoadList.clear();
                showToast(compteur+" sur "+totalNumberOfFiles+" fichiers ont été synchronisés.");
            }
        }
        else{
            filesToDownLoadList.clear();
            showToast("Impossible de mettre à jour les données car vous n'êtes pas connecté");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs whenever the service is destroyed, including after onHandleIntent has worked
        // through the queue.
        finish();
    }

    private void finish(){
        filesToDownLoadList.clear();
        // Views may only be touched on the main thread, and this runs off it, hence the Handler.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ProgressBar progress = (ProgressBar)appContext.findViewById(R.id.progressbar);
                ImageView iconDw = (ImageView)appContext.findViewById(R.id.btn_download);
                // If the current activity lacks these views, findViewById returns null and the
                // checks skip them.
                if(progress!=null){
                    progress.setVisibility(View.INVISIBLE);
                }
                if(iconDw!=null){
                    iconDw.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void showToast(final String msg){
        // Toasts have to be posted to the main looper because onHandleIntent runs on a worker
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toasty.info(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
