/*
 * Lists metiers as cards whose background is the metier's stored image, each with a button that
 * opens a details screen. A row's image is read from the local metier image folder through a Glide
 * bitmap target. The holder keeps that target and the layout's first background, so a reused row
 * can cancel the old load and be reset before the new one. Tapping a card fetches the image from
 * the server when it is not on disk, and a later bind then shows it.
 */
package com.evvetor.rpp.seconds.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvetor.rpp.savoirlib.model.Metier;
import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.DetailsMetierActivity;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MetierAdapter extends RecyclerView.Adapter<MetierAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nom, resume;
        public LinearLayout layout;
        public Button enSavoirPlusBtn;
        /**
         * The background of the inflated layout; it is put back on every bind before the metier
         * image arrives.
         */
        private Drawable defaultBg;
        /**
         * Glide target of this row's last load, cleared on rebind so a slow earlier image cannot
         * land on a reused row.
         */
        private SimpleTarget<Bitmap> bgTarget;

        public MyViewHolder(View view) {
            super(view);
            nom = view.findViewById(R.id.nom_metier);
            resume = view.findViewById(R.id.resume_metier);
            layout = view.findViewById(R.id.metier_bg);
            defaultBg = layout.getBackground();
            enSavoirPlusBtn = view.findViewById(R.id.btn_enssavoir_plus);
        }
    }

    private List<Metier> metierList;
    private Context mContext;

    public MetierAdapter(Context mContext, List<Metier> metierList) {
        this.mContext = mContext;
        this.metierList = metierList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.metier_liste_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final Metier metier = metierList.get(position);
        holder.nom.setText(metier.getNom());
        holder.resume.setText(metier.getResume());
        // The path is the folder, a separator and getImgRemote; Glide is asked to load it even
        // when the file is absent, and then the default background set below stays.
        String metierImgPath = IConstant.getMEDIA_STORAGE_METIER_IMG_PATH(this.mContext);
        metierImgPath += File.separator + metier.getImgRemote();
        if (holder.bgTarget != null) {
            Glide.with(this.mContext).clear(holder.bgTarget);
        }
        // Reset before loading, so the row never keeps the previous metier's picture while it
        // waits.
        holder.layout.setBackgroundDrawable(holder.defaultBg);
        holder.bgTarget = Glide.with(this.mContext)
                .asBitmap()
                .load(metierImgPath).into(new SimpleTarget<Bitmap>(500, 500) {
            @SuppressLint("NewApi")
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // fait ainsi à cause du layout.setBackground(bitmapDrawable) qui n'accepte pas un Bitmap
                Drawable dr = new BitmapDrawable(MetierAdapter.this.mContext.getResources(), resource);
                // setBackground needs API 16; below that the image is decoded but never shown.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.layout.setBackground(dr);
                }
            }
        });

        holder.enSavoirPlusBtn.setOnClickListener((View v) -> {
                    // Passes the metier and its secteur to DetailsMetierActivity under the
                    // model-class keys.
                    Intent it = new Intent(MetierAdapter.this.mContext, DetailsMetierActivity.class);
                    it.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Metier", metier);
                    it.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Secteur", metier.getSecteur());
                    MetierAdapter.this.mContext.startActivity(it);
                }
        );

        holder.layout.setOnClickListener((View v) -> {
            String pathImgMetier = IConstant.getMEDIA_STORAGE_METIER_IMG_PATH(mContext);
            // java.io.File collapses the doubled separator, so this names the same file that the
            // bind loads.
            File imgFile = new File(pathImgMetier + File.separator + File.separator + metier.getImgRemote());
            // Downloads only when the file is missing, the device is online and the name resolves
            // inside the image folder; a tap on a card whose image is present does nothing.
            if (!imgFile.exists() && Utilitaire.isOnline(mContext) && isInsideFolder(pathImgMetier, metier.getImgRemote())) {
                // chargement de l'image
                String urlServer = LibUtil.getInternetBaseUrl() + "metier_img" + File.separator + metier.getImgRemote();
                // The file is saved in the metier image folder under its remote name, from a URL
                // made of the base URL, "metier_img" and that name.
                new DownloadTask(mContext, urlServer, new File(pathImgMetier), metier.getImgRemote());
            }
        });

    }

    @Override
    public int getItemCount() {
        return metierList.size();
    }

    /**
     * Same check as for forum images: the canonical target must begin with the canonical folder
     * plus a separator, so "x.png" passes and "../x.png" fails; null or unresolvable paths fail.
     */
    private static boolean isInsideFolder(String dir, String name) {
        if (dir == null || name == null) {
            return false;
        }
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir + File.separator + name).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
