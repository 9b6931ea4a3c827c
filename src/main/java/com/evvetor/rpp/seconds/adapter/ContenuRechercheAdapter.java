/*
 * Holds two RecyclerView adapters. The outer one lists search results, with the icon colour set by
 * whether a result was already visited. The nested static Etablissement2Adapter lists subjects,
 * pads short labels and animates each row on bind. Its toutTelecharger starts bulk downloads
 * according to Utilitaire.ID_FONCTIONNALITE: feature 1 delegates to ChapitreAdapter once per
 * listed subject, and features 2 and 3 prepare every stored exam through EpreuveAdapter before one
 * download call. Each holder constructor reloads its adapter's shared animation field.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.ContenuSearch;
import com.evvetor.rpp.savoirlib.model.Epreuve;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.service.EpreuveCorrigeService;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.util.ArrayList;
import java.util.List;

public class ContenuRechercheAdapter extends RecyclerView.Adapter<ContenuRechercheAdapter.MyViewHolder> {

    private List<ContenuSearch> contenuSearchList;
    private Animation animation = null;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView libelle;
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            libelle = (TextView) view.findViewById(R.id.id_contenu_trouve);
            imageView = (ImageView) view.findViewById(R.id.img_search);

            animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
            animation.setDuration(500);
        }
    }


    public ContenuRechercheAdapter(Context context, List<ContenuSearch> contenuSearchList) {
        this.mContext=context;
        this.contenuSearchList = contenuSearchList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.contenu_recherche_liste_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ContenuSearch contenuSearch = contenuSearchList.get(position);
        holder.libelle.setText(contenuSearch.getDescription());
        // Only dejaVisite equal to 1 gives the blue icon; any other value, including 0, gives the
        // green one.
        if (contenuSearch.getDejaVisite() == 1) {
            holder.imageView.setImageResource(R.drawable.ic_search_blue_24dp);
        } else {
            holder.imageView.setImageResource(R.drawable.ic_search_green_24dp);
        }

    }

    @Override
    public int getItemCount() {
        return contenuSearchList.size();
    }

    public static class Etablissement2Adapter extends RecyclerView.Adapter<Etablissement2Adapter.MyViewHolder> {
        private AppCompatActivity mContext;
        private List<Matiere> matiereList;
        private Animation animation = null;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView libelle;
            public ImageView icon;

            public MyViewHolder(View view) {
                super(view);
                libelle = (TextView) view.findViewById(R.id.id_libelle_matiere_activite_matiere_list_item);
                icon = (ImageView) view.findViewById(R.id.id_icone_matiere_activite_matiere_list_item);

                animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
                animation.setDuration(500);
            }
        }


        public Etablissement2Adapter(AppCompatActivity contexte, List<Matiere> matiereList) {
            this.mContext=contexte;
            this.matiereList = matiereList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.matiere_liste_item, parent, false);

            return new MyViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(final MyViewHolder holder,final int position) {
            final Matiere matiere = matiereList.get(position);
            holder.libelle.setText(matiere.getLibelle());

            // The label length below which padding is added is 15 characters, or 23 for features
            // 10, 2 and 3.
            int varAjoute = 15;
            if(Utilitaire.ID_FONCTIONNALITE == 10 ||
                    Utilitaire.ID_FONCTIONNALITE == 2 ||
                    Utilitaire.ID_FONCTIONNALITE == 3) {
                varAjoute = 23;
            }

            // pad short labels on the right
            int textLength = matiere.getLibelle().length();
            if( textLength < varAjoute){
                // setPadding takes pixels. A 10-character label with the limit at 15 gets (15 −
                // 10) × 24 = 120 px on the right; a 20-character label with the limit at 23 gets
                // 72 px.
                int rightPadding = (varAjoute - textLength) * 24 ;
                holder.libelle.setPadding(0, 0, rightPadding, 0);
            }

            holder.icon.setImageResource(matiere.getIcone());

            // Runs the animation loaded by the most recently created holder, so it replays each
            // time a row is bound.
            holder.itemView.startAnimation(animation);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        @Override
        public int getItemCount() {
            return matiereList.size();
        }

        public void toutTelecharger(AppCompatActivity activity) {
            if (Utilitaire.ID_FONCTIONNALITE == 1) {
                // Built with no click handling and a null list; its toutTelecharger reads each
                // subject's chapters from the database instead of the list.
                ChapitreAdapter adapter = new ChapitreAdapter(activity,false,null);
                for(Matiere iteme : matiereList){
                    adapter.toutTelecharger(iteme);
                }
            } else if (Utilitaire.ID_FONCTIONNALITE == 2 ||
                    Utilitaire.ID_FONCTIONNALITE == 3) {
                EpreuveAdapter adapter = new EpreuveAdapter(activity,null);
                // The service's static context is set before any exam is prepared.
                EpreuveCorrigeService.appContext = mContext;
                List<Epreuve> allEpreuves = new ArrayList();
                DbHelper dbHelper = new DbHelper(activity);
                // The database is opened before findAll reads through the static
                // DbHelper.myDataBase.
                dbHelper.openDb();
                allEpreuves.addAll(dbHelper.getEpreuveDao().findAll(DbHelper.myDataBase));
                for(Epreuve iteme : allEpreuves){
                    adapter.preparedTelechargement(iteme);
                }
                // telecharger runs once, after all exams are prepared, and only when at least one
                // was found.
                if(allEpreuves.isEmpty() == false) {
                    adapter.telecharger();
                }
            }
        }
    }
}
