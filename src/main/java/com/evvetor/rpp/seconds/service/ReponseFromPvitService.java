/*
 * Polls the server once a second for the status of a payment and stops once a status arrives.
 * onHandleIntent starts a Timer whose task sends a POST with the stored payment reference whenever
 * the device is online, then blocks the IntentService worker on a latch. The response listener
 * writes the status into a volatile field. The next timer tick sees it, cancels the timer and
 * releases the latch. onHandleIntent then returns, the service stops, and onDestroy posts a toast
 * with the status.
 */
package com.evvetor.rpp.seconds.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReponseFromPvitService extends IntentService {

    /**
     * Must be set, with a non-null intent, before the service starts; it is also the context for
     * the online check and the preference read.
     */
    public static AppCompatActivity appContext;
    private Timer timer=new Timer();
    /**
     * Written from the Volley response callback and read on the timer thread, hence volatile; null
     * means no status yet.
     */
    private volatile String statutFromPvit=null;
    /**
     * A count of one, so a single countDown from the timer task ends the wait.
     */
    private final CountDownLatch finPaie=new CountDownLatch(1);
    public ReponseFromPvitService() {
        super("ReponseFromPvitService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.i("Dandle","fiiii");
        // If either is null the method returns at once, the service stops, and onDestroy shows
        // "Fin paiement avec Statut null".
        if (appContext!=null&&appContext.getIntent()!=null){
            // The timer runs on its own thread; onHandleIntent waits below until polling ends.
            timer.scheduleAtFixedRate(
                    new TimerTask(){

                        @Override
                        public void run() {

                            // The first tick runs at once (delay 0), then every 1000 ms. Once a
                            // status is set, whatever its value, the next tick ends polling.
                            if(statutFromPvit!=null) {
                                timer.cancel();
                                // Releases onHandleIntent so the framework stops the service and
                                // onDestroy shows the closing toast.
                                finPaie.countDown();
                                // Returning here keeps this last tick from sending another
                                // request.
                                return;
                            }

                            // Each online tick queues a new request without waiting for the
                            // previous one, so slow replies can overlap. Offline ticks send
                            // nothing, and polling goes on.
                            if(Utilitaire.isOnline(appContext)){
                                checkPVITResponsePaie();
                            }
                        }

                    }, 0, 1000);
            try {
                // The wait has no time limit: it ends only when a status arrives or the worker
                // thread is interrupted.
                finPaie.await();
            } catch (InterruptedException e) {
                // On interrupt the timer is stopped and the interrupt flag is restored before
                // returning.
                timer.cancel();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     *
     * CETTE METHODE PERMET DE VERIFIER SI PVIT A PU SIGNIFIER AU SERVEUR DE SECONDS SI CA C EST BIEN
     * PASSE OU PAS
     *
     */
    private void checkPVITResponsePaie() {
        StringRequest strReq= new StringRequest(Request.Method.POST,
                LibUtil.getInternetBaseUrl()+ "abonnement/gabon/check-pvit-response.php",new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.e("response",response);
                    if (response!=null){
                        Log.e("response",response);
                        String newResponse=new String(response.getBytes(),"UTF-8");
                        // Empty or "null" bodies leave the status unset, so the next tick asks
                        // again.
                        if (newResponse.trim().equalsIgnoreCase("null")==false&&newResponse.trim().length()>0) {
                            JSONArray jsonArray = new JSONObject(response).optJSONArray("reponse");
                            // A first element equal to "null" means no status yet. A missing
                            // "reponse" key or an empty array throws and is only printed.
                            if (jsonArray.toString() != null && !jsonArray.getString(0).toString().equals("null")) {

                                JSONObject jsonChildNode;
                                String statut;
                                // With several entries the last statut_paie wins, and any non-null
                                // value ends polling.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonChildNode = jsonArray.getJSONObject(i);
                                    statut=jsonChildNode.getString("statut_paie");
                                    Log.e("status== ",statut);
                                    statutFromPvit=statut;
                                }
                            }
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse","onErrorResponse="+error.getMessage());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The reference comes from the user preference "ref_paiement"; when it is absent,
                // the literal string "null" is sent.
                params.put("ref_paie", Utilitaire.getUserPreference(appContext).getString("ref_paiement","null"));
                return params;
            }

        };

        if (AppController.getInstance()!=null)
            AppController.getInstance().addToRequestQueue(strReq, "check_response_paie_seq");
    }

    /**
     * Posts to the main looper so the toast can be requested from any thread, and uses the
     * application context rather than appContext.
     */
    public void showToast(final String msg){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toasty.info(getApplicationContext(),msg, Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       // Shows the final status, or "null" when the service stopped before one arrived.
       showToast("Fin paiement avec Statut "+statutFromPvit);
    }
}
