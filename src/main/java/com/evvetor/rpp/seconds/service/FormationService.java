/*
 * Synchronises the local formations table by posting the highest stored id to a remote endpoint
 * and saving the returned rows. It follows the same flow as EtablissementService, with the loader
 * relying on a static activity reference. Rows come from the "form" array. After the response is
 * handled, the offers sync starts with its second argument false. Unlike EtablissementService, it
 * does not check the activity reference for null before use.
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
import com.evvetor.rpp.savoirlib.dao.FormationDao;
import com.evvetor.rpp.savoirlib.model.Formation;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.util.AppController;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The FormationService service calls
 * web services to synchronise the formations table
 * <p>
 */
public class FormationService extends Service {

    /**
     * Must be set before chargerFormations runs; it is passed to the database helper, the dialog,
     * the toasts and OffreService.
     */
    public static AppCompatActivity appCompatActivity;
    private static ProgressDialog pDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        // Starting the service runs a silent incremental sync, with no dialog and without clearing
        // the table.
        chargerFormations(false,false);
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
     * withPDialog adds a progress dialog and toasts; reinitLaTable posts id_from=0 and clears the
     * table once a response without error arrives. The work finishes in Volley callbacks.
     */
    public static void chargerFormations(final boolean withPDialog, final boolean reinitLaTable) {
        final DbHelper dbHelper = new DbHelper(appCompatActivity);
        if(withPDialog)
            pDialog =  new ProgressDialog(appCompatActivity);
        dbHelper.openDb();
        // The dialog is shown only after the database opens; if it does not open, no request is
        // made.
        if(DbHelper.myDataBase != null) {
            if(withPDialog){
                pDialog.setMessage("Synchronisation des formations en cours...");
                pDialog.setCancelable(false);
                pDialog.show();
            }
            final FormationDao formationDao = dbHelper.getFormationDao();
            int md = 0;
            // Worked case: with stored ids up to 17 the request posts id_from=17; with
            // reinitLaTable true it posts 0.
            if(reinitLaTable==false){
                md = formationDao.getMaxId(DbHelper.myDataBase);
            }
            Log.i("Max",""+md);
            final int maxID = md;

            StringRequest req = new StringRequest(Request.Method.POST, LibUtil.getInternetBaseUrl()+"index.php?formations", new Response.Listener<String>() {

                @Override
                public void onResponse(String s) {
                    try {
                        Log.i("response", "C="+s.length());
                        // Responses of 10 characters or fewer save nothing, but the dialog is
                        // still dismissed and the offers sync still runs.
                        if(s!=null && s.length()>10){
                            String ut8_Response=new String(s.getBytes(), "UTF-8");
                            if(!ut8_Response.trim().equalsIgnoreCase("null")){
                                JSONObject jObj = new JSONObject(ut8_Response);
                                boolean error = jObj.getBoolean("erreur");

                                // Check for errors
                                if (error==false) {
                                    // Clearing happens only after "erreur" is false, so a failed
                                    // sync keeps the old formations.
                                    if(reinitLaTable==true) {
                                        FormationDao etDao = dbHelper.getFormationDao();
                                        etDao.supprimerTout(DbHelper.myDataBase);
                                    }
                                    JSONArray etablissementsList =  new JSONObject(s).optJSONArray("form");
                                    if(etablissementsList.toString()!=null  ){
                                        String temp=etablissementsList.getString(0).toString();
                                        // A first element whose string form is "null" means there
                                        // are no new formations.
                                        if (!temp.equals("null")){
                                            for (int i = 0; i < etablissementsList.length(); i++) {
                                                JSONObject jsob = etablissementsList.getJSONObject(i);

                                                Formation formation = new Formation();
                                                formation.setId(jsob.getInt("id"));
                                                formation.setCode(jsob.getString("code"));
                                                formation.setNom(jsob.getString("nom"));
                                                formation.setDescription(jsob.getString("description"));
                                                formation.setPhoto(jsob.getString("photo"));

                                                // Each row is saved as soon as it is read; a missing
                                                // field throws and stops the loop, keeping the rows
                                                // already saved.
                                                formationDao.save(DbHelper.myDataBase, formation);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if(withPDialog){
                            pDialog.dismiss();
                            Toasty.info(appCompatActivity, "Mise à jour terminée").show();

                        }
                    }
                    catch (Exception e) {
                        Log.e("Err", "msg="+e.getMessage());
                        e.printStackTrace();
                        if(withPDialog){
                            pDialog.dismiss();
                            Toasty.warning(appCompatActivity, "Une erreur due à INTERNET s'est produite, ressayer", Toast.LENGTH_LONG).show();
                        }
                    }
                    finally {
                        // Runs after both success and parse failure, chaining the offers sync with
                        // its second argument false.
                        OffreService.appCompatActivity = appCompatActivity;
                        OffreService.chargerLesOffres(withPDialog,false);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network error does not start the offers sync.
                    if(withPDialog){
                        pDialog.dismiss();
                        Toasty.warning(appCompatActivity, "Une erreur due à INTERNET s'est produite, ressayer", Toast.LENGTH_LONG).show();
                    }
                    Log.e("onErrorResponse", "onErrorResponse="+volleyError.getMessage());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {

                    // Posting parameters of the request
                    Map<String, String> params = new HashMap<String, String>();
                    // The id is captured when the request is built and sent as the POST form field
                    // id_from.
                    params.put("id_from", String.valueOf(maxID));

                    return params;
                }

            };
            // Without an AppController instance the request is never queued and neither callback
            // runs.
            if(AppController.getInstance()!=null)
                AppController.getInstance().addToRequestQueue(req, "req_fetch_formations");
        }
    }
}
