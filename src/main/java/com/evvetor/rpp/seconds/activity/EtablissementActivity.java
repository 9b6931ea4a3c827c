/*
 * Shows the schools and training centres stored locally, filtered by the search text, and starts
 * EtablissementService to refresh them. The list object is shared with EtablissementAdapter, so
 * each reload clears and refills it before notifying the adapter. While the screen is in the
 * foreground, a receiver for OffreService.ACTION_RESP reloads the list with the current query and
 * updates the title on screen.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.TextView;

import com.evvetor.rpp.savoirlib.model.Etablissement;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.EtablissementAdapter;
import com.evvetor.rpp.seconds.service.EtablissementService;
import com.evvetor.rpp.seconds.service.OffreService;

import java.util.ArrayList;

/**
 * Liste des établissements et centres de formation ; un clic ouvre EtablissementDetailsActivity
 * qui montre leurs offres. EtablissementService (puis OffreService) est lancé à l'ouverture.
 */
public class EtablissementActivity extends SavoirPlusActivity {

    private SearchView searchView;
    private EtablissementAdapter etablissementAdapter;
    /**
     * Shared with the adapter; it is replaced in place and never reassigned.
     */
    private ArrayList<Etablissement> etablissements = new ArrayList<>();

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_etablissement);
        backKeyActivity = new MenuOrientationActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchView = findViewById(R.id.searchView);

        // Opened before the first DAO read; a null filter is passed at opening.
        dbHelper.openDb();
        etablissements.addAll(dbHelper.getEtablissementDao().loadFromDb(DbHelper.myDataBase, null));
        etablissementAdapter = new EtablissementAdapter(this, etablissements);
        recyclerView.setAdapter(etablissementAdapter);
        // The title counts the loaded rows, so 12 rows give 12 Etablissements.
        viewTitle = etablissements.size() + " Etablissements";

        // Le service lit son contexte dans ce champ statique et le passe à OffreService
        EtablissementService.appCompatActivity = this;
        startService(new Intent(this, EtablissementService.class));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true consumes the submit; the list already follows each keystroke.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the text, queries the database again with the
                // new text.
                etablissements.clear();
                etablissements.addAll(dbHelper.getEtablissementDao().loadFromDb(DbHelper.myDataBase, newText));
                etablissementAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(OffreService.ACTION_RESP);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // The flag argument exists from API 33, and not exported keeps delivery to broadcasts from
        // within the app. The receiver is registered here and removed in onPause, so broadcasts
        // sent while the screen is paused are not received.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(offreServiceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(offreServiceReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(offreServiceReceiver);
    }

    /**
     * EtablissementService a enregistré les établissements (puis leurs offres) : la liste est rechargée.
     */
    private final BroadcastReceiver offreServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            etablissements.clear();
            // The current query is reused so that a refresh keeps the user's filter.
            etablissements.addAll(dbHelper.getEtablissementDao().loadFromDb(DbHelper.myDataBase, searchView.getQuery().toString()));
            etablissementAdapter.notifyDataSetChanged();
            // The title is already on screen, so the new count is also written to the app_name
            // view.
            viewTitle = etablissements.size() + " Etablissements";
            ((TextView) findViewById(R.id.app_name)).setText(viewTitle);
        }
    };
}
