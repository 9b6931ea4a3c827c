/*
 * Synchronises the local table of métiers with the server over a Volley POST and stores each
 * returned record through the métier DAO. The service entry point runs only an incremental sync
 * with no dialog, and only when the device is online. Activities can call the static getMetiers
 * directly to show a progress dialog or to rebuild the table from id 0. A reply without error also
 * queues each record's image in the static lists of ImageDownloderServiceIntent, starts that
 * service and broadcasts MetierActivity.ACTION_RESP. The static appContext must be set first,
 * because the database helper, dialog, toasts, service start and broadcast all use it.
 */
package com.evvetor.rpp.seconds.service;

import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.model.Metier;
import com.evvetor.rpp.savoirlib.model.Secteur;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.activity.MetierActivity;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MetierServiceIntent extends IntentService {

    /**
     * Read both when getMetiers runs and later inside its callbacks, so replacing it between a
     * call and its response changes which context the toasts, service start and broadcast use.
     */
    public static AppCompatActivity appContext;
    /**
     * Static, so one dialog is shared across calls. It is created only when withPDialog is true,
     * and every later use checks that same flag, so the false path never touches it.
     */
    private static ProgressDialog pDialog;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * The string names the worker thread on which IntentService runs onHandleIntent for each start
     * intent.
     */
    public MetierServiceIntent() {
        super("MetierService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            // Offline starts do nothing and return at once. Any exception from the sync setup is
            // only logged.
            if (Utilitaire.isOnline(appContext)){
                getMetiers(false,false);
                Log.e("MetierService","MetierServiceONLINE");
            }
        }catch (Exception ex){
            Log.e("MetierService",ex.getMessage());
        }

    }

    /**
     * Queues one request and returns a two-slot array that the response listener fills later: slot
     * 0 becomes "Succes" or "Erreur", and slot 1 the count message or the server or exception
     * text. Right after the call both slots are null, and they stay null on a network failure or a
     * "null" body. The method returns null, with no request sent, when opening the database leaves
     * DbHelper.myDataBase null.
     */
    public static String[] getMetiers(final boolean withPDialog,final boolean reinitLaTable){
        final String[] tabReponse = new String[2];

        final DbHelper dbHelper=new DbHelper(appContext);
        // The dialog is built before the database check but is shown only if the database opened.
        if (withPDialog){
            pDialog = new ProgressDialog(appContext);
        }
        dbHelper.openDb();
        if (DbHelper.myDataBase!=null){
            if (withPDialog){
                pDialog.setMessage("Synchronisation des m\u00e9tiers en cours...");
                pDialog.setCancelable(false);
                pDialog.show();
            }

            // Only records newer than the local max id are requested, unless the table is reset
            int idMetierFrom=reinitLaTable ? 0 :  dbHelper.getMetierDao().getMaxId(DbHelper.myDataBase);

            // With a local max id of 42 the body carries id_from=42; with reinitLaTable it carries
            // 0.
            StringRequest strReq= new StringRequest(Request.Method.POST,
                    LibUtil.getInternetBaseUrl()+ "index.php?met",new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response!=null){
                        try {
                            // The checks below work on this re-decoded text, while the metiers
                            // array is later read from a second parse of the original response.
                            String newResponse=new String(response.getBytes(),"UTF-8");
                            // A body of just "null" (any case, ignoring spaces) means nothing to
                            // sync; the slots stay empty and the dialog is dismissed.
                            if (newResponse.trim().equalsIgnoreCase("null")==false) {
                                JSONObject obj = new JSONObject(newResponse);

                                // Check for error node in json
                                if (obj.getBoolean("erreur")==false) {
                                    // The table is emptied only after the server reports no error,
                                    // so a failed or error reply keeps the existing rows.
                                    if(reinitLaTable){
                                        dbHelper.getMetierDao().supprimerTout(DbHelper.myDataBase);
                                    }
                                    JSONArray jsonArray=new JSONObject(response).optJSONArray("metiers");
                                    dbHelper.openDb();

                                    Metier newMetier;
                                    JSONObject jsonChildNode;
                                    long nombreMetierEnregistre=0;
                                    // The optX getters give defaults for missing keys instead of
                                    // throwing, so a partial entry is still saved. jsonArray is
                                    // null when the "metiers" key is absent, and the length call
                                    // then throws into the catch below.
                                    for(int i=0;i<jsonArray.length();i++){
                                        jsonChildNode=jsonArray.getJSONObject(i);
                                        newMetier  = new Metier();
                                        newMetier.setIdMetier(jsonChildNode.optInt("id_met"));
                                        newMetier.setCode(jsonChildNode.optString("code_met"));
                                        newMetier.setNom(jsonChildNode.optString("nom_met"));
                                        newMetier.setResume(jsonChildNode.optString("resume_met"));
                                        newMetier.setDesc(jsonChildNode.optString("desc_met"));
                                        newMetier.setImgRemote(jsonChildNode.optString("img_met"));
                                        newMetier.setSecteur(new Secteur(jsonChildNode.optString("secteur")));
                                        // The save results are summed: if each of three entries
                                        // returns 1, slot 1 reads "3 métiers ont été enregistrés".
                                        nombreMetierEnregistre+=dbHelper.getMetierDao().save(newMetier,DbHelper.myDataBase);
                                        // The URL and the file name are appended to the
                                        // downloader's two static lists in the same step, so each
                                        // URL and its name share an index.
                                        ImageDownloderServiceIntent.listeOfFileToDownLoad.add(LibUtil.getInternetBaseUrl()+"metier_img"+ File.separator+newMetier.getImgRemote());
                                        ImageDownloderServiceIntent.fileName.add(newMetier.getImgRemote());
                                    }
                                    // Télécharge les images mises en file ci-dessus
                                    ImageDownloderServiceIntent.appContext = appContext;
                                    // Both static fields are set before startService. The
                                    // downloader starts after every reply without error, even when
                                    // the array was empty and nothing new was queued.
                                    ImageDownloderServiceIntent.storageDirectory = new File(IConstant.getMEDIA_STORAGE_METIER_IMG_PATH(appContext));
                                    appContext.startService(new Intent(appContext, ImageDownloderServiceIntent.class));
                                    tabReponse[0]="Succes";
                                    tabReponse[1]=nombreMetierEnregistre+ " m\u00e9tiers ont \u00e9t\u00e9 enregistr\u00e9s";
                                    // Prévient MetierActivity pour qu'elle recharge sa liste
                                    Intent reponse = new Intent(MetierActivity.ACTION_RESP);
                                    // With this category on the intent, a receiver's filter must
                                    // list CATEGORY_DEFAULT as well as the action to get the
                                    // broadcast.
                                    reponse.addCategory(Intent.CATEGORY_DEFAULT);
                                    appContext.sendBroadcast(reponse);
                                    // Only the success path with a dialog shows the toast; on a
                                    // server-side "erreur" the dialog is dismissed without a toast.
                                    if (withPDialog) {
                                        pDialog.dismiss();
                                        Toasty.info(appContext, "Mise \u00e0 jour termin\u00e9e").show();
                                    }

                                }else {
                                    // getString throws if error_msg is missing, and the catch then
                                    // replaces this text with the exception message.
                                    tabReponse[0]="Erreur";
                                    tabReponse[1]=obj.getString("error_msg");
                                    if (withPDialog) {
                                        pDialog.dismiss();
                                    }
                                }

                            }else if (withPDialog) {
                                pDialog.dismiss();
                            }

                        }catch (Exception ex){
                            // Any parse or database failure ends here, including a missing
                            // "erreur" key. Rows saved before the failure stay saved, and the
                            // downloader start and broadcast are skipped.
                            tabReponse[0]="Erreur";
                            tabReponse[1]="ErreurException="+ex.getMessage();
                            ex.printStackTrace();
                            if (withPDialog) {
                                pDialog.dismiss();
                                Toasty.warning(appContext, "Une erreur due \u00e0 INTERNET s'est produite, ressayer", Toast.LENGTH_LONG).show();
                            }
                        }

                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures fill neither slot; only the dialog path tells the user.
                    Log.e("onErrorResponse","onErrorResponse="+error.getMessage());
                    if (withPDialog) {
                        pDialog.dismiss();
                        Toasty.warning(appContext, "Une erreur due \u00e0 INTERNET s'est produite, ressayer", Toast.LENGTH_LONG).show();
                    }
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the POST body, so id_from carries the
                    // value captured when getMetiers ran.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id_from", String.valueOf(idMetierFrom));
                    return params;
                }

            };

            // With no AppController instance nothing is queued, and the returned array is never
            // filled.
            if (AppController.getInstance()!=null)
                AppController.getInstance().addToRequestQueue(strReq, "req_metier");
            return tabReponse;
        }

        return null;
    }
}
