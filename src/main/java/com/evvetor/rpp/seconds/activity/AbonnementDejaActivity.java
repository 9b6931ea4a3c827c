/*
 * Shows the device identifier in a text view. When its layout is set up, it points nextActivity at
 * the game menu, the orientation menu or the main screen, depending on
 * Utilitaire.ID_FONCTIONNALITE.
 */
package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evvetor.rpp.savoirlib.util.DeviceUtils;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

public class AbonnementDejaActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_abonnement_deja);

        // The screen to go back to depends on the menu the user came from
        if (Utilitaire.ID_FONCTIONNALITE == 5) {
            nextActivity = new MenuJeuActivity();
        } else if (Utilitaire.ID_FONCTIONNALITE == 9) {
            nextActivity = new MenuOrientationActivity();
        } else
            nextActivity = new MainActivity();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView theText = findViewById(R.id.identifier_text);
        // The new DeviceUtils instance is discarded. The identifier comes from the static
        // getIdentifier, and there is no initialize(this) call here as there is in
        // FlashInfoActivity.
        new DeviceUtils();
        String id = DeviceUtils.getIdentifier();
        theText.setText(id);
    }
}
