/*
 * Fills the settings screen from the user_preferences XML resource, rooted at rootKey when the
 * host supplies one.
 */
package com.evvetor.rpp.seconds.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.evvetor.rpp.seconds.R;

public class UserPreferenceFragment extends PreferenceFragmentCompat {


	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		setPreferencesFromResource(R.xml.user_preferences, rootKey);
	}
}
