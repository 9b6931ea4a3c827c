/*
 * Lists matieres with an icon and a play arrow, and runs bulk downloads for whichever feature
 * Utilitaire.ID_FONCTIONNALITE selects. The constructor scans the list once to find the longest
 * libelle. Each new view holder loads a fresh slide animation into the field shared by the whole
 * adapter, and each bind starts the latest one on its row. toutTelecharger passes the work to
 * ChapitreAdapter per matiere, or queues items on EpreuveAdapter or ExamenAnterieurAdapter with
 * preparedTelechargement and starts them with telecharger.
 */
package com.evvetor.rpp.seconds.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evvetor.rpp.savoirlib.model.Epreuve;
import com.evvetor.rpp.savoirlib.model.ExamenAnterieur;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.service.EpreuveCorrigeService;
import com.evvetor.rpp.seconds.service.ExamenAnterieurService;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.util.ArrayList;
import java.util.List;

public class MatiereAdapter extends RecyclerView.Adapter<MatiereAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView libelle;
        public ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            libelle = (TextView) view.findViewById(R.id.id_libelle_matiere_activite_matiere_list_item);
            icon = (ImageView) view.findViewById(R.id.id_icone_matiere_activite_matiere_list_item);
            // Overwrites the shared animation field each time a holder is built, so rows bound
            // afterwards all start this latest instance: slide_top_to_bottom at 500 ms.
            animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
            animation.setDuration(500);
        }
    }

    /**
     * Length of the longest libelle, found in the constructor; it stays 0 for an empty or null
     * list.
     */
    private int nbreMaxCaracter = 0;
    private List<Matiere> matiereList;
    private AppCompatActivity mContext;
    private Animation animation = null;

    public MatiereAdapter(AppCompatActivity mContext, List<Matiere> matiereList) {
        this.mContext = mContext;
        this.matiereList = matiereList;
        // A null list is skipped here; with the libelles "SVT" and "Physique", nbreMaxCaracter
        // ends at 8.
        if (matiereList != null) {
            for (Matiere matiere : this.matiereList) {
                if (matiere.getLibelle().length() > nbreMaxCaracter) {
                    nbreMaxCaracter = matiere.getLibelle().length();
                }
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.matiere_liste_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Matiere matiere = matiereList.get(position);
        holder.libelle.setText(matiere.getLibelle());

        // The play-arrow vector is built with the row's theme and placed on the label's start
        // side.
        VectorDrawableCompat play = VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_play_arrow_matiere_white_accentdp, holder.libelle.getContext().getTheme());
        // Relative compound drawables need API 17, so older devices show the label without the
        // arrow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            holder.libelle.setCompoundDrawablesRelativeWithIntrinsicBounds(play, null, null, null);
        }

        // getIcone is used directly as a drawable resource id.
        holder.icon.setImageResource(matiere.getIcone());

        holder.itemView.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return matiereList.size();
    }

    /**
     * telechargement de toutes les donnees liees aux differents objets (matiere, chapitre,...) lies à cette entité (classe)
     */
    public void toutTelecharger(AppCompatActivity mContext) {
        // Mode 1 downloads chapter content for every matiere. Modes 2 and 3 download every stored
        // epreuve. Mode 10 downloads every stored past exam of the level. Any other mode downloads
        // nothing.
        if (Utilitaire.ID_FONCTIONNALITE == 1) {
            // The chapter adapter is made without a list and is used only for its per-matiere
            // download.
            ChapitreAdapter chapitreAdapter = new ChapitreAdapter(mContext, false, null);
            for (Matiere mat : this.matiereList) {
                chapitreAdapter.toutTelecharger(mat);
            }
        } else if (Utilitaire.ID_FONCTIONNALITE == 2 || Utilitaire.ID_FONCTIONNALITE == 3) {
            EpreuveAdapter epreuveAdapter = new EpreuveAdapter(mContext, null);
            // The service is given its context before anything is queued; it gets the adapter's
            // own activity, while the helper adapters get the parameter.
            EpreuveCorrigeService.appContext = this.mContext;
            List<Epreuve> epreuveList = new ArrayList<>();
            DbHelper dbHelper = new DbHelper(mContext);
            dbHelper.openDb();
            // Every stored epreuve is loaded, not only those of the listed matieres.
            epreuveList.addAll(dbHelper.getEpreuveDao().findAll(DbHelper.myDataBase));
            for (Epreuve epreuve : epreuveList) {
                epreuveAdapter.preparedTelechargement(epreuve);
            }
            // telecharger runs only when at least one epreuve was queued.
            if (!epreuveList.isEmpty()) {
                epreuveAdapter.telecharger();
            }
        } else if (Utilitaire.ID_FONCTIONNALITE == 10) {
            // As ExamenAnterieurActivity's download for one matiere, here for each matiere; the
            // service's finish() hides the progress bar, even when nothing was queued.
            ExamenAnterieurService.appContext = this.mContext;
            ExamenAnterieurAdapter examenAnterieurAdapter = new ExamenAnterieurAdapter(mContext, null);
            DbHelper dbHelper = new DbHelper(mContext);
            dbHelper.openDb();
            for (Matiere mat : this.matiereList) {
                // Past exams are looked up per matiere with the current table prefix and a null
                // last argument.
                for (ExamenAnterieur examen : dbHelper.getExamenAnterieurDao().findByMatiere(DbHelper.myDataBase,
                        mat.getId(), AppConstant.getPrefixeTableName(), null)) {
                    examenAnterieurAdapter.preparedTelechargement(examen);
                }
            }
            examenAnterieurAdapter.telecharger();
        }
    }
}
