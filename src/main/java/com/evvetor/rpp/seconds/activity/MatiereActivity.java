/*
 * Lists the subjects for the active level as cards, building on SavoirPlusActivity, whose
 * dbHelper, recyclerView, viewTitle and backKeyActivity fields it fills or uses.
 * initChildComponent sets the layout, the download button and the Back target by feature id.
 * onCreate loads and filters the subjects and binds the adapter, and onStart attaches the tap
 * handler. After a confirmation dialog, the download button asks the adapter to synchronise every
 * subject.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.MatiereAdapter;
import com.evvetor.rpp.seconds.service.ContenuService;
import com.evvetor.rpp.seconds.util.RecyclerItemClickListener;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class MatiereActivity extends SavoirPlusActivity {

    private ArrayList<Matiere> matieres = new ArrayList<>();
    private MatiereAdapter matiereAdapter;
    private ImageView btnDownload;
    private ProgressBar progressBar;
    private RecyclerItemClickListener itemClickListener;

    @Override
    protected void initChildComponent() {
        setContentView(R.layout.activity_matiere);
        btnDownload = (ImageView) findViewById(R.id.btn_download);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        // Features 7, 5 and 9 get no download button; INVISIBLE keeps its space in the layout,
        // unlike GONE.
        if (Utilitaire.ID_FONCTIONNALITE == 7 || Utilitaire.ID_FONCTIONNALITE == 5 || Utilitaire.ID_FONCTIONNALITE == 9)
            btnDownload.setVisibility(View.INVISIBLE);

        backKeyActivity = new MatiereActivity();

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before asking for confirmation; when offline, only a
                // warning toast is shown.
                if (Utilitaire.isOnline(MatiereActivity.this)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(MatiereActivity.this);
                    builder.setTitle("Confirmer ?");

                    String message = "";

                    // The message text depends on feature id 1, 2 or 10; any other id leaves it
                    // empty, so the dialog shows no content description.
                    if (Utilitaire.ID_FONCTIONNALITE == 1)
                        message = "tous les cours et exercices corrigés de tous les chapitres";
                    if (Utilitaire.ID_FONCTIONNALITE == 2)
                        message = "toutes les épreuves corrigées ";
                    if (Utilitaire.ID_FONCTIONNALITE == 10)
                        message = "tous les examens antérieurs de tous les pays ";

                    builder.setMessage("Voulez-vous vraiment  synchroniser " + message + "  de toutes les matières ?" +
                            " Une fois lancé, Vous pourez quitter cette interface mais restez connecter à INTERNET jusqu\'à la fin de la synchronisation ");
                    builder.setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The service context and the visible progress bar are set before
                            // toutTelecharger starts the bulk download.
                            ContenuService.appContext = MatiereActivity.this;
                            progressBar.setVisibility(View.VISIBLE);
                            matiereAdapter.toutTelecharger(MatiereActivity.this);
                        }
                    });
                    builder.setNegativeButton("Non", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.show();

                } else {
                    Toasty.warning(MatiereActivity.this, "Impossible de faire la synchronisation. Veuillez vérifier votre connexion et ressayer. ", Toast.LENGTH_LONG).show();
                }

            }
        });

        // The Back target depends on the feature: 5 goes to MenuJeuActivity, 9 to
        // MenuOrientationActivity, and all others to MainActivity. This replaces the value
        // assigned above.
        if (Utilitaire.ID_FONCTIONNALITE == 5)
            backKeyActivity = new MenuJeuActivity();
        else if (Utilitaire.ID_FONCTIONNALITE == 9)
            backKeyActivity = new MenuOrientationActivity();
        else
            backKeyActivity = new MainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Since the field starts as an empty list, a new instance always loads subjects from the
        // database and then keeps only those matching the current table prefix.
        if (matieres == null || matieres.isEmpty()) {
            dbHelper.openDb();
            matieres = dbHelper.getMatiereDao().loadFromDb(DbHelper.myDataBase);
            matieres = Utilitaire.filtrerMatieres(AppConstant.getPrefixeTableName(), matieres);
        }

        matiereAdapter = new MatiereAdapter(MatiereActivity.this, matieres);
        recyclerView.setAdapter(matiereAdapter);
        // The title comes from the active feature's short label.
        viewTitle = Utilitaire.FONCTIONNALITE_LIB_COURT;

        TextView textView = (TextView) findViewById(R.id.app_niveau);
        new AppConstant();
        // The subtitle is derived from the current table prefix, as on the home screen.
        textView.setText(Utilitaire.getSubTitle(AppConstant.getPrefixeTableName()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on the first start only, so one tap fires a single handler.
        if (itemClickListener == null) {
            itemClickListener = new RecyclerItemClickListener(MatiereActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The adapter was built from this same list, so the tapped position indexes
                    // the matching subject.
                    clickMatiereCardView(matieres, position);
                }
            });
            recyclerView.addOnItemTouchListener(itemClickListener);
        }
    }
}
