package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evvetor.rpp.savoirlib.util.DeviceUtils;

import helpers.AppHelper;
import resources.LayoutIds;
import resources.ViewIds;

public class AbonnementDejaActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_abonnement_deja);

        // The screen to go back to depends on the menu the user came from
        if (AppHelper.menuType == 5) {
            nextActivity = new MenuJeuActivity();
        } else if (AppHelper.menuType == 9) {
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
        // appState is copied from AppHelper after super.onCreate, which runs initLayout and picks
        // nextActivity from AppHelper.menuType.
        appState = AppHelper.appState;
        TextView theText = findViewById(ViewIds.identifier_text);
        // The identifier is read through a static call, so the instance created just above is
        // neither kept nor initialized here.
        new DeviceUtils();
        String id = DeviceUtils.getIdentifier();
        // The raw identifier is passed through AppHelper.formatIdentifier before display, so the
        // shown text may differ from the stored identifier.
        theText.setText(AppHelper.formatIdentifier(id));
    }
}
