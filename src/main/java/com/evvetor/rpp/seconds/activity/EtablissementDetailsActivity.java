/*
 * Shows the training offers of one school, read from the local database by the school's sigle and
 * filtered by the search text. A FormationService run started at opening refreshes the data. A
 * receiver for OffreService.ACTION_RESP, registered only while in the foreground, reloads the list
 * with the current query. Every load goes through chargerOffres, which clears and refills the list
 * that OffreByEtsAdapter displays.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;

import com.evvetor.rpp.savoirlib.model.Etablissement;
import com.evvetor.rpp.savoirlib.model.Offre;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.OffreByEtsAdapter;
import com.evvetor.rpp.seconds.service.FormationService;
import com.evvetor.rpp.seconds.service.OffreService;

import java.util.ArrayList;

/**
 * Offres de formation de l'établissement reçu en extra (clic dans EtablissementAdapter) ; la
 * recherche filtre sur le nom de la formation.
 */
public class EtablissementDetailsActivity extends SavoirPlusActivity {

    private SearchView searchView;
    private OffreByEtsAdapter offreByEtsAdapter;
    private ArrayList<Offre> offres = new ArrayList<>();
    /**
     * Read once from the intent; null when the extra is missing.
     */
    private Etablissement selectedEtablissement;

    @Override
    protected void initChildComponent() {
        // Même mise en page que la liste des établissements : liste et barre de recherche
        setContentView(R.layout.activity_etablissement);
        backKeyActivity = new EtablissementActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchView = findViewById(R.id.searchView);

        selectedEtablissement = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Etablissement");
        // The title is the school's sigle, or Offres when no school was passed.
        viewTitle = (selectedEtablissement != null) ? selectedEtablissement.getSigle() : "Offres";

        dbHelper.openDb();
        // Filled with no search text before the adapter is built on the same list.
        chargerOffres(null);
        offreByEtsAdapter = new OffreByEtsAdapter(this, offres);
        recyclerView.setAdapter(offreByEtsAdapter);

        // Une offre ne s'affiche qu'avec sa formation (OffreDao.getByEtablissement) : FormationService
        // synchronise les formations, puis les offres
        FormationService.appCompatActivity = this;
        startService(new Intent(this, FormationService.class));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke queries the offers again, and the adapter is then told that the
                // shared list changed.
                chargerOffres(newText);
                offreByEtsAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(OffreService.ACTION_RESP);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // From API 33 the receiver is registered as not exported, which limits it to broadcasts
        // from within the app. It is removed in onPause.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(offreServiceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(offreServiceReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(offreServiceReceiver);
    }

    /**
     * Les formations et les offres sont enregistrées : la liste est rechargée.
     */
    private final BroadcastReceiver offreServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with the text still in the search box so that the filter survives the
            // refresh.
            chargerOffres(searchView.getQuery().toString());
            offreByEtsAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Clears first, so the list ends up empty when there is no school. The sigle is the key the
     * DAO filters on.
     */
    private void chargerOffres(String filtre) {
        offres.clear();
        if (selectedEtablissement != null) {
            offres.addAll(dbHelper.getOffreDao().getByEtablissement(DbHelper.myDataBase, selectedEtablissement.getSigle(), filtre));
        }
    }
}
