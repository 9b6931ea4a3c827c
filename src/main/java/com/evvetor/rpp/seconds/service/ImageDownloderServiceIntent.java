/*
 * Background service that, when the device is online, starts one download for each URL in the
 * static list, saving it into storageDirectory under the file name at the same index. Callers fill
 * the static fields before starting the service.
 */
package com.evvetor.rpp.seconds.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageDownloderServiceIntent extends IntentService {

    /**
     * Parallel to fileName: the URL at index i is saved under fileName.get(i).
     */
    public static List<String> listeOfFileToDownLoad = new ArrayList<>();
    public static List<String> fileName = new ArrayList<>();
    public static AppCompatActivity appContext;
    public static File storageDirectory;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public ImageDownloderServiceIntent() {
        super("ImgDownloaderServiceIntent");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            if (Utilitaire.isOnline(appContext)) {
                // If fileName is shorter than the URL list, get throws and the catch block logs
                // the error and ends this run; neither list is cleared here.
                for (int i = 0; i < listeOfFileToDownLoad.size(); i++) {
                    new DownloadTask(appContext, listeOfFileToDownLoad.get(i),
                            storageDirectory, fileName.get(i));
                    Log.e("Lancer", listeOfFileToDownLoad.get(i));
                }
            }
        } catch (Exception e) {
            Log.e("ErreurDownload", e.getMessage());
        }
    }
}
