/*
 * Shows a list of Secteur items, each row with its name, its image as the row background and a
 * button that opens MetierActivity for that Secteur. onCreateViewHolder inflates a row, builds its
 * holder and plays a slide-in animation on it, and onBindViewHolder fills the row from the item at
 * the given position. The animation is a single field shared by all rows and is reloaded each time
 * a holder is built.
 */
package com.evvetor.rpp.seconds.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.Secteur;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.MetierActivity;

import java.util.List;

public class SecteurAdapter extends RecyclerView.Adapter<SecteurAdapter.MyViewHolder> {

    private Context mContext;
    private List<Secteur> secteurList;
    /**
     * Null until the first holder is built; every MyViewHolder constructor replaces it with a
     * freshly loaded 500 ms slide animation.
     */
    private Animation animation = null;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView libelle;
        public LinearLayout bgSecteur;
        public ImageView goBtn;

        public MyViewHolder(View view) {
            super(view);

            libelle = (TextView) view.findViewById(R.id.libelle_secteur);
            bgSecteur = (LinearLayout) view.findViewById(R.id.bg_secteur);
            goBtn = (ImageView) view.findViewById(R.id.go_btn);

            // Loading here is what makes the field non-null before onCreateViewHolder starts it,
            // so the holder must be built before the animation is started.
            animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
            animation.setDuration(500);


        }
    }


    public SecteurAdapter(Context mContext, List<Secteur> secteurList) {
        this.mContext = mContext;
        this.secteurList = secteurList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.secteur_liste_item, viewGroup, false);


        MyViewHolder myViewHolder = new MyViewHolder(itemView);

        // Runs only when a new row view is created, not when a recycled row is rebound, so rows
        // reused while scrolling do not replay it.
        itemView.startAnimation(animation);


        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        final Secteur secteur = secteurList.get(i);
        myViewHolder.libelle.setText(secteur.getNom());

       // On API 16 and above the drawable is resolved through ContextCompat; older versions set it
       // by resource id, so getImg must return a drawable resource id.
       if (Build.VERSION.SDK_INT > 15){
           myViewHolder.bgSecteur.setBackground(ContextCompat.getDrawable(mContext, secteur.getImg()));
       } else {
           myViewHolder.bgSecteur.setBackgroundResource(secteur.getImg());
       }

       myViewHolder.goBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(mContext, MetierActivity.class);
               // The Secteur object itself is put in the extra, so it must be Serializable or
               // Parcelable, and the receiving activity has to read it under this exact key.
               intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Secteur", secteur);
               mContext.startActivity(intent);
           }
       });

    }

    @Override
    public int getItemCount() {
        return secteurList.size();
    }
}
