// Stand-in for VolleyPlus (com.android.volley.Response): a small replacement holding only the
// listener interfaces this app implements.
package com.android.volley;

import com.android.volley.error.VolleyError;

public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    /** Upload progress of a SimpleMultiPartRequest, reported on the main thread. */
    public interface ProgressListener {
        void onProgress(long transferredBytes, long totalSize);
    }
}
