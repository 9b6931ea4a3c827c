/*
 * Runs a timed psychotechnic quiz. Each round loads the next test from the database in a
 * background task, fills one grid with the question's images and another with candidate answers,
 * and starts a one-second countdown. A round ends in one of three ways, and each ends by calling
 * loadNewQuestion. Tapping an answer plays an orange blink, then green or red, and counts a
 * success or a failure. Pressing next counts a failure. The countdown reaching zero counts an
 * unanswered question. These paths share the counters, currentTest, currentQuestion and the single
 * timer field, and after MAX_QUESTION rounds the totals are shown in a toast and the activity
 * closes.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.evvetor.rpp.savoirlib.model.TestPsycho;
import com.evvetor.rpp.savoirlib.model.TestPsychoInit;
import com.evvetor.rpp.savoirlib.model.TestPsychoReponse;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.util.TestPsycoInitAdapter;
import com.evvetor.rpp.seconds.adapter.util.TestPsycoReponseAdapter;
import com.evvetor.rpp.seconds.util.RecyclerItemClickListener;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TestPsychoActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener, KeyListener {
    private TextView timerTV;
    /**
     * Seconds left in the current round. onCreate adds the player bonus to the 45 default, and
     * startTest recomputes it from the loaded test each round.
     */
    private  int remainTime = 45;
    private Timer timer;
    private TextView questionSuivante;
    private DbHelper dbHelper;
    private ImageView pouceSucces, poucesFailure, btnPrecedent;
    private FloatingActionButton nextBtn;
    /**
     * Round limit checked by finirTest against currentQuestion.
     */
    private final int MAX_QUESTION = 30;
    /**
     * Incremented by the loading task after each test is fetched, so it equals the number of the
     * round on screen, starting at 1.
     */
    private int currentQuestion = 0;
    private int nbreSucces = 0;
    private int nbreEchec = 0;
    private int nbreNonRepondu = 0;
    private TextView nombreQuestion;
    /**
     * Written when an answer is tapped and read later by both animation listeners, once to choose
     * green or red and once to pick which counter to increment.
     */
    private boolean isBonneReponse = false;
    private TestPsycho  currentTest;
    private RecyclerView recyclerViewInit;
    private RecyclerView recyclerViewReponse;
    /**
     * Backing list shared with the answer adapter and the answer click listener, so a click
     * position indexes the same items the grid shows.
     */
    private List<TestPsychoReponse> testPsychoReponseList = new ArrayList<>();
    private CardView reponseAnimCardView;
    private TestPsycoInitAdapter testPsycoInitAdapter;
    private TestPsycoReponseAdapter testPsycoReponseAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper =  new DbHelper(this);
        setContentView(R.layout.activity_test_psycho);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Composantes pour manipulation
        TextView textView  = (TextView) findViewById(R.id.app_name);
        textView.setText("Test Psychotechnique" );
        questionSuivante = (TextView) findViewById(R.id.question);
        timerTV = (TextView) findViewById(R.id.tv_time);
        nombreQuestion = (TextView) findViewById(R.id.nombre_question);
        nextBtn = (FloatingActionButton) findViewById(R.id.fab_next);
        reponseAnimCardView = (CardView) findViewById(R.id.reponsecolor);
        poucesFailure = (ImageView) findViewById(R.id.pouce_failure);
        pouceSucces = (ImageView) findViewById(R.id.pouce_succes);
        btnPrecedent = (ImageView) findViewById(R.id.btn_precedent);
        /* Ajout temps bonus en secondes du joueur */
        new AppConstant().getInstant(this);
        // This value is replaced by startTest as soon as the first test finishes loading, so it
        // only matters before then.
        remainTime = remainTime + AppConstant.getTimeBonus();

        recyclerViewInit = (RecyclerView) findViewById(R.id.recycler_view_init);
        recyclerViewReponse = (RecyclerView) findViewById(R.id.recycler_view_reponse);

        /*     Bouton Precedent    */
        btnPrecedent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow opens the game menu and finishes this activity, the same as the
                // hardware back key in onKeyDown.
                Intent intent = new Intent(TestPsychoActivity.this, MenuJeuActivity.class);
                startActivity(intent);
                finish();

            }
        });
        /*     Clique sur image de blocs    */
        recyclerViewInit.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Taps on the question images are never scored; they only remind the
                        // player to pick from the lower grid.
                        Toasty.warning(TestPsychoActivity.this, " Vous devez choisir la bonne reponse en bas.", Toast.LENGTH_LONG).show();
                    }
                }));
        /*     Clique sur une reponse    */
        recyclerViewReponse.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                         // The position comes from the answer grid, whose adapter was built over
                         // this same list in buildReponseLayout.
                         TestPsychoReponse reponse = testPsychoReponseList.get(position);
                         //1. Est ce la bonne reponse: animation
                         isBonneReponse = reponse.isBonne();
                         // The answer is not scored here. Only the flag is stored; the orange
                         // animation's end listener picks green or red from it, and
                         // AnimateSuccessOrFailure does the counting.
                         // The countdown and the next button stop while the answer animates.
                         finishTimer();
                         nextBtn.setEnabled(false);
                         // The orange blink's end listener chains into green or red, whose
                         // listener scores the answer and loads the next question.
                         startOrangeAnimation(reponseAnimCardView);

                    }
                }));
        /*     Construction de l'ui avec une question    */
        loadNewQuestion();
        /*     Passage a la question suivante    */
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishTimer();
                // Skipping a question counts as a failure, not as unanswered.
                nbreEchec++;
                loadNewQuestion();
            }
        });
    }
    /**
     * Construction de la liste initiale d'images de la question
     */
    private void buildInitLayout( TestPsycho testCurrent){
        // Hides the feedback card and both thumbs left over from the previous round's answer
        // animation.
        reponseAnimCardView.setVisibility(View.GONE);
        poucesFailure.setVisibility(View.GONE);
        pouceSucces.setVisibility(View.GONE);
        // The database is opened before each query, and the query runs against the static
        // DbHelper.myDataBase handle.
        dbHelper.openDb();
        ArrayList<TestPsychoInit> currentQuestionList =  dbHelper.getTestPsychoInitDao().findByTestId(DbHelper.myDataBase, testCurrent.getId());
        // Question
        questionSuivante.setText(testCurrent.getLibelle());
        // Liste view initiale
        recyclerViewInit = (RecyclerView) findViewById(R.id.recycler_view_init);
        // The column count comes from the test itself; for example, 3 images per line gives a
        // 3-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(TestPsychoActivity.this, testCurrent.getNbImagePerLine());
        recyclerViewInit.setLayoutManager(layoutManager);
        recyclerViewInit.setItemAnimator(new DefaultItemAnimator());
        // A fresh adapter is built every round instead of updating the previous one.
        testPsycoInitAdapter = new TestPsycoInitAdapter(TestPsychoActivity.this,
                (ArrayList) currentQuestionList);
        recyclerViewInit.setAdapter(testPsycoInitAdapter);
    }

    //TODO: Trier les reponses de facon aleatoires
    private void buildReponseLayout( TestPsycho testCurrent){
        dbHelper.openDb();
        // Clearing and refilling in place keeps the same list object that the answer click
        // listener reads.
        this.testPsychoReponseList.clear();
        this.testPsychoReponseList.addAll( dbHelper.getTestPsychoReponseDao().findByTestId(DbHelper.myDataBase, testCurrent.getId()));
        // Liste des reponses
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, testCurrent.getNbImagePerLine());
        recyclerViewReponse = (RecyclerView) findViewById(R.id.recycler_view_reponse);
        recyclerViewReponse.setLayoutManager(layoutManager2);
        recyclerViewReponse.setItemAnimator(new DefaultItemAnimator());
        testPsycoReponseAdapter = new TestPsycoReponseAdapter(TestPsychoActivity.this,
                (ArrayList) this.testPsychoReponseList );
        recyclerViewReponse.setAdapter(testPsycoReponseAdapter);
    }
    /**
     * Convertit des dp en pixels
     * */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // For example, on a screen with density 2.0, 8 dp becomes 16 px, rounded to the nearest
        // integer.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }

    /**
     * Demarre le timer
     */
    private void startTest (){
        // A missing test or a zero duration falls back to 45 seconds. For example, a duration of
        // 60 with a bonus of 5 gives 65, while a duration of 0 with the same bonus gives 50.
        if( currentTest!= null && currentTest.getDuree() != 0)
        {
            int duree = currentTest.getDuree();
            new AppConstant().getInstant(this);
            remainTime = duree + AppConstant.getTimeBonus();
        } else {
            new AppConstant().getInstant(this);
            remainTime =  AppConstant.getTimeBonus() + 45;
        }

        // Cancels any earlier timer first, so a new round's countdown replaces the old one instead
        // of running beside it.
        finishTimer();
        timer = new Timer();
        // The first tick fires with no delay, then once every 1000 ms.
        timer.scheduleAtFixedRate(new TestPsychoActivity.TestPsychoTimer(), 0, 1000);
    }
    /**
     * Arrete le timer et ferme l'activite si les questions sont epuisees
     * Retourne true si les questions sont toutes epuisees
     * */
    private boolean finirTest (){
        // Because currentQuestion is incremented as each test loads, it reads 30 while round 30 is
        // shown. When that round ends, this check succeeds and the game stops, so exactly 30
        // rounds are played.
        if ( currentQuestion >=  MAX_QUESTION ){
            finishTimer();
            Toasty.info(TestPsychoActivity.this, " Fin du jeu Succes="+nbreSucces+
                    " Echec="+nbreEchec + " Non repondu=" + nbreNonRepondu).show();
            finish();
            return true;
        }
        return false;
    }
    // Reponse jaune pour indication a l'utilisateur
    private void startOrangeAnimation(CardView view){
        reponseAnimCardView.setVisibility(View.VISIBLE);
        // With a 200 ms duration, 3 repeats and REVERSE mode, the card fades out and back twice in
        // four passes, about 800 ms in total, before onAnimationEnd picks the result colour.
        Animation colorAnim = new AlphaAnimation(1.00f, 0.00f); //to change colour
        colorAnim.setDuration(200);
        colorAnim.setInterpolator(new LinearInterpolator());
        colorAnim.setRepeatCount(3);
        colorAnim.setRepeatMode(Animation.REVERSE);
        view.setBackgroundResource(R.drawable.fond_quiz_orange_item);
        view.setAnimation(colorAnim);
        colorAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The colour is chosen from the flag stored at tap time, not from the tapped view.
                if (isBonneReponse)  startGreenAnimation(reponseAnimCardView);
                else  startRedAnimation(reponseAnimCardView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(colorAnim);
    }

    /**
     * Shows the success thumb and blinks the card green for 11 passes of 80 ms, about 880 ms. Its
     * listener counts the answer at the start and loads the next question at the end.
     */
    private void startGreenAnimation(CardView view){
        poucesFailure.setVisibility(View.GONE);
        pouceSucces.setVisibility(View.VISIBLE);
        Animation colorAnim = new AlphaAnimation(1.00f, 0.00f); //to change colour
        colorAnim.setDuration(80);
        colorAnim.setInterpolator(new LinearInterpolator());
        colorAnim.setRepeatCount(10);
        colorAnim.setRepeatMode(Animation.REVERSE);
        view.setAnimation(colorAnim);
        view.setBackgroundResource(R.drawable.fond_quiz_succes_item);
        AnimateSuccessOrFailure animationListener = new AnimateSuccessOrFailure();
        colorAnim.setAnimationListener(animationListener);
        view.startAnimation(colorAnim);
    }

    /**
     * Mirror of startGreenAnimation with the failure thumb and red background. It uses the same
     * timing and the same listener, which counts a failure here because isBonneReponse is false.
     */
    private void startRedAnimation(CardView view){
        poucesFailure.setVisibility(View.VISIBLE);
        pouceSucces.setVisibility(View.GONE);
        Animation colorAnim = new AlphaAnimation(1.00f, 0.00f); //to change colour
        colorAnim.setDuration(80);
        colorAnim.setInterpolator(new LinearInterpolator());
        colorAnim.setRepeatCount(10);
        colorAnim.setRepeatMode(Animation.REVERSE);
        view.setAnimation(colorAnim);
        view.setBackgroundResource(R.drawable.fond_quiz_failed_item);
        AnimateSuccessOrFailure animationListener = new AnimateSuccessOrFailure();
        colorAnim.setAnimationListener(animationListener);
        view.startAnimation(colorAnim);
    }
    /**
     * Arrete le compte a rebours
     */
    private void  finishTimer(){
        // The null check lets this be called when no timer is running. Setting the field to null
        // makes later calls skip the cancel.
        if( timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Grid spacing decoration. With spanCount 3, spacing 12 and includeEdge set, the columns get
     * left/right offsets of 12/4, 8/8 and 4/12. Without includeEdge they get 0/8, 4/4 and 8/0.
     * Integer division does the rounding.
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

            // With edges, only the first row gets top spacing and every item gets bottom spacing.
            // Without edges, each row after the first gets top spacing only.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown and finishes the activity, so the session is
        // abandoned rather than resumed.
        if( timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }

        finish();


    }

    /**
     *   Charge la question suivante
     * */
    void loadNewQuestion() {
        /**
         * Si les questions ne sont pas epuisees
         *  */
        if ( ! finirTest ()) {
            // An AsyncTask instance can run only once, so each round creates a new one. The string
            // argument is not read by doInBackground.
            LoaTestdQuestionTask dbTask = new LoaTestdQuestionTask();
            dbTask.execute("");
        }
    }
    /**
     *   Evenement clavier pour la gestion du hard touch retour ^
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The hardware back key opens the game menu and finishes this activity before the default
        // handling runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK :
                startActivity(new Intent(TestPsychoActivity.this, MenuJeuActivity.class));
                finish();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     *   Ferme le menu lateral s'il est ouvert, sinon retour
     * */
    @Override
    public  void onBackPressed(){
        ((DrawerLayout)findViewById(R.id.drawer_layout)).animate();
        // An open side drawer is closed first. Otherwise back falls through to the default
        // behaviour.
        if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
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
        // Top menu actions are handed to Utilitaire before the default handling runs.
        Utilitaire.actionSurTopMenu(this, item);
        return super.onOptionsItemSelected(item);
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        Utilitaire.actionSurMenuDrawer(this, item);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        return true;
    }
    /**
     *   Timer de la question
     * */
    class TestPsychoTimer extends TimerTask {
        /**
         * TimerTask runs on the timer's own thread, so each tick is posted to the UI thread, where
         * the views and counters are touched.
         */
        public void run() {
            runOnUiThread(new TestPsychoActivity.TestPsychoTimer.MyTimer());
        }

        class MyTimer implements Runnable {
            public void run() {
                // Starting from 45, the immediate first tick shows 44. The countdown reaches 0
                // after 45 ticks, and the next tick records an unanswered question and loads the
                // next round.
                if (remainTime == 0) {
                    finishTimer();
                    nbreNonRepondu++;
                    loadNewQuestion();
                } else {
                    remainTime--;
                    timerTV.setText(Integer.toString(remainTime));
                }
            }
        }
    }
    /**
     *   Animation de succes ou d'echec
     * */
    class AnimateSuccessOrFailure implements  Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {
            // Counting happens when the green or red blink starts, and the next question loads
            // only when it ends.
            if (isBonneReponse) nbreSucces++;
            else nbreEchec++;

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Stops the countdown before the next round so the old timer cannot expire during
            // loading.
            finishTimer();
            loadNewQuestion();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
    /**
     * Construction de l'ui
     */
    class BuildUi implements  Runnable{
        public void run(){
            if( currentTest != null){
                // Shows the raw test duration without the bonus. The timer's immediate first tick
                // replaces it with remainTime.
                timerTV.setText( currentTest.getDuree()+"" );
                buildInitLayout(currentTest);
                buildReponseLayout(currentTest);
                // For example, after the third load this reads "Question 3/30".
                nombreQuestion.setText("Question "+ currentQuestion +"/" + MAX_QUESTION);
            }
        }
    }
    /**
     *   Task pour le chargement des questions
     * */
    private class LoaTestdQuestionTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // Only currentTest and the round count are set here; all view work waits for
                // onPostExecute. If loadNextTest returns null, BuildUi skips drawing and startTest
                // falls back to 45 seconds.
                currentTest =  dbHelper.getTestPsychoDao().loadNextTest(DbHelper.myDataBase);
                currentQuestion++;
                return "Executed";

            } catch (Exception exc) {
                // Any failure is rethrown rather than turned into a result string.
                throw  exc;

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute already runs on the main thread, so BuildUi is called directly instead
            // of being posted.
            new BuildUi().run();
            // Re-enables the next button, which the answer tap disabled while its animation ran.
            nextBtn.setEnabled(true);
            // The countdown starts only after the grids are built, so loading time is not taken
            // from the player.
            startTest();
        }
    }


    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {

    }

    @Override
    public int getInputType() {
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Every key press delivered through this KeyListener is reported as handled. The other
        // listener callbacks do nothing and report false.
        return true;
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return false;
    }
}
