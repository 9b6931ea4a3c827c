/*
 * Lists past exams with label, year, country flag and last-update date, and drives their download
 * and opening. Tapping a row or its attachment icon queues subject (_s) and correction (_c) HTML
 * names, derived from the exam's file reference, on the static list
 * ExamenAnterieurService.filesToDownLoadList. It then records the selection and opens the host
 * activity's context menu. showOptionMenu opens EpreuveCorrigeActivity directly only when the
 * queue is empty and Utilitaire.messageForAbonnement returns null. A non-null message instead
 * raises a dialog that can lead to AbonnementActivity. When the device is online, telecharger
 * starts the service that consumes the queue.
 */
package com.evvetor.rpp.seconds.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.ExamenAnterieur;
import com.evvetor.rpp.savoirlib.util.ImageViewRond;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.AbonnementActivity;
import com.evvetor.rpp.seconds.activity.EpreuveCorrigeActivity;
import com.evvetor.rpp.seconds.service.ExamenAnterieurService;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ExamenAnterieurAdapter extends RecyclerView.Adapter<ExamenAnterieurAdapter.MyViewHolder> {


    /**
     * An AppCompatActivity is needed for openContextMenu, finish, findViewById and the
     * AlertDialog.
     */
    private AppCompatActivity mContext;
    private List<ExamenAnterieur> examenAnterieurList;
    private DbHelper dbHelper;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView libelle;
        public TextView annee;
        public ImageViewRond iconPays;;
        public ImageView actionTelechager;
        public TextView derniereDateMaj;
        private CardView cardView;
        private ProgressBar progressBar;


        public MyViewHolder(View view) {
            super(view);
            libelle = (TextView) view.findViewById(R.id.id_libelle_examen_anterieur);
            annee = (TextView) view.findViewById(R.id.annee_examen);
            iconPays = (ImageViewRond) view.findViewById(R.id.drapeau_pays);
            actionTelechager = (ImageView) view.findViewById(R.id.img_attach);
            derniereDateMaj = (TextView) view.findViewById(R.id.derniere_maj);
            cardView = (CardView) view.findViewById(R.id.card_view);
            progressBar=(ProgressBar)view.findViewById(R.id.progressbar);

            // Each new holder overwrites the single adapter-level animation field.
            animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
            animation.setDuration(500);
        }
    }









    private Animation animation = null;
    private MyViewHolder selectedHolder;
    private ExamenAnterieur selectedExamenAnterieur;
    private List<MyViewHolder> holders=new ArrayList<>();

    public ExamenAnterieurAdapter(AppCompatActivity mContext, List<ExamenAnterieur> examenAnterieurList) {
        this.mContext = mContext;
        this.examenAnterieurList = examenAnterieurList;
        dbHelper = new DbHelper(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.examen_anterieur_liste_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ExamenAnterieur examenAnterieur = examenAnterieurList.get(position);
        holder.libelle.setText(examenAnterieur.getLibelle());
        // Expects every exam to carry a Pays; getDrapeau() is used as a drawable resource id.
        holder.iconPays.setImageResource(examenAnterieur.getPays().getDrapeau());
        holder.annee.setText(examenAnterieur.getAnnee());
        holder.derniereDateMaj.setText(examenAnterieur.getDerniereDateMaj());
        // The subscription message is fetched for the exam's order number on every bind. The icon
        // colour depends only on the version: red for 0, green otherwise.
        String msg = Utilitaire.messageForAbonnement(mContext, examenAnterieur.getNumOdre());
        if(examenAnterieur.getVersion()==0) {
            if(msg==null) {
                holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_red);
            }else {
                holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_red);
            }
        }else {
            if(msg==null) {
                holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_green);
            }else {
                holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_green);
            }
        }
        // Added on every bind and every click without a duplicate check.
        holders.add(holder);

        holder.cardView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Unlike in EpreuveAdapter, a row tap always goes through showOptionMenu, whatever
                // the version.
                selectedHolder = holder;
                selectedExamenAnterieur=examenAnterieur;
                holders.add(holder);
                showOptionMenu(view, selectedExamenAnterieur);
            }
        });
        holder.actionTelechager.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                preparedTelechargement(examenAnterieur);
                selectedHolder = holder;
                selectedExamenAnterieur=examenAnterieur;
                holders.add(holder);
                mContext.openContextMenu(v);
            }
        });
    }

    /**
     * Derives both names by replacing ".html" in the file reference, so "maths_2019.html" gives
     * "maths_2019_s.html" and "maths_2019_c.html". A reference without ".html" stays unchanged, so
     * both names are equal and only one entry is queued. A null reference throws. Names already on
     * the list are not added again.
     */
    public void preparedTelechargement(ExamenAnterieur examenAnterieur) {
        String fileName = examenAnterieur.getRefFichier();
        String sFileName = fileName.replace(".html", "_s.html");
        if (!ExamenAnterieurService.filesToDownLoadList.contains(sFileName)) {
            ExamenAnterieurService.filesToDownLoadList.add(sFileName);
        }
        String cFileName = fileName.replace(".html", "_c.html");
        if (!ExamenAnterieurService.filesToDownLoadList.contains(cFileName)) {
            ExamenAnterieurService.filesToDownLoadList.add(cFileName);
        }
    }

    public void showOptionMenu(View view, ExamenAnterieur examenAnterieur) {
        preparedTelechargement(examenAnterieur);
        // Counts every name on the shared static list, including names queued by earlier taps on
        // other exams.
        if (ExamenAnterieurService.filesToDownLoadList.size() > 0) {
            this.mContext.openContextMenu(view);
        }else {
            String msg = Utilitaire.messageForAbonnement(mContext, examenAnterieur.getNumOdre());
            if (msg== null) {
                // With no subscription message, the file reference and Matiere go to
                // EpreuveCorrigeActivity, and the list activity is finished.
                Intent epsCorrigeeInten = new Intent(mContext, EpreuveCorrigeActivity.class);
                epsCorrigeeInten.putExtra("selectedExamenAnterieur", examenAnterieur.getRefFichier());
                epsCorrigeeInten.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", examenAnterieur.getMatiere());
                mContext.startActivity(epsCorrigeeInten);
                mContext.finish();
            }else {
                // The dialog does not finish the activity. "OUI" opens AbonnementActivity on top
                // of it, and "Non" only dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Info abonnement !!!");
                builder.setMessage(msg + "\n\n\nPROCEDER A l'ABONNEMENT ? ");
                builder.setPositiveButton("OUI", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent abonnementIntent;
                        abonnementIntent = new Intent(mContext, AbonnementActivity.class);
                        mContext.startActivity(abonnementIntent);
                    }
                });
                builder.setNegativeButton("Non", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Makes the host's progress bar visible if one is found, then starts ExamenAnterieurService.
     * Offline, it shows a warning toast and keeps the queue.
     */
    public void telecharger(){
        if (Utilitaire.isOnline(mContext)) {
            ProgressBar progressBar = (ProgressBar) mContext.findViewById(R.id.progressbar);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            Intent examenAnterieurService = new Intent(mContext, ExamenAnterieurService.class);
            mContext.startService(examenAnterieurService);
        }else{
            Toasty.warning(mContext, "Le fichier est indisponible, veuillez vous connecter pour le télécharger.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return examenAnterieurList.size();
    }

    public MyViewHolder getSelectedHolder() {
        return selectedHolder;
    }

    /**
     * Returns the exam recorded by the last row or icon tap, or null before any tap.
     */
    public ExamenAnterieur getSelectedExamenAnterieur() {
        return selectedExamenAnterieur;
    }
}
