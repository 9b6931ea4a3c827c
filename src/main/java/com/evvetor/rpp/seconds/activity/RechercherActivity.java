/*
 * Provides a search screen where the user picks subjects, chapters and document types in
 * multi-selection spinners, types keywords, then runs a database search and opens the result
 * screen. onCreate binds the views and seeds default choices. onStart fills the spinners and
 * attaches the click handlers. selectedIndices keeps the seleted* lists in step with each spinner
 * and reloads chapters when exactly one subject is chosen. On search, controlCoherence validates
 * input and a subscription check may block with a dialog. constituteSelectedOptions then packs
 * every choice into one '#'-separated string, which goes to AutresDao.rechercher with the AND and
 * case radio states.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.evvetor.rpp.savoirlib.dao.AutresDao;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.MultiSelectionSpinner;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener of all three spinners, so one selectedIndices callback serves
 * subjects, document types and chapters.
 */
public class RechercherActivity extends AppCompatActivity implements MultiSelectionSpinner.OnMultipleItemsSelectedListener,
        KeyListener {
    private MultiSelectionSpinner spinnerMatiere;
    private MultiSelectionSpinner spinnerTypeDoc;
    private MultiSelectionSpinner spinnerChapitre;

    private LinearLayout layoutChapitre;
    private LinearLayout layoutChapitreDesc;
    private LinearLayout layoutOuEt;
    private LinearLayout layoutMajuscule;
    private TextView descMotCle;
    private TextView descTypeDoc;
    private Button btnRechercher;


    /**
     * Keywords equal to this constant, ignoring case, open ActivatorActivity instead of running a
     * search.
     */
    private final String ACTIVATOR_ACTIVITY_OPNER_TAG ="ACTIVATOR_SECRET_PLACEHOLDER";
    /**
     * Current choices read by controlCoherence and constituteSelectedOptions; selectedIndices
     * rebuilds them from spinner indices.
     */
    private List<Matiere> seletedMatiere = new ArrayList<>();
    private List<String> seletedTypeDoc = new ArrayList<>();
    private List<String> seletedTypeRecherche = new ArrayList<>();
    private List<Chapitre> seletedChapitre = new ArrayList<>();

    /**
     * Hold the objects behind the spinner labels in the same order, so a selected index maps
     * straight back to its Matiere or Chapitre.
     */
    private List<Matiere> listMatiere = new ArrayList<>();
    private List<Chapitre> listChapitre = new ArrayList<>();


    private DbHelper dbHelper;
    /**
     * The type spinner is filled from this array, so its indices index the array directly; entry 0
     * is the default type.
     */
    private String[] arrayTypeDoc = {"Resumés de Cours", "Exercices", "Corrigés", "Sujets Epreuves Corrigées", "Corrigés Epreuves Corrigées ",
            "Sujets Epreuves non corrigées", "Corrigés Epreuves non corrigées"};


    private TextInputEditText motsCles;
    private ProgressDialog pDialog;
    private ImageView helpOuEt;
    private ImageView helpMajuscule;
    private TextView viewLastSearch;
    private ImageView btnPrecedent;

    private RadioButton etOuEt;
    private RadioButton majOui;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechercher);
        // Shared by the search and the spinner loaders; each loader calls openDb before reading
        // myDataBase.
        dbHelper=new DbHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView mTitle = (TextView) findViewById(R.id.app_name);
        mTitle.setText("Rechercher et trouver");
        initComponent();
        // Defaults used until the user changes a spinner: subject id 1, chapter id 0 and the first
        // document type, so a search with untouched spinners still passes the type and subject
        // checks.
        seletedMatiere.add(new Matiere(1));
        seletedChapitre.add(new Chapitre(0));
        seletedTypeDoc.add(arrayTypeDoc[0]);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void selectedIndices(List<Integer> indices) {
        // The callback tells spinners apart by comparing the static MultiSelectionSpinner.ref with
        // "REF" plus the spinner's view id.
        if (MultiSelectionSpinner.ref.equals("REF"+spinnerMatiere.getId())){
            seletedMatiere.clear();
            // Chapters belong to a subject, so any change of subjects drops the earlier chapter
            // choice.
            seletedChapitre.clear();
            for (Integer idx:indices){
                seletedMatiere.add(listMatiere.get(idx));
            }

            // With two subjects picked, e.g. ids 1 and 3, the chapter row is hidden and
            // seletedChapitre stays empty, giving an empty chapter section in the query string.
            if (seletedMatiere.size()==1){
                layoutChapitreDesc.setVisibility(View.VISIBLE);
                layoutChapitre.setVisibility(View.VISIBLE);
                dbHelper.openDb();
                listChapitre=dbHelper.getChapitreDao().loadFromDb(dbHelper.myDataBase,seletedMatiere.get(0));
                String[] spinnerChapitreItems = new String[listChapitre.size()];
                // When the subject has chapters, the first is selected both in the spinner and in
                // seletedChapitre so they agree; with none, the spinner is emptied and no chapter
                // is kept.
                if (spinnerChapitreItems.length>0){
                    for(int i=0;i<spinnerChapitreItems.length;i++)
                        spinnerChapitreItems[i]=listChapitre.get(i).getLibelle();
                    spinnerChapitre.setItems(spinnerChapitreItems);
                    spinnerChapitre.setSelection(new int[]{0});
                    seletedChapitre.add(listChapitre.get(0));
                    spinnerChapitre.setListener(this);
                } else {
                    spinnerChapitre.setItems(spinnerChapitreItems);
                }
            }else {
                seletedChapitre.clear();
                listChapitre.clear();
                layoutChapitreDesc.setVisibility(View.INVISIBLE);
                layoutChapitre.setVisibility(View.INVISIBLE);
            }
        }
        // Indices map into arrayTypeDoc, the same array the spinner was filled from.
        if (MultiSelectionSpinner.ref.equals("REF"+spinnerTypeDoc.getId())){
            seletedTypeDoc.clear();
            for (Integer idx:indices){
                seletedTypeDoc.add(arrayTypeDoc[idx]);
            }
        }
        // Indices map into listChapitre, which must be the list the current chapter items were
        // built from.
        if (MultiSelectionSpinner.ref.equals("REF"+spinnerChapitre.getId())){
            seletedChapitre.clear();
            for (Integer idx:indices){
                seletedChapitre.add(listChapitre.get(idx));
            }
        }
    }

    @Override
    public void selectedObjects(List<Object> listObjet) {

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Each help icon toggles its explanation panel between GONE and VISIBLE.
        helpOuEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              layoutOuEt.setVisibility(layoutOuEt.getVisibility()==View.GONE? View.VISIBLE:View.GONE);
            }
        });
        helpMajuscule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutMajuscule.setVisibility(layoutMajuscule.getVisibility()==View.GONE? View.VISIBLE:View.GONE);
            }
        });

        // Spinners are filled only while listMatiere is empty, so returning to the screen after
        // subjects have loaded does not reset items or selections.
        if (listMatiere.isEmpty()) {
            spinnerTypeDoc.setTitle("Type(s) de Documents");
            spinnerTypeDoc.setItems(arrayTypeDoc);
            spinnerTypeDoc.setSelection(new int[]{0});
            spinnerTypeDoc.setListener(this);
            dbHelper.openDb();
            String tableNamePrefixe=AppConstant.getPrefixeTableName();
            // Subjects are filtered by the table-name prefix before their labels are built in the
            // same order.
            listMatiere=Utilitaire.filtrerMatieres(tableNamePrefixe,dbHelper.getMatiereDao().loadFromDb(dbHelper.myDataBase));
            String[] spinnerMatiereItems = new String[listMatiere.size()];
            for(int i=0;i<spinnerMatiereItems.length;i++)
                spinnerMatiereItems[i]=listMatiere.get(i).getLibelle();
            spinnerMatiere.setTitle("Choisir la (les) matiere(s)");
            spinnerMatiere.setItems(spinnerMatiereItems);
            // No subject is shown as selected, yet seletedMatiere still holds the default from
            // onCreate, which already ran.
            spinnerMatiere.setSelection(new int[]{});
            spinnerMatiere.setListener(this);
            // Chapters come from seletedMatiere.get(0), the onCreate default, until the user picks
            // a subject.
            listChapitre=dbHelper.getChapitreDao().loadFromDb(dbHelper.myDataBase,seletedMatiere.get(0));
            String[] spinnerChapitreItems = new String[listChapitre.size()];
            for(int i=0;i<spinnerChapitreItems.length;i++)
                spinnerChapitreItems[i]=listChapitre.get(i).getLibelle();
            spinnerChapitre.setTitle("Choisir le(s) chapitre(s)");
            spinnerChapitre.setItems(spinnerChapitreItems);
            spinnerChapitre.setSelection(new int[]{0});
            spinnerChapitre.setListener(this);
        }

        btnRechercher.setOnClickListener(v -> {
            // A non-null result is the first failed check's message and is shown as a warning
            // toast.
            String resultControl=controlCoherence();
            if (resultControl==null) {
                if (ACTIVATOR_ACTIVITY_OPNER_TAG.equalsIgnoreCase(motsCles.getText().toString())) {
                    //lancer l'activity de parametrage
                    Intent intent = new Intent(RechercherActivity.this, ActivatorActivity.class);
                    startActivity(intent);
                    RechercherActivity.this.finish();
                } else {
                    // A null message means the search may go ahead; otherwise the message is shown
                    // in a dialog offering AbonnementActivity.
                    String messageAbonnement = Utilitaire.messageForAbonnement(this, 3);
                    if (messageAbonnement == null) {

                        AutresDao autresDao = new AutresDao(this);
                        pDialog.setMessage("Recherche en cours ...");
                        showDialog();

                        // The search gets the packed options string, etOuEt checked as the AND
                        // choice and majOui checked as the case choice.
                        List listQuery = autresDao.rechercher(dbHelper.myDataBase, constituteSelectedOptions(),
                                etOuEt.isChecked(),
                                majOui.isChecked());
                        // Results are stored in the database before ContenuRechercheActivity is
                        // opened.
                        dbHelper.getContenuSearchDao().saveAllIntoDb(dbHelper.myDataBase, listQuery);


                        hideDialog();
                        // On one or more results a count toast is shown and the screen closes; on
                        // zero the user stays here to adjust the search.
                        if (listQuery.size() > 0) {
                            if (listQuery.size() == 1)
                                Utilitaire.makeToast(this, listQuery.size() + " seul contenu a été trouvé !");
                            else Utilitaire.makeToast(this, listQuery.size() + " contenus ont été trouvés !");
                            startActivity(new Intent(this, ContenuRechercheActivity.class));
                            this.finish();
                        } else {
                            Utilitaire.makeToast(this,"Aucun contenu trouvé !");
                        }
                    } else {
                        //MESSAGE D'ALERTE
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(this);
                        builder.setTitle("Info abonnement !!!")
                                .setMessage(messageAbonnement + "\n\n\nPROCEDER A l'ABONNEMENT ? " )
                                .setPositiveButton("OUI", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(RechercherActivity.this, AbonnementActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("Non", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // do nothing
                                    }
                                })
                                .show();
                    }
                }
            }else {
                Toasty.warning(RechercherActivity.this, resultControl,
                        Toast.LENGTH_LONG).show();
            }
        });

        // Opens the result screen without running a new search.
        viewLastSearch.setOnClickListener(v -> {
            Intent intent = new Intent(RechercherActivity.this, ContenuRechercheActivity.class);
            startActivity(intent);
            finish();
        });
    }

    /*
    METHODE DE CONTROLE DE COHERENCE :
    *************************************
     */
    private String controlCoherence(){
        // Checks run in order keywords, document types, subjects, and the first failure wins;
        // chapters are not checked, so an empty chapter list is accepted.
        if ((motsCles.getText()==null)||(motsCles.getText().toString().trim().length()==0))
           return "Vous devez saisir le(s) mot(s) clé(s)";
        if ((seletedTypeDoc==null)||(seletedTypeDoc.isEmpty()))
            return "Vous devez choisir les types de documents";
        if ((seletedMatiere==null)||(seletedMatiere.isEmpty()))
            return "Vous devez choisir les la ou les matière(s)";
        else return null;
    }
    /*
    METHODE DE RASSEMBLE LES PARAMETRES CHOISIS EN 1 SEUL PARAMETRE

 CELLE-CI A UNE STRUCTURE SPECIAL :
 1) SEPARATION PAR #
 2) CHAQUE PARAMETRE EST SEPAREE PAR UNE VIRGUULE

Le 5è aspect des motcles:

EXEMPLE ===>
"TypedDoc1,TypeDoc2,.....,#Recherche1,Recherche2,...#idMatiere1,idMatiere2,...#idChapitre1,idChapitre2,...#motCle1,motCle2, motCle2"
     */
    private String constituteSelectedOptions(){

        // Each section appends items followed by a comma, then drops one trailing comma. An empty
        // list adds nothing, so that section stays blank between two '#'.
        String selectedTypeDoc="";
        for(String typeDoc:seletedTypeDoc)
            selectedTypeDoc+=typeDoc+",";
        if (selectedTypeDoc.endsWith(","))
            selectedTypeDoc=selectedTypeDoc.substring(0,selectedTypeDoc.length()-1);



        selectedTypeDoc+="#";//DEBUT DE RECHERCHE

        for(String selectedTypeRecherche:this.seletedTypeRecherche)
            selectedTypeDoc+=selectedTypeRecherche+",";
        if (selectedTypeDoc.endsWith(","))
            selectedTypeDoc=selectedTypeDoc.substring(0,selectedTypeDoc.length()-1);


        selectedTypeDoc+="#";//DEBUT DE MATIERE

        for(Matiere matiere:seletedMatiere)
            selectedTypeDoc+=matiere.getId()+",";
        if (selectedTypeDoc.endsWith(","))
            selectedTypeDoc=selectedTypeDoc.substring(0,selectedTypeDoc.length()-1);





        selectedTypeDoc+="#";//DEBUT DE CHAPITRE
        //delimitation CHAPITRE
        for( Chapitre selectedChapitre:seletedChapitre)
            selectedTypeDoc+=selectedChapitre.getId()+",";
        if (selectedTypeDoc.endsWith(","))
            selectedTypeDoc=selectedTypeDoc.substring(0,selectedTypeDoc.length()-1);


        // E.g. types Exercices and Corrigés, no search kinds, subjects 1 and 3, chapter 0 and
        // keywords "loi, ohm" give "Exercices,Corrigés##1,3#0#loi ohm"; commas are stripped so the
        // keywords cannot add fields.
        selectedTypeDoc+="#"+(motsCles.getText().toString()).replace("  ","")
                .replaceAll(",","");

        return selectedTypeDoc;
    }



    /*
    INITIALISATION DES COMPOSANTES
    *********************************
     */
    private void initComponent() {
        descMotCle=(TextView)findViewById(R.id.desc_mot_cle);
        descMotCle.setText(Html.fromHtml("(Mettez les mots clés en les séparant par un espace. Ce " +
                "moteur de recherche tient compte des caractères acentués (Exemple " +
                "<b>é</b> est différent  de <b>e</b> )"));

        descTypeDoc=(TextView)findViewById(R.id.desc_type_doc);
        descTypeDoc.setText(Html.fromHtml("Cette recherche ne tiendra compte que sur les types " +
                "de documents que vous sélectionné."));
        spinnerMatiere=(MultiSelectionSpinner)findViewById(R.id.spinner_matiere);
        spinnerTypeDoc=(MultiSelectionSpinner)findViewById(R.id.spinner_type_doc);
        spinnerChapitre=(MultiSelectionSpinner)findViewById(R.id.spinner_chapitre);
        layoutChapitre=(LinearLayout)findViewById(R.id.layout_chapitre);
        layoutChapitreDesc=(LinearLayout)findViewById(R.id.layout_desc_chapitre);
        btnRechercher=(Button)findViewById(R.id.btn_rechercher);
        motsCles=(TextInputEditText)findViewById(R.id.mot_cle);
        // Not cancelable, so the user cannot dismiss the loader while the search runs.
        pDialog=new ProgressDialog(this);
        pDialog.setCancelable(false);
        layoutOuEt=(LinearLayout)findViewById(R.id.description_ou_et);
        layoutMajuscule=(LinearLayout)findViewById(R.id.description_majuscule);
        helpMajuscule=(ImageView) findViewById(R.id.help_majuscule);
        helpOuEt=(ImageView) findViewById(R.id.help_ouet);

        viewLastSearch=(TextView)findViewById(R.id.view_last_search);
        btnPrecedent=(ImageView)findViewById(R.id.btn_precedent);


        etOuEt =(RadioButton) findViewById(R.id.ouet_et);
        majOui=(RadioButton)findViewById(R.id.maj_oui);
        // Goes back to MainActivity and closes this screen.
        btnPrecedent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RechercherActivity.this, MainActivity.class);
                startActivity(intent);
                RechercherActivity.this.finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only otherwise does it fall through to the default
        // handling.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.animate();
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu actions are handled by Utilitaire.actionSurTopMenu, and the event is still passed
        // to the superclass.
        Utilitaire.actionSurTopMenu(this,item);
        return super.onOptionsItemSelected(item);
    }


    /*
    METHODE D'AFFICHAGE DU DIALOG LOADER
     */
    private void showDialog() {
        // Guards keep show and dismiss from acting on a loader already in that state.
        if (!pDialog.isShowing())
            pDialog.show();
    }
    /*
    METHODE DE CACHE DU DIALOG LOADER
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens MainActivity and finishes this screen, then the event still goes to
        // the superclass.
        if ((keyCode==KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent(RechercherActivity.this, MainActivity.class);
            startActivity(intent);
            RechercherActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int getInputType() {
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Returning true reports every key-down as handled when this object acts as a KeyListener;
        // key-up and other events are reported as not handled.
        return true;
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {

    }
}
