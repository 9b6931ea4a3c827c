package com.evvetor.rpp.seconds.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that builds its layout in initLayout (called from onCreate) and, on Back, opens the screen
 * chosen there in nextActivity, then finishes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Only its class is used: Back opens a new screen of that class. */
    protected Activity nextActivity;
    protected Object appState;

    protected abstract void initLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout runs right after super.onCreate, so the layout and nextActivity can be set
        // there.
        initLayout();
    }

    @Override
    public void onBackPressed() {
        // Without a target, Back keeps the default behaviour and returns to the screen below.
        if (nextActivity != null) {
            startActivity(new Intent(this, nextActivity.getClass()));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
