// Stand-in for VolleyPlus (com.android.volley.request.SimpleMultiPartRequest): a small
// replacement. addStringParam/addFile parts are sent as a multipart/form-data POST body; the reply
// is handed back as a String.
package com.android.volley.request;

import com.android.volley.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimpleMultiPartRequest extends StringRequest {

    private static final String FRONTIERE = "----VolleyStandInFrontiere7f3a9c";

    private final Map<String, String> chaines = new LinkedHashMap<>();
    private final Map<String, String> fichiers = new LinkedHashMap<>();
    private Response.ProgressListener progressListener;
    private boolean fixedStreamingMode;

    public SimpleMultiPartRequest(int method, String url, Response.Listener<String> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public void addStringParam(String name, String value) {
        chaines.put(name, value);
    }

    /** name: the form field; filePath: the file sent in it. */
    public void addFile(String name, String filePath) {
        fichiers.put(name, filePath);
    }

    public void setOnProgressListener(Response.ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setFixedStreamingMode(boolean fixedStreamingMode) {
        this.fixedStreamingMode = fixedStreamingMode;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + FRONTIERE;
    }

    /**
     * Progress: totalSize is the size of the files, transferredBytes counts every byte of the body
     * written so far (part headers and text fields too), so the last report goes past totalSize;
     * the callers take a value past 100 % as the end of the upload.
     */
    @Override
    protected void ecrireCorps(HttpURLConnection connexion) throws IOException {
        List<byte[]> entetes = new ArrayList<>();
        List<File> contenus = new ArrayList<>();
        long tailleFichiers = 0;
        for (Map.Entry<String, String> e : chaines.entrySet()) {
            entetes.add(octets("--" + FRONTIERE + "\r\nContent-Disposition: form-data; name=\""
                    + e.getKey() + "\"\r\n\r\n" + e.getValue() + "\r\n"));
            contenus.add(null);
        }
        for (Map.Entry<String, String> e : fichiers.entrySet()) {
            File fichier = new File(e.getValue());
            String type = URLConnection.guessContentTypeFromName(fichier.getName());
            entetes.add(octets("--" + FRONTIERE + "\r\nContent-Disposition: form-data; name=\""
                    + e.getKey() + "\"; filename=\"" + fichier.getName() + "\"\r\nContent-Type: "
                    + (type != null ? type : "application/octet-stream") + "\r\n\r\n"));
            contenus.add(fichier);
            tailleFichiers += fichier.length();
        }
        byte[] fin = octets("--" + FRONTIERE + "--\r\n");
        byte[] finPartie = octets("\r\n");

        long longueur = fin.length;
        for (int i = 0; i < entetes.size(); i++)
            longueur += entetes.get(i).length + (contenus.get(i) != null ? contenus.get(i).length() + finPartie.length : 0);

        connexion.setDoOutput(true);
        connexion.setRequestProperty("Content-Type", getBodyContentType());
        if (fixedStreamingMode)
            connexion.setFixedLengthStreamingMode(longueur);
        else
            connexion.setChunkedStreamingMode(8192);

        long envoyes = 0;
        try (OutputStream out = connexion.getOutputStream()) {
            byte[] tampon = new byte[8192];
            for (int i = 0; i < entetes.size(); i++) {
                out.write(entetes.get(i));
                envoyes += entetes.get(i).length;
                if (contenus.get(i) == null)
                    continue;
                try (InputStream in = new FileInputStream(contenus.get(i))) {
                    int n;
                    while ((n = in.read(tampon)) != -1) {
                        out.write(tampon, 0, n);
                        envoyes += n;
                        signalerProgression(envoyes, tailleFichiers);
                    }
                }
                out.write(finPartie);
                envoyes += finPartie.length;
            }
            out.write(fin);
            envoyes += fin.length;
            signalerProgression(envoyes, tailleFichiers);
        }
    }

    private void signalerProgression(final long envoyes, final long total) {
        if (progressListener == null)
            return;
        surFilPrincipal(new Runnable() {
            @Override
            public void run() {
                progressListener.onProgress(envoyes, total);
            }
        });
    }

    private static byte[] octets(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
