/*
 * Base screen for a navigation drawer, a toolbar and a one-column list, which subclasses fill in.
 * onCreate creates the DbHelper, then initComponent calls the subclass's initChildComponent before
 * looking up any views, then wires the toolbar, drawer toggle, navigation listener and list
 * layout. The title comes from viewTitle, which is written into the title view in onCreate and
 * again in every onStart. clickMatiereCardView picks the next activity from the static
 * Utilitaire.ID_FONCTIONNALITE and whether the clicked matière is the "all subjects" entry, then
 * finishes this screen. The back key starts a new instance of backKeyActivity's class.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.evvetor.rpp.savoirlib.dao.ChapitreDao;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.SecondConst;

import java.util.List;

public class SavoirPlusActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, KeyListener {

    /**
     * Shared with subclasses, which set its adapter after super.onCreate returns.
     */
    protected RecyclerView recyclerView;
    protected Toolbar toolbar;
    protected DrawerLayout drawer;
    protected NavigationView navigationView;
    protected DbHelper dbHelper;
    private TextView appTitle;
    /**
     * Subclasses usually set this after super.onCreate, so it only shows once onStart calls
     * setTitle.
     */
    protected String viewTitle;
    /**
     * Only its class is used: onKeyDown starts a fresh activity of that class, so subclasses must
     * set it, typically in initChildComponent.
     */
    protected AppCompatActivity backKeyActivity;
    protected ActionBarDrawerToggle toggle;

    /**
     * Read once in initComponent, so setAddDrawer only has an effect if it is called before
     * super.onCreate runs.
     */
    private boolean addDrawer=true;

    //onCreate
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Instanciation de la base de données
        dbHelper = new DbHelper(this);
        initComponent();
        // At this point viewTitle holds whatever the subclass set before or during
        // initChildComponent; values set later appear at onStart.
        appTitle.setText(viewTitle);
    }

    /**
     * Subclasses must override this and call setContentView here, because initComponent looks up
     * views right after it returns.
     */
    protected void initChildComponent(){
        throw new UnsupportedOperationException("Vous devez redefinir la méthode initChildComponent()");
    }

    private void initComponent() {
        initChildComponent();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        // on récupère le title de l'activity
        appTitle = (TextView) findViewById(R.id.app_name);

        //Cachage des menus embarassant
        boolean typeAppli = Utilitaire.getUserPreference(this).getBoolean("typeappli", false);
        // Layouts without a nav_view skip the menu filtering; the boolean preference "typeappli"
        // defaults to false.
        if (navigationView != null)
            Utilitaire.hideDrawerMenuItems(navigationView, typeAppli);

        //affiche le top menu
        setSupportActionBar(toolbar);

        // initialisation du drawer menu
        ActionBarDrawerToggle toggle=null;
        // A toggle is attached only when the layout has a drawer_layout and addDrawer is still
        // true.
        if(drawer!=null && addDrawer) {
            toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.auth_failed, R.string.app_name);
            drawer.setDrawerListener(toggle);
            toggle.syncState();
        }

        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }

        // A span count of 1 makes the grid behave as a single vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
            // Spacing is 3dp in pixels; on a density of 2 that is 6 px, so with one column each
            // card gets left 6, right 6, bottom 6, and the first card also gets top 6.
            recyclerView.addItemDecoration(new RecycleViewUtilities(1, dpToPx(3), true));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    private void setTitle() {
        appTitle.setText(viewTitle);
    }

    /**
     *
     * @param matieres Les matieres a lancees dans la prochaine activity
     * @param position la position de la matiere cliquée
     */
    protected void clickMatiereCardView(final List<Matiere> matieres, int position) {

        // Supplies the id that marks the "all subjects" matière.
        BaseConstance constance = new SecondConst();

        // Throws if position is outside the list.
        Matiere matiere = matieres.get(position);
        // si les matieres selectionnee
        if (matiere.getId() == constance.getMATIERE_TOUTES_ID()) {

            // pour le Quiz
           if(Utilitaire.ID_FONCTIONNALITE==5){
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",
                     matieres.get(position));
               startActivity(intent);
               finish();
            }
            // pour le forum
            if(Utilitaire.ID_FONCTIONNALITE==7){
                Intent intent = new Intent(this, ForumActivity.class);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", matieres.get(position));
                // Loads the chapter with primary key 0 and passes it along with parent 0.
                Chapitre chapitre = dbHelper.getChapitreDao().findByPk(DbHelper.myDataBase, 0);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", chapitre);
                intent.putExtra("parent",0);

                startActivity(intent);
                finish();
            }
        } else {

            // Outside the "all" entry, ids 2 and 3 go to EpreuveActivity, 10 goes to
            // ExamenAnterieurActivity, and every other id goes to ChapitreActivity.
            if(Utilitaire.ID_FONCTIONNALITE==2 || Utilitaire.ID_FONCTIONNALITE==3) {
                Intent intent = new Intent(this, EpreuveActivity.class);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", matiere);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                startActivity(intent);
                finish();
            }else if(Utilitaire.ID_FONCTIONNALITE==10) {
                Intent intent = new Intent(this, ExamenAnterieurActivity.class);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",matiere);
                startActivity(intent);
                finish();
            }else{
                //Récuperation du chapitre lié à sauvoirPlus
                Chapitre chapitre = dbHelper.getChapitreDao().findByPk(DbHelper.myDataBase, 0);
                if(chapitre==null ){
                    Log.e("Nul","Not LOOOOOOOOOOOOOOOO");
                }
                Intent intent = new Intent(this, ChapitreActivity.class);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere",matiere);
                intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre",chapitre);
                intent.putExtra("parent",0);
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Expects drawer to be present; on returning to this screen the drawer is opened if it is
        // closed.
        if (!drawer.isDrawerOpen(GravityCompat.START)) drawer.openDrawer(GravityCompat.START);
    }

    /*
    PERMET DE CONVERTIR les dp(density independente pixel) en pixel
     */
    protected int dpToPx(int dp) {
        Resources r = getResources();
        // Example: 3 dp at a density of 1.5 gives 4.5, which rounds to 5 px.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }

    //implémentation de la methode onKeyDownnage
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts a new activity of backKeyActivity's class and finishes this one, and the
        // event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // open your new activity
            drawer.animate();
            startActivity(new Intent(this, backKeyActivity.getClass()));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Only when the drawer is closed we can exit app otherwise will only close the drawer first
     */
    @Override
    public void onBackPressed() {
        // Pressing back first closes an open drawer; only a closed drawer lets the default back
        // handling run.
        drawer.animate();
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        int typeFonctionalite = Utilitaire.ID_FONCTIONNALITE;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Actions à aoir si les items du menus sont selectionnees
        Utilitaire.actionSurTopMenu(this, item);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Traitement des menus lancés par le navigateur (drawer)
        // Handle navigation view item clicks here.
        Utilitaire.actionSurMenuDrawer(this, item);
        // After Utilitaire handles the item, the drawer is opened again.
        drawer.openDrawer(GravityCompat.START);
        return true;
    }

    /**
     * KeyListener methods: an input type of 0, every key down reported as handled, key up and
     * other keys reported as not handled, and meta state left untouched.
     */
    @Override
    public int getInputType() {
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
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

    public void setAddDrawer(boolean addDrawer) {
        this.addDrawer = addDrawer;
    }

    public boolean isAddDrawer(){
        return this.addDrawer;
    }

    /**
     * Adds equal gaps around grid items by splitting the spacing among columns; with integer
     * division, spanCount 2 and spacing 6 give column 0 left 6 and right 3, and column 1 left 3
     * and right 6.
     */
    public class RecycleViewUtilities extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public RecycleViewUtilities(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view with no adapter position yields -1, which gives column -1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges on, only the first row gets top spacing; every item gets bottom
                // spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get 0 (spanCount 2, spacing 6: column 0 left 0
                // and right 3), and only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
