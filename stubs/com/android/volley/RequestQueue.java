// Stand-in for VolleyPlus (com.android.volley.RequestQueue): a small replacement. Each added
// request runs at once on a worker thread; start() is there for the callers that call it.
package com.android.volley;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private static final ExecutorService EXECUTEUR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "volley-stand-in");
        t.setDaemon(true);
        return t;
    });

    public <T> Request<T> add(final Request<T> request) {
        EXECUTEUR.execute(request::executer);
        return request;
    }

    /**
     * Does nothing here. Volley's queue runs no request until started.
     */
    public void start() {
    }
}
