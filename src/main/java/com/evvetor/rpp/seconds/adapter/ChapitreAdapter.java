/*
 * Lists the chapters of a subject and routes a tap according to Utilitaire.ID_FONCTIONNALITE.
 * Feature 1 checks local content and then opens the course view, offers a subscription or opens
 * the context menu. Feature 5 opens the quiz and feature 7 opens the forum.
 * telechargerCoursExoCorrigeProcess queues the chapter's missing course, exam and corrected-exam
 * HTML files in ContenuService's static lists and starts that service, or opens the course view
 * when all three are local. toutTelecharger does this for every chapter of a subject after
 * deleting its local content. Clicks store the chosen chapter and holder in selectedChapitre and
 * selectedHolder, which the hosting activity reads through the getters.
 */
package com.evvetor.rpp.seconds.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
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

import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.AbonnementActivity;
import com.evvetor.rpp.seconds.activity.CoursExerciceCorrigeActivity;
import com.evvetor.rpp.seconds.activity.ForumActivity;
import com.evvetor.rpp.seconds.activity.QuizActivity;
import com.evvetor.rpp.seconds.service.ContenuService;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class ChapitreAdapter extends RecyclerView.Adapter<ChapitreAdapter.MyViewHolder>  {
    private AppCompatActivity mContext;
    private LayoutInflater inflater;
    private ArrayList<Chapitre> lesChapitres = new ArrayList<>();
    private DbHelper dbHelper ;
    private Chapitre selectedChapitre ;
    /**
     * Stays null until the first holder is built; each MyViewHolder constructor replaces it with a
     * freshly loaded 500 ms slide.
     */
    private Animation animation = null;
    /**
     * Holds the most recently inflated row, overwritten on each onCreateViewHolder.
     */
    private View itemView;
    private MyViewHolder selectedHolder;
    /**
     * When false, rows get no card click listener; toutTelecharger-only instances are built this
     * way.
     */
    private boolean evenementFromAdapter ;


    public ChapitreAdapter(AppCompatActivity context, boolean evenementFromAdapter, ArrayList<Chapitre> lesChapitres) {
        this.mContext= context;
        this.evenementFromAdapter = evenementFromAdapter;
        inflater = LayoutInflater.from(context);
        this.lesChapitres = lesChapitres;
        dbHelper = new DbHelper(mContext);
        // Stable ids come from getItemId, which returns the chapter id, so chapters in the list
        // need distinct ids.
        setHasStableIds(true);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.chapitre_liste_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // The holder constructor on the line above has just loaded the animation, so the field is
        // non-null here even for the very first row.
        itemView.startAnimation(animation);
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView libelle ;
        private TextView numChapitre ;
        private ImageView icone ;
        private ImageView actionTelechager ;
        private CardView cardView ;

        public MyViewHolder(View itemView) {
            super(itemView);
            libelle = (TextView) itemView.findViewById(R.id.id_libelle_chapitre_activite_chapitre_list_item);
            icone = (ImageView) itemView.findViewById(R.id.id_icone_chapitre_activite_chapitre_list_item);
            numChapitre = (TextView) itemView.findViewById(R.id.id_chapitre_chapitre_activite_chapitre_list_item);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            actionTelechager = (ImageView) itemView.findViewById(R.id.action_telecharger);

            animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom);
            animation.setDuration(500);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder , int position ) {
        final Chapitre chapitre = lesChapitres.get(position);
        holder.libelle.setText(chapitre.getLibelle());
        holder.numChapitre.setText(chapitre.getNomNumChapitre());
        holder.icone.setImageResource(chapitre.getIcone());
        itemView.startAnimation(animation);

        // A non-null message marks a chapter needing a subscription; it is only acted on in
        // showOptionMenu, not in the icon choice below.
        String message = Utilitaire.messageForAbonnement(mContext, chapitre.getId());
        // Outside feature 1 every row shows the empty heart. Inside it, the icon depends only on
        // version: 0 gives the red attachment icon, any other value the green one.
        if(Utilitaire.ID_FONCTIONNALITE != 1) {
            holder.actionTelechager.setImageResource(R.drawable.ic_heart_empty);
        }else{

            if(chapitre.getVersion() == 0){
                if(message == null ){
                    holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_red);
                }else{
                    holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_red);
                }

            } else{
                if(message == null ){
                    holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_green);
                }else{
                    holder.actionTelechager.setImageResource(R.drawable.ic_attached_img_green);
                }
            }
        }


        // Card taps are wired only when the adapter was built to handle events itself.
        if (evenementFromAdapter) {

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedHolder = holder ;
                    // Feature 1 records the chapter so the option menu and any later context-menu
                    // handling see the same one.
                    if(Utilitaire.ID_FONCTIONNALITE == 1) {
                        selectedChapitre = chapitre;
                        showOptionMenu(view, holder, selectedChapitre);
                    }


                    // Features 5 and 7 pass the chapter and its subject to the next screen and
                    // finish this activity, so back navigation skips the chapter list.
                    if(Utilitaire.ID_FONCTIONNALITE == 5) {
                        Intent compareIntent = new Intent(mContext,  QuizActivity.class);
                        compareIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre",
                                    chapitre);
                        compareIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",
                                chapitre.getMatiere());
                        mContext.startActivity(compareIntent);
                        mContext.finish();
                    }


                    if(Utilitaire.ID_FONCTIONNALITE == 7) {
                        Intent forumIntent = new Intent(mContext,  ForumActivity.class);

                        forumIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre",
                                chapitre);
                        forumIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",
                                chapitre.getMatiere());
                        // The forum is opened at the top level, with parent 0.
                        forumIntent.putExtra("parent", 0);
                        mContext.startActivity(forumIntent);
                        mContext.finish();
                    }
                }
            });
        }

        holder.actionTelechager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The download icon does nothing for quiz (5) and forum (7). Otherwise it records
                // the chapter and holder before opening the context menu, so the menu handler can
                // read them through the getters.
                if(Utilitaire.ID_FONCTIONNALITE != 7 && Utilitaire.ID_FONCTIONNALITE != 5) {

                    selectedChapitre = chapitre;
                    selectedHolder = holder ;
                    mContext.openContextMenu(view);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return lesChapitres.get(position).getId();
    }

    public MyViewHolder getSelectedHolder() {
        return selectedHolder;
    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return lesChapitres.size();
    }

    /**
     * Keys have the form prefix_subjectId_chapterId; for example, subject 3 and chapter 12 give
     * c_3_12, e_3_12 and g_3_12. The three are checked in order, and the first one missing locally
     * opens the context menu instead of continuing. Once local content is found and the version is
     * still 0, the version is saved as 1 in the database and on the object, which switches the row
     * icon to green on the next bind.
     */
    public void showOptionMenu(View view, MyViewHolder holder, Chapitre chap) {
        String chapitreLib = chap.getMatiere().getId() + "_" + chap.getId();
        String cours_exo = "c_"+chapitreLib;
        String epreuve = "e_"+chapitreLib;
        String corrige = "g_"+chapitreLib;
        boolean contenuExits = dbHelper.getContenuDao().contenuExistLocal(DbHelper.myDataBase, cours_exo);
        if (contenuExits) {
            if(chap.getVersion() == 0) {
                dbHelper.getChapitreDao().changerVersion(DbHelper.myDataBase,
                        chap.getMatiere().getId(),chap.getId());
                chap.setVersion(1);
            }

            contenuExits = dbHelper.getContenuDao().contenuExistLocal(DbHelper.myDataBase, epreuve);
            if (contenuExits) {
                if(chap.getVersion() == 0) {
                    dbHelper.getChapitreDao().changerVersion(DbHelper.myDataBase,
                            chap.getMatiere().getId(), chap.getId());
                    chap.setVersion(1);
                }
            }else{
                mContext.openContextMenu(view);
                return;
            }
            contenuExits = dbHelper.getContenuDao().contenuExistLocal(DbHelper.myDataBase, corrige);
            if (contenuExits) {
                String leMessage = Utilitaire.messageForAbonnement(mContext, chap.getId());
                // With all three files local and no subscription message, the course screen opens
                // and this activity finishes. With a message, a dialog shows it and offers to open
                // the subscription screen; "Non" just closes the dialog.
                if(leMessage == null){

                    if(chap.getVersion() == 0) {
                        dbHelper.getChapitreDao().changerVersion(DbHelper.myDataBase,
                                chap.getMatiere().getId(),chap.getId());
                        chap.setVersion(1);
                    }

                    Intent compareIntent = new Intent(mContext,  CoursExerciceCorrigeActivity.class);

                    compareIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre",
                            chap);
                    compareIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",
                            chap.getMatiere());
                    mContext.startActivity(compareIntent);
                    mContext.finish();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Info abonnement !!!");
                    builder.setMessage(leMessage+ "\n\n\nPROCEDER A l'ABONNEMENT ? ");
                    builder.setPositiveButton("OUI", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mContext,AbonnementActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("Non", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }else{
                mContext.openContextMenu(view);
            }
        }else{
            mContext.openContextMenu(view);
        }
    }

    /**
     * A null subject does nothing. For each stored chapter with a non-zero id, local content is
     * deleted first and then the download is requested with no holder, so each of the three files
     * can be queued again.
     */
    public void toutTelecharger(Matiere matiere) {
        if(matiere != null){
            ArrayList<Chapitre> leChapitreList = dbHelper.getChapitreDao().loadFromDb(DbHelper.myDataBase,matiere);
            Log.e("NBRE CHAP","N= "+leChapitreList.size());
            if(leChapitreList.size() > 0){
                for (Chapitre chapitre : leChapitreList){
                    if(chapitre.getId() != 0){
                        dbHelper.getContenuDao().supprimerChapitre(DbHelper.myDataBase,matiere,chapitre);
                        telechargerCoursExoCorrigeProcess(null, chapitre);
                    }
                }
            }
        }
    }


    /**
     * The progress bar is looked up in the hosting activity and only shown if that layout has one.
     */
    public void telechargerCoursExoCorrigeProcess(MyViewHolder holder, Chapitre iteme) {
        ProgressBar progressBar = (ProgressBar) mContext.findViewById(R.id.progressbar);
        if(progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }

        String chapitreLib = iteme.getMatiere().getId() + "_" + iteme.getId();
        String cours_exo_libelle = "c_"+chapitreLib;
        String epreuve_libelle = "e_"+chapitreLib;
        String corrige_libelle = "g_"+chapitreLib;
        // Each missing file is queued as key plus .html at most once, and every file queued adds
        // the chapter id to selectedChapitreList. A chapter missing all three files therefore
        // appears there three times.
        boolean contenuExits = dbHelper.getContenuDao().contenuExistLocal(DbHelper.myDataBase, cours_exo_libelle);
        if(contenuExits == false) {
            if (ContenuService.filesToDownLoadList.contains(cours_exo_libelle + ".html") == false) {
                ContenuService.filesToDownLoadList.add(cours_exo_libelle + ".html");
                ContenuService.selectedChapitreList.add(iteme.getId());
            }
        }

        contenuExits = dbHelper.getContenuDao().contenuExistLocal(DbHelper.myDataBase, epreuve_libelle);
        if(contenuExits == false) {
            if (ContenuService.filesToDownLoadList.contains(epreuve_libelle + ".html") == false) {
                ContenuService.filesToDownLoadList.add(epreuve_libelle + ".html");
                ContenuService.selectedChapitreList.add(iteme.getId());
            }
        }

        contenuExits = dbHelper.getContenuDao().contenuExistLocal(DbHelper.myDataBase, corrige_libelle);
        if(contenuExits == false) {
            if (ContenuService.filesToDownLoadList.contains(corrige_libelle + ".html") == false) {
                ContenuService.filesToDownLoadList.add(corrige_libelle + ".html");
                ContenuService.selectedChapitreList.add(iteme.getId());
            }
        }


        // The file list is static, so it may still hold entries queued by earlier calls, such as
        // other chapters in toutTelecharger's loop. When it is non-empty and the device is online,
        // the chapter is published to ContenuService through its static field and the service is
        // started with the subject. Offline, only a warning toast is shown.
        if (ContenuService.filesToDownLoadList.isEmpty()== false) {
            if(Utilitaire.isOnline(mContext) == true) {
                ContenuService.selectedChapitre = iteme;
                Intent intent = new Intent(mContext, ContenuService.class);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", iteme.getMatiere());
                mContext.startService(intent);
            }else {
                Toasty.warning(mContext, "Le fichier est indisponible, veuillez vous connecter pour le télécharger", Toast.LENGTH_LONG).show();
            }
        } else{
            Intent compareIntent = new Intent(mContext,  CoursExerciceCorrigeActivity.class);
            compareIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre",
                    iteme);
            compareIntent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",
                    iteme.getMatiere());
            mContext.startActivity(compareIntent);
            mContext.finish();
        }

    }

    public Chapitre getSelectedChapitre() {
        return selectedChapitre;
    }
}
