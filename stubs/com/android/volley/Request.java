// Stand-in for VolleyPlus (com.android.volley.Request): a small replacement holding only what
// this app calls. The HTTP exchange runs on a worker thread (RequestQueue) with HttpURLConnection;
// the reply or the error is handed back on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    /**
     * One attempt with a fixed 20 s connect and read timeout; Volley instead applies the request's
     * RetryPolicy, which can retry with a longer timeout.
     */
    private static final int DELAI_MS = 20000;

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private Object tag;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The tag is only stored: this stub's RequestQueue cannot cancel by tag, while Volley's
     * cancelAll(tag) cancels every queued request holding it.
     */
    public Request<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /** Form fields of a POST; callers override it. */
    protected Map<String, String> getParams() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The POST body: getParams() form-url-encoded (null when there are none). */
    public byte[] getBody() throws IOException {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty())
            return null;
        StringBuilder corps = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (corps.length() > 0)
                corps.append('&');
            corps.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return corps.toString().getBytes("UTF-8");
    }

    /** Writes the body of a POST; SimpleMultiPartRequest writes its parts instead. */
    protected void ecrireCorps(HttpURLConnection connexion) throws IOException {
        byte[] corps = getBody();
        if (corps == null)
            return;
        connexion.setDoOutput(true);
        connexion.setRequestProperty("Content-Type", getBodyContentType());
        connexion.setFixedLengthStreamingMode(corps.length);
        try (OutputStream out = connexion.getOutputStream()) {
            out.write(corps);
        }
    }

    /** Turns the bytes of a successful reply into the response handed to the listener. */
    protected abstract T parseReponse(byte[] donnees, String charset) throws Exception;

    /** Hands the response to the listener (main thread). */
    protected abstract void deliverResponse(T response);

    /** Runs on a worker thread of the RequestQueue. */
    void executer() {
        try {
            // Each request goes to the network, whereas Volley first looks in its cache because
            // requests are cacheable by default.
            HttpURLConnection connexion = (HttpURLConnection) new URL(url).openConnection();
            connexion.setConnectTimeout(DELAI_MS);
            connexion.setReadTimeout(DELAI_MS);
            connexion.setRequestMethod(method == Method.POST ? "POST" : "GET");
            try {
                if (method == Method.POST)
                    ecrireCorps(connexion);
                int code = connexion.getResponseCode();
                if (code < 200 || code > 299)
                    throw new VolleyError("HTTP " + code + " " + url);
                byte[] donnees = lireTout(connexion.getInputStream());
                final T reponse = parseReponse(donnees, charset(connexion.getContentType()));
                surFilPrincipal(new Runnable() {
                    @Override
                    public void run() {
                        deliverResponse(reponse);
                    }
                });
            } finally {
                connexion.disconnect();
            }
        } catch (Exception e) {
            final VolleyError erreur = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
            surFilPrincipal(new Runnable() {
                @Override
                public void run() {
                    errorListener.onErrorResponse(erreur);
                }
            });
        }
    }

    protected static void surFilPrincipal(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static byte[] lireTout(InputStream in) throws IOException {
        try (InputStream entree = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] tampon = new byte[8192];
            int n;
            while ((n = entree.read(tampon)) != -1)
                out.write(tampon, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * Without a charset this stub assumes UTF-8, whereas Volley's HttpHeaderParser.parseCharset
     * falls back to ISO-8859-1 unless it is given another default.
     */
    private static String charset(String contentType) {
        if (contentType != null) {
            for (String partie : contentType.split(";")) {
                partie = partie.trim();
                if (partie.toLowerCase().startsWith("charset="))
                    return partie.substring(8).replace("\"", "");
            }
        }
        return "UTF-8";
    }
}
