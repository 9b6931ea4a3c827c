/*
 * Lists the chapters of one subject and lets the user download, read, update or delete each
 * chapter's content. onCreate takes the subject from the launching intent, loads its chapters from
 * the local database and hands them to the adapter. initChildComponent wires a button that
 * downloads every chapter of the subject. A long press opens a context menu whose entries depend
 * on whether the chapter's content is stored locally. While the activity is resumed, a receiver
 * listens for download broadcasts and marks the matching chapter as downloaded. The `chapitres`
 * list is rebuilt in place by both the deletion and broadcast paths rather than being replaced.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvetor.rpp.savoirlib.dao.ChapitreDao;
import com.evvetor.rpp.savoirlib.dao.ContenuDao;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.ChapitreAdapter;
import com.evvetor.rpp.seconds.service.ContenuService;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class ChapitreActivity extends SavoirPlusActivity {


    DbHelper dbHelper;

    /**
     * Action matched by the receiver's filter in onResume. onReceive reassigns it from each
     * received intent, but the filter only lets this action through, so the value stays the same.
     */
    public static String ACTION_RESP =
            "chapitre_telechargement";

    ProgressBar progressBar;

    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only receives
     * broadcasts while the activity is in the foreground.
     */
    private ContenuServiceReceiver contenuServiceReceiver;


    /**
     * Starts empty, which makes onCreate load it from the database; the adapter is built from it
     * and refreshed after in-place edits.
     */
    public ArrayList<Chapitre> chapitres = new ArrayList<>();
    public ChapitreAdapter chapitreAdapter;

    private ImageView btnDownload;

    /**
     * Read from the launching intent; it can be null, in which case the bulk download click does
     * nothing.
     */
    Matiere selectedMatiere;

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_chapitre);

        btnDownload = findViewById(R.id.btn_download);

        progressBar =  findViewById(R.id.progressbar);


        // When the feature id is 7 the download button is hidden; INVISIBLE still keeps its space
        // in the layout.
        if(Utilitaire.ID_FONCTIONNALITE == 7)
            btnDownload.setVisibility(View.INVISIBLE);
        else{
            boolean asileRun = ContenuService.isRunning;
        }


        backKeyActivity = new MatiereActivity();

        // Confirmation is only asked when online; offline, a warning toast is shown instead and
        // nothing starts.
        btnDownload.setOnClickListener(view -> {
            if(selectedMatiere == null)
                return;

            if(Utilitaire.isOnline(this)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Confirmer ?");
                alertDialogBuilder.setMessage("Voulez-vous vraiment  synchroniser tous les cours et exercices corrigés de tous les chapitres  de "+selectedMatiere.getLibelle()+" ? " +
                        "Une fois lancé, Vous pourrez quitter cette interface mais restez connecter à INTERNET jusqu'à la fin de la synchronisation ");

                alertDialogBuilder.setPositiveButton("Oui",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The progress bar is shown before the adapter starts the download
                                // of all chapters of the selected subject.
                                progressBar.setVisibility(View.VISIBLE);
                                chapitreAdapter.toutTelecharger(selectedMatiere);

                            }
                        });
                alertDialogBuilder.setNegativeButton("Non", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialogBuilder.show();
            }
            else
                Toasty.warning(ChapitreActivity.this, "Impossible de faire la synchronisation. Veuillez vérifier votre connexion Internet et ressayer. ", Toast.LENGTH_LONG).show();


        });
    }


    @Override
    protected void onCreate(Bundle saveinstanceState) {
        super.onCreate(saveinstanceState);

        // The content service keeps a static reference to this activity as its context.
        ContenuService.appContext = this;

        dbHelper = new DbHelper(this);
        contenuServiceReceiver = new ContenuServiceReceiver();
        // The extra key must match the one the sender used; the same key is reused when starting
        // the reading screen.
        selectedMatiere = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");
        if(selectedMatiere!= null)
            viewTitle = Utilitaire.FONCTIONNALITE_LIB_COURT+"-"+selectedMatiere.getNomCourt();
        else
            viewTitle = R.string.activity_app_libelle+"-"+Utilitaire.FONCTIONNALITE_LIB_COURT;

        // The field initializer leaves the list empty, so this branch runs on every creation. The
        // database is opened before the DAO queries the shared static database, and the loaded
        // chapters are then filtered.
        if (chapitres == null || chapitres.isEmpty()){
            dbHelper.openDb();
            ChapitreDao chapitreDao = dbHelper.getChapitreDao();

            chapitres = Utilitaire.filtrerChapitre(chapitreDao.loadFromDb(DbHelper.myDataBase, selectedMatiere));
        }

        TextView appNiveau =  findViewById(R.id.app_niveau);
        appNiveau.setText(Utilitaire.getSubTitle(new AppConstant().getPrefixeTableName()));

        chapitreAdapter = new ChapitreAdapter(this, true, chapitres);
        recyclerView.setAdapter(chapitreAdapter);

        // Long presses on the list will now call onCreateContextMenu.
        registerForContextMenu(recyclerView);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Actions possibles");
        ContenuDao contenuDao = dbHelper.getContenuDao();
        // The existence key has no extension. For subject 3 and chapter 12 it is "c_3_12". Missing
        // content offers items 1 and 2. Present content offers items 2, 4 and 3. Item 5 is always
        // added. It relies on the adapter already holding a selected chapter.
        if(!contenuDao.contenuExistLocal(DbHelper.myDataBase, "c_"+selectedMatiere.getId()+"_"+chapitreAdapter.getSelectedChapitre().getId())){
            menu.add(Menu.NONE, 1, Menu.NONE, "Synchroniser");
            menu.add(Menu.NONE, 2, Menu.NONE, "Lire");
        }else {
            menu.add(Menu.NONE, 2, Menu.NONE, "Lire");
            menu.add(Menu.NONE, 4, Menu.NONE, "Mettre à jour");
            menu.add(Menu.NONE, 3, Menu.NONE, "Supprimer");
        }
        menu.add(Menu.NONE, 5, Menu.NONE, "Quitter");
    }

    /**
     * Removes the three stored pages of the selected chapter. For subject 3 and chapter 12 they
     * are "c_3_12.html", "e_3_12.html" and "g_3_12.html". It then resets the chapter's version to
     * 0 in the database and mirrors that change in memory.
     */
    private void supprimer(){
        ContenuDao contenuDao = dbHelper.getContenuDao();
        contenuDao.supprimer(DbHelper.myDataBase, "c_"+selectedMatiere.getId()+"_"+chapitreAdapter.getSelectedChapitre().getId()+".html");
        contenuDao = dbHelper.getContenuDao();
        contenuDao.supprimer(DbHelper.myDataBase, "e_"+selectedMatiere.getId()+"_"+chapitreAdapter.getSelectedChapitre().getId()+".html");

        contenuDao = dbHelper.getContenuDao();
        contenuDao.supprimer(DbHelper.myDataBase, "g_"+selectedMatiere.getId()+"_"+chapitreAdapter.getSelectedChapitre().getId()+".html");

        ChapitreDao chapitreDao = dbHelper.getChapitreDao();
        chapitreDao.changerVersion(DbHelper.myDataBase, selectedMatiere.getId(), chapitreAdapter.getSelectedChapitre().getId(), 0);
        int idChapitre = chapitreAdapter.getSelectedChapitre().getId();
        // The loop reads from a clone because the original list is cleared and refilled. The same
        // objects are re-added in the same order, and only the selected chapter's version changes.
        ArrayList<Chapitre> chapitreList = (ArrayList<Chapitre>) chapitres.clone();
        chapitres.clear();

        for(Chapitre chapitre: chapitreList){
            if(idChapitre == chapitre.getId())
                chapitre.setVersion(0);
            chapitres.add(chapitre);
        }

        chapitreAdapter.notifyDataSetChanged();

    }

    private void telecharger(){
        // Downloads only the selected chapter, passing the adapter's selected view holder so that
        // row can show progress.
        chapitreAdapter.telechargerCoursExoCorrigeProcess(chapitreAdapter.getSelectedHolder(), chapitreAdapter.getSelectedChapitre());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Menu ids match those added in onCreateContextMenu. With no selected chapter, every item
        // is ignored. The method always returns true, so id 5 is consumed without any action.
        if(chapitreAdapter.getSelectedChapitre() != null){
            if(item.getItemId() == 1)
                telecharger();
            if(item.getItemId() == 2) {
                // A null message means reading is allowed. Then the reading screen opens with the
                // chapter and subject, and this activity finishes. Otherwise the message is shown
                // with an offer to open the pricing screen.
                String msg = Utilitaire.messageForAbonnement(this, chapitreAdapter.getSelectedChapitre().getId());
                if (msg == null) {
                    Intent intent = new Intent(this, CoursExerciceCorrigeActivity.class);
                    intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", chapitreAdapter.getSelectedChapitre());
                    intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
                    startActivity(intent);
                    finish();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setTitle("Info abonnement !!!");
                    alertDialogBuilder.setMessage(msg + "\n\n\nCONSULTER LES PRIX ? ");


                    alertDialogBuilder.setPositiveButton("OUI",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    Intent intent = new Intent(ChapitreActivity.this, AbonnementActivity.class);
                                    startActivity(intent);
                                }
                            });
                    alertDialogBuilder.setNegativeButton("Non", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    alertDialogBuilder.show();
                }
            }
            if(item.getItemId() == 3) {
                supprimer();
                Toasty.success(this, "Suppression effectuée avec succès.").show();
            }

            // Update runs only when online. It deletes the local pages, then downloads them again.
            // When offline, nothing happens and no message is shown.
            if(item.getItemId() == 4 && Utilitaire.isOnline(this)){
                supprimer();
                telecharger();
            }
        }

        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(ACTION_RESP);

        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // From API 33 a runtime receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts sent from within the app.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(contenuServiceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(contenuServiceReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(contenuServiceReceiver);
    }

    // Marks the chapter with the given id as downloaded (version 1)
    private void notityDataChanged(String idChapitre){
        // Ids are compared as text, so chapter 12 matches "12". An unknown or null id leaves every
        // version unchanged, but the list is still rebuilt in the same order.
        ArrayList<Chapitre> chapitreList = (ArrayList<Chapitre>) chapitres.clone();
        chapitres.clear();
        for(Chapitre chapitre: chapitreList){
            if(String.valueOf(chapitre.getId()).equals(idChapitre)){
                chapitre.setVersion(1);
                chapitreAdapter.notifyDataSetChanged();
            }
            chapitres.add(chapitre);

        }
    }

    /**
     * An inner class so it can update this activity's list directly.
     */
    public class ContenuServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ACTION_RESP = intent.getAction();

            // The chapter id is read as a String extra named "idchapitre"; a missing or
            // differently typed extra yields null, which matches no chapter.
            String idChapitre = intent.getExtras().getString("idchapitre");

            notityDataChanged(idChapitre);

        }
    }

}
