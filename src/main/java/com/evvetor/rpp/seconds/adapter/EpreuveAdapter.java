/*
 * Lists épreuves in a RecyclerView and routes taps either to the corrected-paper screen or to a
 * download flow. Each row shows a label, the subject icon, and an attachment icon that is red when
 * the épreuve's version is 0 and green otherwise. Tapping a row whose version is above 0 opens
 * EpreuveCorrigeActivity and finishes the host activity. Tapping any other row, or the attachment
 * icon, first queues the expected HTML file names on the static list
 * EpreuveCorrigeService.filesToDownLoadList and then opens the host activity's context menu. The
 * click listeners record the chosen holder and épreuve, the getters expose them, and telecharger
 * starts the service that works through the queue.
 */
package com.evvetor.rpp.seconds.adapter;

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

import com.evvetor.rpp.savoirlib.model.Epreuve;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.EpreuveCorrigeActivity;
import com.evvetor.rpp.seconds.service.EpreuveCorrigeService;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class EpreuveAdapter extends RecyclerView.Adapter<EpreuveAdapter.MyViewHolder> {


    /**
     * Typed as AppCompatActivity rather than a plain Context because the adapter calls
     * openContextMenu, finish and findViewById on it.
     */
    private AppCompatActivity mContext;
    private List<Epreuve> epreuveList;
    private DbHelper dbHelper;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView libelle;
        public ImageView icon;;
        public ImageView actionTelechager;
        private CardView cardView;
        private ProgressBar progressBar;


        public MyViewHolder(View view) {
            super(view);
            libelle = (TextView) view.findViewById(R.id.id_libelle_epreuve_activite_matiere_list_item);
            icon = (ImageView) view.findViewById(R.id.id_icone_matiere_activite_epreuve_list_item);
            actionTelechager = (ImageView) view.findViewById(R.id.img_attach);
            cardView = (CardView) view.findViewById(R.id.card_view);
            progressBar=(ProgressBar)view.findViewById(R.id.progressbar);

            // The animation goes into the adapter-level field, so each new holder reloads and
            // overwrites the one shared instance.
            animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
            animation.setDuration(500);
        }
    }









    private Animation animation = null;
    private MyViewHolder selectedHolder;
    private Epreuve selectedEpreuve;
    /**
     * Gains the holder on every bind and on every click, with no duplicate check, so one holder
     * can appear several times.
     */
    private List<MyViewHolder> holders=new ArrayList<>();

    public EpreuveAdapter(AppCompatActivity mContext, List<Epreuve> epreuveList) {
        this.mContext = mContext;
        this.epreuveList = epreuveList;
        dbHelper = new DbHelper(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.epreuve_liste_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Epreuve epreuve = epreuveList.get(position);
        holder.libelle.setText(epreuve.getLibelle());
        if(epreuve.getMatiere()!=null) {
            holder.icon.setImageResource(epreuve.getMatiere().getIcone());
        }
        if(epreuve.getVersion()==0) {
            holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_red);
        }else {
            holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_green);
        }
        holders.add(holder);

        holder.cardView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                selectedHolder = holder;
                selectedEpreuve=epreuve;
                holders.add(holder);
                // A version above 0 skips the download queue entirely. The épreuve id and its
                // Matiere go as extras, and finish() removes the list from the back stack.
                if(epreuve.getVersion()>0){
                    Intent epsCorrigeeInten = new Intent(mContext, EpreuveCorrigeActivity.class);
                    epsCorrigeeInten.putExtra("selectedEpreuve", epreuve.getId());
                    epsCorrigeeInten.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", epreuve.getMatiere());
                    mContext.startActivity(epsCorrigeeInten);
                    mContext.finish();
                }else{
                    showOptionMenu(view, selectedEpreuve);
                }
            }
        });
        holder.actionTelechager.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Queuing happens before the selection fields are set. The context menu always
                // opens here, even when nothing new was queued.
                preparedTelechargement(epreuve);
                selectedHolder = holder;
                selectedEpreuve=epreuve;
                holders.add(holder);
                mContext.openContextMenu(v);
            }
        });
    }

    /**
     * Queues two file names per exercise when the local database lacks either the exercises or the
     * corrections for this épreuve and subject. When both are present, nbreFiles stays 0 and
     * nothing is added. Expects getMatiere() to be non-null.
     */
    public void preparedTelechargement(Epreuve epreuve) {
        int nbreFiles=0;
        List exercices = dbHelper.getExerciceDao().findByEpreuve(DbHelper.myDataBase, epreuve.getId(), epreuve.getMatiere().getId());
        if(exercices==null || exercices.isEmpty()) {
            nbreFiles = epreuve.getNbreExo();
        }
        List corriges = dbHelper.getCorrigeDao().findByEpreuve(DbHelper.myDataBase, epreuve.getId(), epreuve.getMatiere().getId());
        if(corriges==null || corriges.isEmpty()) {
            // Both checks can only set the count to getNbreExo(), so this guard leaves the result
            // the same whichever list is missing.
            if(nbreFiles==0){
                nbreFiles = epreuve.getNbreExo();
            }
        }
        if(nbreFiles>0) {
            for (int j = 1; j <= nbreFiles; j++) {
                // Example: subject id 3, épreuve id 12 and getNbreExo() of 2 queue
                // epce_3_12_1.html, epcc_3_12_1.html, epce_3_12_2.html and epcc_3_12_2.html.
                String fileName = epreuve.getMatiere().getId() + "_" + epreuve.getId();
                String epceFileName = "epce_" + fileName + "_" + j + ".html";
                // The contains checks keep repeated taps from queuing the same name twice.
                if (!EpreuveCorrigeService.filesToDownLoadList.contains(epceFileName)) {
                    EpreuveCorrigeService.filesToDownLoadList.add(epceFileName);
                }
                String epccFileName = "epcc_" + fileName + "_" + j + ".html";
                if (!EpreuveCorrigeService.filesToDownLoadList.contains(epccFileName)) {
                    EpreuveCorrigeService.filesToDownLoadList.add(epccFileName);
                }


            }
        }
    }

    public void showOptionMenu(View view, Epreuve epreuve) {
        preparedTelechargement(epreuve);
        // The size covers every name still on the shared static list, including names queued for
        // other épreuves, so a queue left by earlier taps also leads to the menu.
        if (EpreuveCorrigeService.filesToDownLoadList.size() > 0) {
            this.mContext.openContextMenu(view);
        }else {
            Intent epsCorrigeeInten = new Intent(mContext, EpreuveCorrigeActivity.class);
            epsCorrigeeInten.putExtra("selectedEpreuve", epreuve.getId());
            epsCorrigeeInten.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", epreuve.getMatiere());
            mContext.startActivity(epsCorrigeeInten);
            mContext.finish();
        }
    }


    /**
     * Shows the host activity's progress bar if its layout has one with that id, then starts the
     * service that consumes the queue. Offline, it only shows a warning toast and leaves the queue
     * as it is.
     */
    public void telecharger(){
        if (Utilitaire.isOnline(mContext)) {
            ProgressBar progressBar = (ProgressBar) mContext.findViewById(R.id.progressbar);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            Intent epreuveCorrigeService = new Intent(mContext, EpreuveCorrigeService.class);
            mContext.startService(epreuveCorrigeService);
        }else{
            Toasty.warning(mContext, "Le fichier est indisponible, veuillez vous connecter à INTERNET pour le télécharger", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return epreuveList.size();
    }

    public List<MyViewHolder> getHolders() {
        return holders;
    }

    public MyViewHolder getSelectedHolder() {
        return selectedHolder;
    }

    /**
     * Returns the épreuve recorded by the last row or icon tap, or null before any tap.
     */
    public Epreuve getSelectedEpreuve() {
        return selectedEpreuve;
    }
}
