package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.widget.SearchView;

import com.evvetor.rpp.savoirlib.model.Etablissement;
import com.evvetor.rpp.savoirlib.model.Offre;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.OffreByEtsAdapter;

import java.util.ArrayList;

/**
 * Offres de formation de l'établissement reçu en extra (clic dans EtablissementAdapter) ; la
 * recherche filtre sur le nom de la formation.
 */
public class EtablissementDetailsActivity extends SavoirPlusActivity {

    private SearchView searchView;
    private OffreByEtsAdapter offreByEtsAdapter;
    private ArrayList<Offre> offres = new ArrayList<>();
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
        viewTitle = (selectedEtablissement != null) ? selectedEtablissement.getSigle() : "Offres";

        dbHelper.openDb();
        chargerOffres(null);
        offreByEtsAdapter = new OffreByEtsAdapter(this, offres);
        recyclerView.setAdapter(offreByEtsAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                chargerOffres(newText);
                offreByEtsAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    private void chargerOffres(String filtre) {
        offres.clear();
        if (selectedEtablissement != null) {
            offres.addAll(dbHelper.getOffreDao().getByEtablissement(DbHelper.myDataBase, selectedEtablissement.getSigle(), filtre));
        }
    }
}
