/*
 * Home screen: restores the current level, builds a navigation drawer and a two-column grid of
 * menu cards, and opens the database. It either routes to level selection or records the level in
 * preferences. It starts the database, forum and subscription-end services, opens the orientation
 * menu in orientation-only mode, and can start an image downloader. The level lives in the static
 * LibUtil.appNiveau; setUpAppNiveau followed by AppConstant.getInstant runs in onCreate and again
 * in onStart, onRestart and onResume, so the level is restored whenever the screen comes back. The
 * back key must be pressed twice to quit, counted by countQuitter.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.evvetor.rpp.savoirlib.model.util.CardMenu;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.util.AccueilMenuAdapter;
import com.evvetor.rpp.seconds.datastatic.util.CardMenuConstant;
import com.evvetor.rpp.seconds.service.DbHelperServiceIntent;
import com.evvetor.rpp.seconds.service.DownloaderServiceIntent;
import com.evvetor.rpp.seconds.service.FinAbonnementService;
import com.evvetor.rpp.seconds.service.ForumService;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, KeyListener {

    /** Drawer Menu*/
    private DrawerLayout drawer;
    private TextView appTitle;
    private DbHelper dbHelper;

    /** Pour top Menu*/
    private RecyclerView recyclerView;
    private ArrayList<CardMenu> list = new ArrayList<>();
    private static AccueilMenuAdapter adapter;
    /**
     * True when the "typeappli" preference selects orientation-only mode; read once in onCreate.
     */
    private boolean onlyOrientationSclaire;
    /**
     * Back-key presses since the screen last became active; reset to zero on each lifecycle
     * return, so the two-press exit starts over.
     */
    private int countQuitter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The level is restored before AppConstant.getInstant is called, so getInstant runs with
        // the level already set.
        setUpAppNiveau();
        new AppConstant().getInstant(this);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        countQuitter = 0;

        drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // Pour télécharger les fichiers et des données qui serviront au traitement
        Utilitaire.requestWriteExterneStoragePermission(this);

        // DRAWER Menu
        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        appTitle = (TextView)findViewById(R.id.app_name);
        appTitle.setText(R.string.app_name);

        new AppConstant();
        // Replaces the app_name text just set with a subtitle derived from the current table
        // prefix.
        appTitle.setText(Utilitaire.getSubTitle(AppConstant.getPrefixeTableName()));

        dbHelper = new DbHelper(MainActivity.this);
        dbHelper.openDb();

        // Pour top Menu
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing is 2 dp with edges included. With a span count of 1, position % 1 puts every
        // item in column 0, so each item gets the full spacing on left and right, top spacing only
        // at position 0, and bottom spacing always.
        recyclerView.addItemDecoration(new RecycleViewUtilities(1, dpToPx(2), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        list = CardMenuConstant.getAccueilMenus(this);
        adapter = new AccueilMenuAdapter(this, list);
        recyclerView.setAdapter(adapter);

        // The literal string "null", not a null reference, marks that no level has been chosen and
        // sends the user to NiveauActivity. Otherwise the level is saved under "app_niveau_temp"
        // so setUpAppNiveau can restore it later.
        if (LibUtil.appNiveau.equals("null")) {
            Intent intent = new Intent(MainActivity.this, NiveauActivity.class);
            startActivity(intent);
        } else { //Stocké le dernier niveau concerné
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
            editor.putString("app_niveau_temp", LibUtil.appNiveau);
            editor.commit();
        }

        onlyOrientationSclaire = Utilitaire.getUserPreference(MainActivity.this).getBoolean("typeappli", false);

        if (onlyOrientationSclaire) {
            // Orientation-only mode marks the orientation feature as active and sets the level to
            // "orientation". The setUpAppNiveau call right after then swaps that value for the
            // stored "app_niveau_temp" level, because it treats "orientation" like null.
            Utilitaire.setIdFonctionnalite(R.id.menu_orientation_scolaire);
            LibUtil.appNiveau = "orientation";
            setUpAppNiveau();
            new AppConstant().getInstant(this);
        }

        // Services receive their context through static fields, so each field is assigned before
        // its startService call.
        DbHelperServiceIntent.appContext = this;
        startService(new Intent(this, DbHelperServiceIntent.class));

        if(onlyOrientationSclaire) {
            Intent intent = new Intent(MainActivity.this, MenuOrientationActivity.class);
            startActivity(intent);
        }

        // Which drawer items are hidden depends on orientation-only mode.
        Utilitaire.hideDrawerMenuItems(navigationView, onlyOrientationSclaire);

        //FORUM SERVICE
        ForumService.appCompatActivity = this;
        startService(new Intent(this, ForumService.class));

        FinAbonnementService.activity = this;
        startService(new Intent(this, FinAbonnementService.class));

        // Images are downloaded only when the "downloadimg" preference is true and the level is
        // not "sporientation"; downloadImgTask additionally skips the "null" level.
        if (!LibUtil.appNiveau.equals("sporientation") && Utilitaire.getUserPreference(this).getBoolean("downloadimg", false)) {
            downloadImgTask();
        }
    }

    private void setUpAppNiveau() {

        // A null or "orientation" level is replaced by the saved "app_niveau_temp", defaulting to
        // "second_s" when nothing was saved; any other level is kept.
        if (LibUtil.appNiveau == null || LibUtil.appNiveau.equals("orientation")) {
            LibUtil.appNiveau = Utilitaire.getUserPreference(this).getString("app_niveau_temp", "second_s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension scales by screen density and Math.round gives whole pixels: 2 dp at
        // density 2.0 yields 4 px, and at 1.5 yields 3 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics()));
    }

    private void downloadImgTask() {
        if (!LibUtil.appNiveau.equals("null")) {
            DownloaderServiceIntent.appContext = MainActivity.this;
            startService(new Intent(this, DownloaderServiceIntent.class));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Returning to the screen resets the exit counter and restores the level; onRestart and
        // onResume do the same.
        countQuitter = 0;
        setUpAppNiveau();
        new AppConstant().getInstant(this);

        // Demande de synchronisation
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            builder.setNegativeButton("OK ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        builder.setMessage("Chers parents d\'élèves et apprenants, Nous vous remercions d\'avoir aimé l\'initiative et tenons à vous informer que l\'application sera en maintenance à partir du vendredi 17 juillet 2020. Nous vous prions de synchroniser ce qui pourra vous être utile durant cette période de révision.\n" +
                "Cette absence temporaire indépendante de notre volonté, nous permettra de prendre en compte toutes vos observations pour mieux vous servir très prochainement afin de combler toutes vos attentes. L\'équipe de SAVOIR PLUS vous remercie.")
                .setTitle(" URGENCE ")
               ;

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        countQuitter = 0;
        setUpAppNiveau();
        new AppConstant().getInstant(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        countQuitter = 0;
        setUpAppNiveau();
        new AppConstant().getInstant(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer is closed first; only with the drawer shut does Back reach the default
        // handling.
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
        // Top-menu actions are delegated to Utilitaire before the default handling runs.
        Utilitaire.actionSurTopMenu(MainActivity.this, item);

        return super.onOptionsItemSelected(item);
    }

    /** Menu dans le drawer */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Utilitaire.actionSurMenuDrawer(MainActivity.this, item);
        // After the action the drawer is opened rather than closed, and returning true marks the
        // item as selected.
        drawer.openDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press opens the drawer if it is closed, shows a hint and returns false;
        // the second press finishes the activity and passes the event on. Example: after onResume
        // the count is 0, press one makes it 1 and shows the toast, and press two makes it 2 and
        // quits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ++countQuitter;
            if (countQuitter >= 2)  {
                finish();
                return super.onKeyDown(keyCode, event);
            }
            else {
                if (!drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.openDrawer(GravityCompat.START);
                }
                Toasty.info(this, "Appuyer une fois de plus pour quitter Savoir+ !", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {

    }

    @Override
    public int getInputType() {
        // These are KeyListener stubs; 0 equals InputType.TYPE_NULL.
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Item decoration that splits a fixed spacing across grid columns. Example with spanCount 2,
     * spacing 10 and includeEdge: column 0 gets left 10 and right 5, and column 1 gets left 5 and
     * right 10. That gives 10 at both outer edges and 5 plus 5 between the columns.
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
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing while every row gets bottom spacing, so rows
                // are separated by one spacing, not two.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 gets left 0 and the last column gets right 0. For
                // example, spanCount 2 and spacing 10 give column 0 a right of 5 and column 1 a
                // left of 5.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Top spacing on every row except the first gives single gaps between rows and
                // none at the top.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
