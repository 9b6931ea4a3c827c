/*
 * Loads training offers from the server into the local offers table, either when the service is
 * created or when an activity calls the static chargerLesOffres directly. The method opens the
 * database, picks the starting id (the local max id, or 0 when the table is to be rebuilt) and
 * POSTs it. The response listener parses the "offre" array and saves each entry through OffreDao.
 * It then broadcasts ACTION_RESP and, when a dialog is used, shows a completion toast. The static
 * appCompatActivity supplies the context for all of this and must be set before any sync.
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
import com.evvetor.rpp.savoirlib.dao.OffreDao;
import com.evvetor.rpp.savoirlib.model.Etablissement;
import com.evvetor.rpp.savoirlib.model.Formation;
import com.evvetor.rpp.savoirlib.model.Offre;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.util.AppController;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OffreService extends Service {

    /**
     * Read both when the request is built and later inside the callbacks.
     */
    public static  AppCompatActivity appCompatActivity;
    /** Diffusé à chaque réponse : les listes de l'orientation se rechargent (formations, établissements, offres) */
    public static String ACTION_RESP = "com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.OffreService";
    /**
     * Created only when withPDialog is true, and each use checks the same flag.
     */
    private static ProgressDialog pDialog;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once per service instance, so a startService call while the service is
        // already running does not start another sync. This one uses no dialog and no reset.
        chargerLesOffres(false,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns nothing, so callers learn the outcome only through the ACTION_RESP broadcast or,
     * with a dialog, the toasts. When DbHelper.myDataBase is still null after openDb, no request
     * is sent and the dialog, though created, is never shown.
     */
    public static void chargerLesOffres(final boolean withPDialog,final boolean reinitLaTable){
        final DbHelper dbHelper=new DbHelper(appCompatActivity);
        if (withPDialog){
            pDialog = new ProgressDialog(appCompatActivity);
        }
        dbHelper.openDb();
        if (DbHelper.myDataBase!=null){
            if (withPDialog){
                pDialog.setMessage("Synchronisation des offres en cours...");
                pDialog.setCancelable(false);
                pDialog.show();
            }
            OffreDao offreDao=dbHelper.getOffreDao();
            // For example, a local max id of 17 sends id_from=17. With reinitLaTable the value is
            // 0, and the table is cleared once a reply without error arrives.
            int idOffreFrom=reinitLaTable ? 0 : offreDao.getMaxId(DbHelper.myDataBase);

            StringRequest strReq= new StringRequest(Request.Method.POST,
                    LibUtil.getInternetBaseUrl()+ "index.php?offres",new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Bodies of ten characters or fewer, such as "null" or "{}", skip parsing
                        // but still reach the broadcast and completion toast below.
                        if (response!=null&&response.length()>10){
                            String newResponse=new String(response.getBytes(),"UTF-8");
                            if (response.trim().equals("")==false&&newResponse.trim().equalsIgnoreCase("null")==false) {
                                JSONObject obj = new JSONObject(newResponse);
                                // Check for error node in json
                                if (obj.getBoolean("erreur")==false) {
                                    // Rows are deleted only after the server reports no error, so
                                    // a failed reply keeps the old offers.
                                    if(reinitLaTable){
                                        dbHelper.getOffreDao().supprimerTout(DbHelper.myDataBase);
                                    }
                                    JSONArray jsonArray=new JSONObject(response).optJSONArray("offre");
                                    // The first element is read as text and compared to "null", so
                                    // a reply like [null] saves nothing. An empty array makes
                                    // getString(0) throw, and a missing "offre" key leaves
                                    // jsonArray null; both end in the catch with no broadcast.
                                    if (jsonArray.toString()!=null&&!jsonArray.getString(0).toString().equals("null")) {
                                        Offre newOffre;
                                        JSONObject jsonChildNode;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            jsonChildNode = jsonArray.getJSONObject(i);
                                            newOffre = new Offre();
                                            // Unlike optX, these getters throw on a missing or
                                            // mistyped key, which stops the loop; offers saved
                                            // before that entry stay in the table.
                                            newOffre.setIdOffre(jsonChildNode.getInt("id_offre"));
                                            newOffre.setEtablissement(new Etablissement(jsonChildNode.getString("ets")));
                                            Log.e("jsonChildNode.get", "F=" + jsonChildNode.getString("formation"));
                                            newOffre.setFormation(new Formation(jsonChildNode.getString("formation"), null));
                                            newOffre.setDiplomeObtenu(jsonChildNode.getString("diplome_obtenu"));
                                            newOffre.setDureeFormation(jsonChildNode.getString("duree"));
                                            newOffre.setFraisInscription(jsonChildNode.getInt("frais_insc"));
                                            newOffre.setFraisScolarite(jsonChildNode.getInt("frais_scolarite"));
                                            newOffre.setNiveauRequis(jsonChildNode.getString("niveau_requis"));
                                            offreDao.save(DbHelper.myDataBase, newOffre);
                                        }
                                    }
                                }

                            }
                        }
                        // Reached after every reply that did not throw, including one with
                        // "erreur" true or a short body. Listeners therefore reload, and the
                        // dialog path shows "Mise à jour terminée" even when nothing was saved.
                        Intent reponse = new Intent(ACTION_RESP);
                        reponse.addCategory(Intent.CATEGORY_DEFAULT);
                        appCompatActivity.sendBroadcast(reponse);
                        if (withPDialog) {
                            pDialog.dismiss();
                            Toasty.info(appCompatActivity, "Mise \u00e0 jour termin\u00e9e").show();
                        }

                    }catch (Exception ex){
                        // Exceptions skip the broadcast; only the dialog path tells the user.
                        ex.printStackTrace();
                        if (withPDialog) {
                            pDialog.dismiss();
                            Toasty.warning(appCompatActivity, "Une erreur  s'est produite, ressayer", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures send no broadcast, and without a dialog they are only
                    // logged.
                    if (withPDialog) {
                        pDialog.dismiss();
                        Toasty.warning(appCompatActivity, "Une erreur due \u00e0 INTERNET s'est produite, ressayer", Toast.LENGTH_LONG).show();
                    }

                    Log.e("onErrorResponse","onErrorResponse="+error.getMessage());
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id_from", String.valueOf(idOffreFrom));
                    return params;
                }

            };

            // With no AppController instance nothing is queued and no broadcast follows.
            if (AppController.getInstance()!=null)
                AppController.getInstance().addToRequestQueue(strReq, "req_fetch_offres");
        }

    }
}
