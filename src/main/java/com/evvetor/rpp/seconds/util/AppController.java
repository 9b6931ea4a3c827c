package com.evvetor.rpp.seconds.util;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evvetor.rpp.savoirlib.util.LibUtil;

/**
 * The Application: holds the one request queue every screen and service posts to, and the LibUtil
 * instance that renders html pages. getInstance returns null until the application is created.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private static LibUtil utilitaire;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Created on first use.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built on the application context, so the queue outlives every activity that posts to
            // it.
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }

    public void addToRequestQueue(Request<?> req, String tag) {
        // The tag lets requests be cancelled together with RequestQueue.cancelAll(tag).
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public static LibUtil getUtilitaire() {
        if (utilitaire == null) {
            utilitaire = new LibUtil();
        }
        return utilitaire;
    }
}
