/*
 * Shows the first intro page as a fragment with no arguments or state. Its view comes from
 * fragment_app_intro_page_one, and newInstance only calls the constructor. onCreate and
 * onDestroyView add nothing to Fragment's behaviour.
 */
package com.evvetor.rpp.seconds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evvetor.rpp.seconds.R;

public class AppIntroFragmentOne extends Fragment {
	public static AppIntroFragmentOne newInstance() {
		return new AppIntroFragmentOne();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_app_intro_page_one, container, false);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
