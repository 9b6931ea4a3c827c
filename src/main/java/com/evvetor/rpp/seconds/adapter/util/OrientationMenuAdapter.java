/*
 * Builds the orientation menu as cards from CardMenu items. Tapping a card opens the sector,
 * training or institution screen for ids 2, 3 and 4 and finishes the current activity. Ids 5, 6
 * and 7 show an info toast saying the feature is being implemented, and any other id does nothing.
 * Each card also has a download button that stores the card's id in currentCardId and opens the
 * activity's context menu on that button. Whatever handles that menu can then read the originating
 * card through getCurrentCardId.
 */
package com.evvetor.rpp.seconds.adapter.util;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.util.CardMenu;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.EtablissementActivity;
import com.evvetor.rpp.seconds.activity.FormationActivity;
import com.evvetor.rpp.seconds.activity.SecteurActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class OrientationMenuAdapter extends RecyclerView.Adapter<OrientationMenuAdapter.MyViewHolder> {

    private ArrayList<CardMenu> lesCardMenus = new ArrayList<>();
    private AppCompatActivity mContext;
    private LayoutInflater inflater;
    /**
     * Id of the last card whose download button was tapped; 0 until one is tapped.
     */
    private int currentCardId;


    public OrientationMenuAdapter(AppCompatActivity context, ArrayList<CardMenu> listCardMenu) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.lesCardMenus = listCardMenu;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.orientation_menu_liste_item, viewGroup, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);


        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {

        final CardMenu cardMenu = lesCardMenus.get(i);
        myViewHolder.titre.setText(cardMenu.getTitre());
        myViewHolder.description.setText(cardMenu.getDescription());
        myViewHolder.icone.setImageResource(cardMenu.getIcon());

        // Cards whose title contains "Porteurs", "Une" or "Référence" show no download button; the
        // match is a case-sensitive substring test, so any title containing "Une" hides it.
        if (cardMenu.getTitre().contains("Porteurs") || cardMenu.getTitre().contains("Une") || cardMenu.getTitre().contains("Référence")) {
            myViewHolder.doanloadBtn.setVisibility(View.GONE);
        }

        // Below API 16 setBackgroundDrawable is used; from 16 on, setBackground with the drawable
        // from the activity's resources.
        if (Build.VERSION.SDK_INT < 16)
        {
            myViewHolder.icone.setBackgroundDrawable(ContextCompat.getDrawable(mContext, cardMenu.getIconBackground()));
        } else
            {
                myViewHolder.icone.setBackground(mContext.getResources().getDrawable(cardMenu.getIconBackground()));
        }

        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are tested one after another rather than with else, but an id has one
                // value, so at most one branch runs per tap.
                if (cardMenu.getId() == 2) {
                    Intent intent9 = new Intent(mContext, SecteurActivity.class);
                    mContext.startActivity(intent9);
                    mContext.finish();
                }
                if (cardMenu.getId() == 4){
                    Intent intent9 = new Intent(mContext, EtablissementActivity.class);
                    mContext.startActivity(intent9);
                    mContext.finish();
                }
                if (cardMenu.getId() == 3){
                    Intent intent9 = new Intent(mContext, FormationActivity.class);
                    mContext.startActivity(intent9);
                    mContext.finish();
                }
                if (cardMenu.getId() == 5 || cardMenu.getId() == 7 || cardMenu.getId() == 6){
                    Toasty.info(mContext, "Cette fonctionnalité est en cours d'implémentation !").show();
                }
            }
        });

        myViewHolder.doanloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the menu opens, so the id is already set when the menu is handled.
                currentCardId = cardMenu.getId();
                mContext.openContextMenu(v);
                Log.i("TTT ", "TTTT =");
            }
        });

    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return lesCardMenus.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView titre;
        private TextView description;
        private ImageView icone;
        private CardView cardView;
        private ImageView doanloadBtn;

        public MyViewHolder(View view) {
            super(view);

            titre = (TextView)view.findViewById(R.id.titre);
            description = (TextView) view.findViewById(R.id.description);
            icone = (ImageView) view.findViewById(R.id.icon);
            cardView = (CardView) view.findViewById(R.id.card_view);
            doanloadBtn = (ImageView) view.findViewById(R.id.action_install);
        }

    }

    public int getCurrentCardId() {
        return currentCardId;
    }

    /**
     * Lets the id be overwritten from outside, for example to clear it after the menu has been
     * handled.
     */
    public void setCurrentCardId(int currentCardId) {
        this.currentCardId = currentCardId;
    }
}
