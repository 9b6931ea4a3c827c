// Stand-in for VolleyPlus (com.android.volley.error.VolleyError): a small replacement, the error
// handed to Response.ErrorListener (HTTP status outside 2xx, I/O or parse failure).
package com.android.volley.error;

/**
 * No networkResponse field here, unlike Volley's VolleyError.
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
