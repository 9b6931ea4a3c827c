/*
 * Runs an incremental métier sync as a started IntentService, with no dialog, no table reset and
 * no broadcast. onHandleIntent reads the local max id and passes it, with the instance's DbHelper,
 * to getMetiers. getMetiers POSTs that id to the server and, on a reply without error, saves each
 * returned record and queues its image for ImageDownloderServiceIntent. The DbHelper field is
 * built when the service object is constructed from the static appContext, so appContext must be
 * set before the service is started.
 */
package com.evvetor.rpp.seconds.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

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
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MetierServiceIntentAncien12042019 extends IntentService {

    public static AppCompatActivity appContext;
    /**
     * Built once per service instance from appContext as it is at construction time; later changes
     * to appContext do not reach it.
     */
    private DbHelper dbHelper = new DbHelper(MetierServiceIntentAncien12042019.appContext);

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public MetierServiceIntentAncien12042019() {
        super("MetierService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            if (Utilitaire.isOnline(appContext)){
                // The starting id is read through the static DbHelper.myDataBase handle as it
                // stands here; this class calls openDb only later, inside the response listener.
                getMetiers(this.dbHelper,this.dbHelper.getMetierDao().getMaxId(DbHelper.myDataBase));
                Log.e("MetierService","MetierServiceONLINE");
            }
        }catch (Exception ex){
            Log.e("MetierService",ex.getMessage());
        }

    }

    /**
     * Returns the two-slot array at once. The listener fills it later with "Succes" or "Erreur"
     * and a message, while the error listener and a "null" body leave both slots null. For
     * example, idMetierFrom 42 sends id_from=42.
     */
    public String[] getMetiers(final DbHelper dbHelper,int idMetierFrom){
        final String[] tabReponse = new String[2];


        StringRequest strReq= new StringRequest(Request.Method.POST,
                LibUtil.getInternetBaseUrl()+ "index.php?met",new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response!=null){
                    try {
                        String newResponse=new String(response.getBytes(),"UTF-8");
                        if (newResponse.trim().equalsIgnoreCase("null")==false) {
                            JSONObject obj = new JSONObject(newResponse);

                            // Check for error node in json
                            if (obj.getBoolean("erreur")==false) {
                                // The array comes from a second parse of the raw response. If the
                                // "metiers" key is missing it is null, and the loop's length call
                                // throws into the catch.
                                JSONArray jsonArray=new JSONObject(response).optJSONArray("metiers");


                                dbHelper.openDb();

                                Metier newMetier;
                                // The target directory is resolved once per reply, before the
                                // loop, and handed to the downloader below.
                                File storageDirectory=new File(IConstant.getMEDIA_STORAGE_METIER_IMG_PATH(appContext));
                                JSONObject jsonChildNode;
                                long nombreMetierEnregistre=0;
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

                                    // Each save result is added to the count that forms the
                                    // message in slot 1.
                                    nombreMetierEnregistre+=dbHelper.getMetierDao().save(newMetier,DbHelper.myDataBase);
                                    ImageDownloderServiceIntent.listeOfFileToDownLoad.add(LibUtil.getInternetBaseUrl()+"metier_img"+ File.separator+newMetier.getImgRemote());
                                    ImageDownloderServiceIntent.fileName.add(newMetier.getImgRemote());
                                }
                                // The lists are static and shared, so entries left from an earlier
                                // reply also count here. With no entries at all, no download
                                // service is started.
                                if (!ImageDownloderServiceIntent.listeOfFileToDownLoad.isEmpty()) {

                                    ImageDownloderServiceIntent.appContext=appContext;
                                    ImageDownloderServiceIntent.storageDirectory=storageDirectory;
                                    Intent intent = new Intent(appContext, ImageDownloderServiceIntent.class);
                                    // Started from this service's own context rather than from
                                    // appContext.
                                    startService(intent);
                                }
                                tabReponse[0]="Succes";
                                tabReponse[1]=nombreMetierEnregistre+ " m\u00e9tiers ont \u00e9t\u00e9 enregistr\u00e9s";


                            }else {
                                // On a server error nothing is saved and no download starts.
                                tabReponse[0]="Erreur";
                                tabReponse[1]=obj.getString("error_msg");
                            }

                        }

                    }catch (Exception ex){
                        // Records saved before an exception stay saved, but the download service
                        // is not started for them in this reply.
                        tabReponse[0]="Erreur";
                        tabReponse[1]="ErreurException="+ex.getMessage();
                        ex.printStackTrace();
                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged, and the returned array keeps null slots.
                Log.e("onErrorResponse","onErrorResponse="+error.getMessage());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id_from", String.valueOf(idMetierFrom));
                return params;
            }

        };

        if (AppController.getInstance()!=null)
            AppController.getInstance().addToRequestQueue(strReq, "req_metier");


        return tabReponse;
    }
}
