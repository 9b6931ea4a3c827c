/*
 * Downloads one file over HTTP GET into a given directory, starting from the constructor on an
 * AsyncTask. doInBackground connects and makes sure the target directory exists, plus the subject
 * image folders when requested. It then streams the response body into the named file. Any
 * exception is logged and clears outputFile, which onPostExecute checks on the main thread.
 * Callers receive no result or callback.
 */
package com.evvetor.rpp.savoirlib.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask
{
    private static final String TAG = "Download Task";
    private Context context;
    /**
     * The inner task reads these fields on its background thread after the constructor has set
     * them.
     */
    private String downloadUrl = "", downloadFileName = "";
    private boolean isContentImgFolder = false;
    private File baseDeviceStorage;
    /**
     * Same as the full constructor with isContentImgFolder false, so no subject image folders are
     * created.
     */
    public DownloadTask(Context context,  String downloadUrl, File baseDeviceStorage,String downloadFileName)
    {
        this(context, downloadUrl,baseDeviceStorage,downloadFileName,false);
    }

    public DownloadTask(Context context,  String downloadUrl, File baseDeviceStorage,String downloadFileName,boolean isContentImgFolder)
    {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.baseDeviceStorage=baseDeviceStorage;
        this.isContentImgFolder = isContentImgFolder;
        this.downloadFileName=downloadFileName;

        // The download starts as soon as the object is built. execute() runs doInBackground off
        // the main thread, and the task is not kept in a field.
        new DownloadingTask().execute();
    }

    private class DownloadingTask extends AsyncTask<Void, Void, Void> {

        /**
         * apkStorage starts as the constructor's directory. outputFile stays null until the target
         * file is chosen and is reset to null on any failure.
         */
        File apkStorage = baseDeviceStorage;
        File outputFile = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // A null outputFile means doInBackground failed or never reached file creation.
                if (outputFile == null) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 3000);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // A non-200 status is only logged here; execution continues to the storage steps.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                }

                // check sdcard
                if (new CheckForSDCard().isSDCardPresent()) {
                    // The given directory is used with or without a card (callers pass app storage).
                    apkStorage = baseDeviceStorage;
                }

                // check path
                if (!apkStorage.exists()) {
                    // mkdirs also creates any missing parent directories.
                    apkStorage.mkdirs();
                }

                // The subject folders are created before the download, beside the downloaded file.
                if(isContentImgFolder)
                    DownloadTask.createContentImageFolder(apkStorage);

                outputFile = new File(apkStorage, downloadFileName);

                if (!outputFile.exists()) {
                    // FileOutputStream below truncates an existing file once it opens, so
                    // createNewFile matters only when the file is absent.
                    outputFile.createNewFile();
                }

                // The body is opened first: an error status throws here and the existing file stays.
                InputStream is = c.getInputStream();
                FileOutputStream fos = new FileOutputStream(outputFile);
                // Copies in 1024-byte chunks, writing only the len1 bytes actually read, so a
                // partial last chunk adds no stale bytes. For example, a 2500-byte body reads
                // 1024, 1024, 452, then -1.
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }
                Log.e("FIN TELECHARGEMENT","FIN TELECHARGEMENT "+outputFile.getPath());
                fos.close();
                is.close();

            } catch (Exception excep) {
                // FileNotFoundException comes from getInputStream for a missing resource, or from
                // FileOutputStream when the file cannot be opened. It is logged with the path when
                // outputFile is set; any other error prints a stack trace.
                if (excep instanceof FileNotFoundException) {
                    if (outputFile != null) {
                        Log.e("FICHIER  INTROUVABLE", " Ce fichier :" + (outputFile != null ? outputFile.getPath() : null) + " n'a pa été trouvé sur le serveur ");
                    }
                }
                else {
                    excep.printStackTrace();
                }
                // Clearing outputFile marks the failure for onPostExecute.
                outputFile = null;
            }

            return null;
        }
    }

    /**
     * Creates eight fixed subject subfolders under the given directory, each only when absent, so
     * repeated calls leave existing folders untouched.
     */
    public static void createContentImageFolder(File baseDeviceStorage)
    {
        File maths_img = new File(baseDeviceStorage, "maths_img");
        if (!maths_img.exists()) {
            maths_img.mkdirs();
        }

        File physiq_img = new File(baseDeviceStorage, "physiq_img");
        if (!physiq_img.exists()) {
            physiq_img.mkdirs();
        }

        File chimie_img = new File(baseDeviceStorage, "chimie_img");
        if (!chimie_img.exists()) {
            chimie_img.mkdirs();
        }

        File svt_img = new File(baseDeviceStorage, "svt_img");
        if (!svt_img.exists()) {
            svt_img.mkdirs();
        }

        File geo_img = new File(baseDeviceStorage, "geo_img");
        if (!geo_img.exists()) {
            geo_img.mkdirs();
        }

        File ang_img = new File(baseDeviceStorage, "ang_img");
        if (!ang_img.exists()) {
            ang_img.mkdirs();
        }

        File ecologie_img = new File(baseDeviceStorage, "ecologie_img");
        if (!ecologie_img.exists()) {
            ecologie_img.mkdirs();
        }

        File info_img = new File(baseDeviceStorage, "info_img");
        if (!info_img.exists()) {
            info_img.mkdirs();
        }
    }

}
