/*
 * On creation, and only when online, posts a subscription-end check to the server and shows the
 * reply as a dialog on a statically assigned activity. That activity serves as the context for the
 * connectivity check, base URL, preferences and dialogs, so it must be set before the service
 * starts. A reply containing "TERMINER" shows a warning with that word removed and resets
 * Keys.SUBSCRIPTION to "P0" when the stored "ref_paiement" contains ":::", which
 * PaiementCongoActivity writes. Any other reply is shown as a success dialog. onBind returns null,
 * so the service can only be started, not bound.
 */
package com.evvetor.rpp.seconds.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.request.StringRequest;

import com.evvetor.rpp.savoirlib.util.AppUtils;
import com.evvetor.rpp.savoirlib.util.Keys;
import com.evvetor.rpp.seconds.util.AppController;

import com.evvetor.rpp.seconds.util.Utilitaire;

import java.util.HashMap;
import java.util.Map;

public class FinAbonnementService extends Service {
    public static AppCompatActivity activity ;

    private static void handleResponse(String response) {
        try {

            // Any reply containing the substring "null" anywhere is ignored, even inside longer
            // text.
            if(response == null || response.contains("null") ) {
                return;
            }
            if (response.contains("TERMINER") ) {
                // For example, "TERMINERVotre abonnement" becomes "Votre abonnement".
                String message = response.replace("TERMINER", "");
                SharedPreferences.Editor editor = PreferenceManager
                        .getDefaultSharedPreferences(activity).edit();
                String reference = AppUtils.getPreferences(activity).getString("ref_paiement", null);

                if (reference != null && reference.contains(":::")) {
                    editor.putString(Keys.SUBSCRIPTION, "P0");
                    // The reset to "P0" makes PaiementCongoActivity send later payments without
                    // asking for confirmation. apply writes asynchronously.
                    editor.apply();
                }
                Utilitaire.showWarningDlg(activity, "Fin abonnement", message);
            } else {
                Utilitaire.showSuccesDlg(activity,"Info Abonnement", response);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSubscriptionCheck() {
        String url =  AppUtils.getBaseUrl(activity, false)+"index.php?fin_abonnement"  ;
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> handleResponse(response), Throwable::printStackTrace) {
            @Override
            protected Map<String,String> getParams() {
                Map<String,String> params = new HashMap<>();
                // A fixed value is sent under this key on every check.
                params.put("fin_abonnement_app","30092024");


                return params;
            }
        };

        if (AppController.getInstance() != null) {
            AppController.getInstance().addToRequestQueue(postRequest, "req_fetch_abonnement");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("Doing ", "Doing FinAbonnementService");
        // The check runs once per service creation. A later start of an already running service
        // does not repeat it.
        if (Utilitaire.isOnline(activity)) {
            requestSubscriptionCheck();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
