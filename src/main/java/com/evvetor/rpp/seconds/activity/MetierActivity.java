/*
 * Shows the trades of the sector passed in the intent, or every stored trade when none is passed,
 * and starts MetierServiceIntent to refresh them. All loads go through chargerMetiers, which
 * refills the list shared with MetierAdapter and sets the title. While the screen is in the
 * foreground, a MetierServiceReceiver listening for ACTION_RESP reloads the list with the current
 * search text.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;

import com.evvetor.rpp.savoirlib.model.Metier;
import com.evvetor.rpp.savoirlib.model.Secteur;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.MetierAdapter;
import com.evvetor.rpp.seconds.service.MetierServiceIntent;

import java.util.ArrayList;

/**
 * Liste des métiers d'un secteur (extra Secteur), ou de tous les métiers sans secteur. Les métiers
 * sont synchronisés par MetierServiceIntent, lancé à l'ouverture ; la liste est rechargée quand il
 * répond (broadcast ACTION_RESP).
 */
public class MetierActivity extends SavoirPlusActivity {

    /**
     * The receiver below only matches broadcasts carrying this action, so anything sending the
     * end-of-sync signal must use the same string.
     */
    public static String ACTION_RESP = "com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.MetierServiceIntent";

    private SearchView searchView;
    private MetierAdapter metierAdapter;
    private ArrayList<Metier> metiers = new ArrayList<>();
    private Secteur selectedSecteur;
    /**
     * Created in onCreate, before onResume first registers it.
     */
    private MetierServiceReceiver metierServiceReceiver;

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_metier);
        backKeyActivity = new SecteurActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchView = findViewById(R.id.searchView);

        // Null when the extra is missing, which switches chargerMetiers to the full list.
        selectedSecteur = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Secteur");

        dbHelper.openDb();
        chargerMetiers(null);
        metierAdapter = new MetierAdapter(this, metiers);
        recyclerView.setAdapter(metierAdapter);

        metierServiceReceiver = new MetierServiceReceiver();
        // Le service lit son contexte dans ce champ statique
        MetierServiceIntent.appContext = this;
        startService(new Intent(this, MetierServiceIntent.class));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Without a sector the text has no effect, since the full list is reloaded
                // unfiltered.
                chargerMetiers(newText);
                metierAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    /**
     * Remplit la liste tenue par l'adaptateur ; le filtre ne s'applique qu'aux métiers d'un secteur.
     */
    private void chargerMetiers(String filtre) {
        metiers.clear();
        if (selectedSecteur != null) {
            // The DAO filters by the sector code, and the title is the sector name.
            metiers.addAll(dbHelper.getMetierDao().getBySecteur(DbHelper.myDataBase, selectedSecteur.getCode(), filtre));
            viewTitle = selectedSecteur.getNom();
        } else {
            metiers.addAll(dbHelper.getMetierDao().loadFromDb(DbHelper.myDataBase));
            // 40 stored trades give the title 40 Métiers.
            viewTitle = metiers.size() + " Métiers";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(ACTION_RESP);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // The flag argument exists from API 33, and not exported keeps delivery to the app's own
        // broadcasts. It is paired with the removal in onPause.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(metierServiceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(metierServiceReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(metierServiceReceiver);
    }

    /**
     * Reçoit la fin de la synchronisation des métiers et recharge la liste.
     */
    public class MetierServiceReceiver extends BroadcastReceiver {

        /**
         * As an inner class, it reads the activity's search box and adapter directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            chargerMetiers(searchView.getQuery().toString());
            metierAdapter.notifyDataSetChanged();
        }
    }
}
