/*
 * Lists schools with acronym, name, "city/country" and a round logo, and opens
 * EtablissementDetailsActivity with the tapped item. Images live under the app's files directory
 * in MEDIA_STORAGE_ETS_IMG_PATH. While binding, the logo is loaded from there with Glide when the
 * file is present. The logo and three photos are each handed to a DownloadTask with their server
 * URL when the local copy is missing and the device is online, so binding also prefetches photos
 * that the row itself never displays.
 */
package com.evvetor.rpp.seconds.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvetor.rpp.savoirlib.model.Etablissement;
import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.ImageViewRond;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.EtablissementDetailsActivity;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.io.File;
import java.util.List;

public class EtablissementAdapter extends RecyclerView.Adapter<EtablissementAdapter.MyViewHolder> {


    private Context mContext;
    private List<Etablissement> etablissementList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView sigle;
        public TextView nom;
        public ImageViewRond logo;
        public TextView pays;
        private CardView cardView;


        public MyViewHolder(View view) {
            super(view);
            sigle = (TextView) view.findViewById(R.id.etablissement_sigle);
            nom = (TextView) view.findViewById(R.id.id_nom_etablissement_list_item);
            logo = (ImageViewRond) view.findViewById(R.id.id_logo_ets_list_item);
            pays = (TextView) view.findViewById(R.id.etablissement_pays);
            cardView = (CardView) view.findViewById(R.id.card_view);
        }
    }


    public EtablissementAdapter(Context mContext, List<Etablissement> etablissementList) {
        this.mContext = mContext;
        this.etablissementList = etablissementList;
    }
    /**
     * Holds only the view most recently inflated by onCreateViewHolder; each call overwrites it.
     */
    private View itemView;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.etablissement_liste_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Etablissement ets = etablissementList.get(position);
        holder.sigle.setText(ets.getSigle());
        holder.nom.setText(ets.getNom());
        // Example: city "Lyon" and country "France" give "Lyon/France".
        holder.pays.setText(ets.getVille() + "/"+ets.getPays());


        // The path is built before the null check, so a null logo name yields a path ending in
        // "null". That path is only used once the check passes.
        String filePath=mContext.getFilesDir()+File.separator+IConstant.MEDIA_STORAGE_ETS_IMG_PATH+File.separator+ets.getLogo();
        File f=new File(filePath);
        // A name without a dot is treated like a missing logo and shows the img_not_found
        // drawable.
        if (ets.getLogo() != null && ets.getLogo().contains(".")) {
            if (f.exists()) {
                Glide.with(mContext).asBitmap().load(filePath).placeholder(R.drawable.img_not_found).into(holder.logo);
            }else {
                // When the file is missing, this bind sets no image on the logo view, and offline
                // no request is made. The task receives the full URL, the target directory and the
                // file name.
                if (Utilitaire.isOnline(mContext)) {
                    new DownloadTask(mContext, LibUtil.getInternetBaseUrl() + IConstant.SERVER_ETS_IMAGE_PATH + File.separator + ets.getLogo(), new File(mContext.getFilesDir() + File.separator + IConstant.MEDIA_STORAGE_ETS_IMG_PATH), ets.getLogo());
                }
            }
        }else {
            holder.logo.setImageResource(R.drawable.img_not_found);
        }
        // Photos are not shown in the row. Each one is only fetched when it is missing locally,
        // its name contains a dot, and the device is online.
        filePath=mContext.getFilesDir()+File.separator+IConstant.MEDIA_STORAGE_ETS_IMG_PATH+File.separator+ets.getPhoto1();
        f=new File(filePath);
        if (!f.exists()) {
            if (ets.getPhoto1() != null && ets.getPhoto1().contains(".")) {
                if (Utilitaire.isOnline(mContext)) {
                    new DownloadTask(mContext, LibUtil.getInternetBaseUrl() + IConstant.SERVER_ETS_IMAGE_PATH + File.separator + ets.getPhoto1(), new File(mContext.getFilesDir() + File.separator + IConstant.MEDIA_STORAGE_ETS_IMG_PATH), ets.getPhoto1());
                }
            }
        }
        filePath=mContext.getFilesDir()+File.separator+IConstant.MEDIA_STORAGE_ETS_IMG_PATH+File.separator+ets.getPhoto2();
        f=new File(filePath);
        if (!f.exists()) {
            if (ets.getPhoto2() != null && ets.getPhoto2().contains(".")) {
                if (Utilitaire.isOnline(mContext)) {
                    new DownloadTask(mContext, LibUtil.getInternetBaseUrl() + IConstant.SERVER_ETS_IMAGE_PATH + File.separator + ets.getPhoto2(), new File(mContext.getFilesDir() + File.separator + IConstant.MEDIA_STORAGE_ETS_IMG_PATH), ets.getPhoto2());
                }
            }
        }
        filePath=mContext.getFilesDir()+File.separator+IConstant.MEDIA_STORAGE_ETS_IMG_PATH+File.separator+ets.getPhoto3();
        f=new File(filePath);
        if (!f.exists()) {
            if (ets.getPhoto3() != null && ets.getPhoto3().contains(".")) {
                if (Utilitaire.isOnline(mContext)) {
                    new DownloadTask(mContext, LibUtil.getInternetBaseUrl() + IConstant.SERVER_ETS_IMAGE_PATH + File.separator + ets.getPhoto3(), new File(mContext.getFilesDir() + File.separator + IConstant.MEDIA_STORAGE_ETS_IMG_PATH), ets.getPhoto3());
                }
            }
        }

        holder.cardView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent etablissementDetailsIntent = new Intent(mContext, EtablissementDetailsActivity.class);
                // This putExtra overload needs Etablissement to be Serializable or Parcelable. The
                // whole object is passed, not an id.
                etablissementDetailsIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Etablissement", ets);
                mContext.startActivity(etablissementDetailsIntent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return etablissementList.size();
    }


}
