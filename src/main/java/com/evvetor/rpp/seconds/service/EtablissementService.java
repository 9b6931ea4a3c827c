/*
 * Synchronises the local etablissements table from a remote endpoint with Volley. It relies on a
 * static activity reference that callers set before calling the static loader. The loader opens
 * the database and reads the highest stored id, or uses 0 when the table is to be rebuilt, then
 * posts that id as id_from so the server can return only newer rows. The response listener parses
 * the JSON, optionally empties the table, and saves each entry through the DAO. After a success or
 * a parse failure it hands the same activity to OffreService and starts the offers load, so the
 * two syncs run one after the other.
 */
package com.evvetor.rpp.seconds.service;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.dao.EtablissementDao;
import com.evvetor.rpp.savoirlib.model.Etablissement;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.util.AppController;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The EtablissementService service calls
 * web services to synchronise the etablissements table
 * <p>
 */
public class EtablissementService extends Service {

    /**
     * Must be set by the caller before chargerEtablissement runs; it is the context for the
     * database helper, the dialog and the toasts, and is passed on to OffreService.
     */
    public static AppCompatActivity appCompatActivity;
    /**
     * Static, so the callbacks dismiss whichever dialog was created last with withPDialog true.
     */
    private static ProgressDialog pDialog;

    @Override
    public void onCreate() {
        super.onCreate();

        // Starting the service runs a silent incremental sync: no dialog, no toasts, and the table
        // is not cleared.
        chargerEtablissement(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * withPDialog adds a blocking progress dialog and result toasts; reinitLaTable asks for every
     * row from id 0 and empties the table before saving them. The method returns at once and the
     * work finishes in the Volley callbacks.
     */
    public static void chargerEtablissement(final boolean withPDialog, final boolean reinitLaTable) {
        if (appCompatActivity != null) {
            final DbHelper dbHelper = new DbHelper(appCompatActivity);
            if (withPDialog)
                pDialog = new ProgressDialog(appCompatActivity);
            dbHelper.openDb();
            if (withPDialog) {
                // Showing progress dialog before making http request
                pDialog.setMessage("Synchronisation des établissements en cours...");
                pDialog.setCancelable(false);
                pDialog.show();
            }
            // If the database did not open, no request is built and nothing further happens.
            if (DbHelper.myDataBase != null) {

                final EtablissementDao etablissementDao = dbHelper.getEtablissementDao();
                // Worked case: with stored ids up to 42 the request posts id_from=42; with
                // reinitLaTable true it stays 0.
                int md = 0;
                if (reinitLaTable == false) {
                    md = etablissementDao.getMaxId(DbHelper.myDataBase);
                }
                // Copied into a final local so the anonymous getParams override can read it later.
                final int maxID = md;

                StringRequest req = new StringRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "index.php?ets", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        try {
                            // A response of 10 characters or fewer counts as empty: nothing is
                            // saved, but the dialog is still dismissed and the offers sync still
                            // starts.
                            if (s != null && s.length() > 10) {
                                String ut8_Response = new String(s.getBytes(), "UTF-8");
                                if (!ut8_Response.trim().equalsIgnoreCase("null")) {
                                    JSONObject jObj = new JSONObject(ut8_Response);
                                    // getBoolean throws if "erreur" is missing, which leads to the
                                    // catch block and the warning toast.
                                    boolean error = jObj.getBoolean("erreur");

                                    // Check for errors
                                    if (error == false) {
                                        // The table is emptied only after the server reports no
                                        // error, so an error response leaves the existing rows in
                                        // place.
                                        if (reinitLaTable == true) {
                                            EtablissementDao etDao = dbHelper.getEtablissementDao();
                                            etDao.supprimerTout(DbHelper.myDataBase);
                                        }
                                        JSONArray etablissementsList = new JSONObject(s).optJSONArray("ets");
                                        if (etablissementsList.toString() != null) {
                                            String temp = etablissementsList.getString(0).toString();
                                            // A first element whose string form is "null" means
                                            // the server has no new rows.
                                            if (!temp.equals("null")) {
                                                for (int i = 0; i < etablissementsList.length(); i++) {
                                                    JSONObject jsob = etablissementsList.getJSONObject(i);

                                                    Etablissement etablissement = new Etablissement();
                                                    etablissement.setIdEts(jsob.getInt("id_ets"));
                                                    etablissement.setSigle(jsob.getString("sigle"));
                                                    etablissement.setNom(jsob.getString("nom"));
                                                    etablissement.setType(jsob.getString("type"));
                                                    etablissement.setDescription(jsob.getString("description"));
                                                    etablissement.setLogo(jsob.getString("logo"));
                                                    etablissement.setLatitude((float) jsob.getDouble("latitude"));
                                                    etablissement.setLongitude((float) jsob.getDouble("longitude"));
                                                    etablissement.setVille(jsob.getString("ville"));
                                                    etablissement.setPays(jsob.getString("pays"));
                                                    etablissement.setPhoto1(jsob.getString("photo1"));
                                                    etablissement.setPhoto2(jsob.getString("photo2"));
                                                    etablissement.setPhoto3(jsob.getString("photo3"));
                                                    etablissement.setSecteur(jsob.getString("secteur"));

                                                    // Each row is saved as soon as it is parsed; a
                                                    // missing field throws from getInt or getString and
                                                    // ends the loop, and rows saved before it stay
                                                    // saved.
                                                    etablissementDao.save(DbHelper.myDataBase, etablissement);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (withPDialog) {
                                pDialog.dismiss();
                                Toasty.info(appCompatActivity, "Mise à jour terminée").show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (withPDialog) {
                                pDialog.dismiss();
                                Toasty.warning(appCompatActivity, "Une erreur  s'est produite, ressayer", Toast.LENGTH_LONG).show();
                            }
                        } finally {

                            // The finally block starts the offers sync after both success and
                            // parse failure, with its second argument true.
                            OffreService.appCompatActivity = appCompatActivity;
                            OffreService.chargerLesOffres(withPDialog, true);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network failure ends here and does not start the offers sync, unlike a
                        // parse failure.
                        volleyError.printStackTrace();
                        Log.e("onErrorResponse", "onErrorResponse=" + volleyError.getMessage());
                        if (withPDialog) {

                            pDialog.dismiss();
                            Toasty.warning(appCompatActivity, "Une erreur due à INTERNET s'est produite, ressayer", Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {

                        // Posting parameters of the request
                        Map<String, String> params = new HashMap<String, String>();
                        // The id is captured when the request is built and sent as the POST form
                        // field id_from.
                        params.put("id_from", String.valueOf(maxID));

                        return params;
                    }

                };
                // Without an AppController instance the request is never queued, so neither
                // callback runs and a shown dialog is not dismissed by this code.
                if (AppController.getInstance() != null)
                    AppController.getInstance().addToRequestQueue(req, "req_fetch_ets");
            }
        } else {
            // Only logged; no dialog is created and no request is made.
            Log.e("APPCOMPAT", "Etablissement App compat is null");
        }
    }
}
