package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

/**
 * Lists the school levels of the application (orientation opens from the home screen and the
 * settings, with the school level kept). The chosen level is stored in the preferences "app_niveau"
 * (read by the splash screen) and "app_niveau_temp" (read back by the menus), becomes the current
 * level, and LoadingScreenActivity opens its database.
 */
public class NiveauActivity extends AppCompatActivity {

    /**
     * The array order is the list order. The clicked position indexes this array directly, so the
     * labels built from it stay aligned.
     */
    private final String[] niveaux = {
            IConstant.APP_NIVIEAU_CM2,
            IConstant.APP_NIVIEAU_3EME,
            IConstant.APP_NIVIEAU_SECONDE_S,
            IConstant.APP_NIVIEAU_PREMIERE_D,
            IConstant.APP_NIVIEAU_PREMIERE_A4,
            IConstant.APP_NIVIEAU_TERMINALE_D,
            IConstant.APP_NIVIEAU_TERMINALE_A4
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niveau);

        // Same labels as the title of the home screen, e.g. "CEPD" for cm2.
        String[] libelles = new String[niveaux.length];
        for (int i = 0; i < niveaux.length; i++) {
            libelles[i] = Utilitaire.getSubTitle(niveaux[i]);
        }

        ListView listeNiveaux = findViewById(R.id.liste_niveaux);
        listeNiveaux.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libelles));
        listeNiveaux.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is always a valid index, since libelles has the same length and order
                // as niveaux.
                choisirNiveau(niveaux[position]);
            }
        });
    }

    private void choisirNiveau(String niveau) {
        SharedPreferences.Editor editor = LibUtil.getUserPreference(this).edit();
        editor.putString(IConstant.PREFERENECE_APP_NIVIEAU, niveau);
        editor.putString(IConstant.PREFERENECE_APP_NIVIEAU_TEMP, niveau);
        // commit is synchronous, so both preferences are written before the next screen starts.
        editor.commit();
        // This sets the level for the running process; the preferences keep it for later starts.
        LibUtil.appNiveau = niveau;
        // The database name and table prefix follow the new level before its database is opened.
        new AppConstant().getInstant(this);

        startActivity(new Intent(this, LoadingScreenActivity.class));
        // Finishing removes the level list from the back stack.
        finish();
    }
}
