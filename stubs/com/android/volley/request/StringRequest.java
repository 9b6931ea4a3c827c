// Stand-in for VolleyPlus (com.android.volley.request.StringRequest): a small replacement; the
// reply body as a String (charset of the reply, UTF-8 when it names none).
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;

public class StringRequest extends Request<String> {

    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected String parseReponse(byte[] donnees, String charset) throws Exception {
        return new String(donnees, charset);
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
