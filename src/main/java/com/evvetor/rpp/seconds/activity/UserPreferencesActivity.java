package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.fragment.UserPreferenceFragment;

/**
 * Settings screen: hosts UserPreferenceFragment, which stores each setting in the default shared
 * preferences read by the rest of the application.
 */
public class UserPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_preferences);

        // Added only once: after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            // replace, not add: anything already in user_preferences_container is removed first.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.user_preferences_container, new UserPreferenceFragment())
                    .commit();
        }
    }
}
