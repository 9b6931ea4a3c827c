package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.seconds.R;

/**
 * Help screen: explains the menus of the application.
 */
public class AideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static screen with no listeners, so Back keeps its default behaviour.
        setContentView(R.layout.activity_aide);
    }
}
