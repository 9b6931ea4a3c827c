/*
 * Shows training courses by name in a RecyclerView, with no click handling. Each holder's
 * constructor loads the slide_top_to_bottom animation with a 500 ms duration into one
 * adapter-level field. Every bind then starts that shared instance on the row's itemView.
 */
package com.evvetor.rpp.seconds.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.Formation;
import com.evvetor.rpp.savoirlib.util.ImageViewRond;
import com.evvetor.rpp.seconds.R;

import java.util.List;

public class FormationAdapter extends RecyclerView.Adapter<FormationAdapter.MyViewHolder> {


    private AppCompatActivity mContext;
    private List<Formation> formationList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView libelle;
        public ImageView icon;
        private ImageViewRond iconRong;


        public MyViewHolder(View view) {
            super(view);
            libelle = (TextView) view.findViewById(R.id.lib_formation);
            iconRong = (ImageViewRond) view.findViewById(R.id.icon);


            animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
            animation.setDuration(500);
        }
    }




    /**
     * Shared by all rows. Each newly created holder replaces it with a fresh instance, and binding
     * uses whichever one was loaded last.
     */
    private Animation animation = null;

    public FormationAdapter(AppCompatActivity mContext, List<Formation> formationList) {
        this.mContext = mContext;
        this.formationList = formationList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.formation_liste_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Formation formation = formationList.get(position);
        holder.libelle.setText(formation.getNom());
        // Plays on each bind, so rows animate again whenever they are rebound while scrolling.
        holder.itemView.startAnimation(animation);
    }


    @Override
    public int getItemCount() {
        return formationList.size();
    }


}
