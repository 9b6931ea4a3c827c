package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.util.OrientationMenuAdapter;
import com.evvetor.rpp.seconds.datastatic.util.CardMenuConstant;
import com.evvetor.rpp.seconds.service.DbHelperServiceIntent;
import com.evvetor.rpp.seconds.service.EtablissementService;
import com.evvetor.rpp.seconds.service.FormationService;
import com.evvetor.rpp.seconds.service.MetierServiceIntent;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

/**
 * Menu de l'orientation scolaire : une grille de deux colonnes des cartes de CardMenuConstant.
 * Le bouton de téléchargement d'une carte ouvre le menu contextuel qui met à jour ses données.
 */
public class MenuOrientationActivity extends SavoirPlusActivity {

    private OrientationMenuAdapter orientationMenuAdapter;

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_menu_orientation);
        backKeyActivity = new MainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // L'orientation a sa propre base (sporientation) : le niveau change avant que
        // SavoirPlusActivity ouvre la base ; MainActivity.setUpAppNiveau rétablit le niveau scolaire
        LibUtil.appNiveau = IConstant.APP_NIVIEAU_ORIENTATION;
        // The constants are recomputed from the new level. Without this, the previous level's
        // database name and table prefix would still be used.
        new AppConstant().getInstant(this);
        super.onCreate(savedInstanceState);
        // Remplit la base de l'orientation (secteurs, établissements) quand elle vient d'être créée
        DbHelperServiceIntent.appContext = this;
        startService(new Intent(this, DbHelperServiceIntent.class));

        // Deux colonnes, comme la grille de l'accueil
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        orientationMenuAdapter = new OrientationMenuAdapter(this, CardMenuConstant.getCardMenus());
        recyclerView.setAdapter(orientationMenuAdapter);
        viewTitle = Utilitaire.FONCTIONNALITE_LIB_COURT;

        // Le bouton de téléchargement d'une carte appelle openContextMenu sur une vue de la liste
        registerForContextMenu(recyclerView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Actions possibles");
        // Ids 1 and 2 must match the checks in onContextItemSelected; 2 has no handler and only
        // closes the menu.
        menu.add(0, 1, 0, "Mettre à jour");
        menu.add(0, 2, 0, "Quitter");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // Connectivity is checked before any service is touched, so offline nothing is
            // started.
            if (Utilitaire.isOnline(this)) {
                // La carte dont le bouton a été cliqué : 2 métiers, 3 formations, 4 établissements
                switch (orientationMenuAdapter.getCurrentCardId()) {
                    // Other card ids, such as 1, update nothing and show no message.
                    case 2:
                        // Each service reads its context from a static field, so the field is set
                        // just before the call.
                        MetierServiceIntent.appContext = this;
                        MetierServiceIntent.getMetiers(true, false);
                        break;
                    case 3:
                        FormationService.appCompatActivity = this;
                        FormationService.chargerFormations(true, false);
                        break;
                    case 4:
                        EtablissementService.appCompatActivity = this;
                        EtablissementService.chargerEtablissement(true, false);
                        break;
                }
            } else {
                Toasty.warning(this, "Impossible de mettre à jour les données. Veuillez vous connecter à INTERNET").show();
            }
        }
        // Every item is reported as handled, including "Quitter".
        return true;
    }
}
