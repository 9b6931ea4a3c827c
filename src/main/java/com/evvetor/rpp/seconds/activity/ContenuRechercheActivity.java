/*
 * Shows the ContenuSearch rows loaded through DbHelper's ContenuSearchDao as a one-column
 * RecyclerView list, with a title giving the number of documents found. Tapping a row records the
 * read through the DAO with that row's file reference. It then opens ContenuSearchViewActivity
 * with the row as a Parcelable extra and finishes this screen. The toolbar logo and the hardware
 * back key both start RechercherActivity and finish this one, while onBackPressed first closes the
 * navigation drawer if it is open. The nested item decoration spaces the rows evenly.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.dao.ContenuSearchDao;
import com.evvetor.rpp.savoirlib.model.ContenuSearch;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.ContenuRechercheAdapter;
import com.evvetor.rpp.seconds.util.RecyclerItemClickListener;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.util.ArrayList;

public class ContenuRechercheActivity extends AppCompatActivity {

    private ImageView toolbarLogo;
    /**
     * Starts as an empty list on every new instance, so the empty check in onCreate always loads
     * from the database when the activity is created.
     */
    private ArrayList<ContenuSearch> contenuSearches = new ArrayList<>();
    private RecyclerView recyclerView;
    private ContenuRechercheAdapter contenuRechercheAdapter;
    private DbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenu_recherche);
        dbHelper = new DbHelper(this);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarLogo = (ImageView) findViewById(R.id.toolbar_logo);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_contenu_recherche);

        //Chargement depuis la base si la liste est vide
        if (contenuSearches == null || contenuSearches.isEmpty()) {
            // Opened before the DAO reads, since both this load and the later click updates go
            // through the static DbHelper.myDataBase.
            dbHelper.openDb(); //Ouverture
            ContenuSearchDao contenuSearchDao = dbHelper.getContenuSearchDao();
            contenuSearches = contenuSearchDao.loadFromDb(DbHelper.myDataBase);
        }

        ((TextView)findViewById(R.id.app_name)).setText(contenuSearches.size()+" Document(s) trouvé(s)");
        // The adapter and the click handler share the same list object, so a position in
        // onItemClick indexes the row that was shown.
        contenuRechercheAdapter = new ContenuRechercheAdapter(this,contenuSearches);
        // A span count of 1 turns the grid into a single-column list; the decoration below must be
        // given the same span count for its column arithmetic.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // dpToPx(3) turns 3 dp into pixels, e.g. 6 px at density 2.0; with includeEdge true, each
        // row also gets that spacing on its outer sides.
        recyclerView.addItemDecoration(new RecycleViewUtilities(1, dpToPx(3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(contenuRechercheAdapter);

        //CLIC item list
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                {
                    //Mise à jour le nombre de lecture
                    //On clic sur un item, on montre le contenu
                    dbHelper.getContenuSearchDao().update(DbHelper.myDataBase,contenuSearches.get(position).getRefNomfichier());

                    //Envoi les données cliqués pour afficher le Contenu
                    Intent i = new Intent(ContenuRechercheActivity.this, ContenuSearchViewActivity.class);
                    // The cast requires ContenuSearch to be Parcelable, and the key string must
                    // match the one ContenuSearchViewActivity reads in its onCreate.
                    i.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.ContenuSearch", (Parcelable) contenuSearches.get(position));
                    startActivity(i);
                    // Finishing takes this list off the back stack; the detail screen comes back
                    // by starting a fresh instance, which reloads the list from the database.
                    ContenuRechercheActivity.this.finish();
                }
            }
        }));
    }

    /**
     * The listener is set in onStart, so it is attached again each time the activity becomes
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //on back clic
        toolbarLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Retour à l'écran de recherche
                Intent i = new Intent(ContenuRechercheActivity.this, RechercherActivity.class);
                startActivity(i);
                ContenuRechercheActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // R.id.drawer_layout must exist in activity_contenu_recherche, since the result is used
        // without a null check.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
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
    public boolean onOptionsItemSelected(MenuItem item){
        Utilitaire.actionSurTopMenu(this,item);
        return super.onOptionsItemSelected(item);
    }

    //Back physique clic Gestion
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the search screen and finishes this one; super.onKeyDown still runs
        // afterwards for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Retour à l'écran de recherche
            Intent i = new Intent(ContenuRechercheActivity.this, RechercherActivity.class);
            startActivity(i);
            ContenuRechercheActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies dp by the display density and Math.round takes the nearest
        // pixel, e.g. 3 dp at density 2.75 gives 8.25, then 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class RecycleViewUtilities extends RecyclerView.ItemDecoration{

        /**
         * Number of columns; must not be zero, since getItemOffsets divides by it and takes the
         * remainder by it.
         */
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
            // With spanCount 1 the column is always 0.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Each column gives up a share of the spacing so all gaps match: for spanCount 2
                // and spacing 6, column 0 gets left 6 and right 3, column 1 gets left 3 and right
                // 6, so the middle gap is 3+3 = 6. Integer division truncates the shares.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing while every row gets bottom spacing, so each
                // vertical gap is one spacing wide.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing: for spanCount 2 and spacing 6, column
                // 0 has left 0 and right 3, and column 1 has left 3 and right 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows after the first take the spacing above them, so there is no space over the
                // first row or under the last.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
