/*
 * Shows a full-screen loading layout while a background AsyncTask constructs a DbHelper, then
 * opens MainActivity and closes itself. onCreate sets up the view and onStart reveals the layout
 * and launches the task. onPostExecute runs on the main thread after doInBackground returns and
 * performs the hand-off.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;

public class LoadingScreenActivity extends AppCompatActivity {

    private LinearLayout layoutPrincipal;
    private DbHelper dbHelper;

    public static String data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_screen_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        layoutPrincipal = (LinearLayout) findViewById(R.id.layout_principal);
    }

    @Override
    protected void onStart() {
        super.onStart();
        layoutPrincipal.setVisibility(View.VISIBLE);
        // Because the task is started in onStart rather than onCreate, each return of this
        // activity to the foreground starts another task.
        new DBOperationTask().execute("");
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Une tâche asynchrome qui va:
     *    -- Préparer la base de données
     */
    private class DBOperationTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            try {
                // DbHelper construction runs on the worker thread, so the constructor's work stays
                // off the UI thread.
                dbHelper = new DbHelper(LoadingScreenActivity.this);
            } catch (Exception e){
                throw e;
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            Intent intent = new Intent(LoadingScreenActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing here drops the loading screen from the back stack, so Back from
            // MainActivity does not return to it.
            LoadingScreenActivity.this.finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
