/*
 * Shows a list of TestPsychoReponse answers in RecyclerView rows, each row showing either a
 * numbered text label or, when the label is missing, an image. Rows are inflated from
 * test_psycho_builder_liste_item and held in MyViewHolder. onBindViewHolder picks which of the two
 * views is visible for each position. For images, it first looks for the file under the
 * test-psycho image folder in the app's files directory and otherwise shows the default picture.
 */
package com.evvetor.rpp.seconds.adapter.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvetor.rpp.savoirlib.model.TestPsychoReponse;
import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.io.File;
import java.util.ArrayList;

public class TestPsycoReponseAdapter extends RecyclerView.Adapter<TestPsycoReponseAdapter.MyViewHolder> {

	private AppCompatActivity mContext;
	private LayoutInflater inflater;
	private ArrayList<TestPsychoReponse> testPsychoReponses = new ArrayList<>();
	/**
	 * Overwritten on every bind with position + 1, so it holds the number of the row bound last,
	 * not a value per row.
	 */
	private int numOrdre = 0;


	public  TestPsycoReponseAdapter(AppCompatActivity context, ArrayList<TestPsychoReponse> lesIitems) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		testPsychoReponses = lesIitems;
	}

	@Override
	public TestPsycoReponseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Context c = parent.getContext();
		View v = LayoutInflater.from(c).inflate(R.layout.test_psycho_builder_liste_item, parent, false);
		return new MyViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull TestPsycoReponseAdapter.MyViewHolder holder, int position) {
		numOrdre = position + 1;
		TestPsychoReponse testPsychoReponse = testPsychoReponses.get(position);
		// A label counts as missing when it is null, blank after trimming, or the literal text
		// "null"; for example "  null " takes the image branch.
		if (testPsychoReponse.getLibelle() == null || testPsychoReponse.getLibelle().trim().length() <= 0 || testPsychoReponse.getLibelle().trim().equals("null")) {
			// Both views get their visibility set in each branch because a recycled holder keeps
			// whatever the previous row left.
			holder.libelle.setVisibility(View.GONE);
			holder.icone.setVisibility(View.VISIBLE);
			// Files dir, image folder and image name joined by separators; the same folder is the
			// destination handed to DownloadTask below.
			String fullPath = mContext.getFilesDir().getPath() + File.separator + IConstant.DEVICE_TEST_PSYCHO_IMG_PATH + File.separator + testPsychoReponse.getImage();
			if (new File(fullPath).exists()) {
				//c'est en cache
				Glide.with(mContext)
						.asBitmap()
						.load(fullPath)
						.placeholder(R.drawable.default_user)
						.into(holder.icone);
			} else {
				// When the file is not on the device and the network is reachable, a DownloadTask
				// is built for it; this bind resets the icon to the default image until rebound.
				Glide.with(mContext).clear(holder.icone);
				holder.icone.setImageResource(R.drawable.default_user);
				if (Utilitaire.isOnline(mContext)) {
					//on essaie de le telecharger
					new DownloadTask(mContext, LibUtil.getInternetBaseUrl() + File.separator + IConstant.SERVER_TEST_PSYCHO_IMAGE_PATH + File.separator + testPsychoReponse.getImage(), new File(mContext.getFilesDir().getPath() + File.separator + IConstant.DEVICE_TEST_PSYCHO_IMG_PATH), testPsychoReponse.getImage());
				}

			}
		} else {
			holder.icone.setVisibility(View.GONE);
			holder.libelle.setVisibility(View.VISIBLE);
			// For position 0 with label "Oui" this shows "1) Oui".
			holder.libelle.setText(numOrdre + ") " + testPsychoReponse.getLibelle());
		}
	}

	@Override
	public void onViewRecycled(@NonNull TestPsycoReponseAdapter.MyViewHolder holder) {
		super.onViewRecycled(holder);
		  
	}

	@Override
	public int getItemCount() {
		// Counts the list passed to the constructor, which is kept by reference rather than
		// copied.
		return testPsychoReponses.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView libelle;
		private ImageView icone;

		public MyViewHolder(@NonNull View itemView) {
			super(itemView);
			icone = (ImageView) itemView.findViewById(R.id.icon);
			libelle = (TextView) itemView.findViewById(R.id.libelle);
		}
	}

}
