/*
 * Lists the formations stored locally, narrowed by the search text, and opens a detail screen for
 * the tapped row. On creation it hands itself to FormationService through a static field and
 * starts the service. While resumed, a receiver on OffreService.ACTION_RESP reloads the list with
 * the current query and writes the new count into the title view.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.evvetor.rpp.savoirlib.model.Formation;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.FormationAdapter;
import com.evvetor.rpp.seconds.service.FormationService;
import com.evvetor.rpp.seconds.service.OffreService;
import com.evvetor.rpp.seconds.util.RecyclerItemClickListener;

import java.util.ArrayList;

public class FormationActivity extends SavoirPlusActivity {

	private FormationAdapter formationAdapter;
	/**
	 * Shared with the adapter and refilled in place, so positions in click events index this list
	 * directly.
	 */
	private ArrayList<Formation> formationList = new ArrayList<>();
	private SearchView searchView;
	private RecyclerItemClickListener itemClickListener;

	@Override
	protected void initChildComponent() {
		setContentView(R.layout.activity_formation);

		backKeyActivity = new MenuOrientationActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		searchView = findViewById(R.id.searchView);
		formationAdapter = new FormationAdapter(this, formationList);

		recyclerView.setAdapter(formationAdapter);

		// The first load uses a null filter, giving every stored formation.
		if (formationList.isEmpty()) {
			dbHelper.openDb();
			formationList.addAll(dbHelper.getFormationDao().getAll(DbHelper.myDataBase, null));
		}
		formationAdapter.notifyDataSetChanged();
		viewTitle = formationList.size() + " formations";

		// The activity is stored before startService, so the service can reach it once started.
		FormationService.appCompatActivity = this;
		startService(new Intent(this, FormationService.class));

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				return true;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				formationList.clear();

				// Queries again with the current text; clearing the search passes an empty string.
				formationList.addAll(dbHelper.getFormationDao().getAll(DbHelper.myDataBase, s));
				formationAdapter.notifyDataSetChanged();
				recyclerView.setAdapter(formationAdapter);

				viewTitle = formationList.size() + " Secteurs";

				return true;
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listens for OffreService's action, not FormationService's; the receiver is unregistered
		// in onPause.
		IntentFilter intentFilter = new IntentFilter(OffreService.ACTION_RESP);
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(offreServiceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(offreServiceReceiver, intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(offreServiceReceiver);
	}

	/**
	 * FormationService a enregistré les formations (puis les offres) : la liste est rechargée.
	 */
	private final BroadcastReceiver offreServiceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			formationList.clear();
			// Reapplies the current search text so a background refresh keeps the user's filter.
			formationList.addAll(dbHelper.getFormationDao().getAll(DbHelper.myDataBase, searchView.getQuery().toString()));
			formationAdapter.notifyDataSetChanged();
			viewTitle = formationList.size() + " formations";
			((TextView) findViewById(R.id.app_name)).setText(viewTitle);
		}
	};

	@Override
	protected void onStart() {
		super.onStart();

		// onStart runs on every return to the screen, so the previous touch listener is removed
		// before a new one is added and a single tap opens one detail screen.
		if (itemClickListener != null) {
			recyclerView.removeOnItemTouchListener(itemClickListener);
		}
		itemClickListener =
				new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						Intent intent = new Intent(FormationActivity.this, DetailsFormationActivity.class);
						// The formation is passed as a Parcelable extra under the key
						// DetailsFormationActivity reads.
						intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Formation",
								(Parcelable) formationList.get(position));
						startActivity(intent);
					}
				});
		recyclerView.addOnItemTouchListener(itemClickListener);

	}

}
