/*
 * Builds the home menu as a list of cards, each with title, description, icon and icon background
 * taken from a CardMenu. Tapping a card records a feature id through
 * Utilitaire.setIdFonctionnalite and opens the screen for that card. The private startActivity
 * helper then plays a fade transition and finishes the hosting activity. Several card ids lead to
 * MatiereActivity for different features, so the feature id must be recorded before that activity
 * starts.
 */
package com.evvetor.rpp.seconds.adapter.util;

import android.content.Intent;
import android.os.Build;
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
import com.evvetor.rpp.seconds.activity.MatiereActivity;
import com.evvetor.rpp.seconds.activity.MenuJeuActivity;
import com.evvetor.rpp.seconds.activity.MenuOrientationActivity;
import com.evvetor.rpp.seconds.activity.RechercherActivity;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.util.ArrayList;

public class AccueilMenuAdapter extends RecyclerView.Adapter<AccueilMenuAdapter.MyViewHolder> {

    private ArrayList<CardMenu> lesCardMenus = new ArrayList<>();
    /**
     * An AppCompatActivity rather than a plain Context, because the click handling needs
     * overridePendingTransition and finish.
     */
    private AppCompatActivity mContext;
    private LayoutInflater inflater;


    public AccueilMenuAdapter(AppCompatActivity context, ArrayList<CardMenu> listCardMenu) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.lesCardMenus = listCardMenu;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.accueil_menu_liste_item, viewGroup, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);


        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {

        final CardMenu cardMenu = lesCardMenus.get(i);
        myViewHolder.titre.setText(cardMenu.getTitre());
        myViewHolder.description.setText(cardMenu.getDescription());
        myViewHolder.icone.setImageResource(cardMenu.getIcon());
        // Up to API 19 the background is set through setBackgroundDrawable with ContextCompat;
        // newer versions call setBackground with the drawable from the activity's resources,
        // skipping it when the resources or the drawable are null.
        if (Build.VERSION.SDK_INT <= 19) {
            myViewHolder.icone.setBackgroundDrawable(ContextCompat.getDrawable(mContext, cardMenu.getIconBackground()));
        } else {
            if (mContext.getResources() != null && mContext.getResources().getDrawable(cardMenu.getIconBackground()) != null){
                myViewHolder.icone.setBackground(mContext.getResources().getDrawable(cardMenu.getIconBackground()));
            }
        }

        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids 1, 2, 3, 7 and 10 each record their own feature and open MatiereActivity; 5
                // opens MenuJeuActivity, 9 MenuOrientationActivity and 11 RechercherActivity. Any
                // other id, such as 4, takes the default branch and behaves like card 1.
                switch (cardMenu.getId()) {
                    case 1:
                        Utilitaire.setIdFonctionnalite(R.id.menu_cours_exo_corrige);
                        Intent intent = new Intent(mContext, MatiereActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Utilitaire.setIdFonctionnalite(R.id.menu_epreuve_corrige);
                        Intent intent2 = new Intent(mContext, MatiereActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Utilitaire.setIdFonctionnalite(R.id.menu_epreuve_non_corrige);
                        Intent intent3 = new Intent(mContext, MatiereActivity.class);
                        startActivity(intent3);
                        break;
                    case 5:
                        Utilitaire.setIdFonctionnalite(R.id.menu_jeux_educatif);
                        Intent intent5 = new Intent(mContext, MenuJeuActivity.class);
                        startActivity(intent5);
                        break;
                    case 7:
                        Utilitaire.setIdFonctionnalite(R.id.menu_workgroup);
                        Intent intent7 = new Intent(mContext, MatiereActivity.class);
                        startActivity(intent7);
                        break;
                    case 9:
                        Utilitaire.setIdFonctionnalite(R.id.menu_orientation_scolaire);

                        Intent intent9 = new Intent(mContext, MenuOrientationActivity.class);
                        startActivity(intent9);
                        break;
                        case 10:
                            Utilitaire.setIdFonctionnalite(R.id.menu_examen_anterieur);
                            Intent intent10 = new Intent(mContext, MatiereActivity.class);
                            startActivity(intent10);
                        break;
                        case 11:
                            Utilitaire.setIdFonctionnalite(R.id.menu_moteur_recherche);
                            Intent intent11 = new Intent(mContext, RechercherActivity.class);
                            startActivity(intent11);
                            break;
                            default:
                                Utilitaire.setIdFonctionnalite(R.id.menu_cours_exo_corrige);

                                Intent intentDef = new Intent(mContext, MatiereActivity.class);
                                startActivity(intentDef);
                        break;
                }
            }
        });

    }

    /**
     * Finishing right after the start removes the menu screen from the back stack, so Back from
     * the opened screen does not return here; the fade pair applies to this switch of activities.
     */
    private void startActivity(Intent intent){
        mContext.startActivity(intent);
        mContext.overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        mContext.finish();
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return lesCardMenus.size();
    }

    /**
     * Holds the four views of one card, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView titre;
        private TextView description;
        private ImageView icone;
        private CardView cardView;

        public MyViewHolder(View view) {
            super(view);

            titre = (TextView)view.findViewById(R.id.titre);
            description = (TextView) view.findViewById(R.id.description);
            icone = (ImageView) view.findViewById(R.id.icon);
            cardView = (CardView) view.findViewById(R.id.card_view);

        }

    }
}
