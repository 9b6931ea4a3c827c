/*
 * Starts the download of content images through Utilitaire.downLoadContentImg when the device is
 * online, and otherwise asks the user in a toast to relaunch with a connection. The caller must
 * set the static appContext before starting it.
 */
package com.evvetor.rpp.seconds.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

public class DownloaderServiceIntent extends IntentService {

    public static AppCompatActivity appContext;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public DownloaderServiceIntent() {
        super("DownloaderServiceIntent");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            if (Utilitaire.isOnline(appContext)) {
                Utilitaire.downLoadContentImg(appContext);
            } else {
                this.showToast("Relancez savoirPlus une fois que vous êtes connecté à INTERNET pour pouvoir télécharger les images manquantes");
            }
        }catch(Exception e){
            // String.valueOf keeps the log call from failing when the exception has no message;
            // nothing is rethrown.
            Log.e("ErreurDownload",String.valueOf(e.getMessage()));
        }
    }

    public void showToast(final String msg) {
        // Posted to the main looper because onHandleIntent runs on a worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toasty.info(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
