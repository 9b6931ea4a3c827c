/*
 * Shows each Offre of an establishment as a card with its formation, diploma, required level,
 * duration, and registration and tuition fees. Binding only copies model values into the holder's
 * text views, and no listeners are attached.
 */
package com.evvetor.rpp.seconds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.Offre;
import com.evvetor.rpp.seconds.R;

import java.util.ArrayList;

/**
 * Pour afficher toutes les offres d'un etablissement
 */
public class OffreByEtsAdapter extends RecyclerView.Adapter<OffreByEtsAdapter.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView fraissco,formation,diplome,niveau,duree,fraisins;
        private CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            fraissco = view.findViewById(R.id.txt_faris_scolarite);
            formation = view.findViewById(R.id.formation_offre_nom);
            diplome = view.findViewById(R.id.txtdiplomeobtenu);
            niveau = view.findViewById(R.id.txtniveaurequis);
            duree = view.findViewById(R.id.txtdureeformation);
            fraisins = view.findViewById(R.id.txtfrais_inscripion);
            cardView = view.findViewById(R.id.card_view);
        }
    }

    private View itemView;
    /**
     * The empty list is replaced by the constructor argument, so a null argument leaves this null.
     */
    private ArrayList<Offre> lesOffres = new ArrayList<>();
    /**
     * Built from the constructor's context; onCreateViewHolder inflates with the parent's context
     * instead.
     */
    private LayoutInflater inflater;

    public OffreByEtsAdapter(Context context, ArrayList<Offre> lesOffres) {
        inflater = LayoutInflater.from(context);
        this.lesOffres = lesOffres;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offre_by_ets_liste_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Offre offre = lesOffres.get(position);
        holder.formation.setText(offre.getFormation().getNom());
        holder.diplome.setText(offre.getDiplomeObtenu());
        holder.duree.setText(offre.getDureeFormation());
        // Both fees are shown with a " F Cfa" suffix added to the model value.
        holder.fraisins.setText(offre.getFraisInscription()+" F Cfa");
        holder.niveau.setText(offre.getNiveauRequis());
        holder.fraissco.setText(offre.getFraisScolarite()+" F Cfa");
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when it moves.
        return position;
    }


    @Override
    public int getItemCount() {
        return lesOffres.size();
    }

}
