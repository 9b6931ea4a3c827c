/*
 * Lists users, one row per Utilisateur with pseudo, status, favourite subject, country, full name
 * and profile photo. Each optional field falls back to fixed French text when missing. The photo
 * comes from the profile image directory through Glide, with a default picture when no usable file
 * is found. Rows are built in onCreateViewHolder and filled only in onBindViewHolder, so every
 * text a row shows is set again on each bind.
 */
package com.evvetor.rpp.seconds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.seconds.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UtilisateurAdapter extends RecyclerView.Adapter<UtilisateurAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's list, so this empty ArrayList is never shown; the list is used
     * as passed, so later changes to it appear only after the RecyclerView is told to refresh.
     */
    private List<Utilisateur> lesUtilisateurs = new ArrayList<>();
    private Animation animation = null;


    public UtilisateurAdapter(Context mContext, List<Utilisateur> liste) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.lesUtilisateurs = liste;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.utilisateur_liste_item, viewGroup, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {

        final Utilisateur utilisateur = lesUtilisateurs.get(i);
        myViewHolder.pseudo.setText(utilisateur.getPseudo());
        // A null status, or one made only of whitespace, shows the default text; for example "  "
        // trims to length 0 and falls back.
        myViewHolder.statut.setText((utilisateur.getStatut() != null && utilisateur.getStatut().trim().length() != 0) ? utilisateur.getStatut() : "J'aime SavoirPlus ");

        // A user without a favourite subject shows the catch-all text instead of the subject's
        // label.
        if (utilisateur.getMatiereFavorite() != null){
            myViewHolder.matierePreferee.setText("J'aime " + utilisateur.getMatiereFavorite().getLibelle());
        } else {
            myViewHolder.matierePreferee.setText("J'aime  Toutes les Matières ");
        }

        // Without a country the row says it is not specified rather than leaving the field empty.
        if (utilisateur.getPays() != null){
            myViewHolder.pays.setText("Pays    : " + utilisateur.getPays().getNom());
        } else {
            myViewHolder.pays.setText("Pays    : NON Précisé" );
        }

        // Name and first names are concatenated as they are; a null part appears as the text
        // "null".
        myViewHolder.nomPrenom.setText("Noms : " + utilisateur.getNom() + " " +  utilisateur.getPrenoms());

        // The photo is only touched when a profile image directory exists; an avatar name with
        // no dot (no file extension) gets the default picture.
        if (IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(mContext) != null){
            // With a null avatar this path ends in "null", but the check below tests the avatar
            // for null before the file is used.
            String photoPath = IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(mContext) + File.separator + utilisateur.getAvatar();
            File photoFile = new File(photoPath);
            // The stored photo when the avatar names a file present on the device; otherwise (no
            // avatar, no dot, or a file absent on the device) the default picture is
            // loaded at a fixed 50x50 size, so a recycled holder does not keep showing the previous
            // user's photo.
            if (utilisateur.getAvatar() != null && utilisateur.getAvatar().contains(".") && photoFile.exists()){
                Glide.with(mContext).asBitmap().load(photoPath).placeholder(R.drawable.default_user).into(myViewHolder.photoProfil);
            } else {
                Glide.with(mContext).asBitmap().load(R.drawable.default_user).placeholder(R.drawable.default_user).override(50, 50).into(myViewHolder.photoProfil);
            }
        }

    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return lesUtilisateurs.size();
    }

    /**
     * Holds the six row views, looked up once per inflated row so binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView pseudo;
        private ImageView photoProfil;
        private TextView statut;
        private TextView nomPrenom;
        private TextView pays;
        private TextView matierePreferee;

        public MyViewHolder(View view) {
            super(view);

            pseudo = (TextView)view.findViewById(R.id.user_pseudo);
            photoProfil = (ImageView) view.findViewById(R.id.user_photo);
            statut = (TextView) view.findViewById(R.id.user_statut);
            nomPrenom = (TextView) view.findViewById(R.id.nom_prenoms);
            pays = (TextView) view.findViewById(R.id.pays);
            matierePreferee = (TextView) view.findViewById(R.id.matiere);

            // Replaces the adapter-wide animation with a freshly loaded 500 ms slide each time a
            // holder is built.
            animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
            animation.setDuration(500);

        }

    }
}
