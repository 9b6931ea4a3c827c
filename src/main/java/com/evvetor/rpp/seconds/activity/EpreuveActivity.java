/*
 * Lists the exam papers of one subject read from the local database and lets the adapter download
 * those not yet present. onCreate loads the papers for the subject passed in the intent into a
 * list shared with EpreuveAdapter. It then registers the list for the context menu, and choosing
 * Synchroniser there asks the adapter to download the paper it has selected.
 */
package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.evvetor.rpp.savoirlib.model.Epreuve;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.EpreuveAdapter;
import com.evvetor.rpp.seconds.service.EpreuveCorrigeService;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.util.ArrayList;

/**
 * Epreuves (corrigées ou non) d'une matière reçue en extra. Une épreuve déjà téléchargée s'ouvre
 * au clic ; sinon l'adaptateur ouvre le menu contextuel qui lance son téléchargement.
 */
public class EpreuveActivity extends SavoirPlusActivity {

    private Matiere selectedMatiere;
    private EpreuveAdapter epreuveAdapter;
    /**
     * Same list object the adapter displays; it is filled once in onCreate.
     */
    private ArrayList<Epreuve> epreuves = new ArrayList<>();

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_epreuve);
        backKeyActivity = new MatiereActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Le service de téléchargement lit son contexte dans ce champ statique
        EpreuveCorrigeService.appContext = this;

        selectedMatiere = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");
        // Without the extra, the title is the short feature label alone and the list stays empty.
        // With it, a subject labelled Maths gives the label followed by -Maths.
        if (selectedMatiere != null) {
            viewTitle = Utilitaire.FONCTIONNALITE_LIB_COURT + "-" + selectedMatiere.getLibelle();
            // The database is opened before the DAO query, which is passed the shared static
            // handle and the subject id.
            dbHelper.openDb();
            epreuves.addAll(dbHelper.getEpreuveDao().findByMatiere(DbHelper.myDataBase, selectedMatiere.getId()));
        } else {
            viewTitle = Utilitaire.FONCTIONNALITE_LIB_COURT;
        }

        TextView appNiveau = findViewById(R.id.app_niveau);
        // Recomputes the table prefix for the current level before it is turned into the subtitle.
        new AppConstant().getInstant(this);
        appNiveau.setText(Utilitaire.getSubTitle(AppConstant.getPrefixeTableName()));

        epreuveAdapter = new EpreuveAdapter(this, epreuves);
        recyclerView.setAdapter(epreuveAdapter);
        // Registered so that the adapter's request to open the menu on the list calls
        // onCreateContextMenu below.
        registerForContextMenu(recyclerView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Actions possibles");
        menu.add(Menu.NONE, 1, Menu.NONE, "Synchroniser");
        menu.add(Menu.NONE, 2, Menu.NONE, "Quitter");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Les fichiers de l'épreuve choisie ont été mis en file par l'adaptateur avant l'ouverture
        // du menu
        if (item.getItemId() == 1 && epreuveAdapter.getSelectedEpreuve() != null) {
            epreuveAdapter.telecharger();
        }
        return true;
    }
}
