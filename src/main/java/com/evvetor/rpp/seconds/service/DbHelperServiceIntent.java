package com.evvetor.rpp.seconds.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.util.db.DbHelper;

/**
 * Fills the database of the current level with its initial data, off the main thread, when that
 * database has just been created on this device (DbHelper.isOnCreate()).
 */
public class DbHelperServiceIntent extends IntentService {

    /**
     * The DbHelper is built on this activity, so it must be set before the service starts.
     */
    public static AppCompatActivity appContext;

    public DbHelperServiceIntent() {
        // The name of the worker thread; intents are handled one at a time on it.
        super("DbHelperServiceIntent");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            // Only a database created on this start is seeded. Otherwise the service does nothing.
            if (DbHelper.isOnCreate()) {
                // appContext is read here, on the worker thread. It must already be set when
                // startService is called.
                DbHelper dbHelper = new DbHelper(appContext);
                // Subjects, chapters, papers, past exams and quizzes for a school level; sectors
                // and schools for the "orientation" level (insertInitialData chooses).
                dbHelper.insertInitialData();
                // The data are in: a later start must not insert them a second time.
                DbHelper.onCreate = false;
            }
        } catch (Exception e) {
            // If insertion fails, DbHelper.onCreate keeps its value. String.valueOf keeps a null
            // message loggable, since Log rejects a null message.
            Log.e("ErreurDbHelper", String.valueOf(e.getMessage()));
        }
    }
}
