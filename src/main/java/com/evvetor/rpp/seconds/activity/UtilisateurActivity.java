/*
 * Loads the users from the database into a list that the adapter shares, and refills that same
 * list on every change of the search text. The adapter keeps this list object. So the search
 * clears and refills it in place and then notifies the adapter, rather than building a new list.
 */
package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.widget.SearchView;

import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.UtilisateurAdapter;

import java.util.ArrayList;

/**
 * Liste des utilisateurs connus (tous sauf soi-même), avec recherche sur pseudo, nom et prénoms.
 */
public class UtilisateurActivity extends SavoirPlusActivity {

    private SearchView searchView;
    private UtilisateurAdapter utilisateurAdapter;
    private ArrayList<Utilisateur> utilisateurs = new ArrayList<>();

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_utilisateur);
        backKeyActivity = new MainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchView = findViewById(R.id.searchView);

        // The database must be open before findAll reads DbHelper.myDataBase, here and in the
        // search listener.
        dbHelper.openDb();
        utilisateurs.addAll(dbHelper.getUtilisateurDao().findAll(DbHelper.myDataBase, null));
        utilisateurAdapter = new UtilisateurAdapter(this, utilisateurs);
        recyclerView.setAdapter(utilisateurAdapter);
        // The title counts only the first, unfiltered load; searching does not update it.
        viewTitle = utilisateurs.size() + " Amis";

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true consumes the submit; results already follow each keystroke
                // through onQueryTextChange.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                utilisateurs.clear();
                utilisateurs.addAll(dbHelper.getUtilisateurDao().findAll(DbHelper.myDataBase, newText));
                utilisateurAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }
}
