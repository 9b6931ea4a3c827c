/*
 * Shows every sector from the database in the inherited list and narrows it as the search text
 * changes. initChildComponent sets the layout and MenuOrientationActivity as the back target
 * before the base class looks up views. One ArrayList backs the adapter, and it is refilled in
 * place on each query change.
 */
package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.widget.SearchView;

import com.evvetor.rpp.savoirlib.dao.SecteurDao;
import com.evvetor.rpp.savoirlib.model.Secteur;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.SecteurAdapter;

import java.util.ArrayList;

public class SecteurActivity extends SavoirPlusActivity {


    private SearchView searchView;
    private SecteurAdapter secteurAdapter;
    private ArrayList<Secteur> secteurs = new ArrayList<>();

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_secteur);
        // Only the class of this instance is used by the base back-key handler.
        backKeyActivity = new MenuOrientationActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On configure et on initialise la barre de recherche
        searchView = findViewById(R.id.searchView);
        // The list starts empty, so this branch always runs on creation; the database is opened
        // before the first load with a null filter.
        if(secteurs==null || secteurs.isEmpty()){
            dbHelper.openDb();
            secteurs = dbHelper.getSecteurDao().loadFromDb(DbHelper.myDataBase,null);
        }
        secteurAdapter = new SecteurAdapter(this,secteurs);
        recyclerView.setAdapter(secteurAdapter);
        // Shown by the base onStart, which runs after onCreate.
        viewTitle = secteurs.size()+" Secteurs";

        //lors d'une saisi
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //Methode utilisee pour rechercher le champs saisi
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter holds this same list, so it is cleared and refilled rather than
                // replaced before notifying.
                secteurs.clear();

                secteurs.addAll(dbHelper.getSecteurDao().loadFromDb(DbHelper.myDataBase,newText));
                secteurAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(secteurAdapter);
                // The new count is stored but reaches the screen only at the next onStart.
                viewTitle = secteurs.size()+" Secteurs";
                return true;
            }
        });
        //TODO Personnalisation de la barre de recherche
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

}
