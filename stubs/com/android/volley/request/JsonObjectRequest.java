// Stand-in for VolleyPlus (com.android.volley.request.JsonObjectRequest): a small replacement;
// sends the JSONObject as the body and hands back the reply parsed as a JSONObject.
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class JsonObjectRequest extends Request<JSONObject> {

    private final JSONObject jsonRequest;
    private final Response.Listener<JSONObject> listener;

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.jsonRequest = jsonRequest;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return jsonRequest == null ? null : jsonRequest.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected JSONObject parseReponse(byte[] donnees, String charset) throws Exception {
        // A reply that is not JSON reaches the error listener as a VolleyError wrapping the
        // JSONException; Volley hands over a ParseError instead.
        return new JSONObject(new String(donnees, charset));
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
