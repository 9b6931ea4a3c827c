/*
 * Runs a timed four-choice quiz for a chapter and subject passed in the launching intent, or for
 * all subjects when no chapter is given. For each round, LoadQuestionTask reads the next question
 * and its answers from the database off the UI thread, fills the four cards and starts a
 * one-second Timer whose ticks count remainTime down on the UI thread. A tap stops the timer,
 * flashes the chosen card orange, then flashes each correct card green. The listener on the first
 * green flash updates score, streak and lives, then either loads the next round or takes a life.
 * Running out of time also takes a life, and losing the last one opens the result screen with the
 * score.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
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

import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.QuizQuestion;
import com.evvetor.rpp.savoirlib.model.QuizReponse;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * The KeyListener methods report no input type and consume key-downs; the quiz itself is driven by
 * card taps, the timer and animation listeners.
 */
public class QuizActivity extends AppCompatActivity implements KeyListener {

    /**
     * Seconds left in the current round, which are also the points a correct answer earns. The
     * field is static, so every instance of this activity shares it. It is reset from the
     * question's duration each time a question loads.
     */
    private static Integer remainTime = 21;
    /**
     * Lives run from 3 down to 0, and each value maps to the visible hearts: heart3 is hidden at
     * 2, heart2 at 1 and heart1 at 0.
     */
    private Integer remainLife = 3;

    /**
     * Sum of the seconds left at each correct answer; it is shown in scoreTV and passed to
     * QuizResultActivity.
     */
    private Integer score = 0;
    private Integer correctAnswer = 0;

    private boolean correctionAuto;
    /**
     * Correct answers in a row since the last lost or regained life; five in a row at one or two
     * lives restores a heart.
     */
    private int nbSuccesSuccesif = 0;

    /**
     * Answers to the current question, in card order A to D; each load replaces the list with the
     * database result.
     */
    private List<QuizReponse> reponseList = new ArrayList<>();
    private QuizQuestion currentQuestion;
    /**
     * Static, so the chapter and subject carry over into later instances. A null chapter is passed
     * as is to loadNextQuestion, and the title then reads all subjects.
     */
    private static Chapitre selectedChapitre;
    private static Matiere selectedMatiere;
    /**
     * True when the activity was launched with from=cours; it decides where the back arrow
     * returns.
     */
    private boolean fromCours = false;

    /**
     * Null whenever no round is counting down; finishTimer and onPause restore that state.
     */
    private Timer timer;

    private CardView cardViewPropositionA, cardViewPropositionB, cardViewPropositionC, cardViewPropositionD;

    private TextView scoreTV;
    private ImageView heart1;
    private ImageView heart2;
    private ImageView heart3;
    private ImageView btnPrecedent;

    private HtmlTextView tvPropositionA, tvPropositionB, tvPropositionC, tvPropositionD, questionTV;

    private TextView  timeTV;

    private DbHelper dbHelper;

    /**
     * Whether the tapped answer was correct. The animation listener reads it after the flashes, so
     * it must be set before startOrangeAnimation runs.
     */
    private boolean gagner;

    /**
     * Set once the first green flash of a round has received the result listener, so a question
     * with several correct answers is scored only once. It is cleared when the orange flash ends.
     */
    private boolean animationEcoutee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbHelper = new DbHelper(this);
        setContentView(R.layout.activity_quiz);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        loadUIComponent();

        // Either extra may be absent; in that case the chapter stays null.
        selectedChapitre = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre");
        selectedMatiere = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");

        String action = getIntent().getStringExtra("from");

        if(action != null && action.equals("cours"))
            fromCours = true;

        // The chapter's subject is taken from the separate extra, so the title lookup below can
        // reach it through the chapter.
        if (selectedChapitre != null)
            selectedChapitre.setMatiere(selectedMatiere);

        if(selectedChapitre!= null)
            ((TextView) findViewById(R.id.app_name)).setText(selectedChapitre.getMatiere().getLibelle());
        else
            ((TextView) findViewById(R.id.app_name)).setText("Toutes les matières");

        // Read from user preferences, defaulting to true when unset.
        correctionAuto = LibUtil.getUserPreference(this).getBoolean("correction", true);

        Utilitaire.keepScreenOn(this);

        // First round; onPreExecute skips resetting the cards because no question has been loaded
        // yet.
        new LoadQuestionTask().execute("");
    }


    /**
     * Looks up the views once. It must run after setContentView and before onStart attaches the
     * card listeners.
     */
    private void loadUIComponent() {
        cardViewPropositionA = findViewById(R.id.card_row_a);
        cardViewPropositionB = findViewById(R.id.card_row_b);
        cardViewPropositionC = findViewById(R.id.card_row_c);
        cardViewPropositionD = findViewById(R.id.card_row_d);

        tvPropositionA = findViewById(R.id.tv_a);
        tvPropositionB = findViewById(R.id.tv_b);
        tvPropositionC = findViewById(R.id.tv_c);
        tvPropositionD = findViewById(R.id.tv_d);

        heart1 = findViewById(R.id.heart1);
        heart2 = findViewById(R.id.heart2);
        heart3 = findViewById(R.id.heart3);

        timeTV = findViewById(R.id.tv_time);

        questionTV = findViewById(R.id.question);

        scoreTV = findViewById(R.id.scoreTV);
        btnPrecedent = findViewById(R.id.btn_precedent);

        // The back arrow returns to the game menu, or to the corrected exercises for the same
        // chapter and subject when the quiz was opened from a course. Either way, the quiz is then
        // closed.
        btnPrecedent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!fromCours) {
                    Intent intent = new Intent(QuizActivity.this, MenuJeuActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(QuizActivity.this, CoursExerciceCorrigeActivity.class);
                    intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", selectedChapitre);
                    intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    /**
     * Starts the next round only while a life remains. The cards are made clickable again before
     * loading, because the tap disabled them.
     */
    void loadNewQuestion() {
        if (remainLife > 0) {
            disableBtn(false);
            new LoadQuestionTask().execute("");
        } else
            Toast.makeText(this, "Plus de vie" + remainLife, Toast.LENGTH_LONG).show();
    }

    /**
     * A true flag makes all four cards unclickable; false makes them clickable again.
     */
    private void disableBtn(boolean flag) {
        cardViewPropositionA.setClickable(!flag);
        cardViewPropositionB.setClickable(!flag);
        cardViewPropositionC.setClickable(!flag);
        cardViewPropositionD.setClickable(!flag);
    }

    /**
     * Cancelling the timer and setting it to null makes later calls do nothing, so this can run
     * both on a tap and on timeout.
     */
    private void finishTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Index 0 to 3 of reponseList matches cards A to D. Each branch stops the countdown first,
     * which freezes remainTime at the seconds the score will add. It then locks the cards against
     * a second tap, records gagner and starts the orange flash, whose end reveals the right
     * answers.
     */
    public void clicked(View view) {
        switch (view.getId()) {
            case R.id.card_row_a:

                finishTimer();
                disableBtn(true);

                // The size and null checks make a missing answer count as wrong instead of
                // throwing.
                if (reponseList != null && reponseList.size() > 0 && reponseList.get(0) != null && reponseList.get(0).isVrai()) {
                    gagner = true;
                    tvPropositionA.setTextColor(getResources().getColor(R.color.colorWhite));
                    startOrangeAnimation(cardViewPropositionA, true);
                } else {
                    gagner = false;
                    tvPropositionA.setTextColor(getResources().getColor(R.color.colorWhite));
                    startOrangeAnimation(cardViewPropositionA, true);
                }
                break;

            case R.id.card_row_b:

                finishTimer();
                disableBtn(true);

                if (reponseList != null && reponseList.size() > 1 && reponseList.get(1) != null && reponseList.get(1).isVrai()) {
                    gagner = true;
                    tvPropositionB.setTextColor(getResources().getColor(R.color.colorWhite));
                    startOrangeAnimation(cardViewPropositionB, true);
                } else {
                    gagner = false;
                    tvPropositionB.setTextColor(getResources().getColor(R.color.colorWhite));
                    startOrangeAnimation(cardViewPropositionB, true);
                }
                break;

            case R.id.card_row_c:

                finishTimer();
                disableBtn(true);

                if (reponseList != null && reponseList.size() > 2 && reponseList.get(2) != null && reponseList.get(2).isVrai()) {
                    gagner = true;
                    tvPropositionC.setTextColor(getResources().getColor(R.color.colorWhite));
                    startOrangeAnimation(cardViewPropositionC, true);
                } else {
                    gagner = false;
                    tvPropositionC.setTextColor(getResources().getColor(R.color.colorWhite));
                    startOrangeAnimation(cardViewPropositionC, true);
                }
                break;
            case R.id.card_row_d:

                finishTimer();
                disableBtn(true);

                if (reponseList != null && reponseList.size() > 3 && reponseList.get(3) != null && reponseList.get(3).isVrai()) {
                    gagner = true;
                    tvPropositionD.setTextColor(getResources().getColor(R.color.colorWhite));
                    startOrangeAnimation(cardViewPropositionD, true);
                } else {
                    gagner = false;
                    tvPropositionD.setTextColor(getResources().getColor(R.color.colorWhite));
                    startOrangeAnimation(cardViewPropositionD, true);
                }
                break;
        }

    }

    /**
     * Loads one round: the database read runs in doInBackground, and the views are filled in
     * onPostExecute on the UI thread, which then starts the countdown.
     */
    private class LoadQuestionTask extends AsyncTask<String, Void, String> {

        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            try {
                currentQuestion = new QuizQuestion();
                // The chapter passed here may be null when the quiz covers all subjects.
                currentQuestion = dbHelper.getQuizDao().loadNextQuestion(DbHelper.myDataBase, selectedChapitre);

                // The list is cleared before the lookup result is checked, so when no question is
                // found it stays empty and onPostExecute shows the warning.
                reponseList.clear();

                if (currentQuestion != null) {
                    // startQuiz later sets remainTime again from the same duration, using 21 when
                    // the duration is 0.
                    remainTime = currentQuestion.getDuree();
                    reponseList = dbHelper.getQuizDao().loadReponseList(DbHelper.myDataBase, currentQuestion);

                }


            } catch (Exception e) {
                throw e;
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null)
                progressDialog.dismiss();

            // A round is shown only when there is a question and at least one answer; otherwise
            // the cards stay locked.
            if (currentQuestion != null && reponseList != null && !reponseList.isEmpty()) {

                questionTV.setHtml(currentQuestion.getLibelle());
                // These four lookups expect the list to hold at least four answers, in card order.
                tvPropositionA.setHtml(reponseList.get(0).getLibelle());
                tvPropositionB.setHtml(reponseList.get(1).getLibelle());
                tvPropositionC.setHtml(reponseList.get(2).getLibelle());
                tvPropositionD.setHtml(reponseList.get(3).getLibelle());

                startQuiz();


            } else {
                disableBtn(true);
                if (currentQuestion == null)
                    Toasty.warning(QuizActivity.this, "Aucune question n'est prevue pour La matière et/ ou  chapitre Choisi", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Skipped on the first load. On later loads it clears the orange, failed and success
            // backgrounds and the white text left by the previous round's flashes.
            if(currentQuestion != null)
            {
                cardViewPropositionA.setBackgroundResource(R.drawable.fond_quiz_none_item);
                cardViewPropositionB.setBackgroundResource(R.drawable.fond_quiz_none_item);
                cardViewPropositionC.setBackgroundResource(R.drawable.fond_quiz_none_item);
                cardViewPropositionD.setBackgroundResource(R.drawable.fond_quiz_none_item);

                tvPropositionA.setTextColor(getResources().getColor(R.color.cardview_dark_background));
                tvPropositionB.setTextColor(getResources().getColor(R.color.cardview_dark_background));
                tvPropositionC.setTextColor(getResources().getColor(R.color.cardview_dark_background));
                tvPropositionD.setTextColor(getResources().getColor(R.color.cardview_dark_background));
            }
        }

    }


    /**
     * Flashes a correct card green using 80 ms fades repeated 10 times in reverse, which gives 11
     * passes of about 880 ms in total. Only the first call after the orange flash ends attaches
     * AnimateSuccessOrFailure; later calls for other correct cards flash without a listener.
     */
    private void startGreenAnimation(CardView cardView, int idIfUser, boolean gagner) {

        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(80);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(10);
        anim.setRepeatMode(Animation.REVERSE);
        cardView.setAnimation(anim);
        cardView.setBackgroundResource(R.drawable.fond_quiz_succes_item);

        if (!animationEcoutee) {
            animationEcoutee = true;
            anim.setAnimationListener(new AnimateSuccessOrFailure());
        }


        cardView.startAnimation(anim);
    }

    /**
     * A duration of 0 falls back to 21 seconds. The first tick runs with no delay, so a 21-second
     * question shows 20 at once and reaches 0 at the twentieth second; the tick after that takes
     * the life.
     */
    private void startQuiz() {
        if (currentQuestion != null && currentQuestion.getDuree() != 0)
            remainTime = currentQuestion.getDuree();
        else
            remainTime = 21;

        timer = new Timer();
        timer.scheduleAtFixedRate(new QuizTimer(), 0, 1000);
    }

    /**
     * Fired by the first green flash of a round. Scoring happens when the flash starts, and the
     * next round or the life loss happens when it ends, so the next question appears only after
     * the flash. If no answer is marked correct, no green flash starts and this listener does not
     * run.
     */
    class AnimateSuccessOrFailure implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(android.view.animation.Animation animation) {
            if (gagner) {
                nbSuccesSuccesif++;
                addLife();
            }
        }

        @Override
        public void onAnimationEnd(android.view.animation.Animation animation) {

            // The score is refreshed here rather than in addLife, so the new value appears as the
            // flash ends.
            scoreTV.setText("Score: " + String.valueOf(score));

            if (!gagner)
                lostLife();
            else
                loadNewQuestion();
        }

        @Override
        public void onAnimationRepeat(android.view.animation.Animation animation) {
        }

    }

    /**
     * Also reached from the timer when remainTime hits 0. It resets the streak and hides the heart
     * for the life just lost. At 0 lives it opens the result screen with the score; otherwise it
     * loads the next round.
     */
    void lostLife() {
        remainLife--;
        nbSuccesSuccesif = 0;

        // The activity is not finished here; onPause finishes it once the result screen covers it.
        if (remainLife == 0) {
            heart1.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
            intent.putExtra("score", score);
            startActivity(intent);
        } else {
            if (remainLife == 2) heart3.setVisibility(View.INVISIBLE);
            if (remainLife == 1) heart2.setVisibility(View.INVISIBLE);

            loadNewQuestion();
        }
    }

    /**
     * Called at the start of the green flash, after nbSuccesSuccesif has been increased. For
     * example, an answer given with 14 seconds left adds 14 to the score.
     */
    void addLife() {

        gagner = true;
        score += remainTime;
        correctAnswer++;

        // A life comes back only at exactly five in a row and only below three lives, and the
        // streak then restarts. At three lives the streak can pass five, but it returns to zero on
        // the next lost life, so the count starts fresh after dropping to two.
        if (remainLife == 2 && nbSuccesSuccesif == 5) {
            remainLife++;
            nbSuccesSuccesif = 0;
            heart3.setVisibility(View.VISIBLE);
        } else if (remainLife == 1 && nbSuccesSuccesif == 5) {
            remainLife++;
            nbSuccesSuccesif = 0;
            heart2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Timer tasks run on the Timer's own thread, so each tick is posted to the UI thread, where
     * remainTime and the views are changed.
     */
    class QuizTimer extends TimerTask {
        @Override
        public void run() {
            QuizActivity.this.runOnUiThread(new MyTimer());
        }

        class MyTimer implements Runnable {
            @Override
            public void run() {

                // lostLife starts the next load asynchronously, so finishTimer cancels this timer
                // before onPostExecute, which runs later on the same thread, can start a new one.
                if (remainTime == 0) {
                    lostLife();
                    finishTimer();
                } else {
                    remainTime--;
                    timeTV.setText(Integer.toString(remainTime));
                }
            }

        }
    }

    /**
     * Leaving the screen, including when this activity starts another one, stops the countdown and
     * ends the quiz, so a round is never resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        finish();
    }

    /**
     * Card listeners are attached on every start, and all of them route to clicked, which tells
     * the cards apart by view id.
     */
    @Override
    protected void onStart() {
        super.onStart();
        cardViewPropositionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked(v);
            }
        });

        cardViewPropositionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked(v);
            }
        });

        cardViewPropositionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked(v);
            }
        });

        cardViewPropositionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked(v);
            }
        });
    }

    /**
     * Flashes the tapped card orange using 200 ms fades repeated 3 times in reverse, which gives 4
     * passes of about 800 ms in total.
     */
    private void startOrangeAnimation(final CardView cardViewLocal, boolean gagner) {
        android.view.animation.Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);

        cardViewLocal.setBackgroundResource(R.drawable.fond_quiz_orange_item);
        cardViewLocal.setAnimation(anim);

        anim.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {

                // The tapped card always ends with the failed background; if it was correct, the
                // green flash started below replaces it with the success background.
                cardViewLocal.setBackgroundResource(R.drawable.fond_quiz_failed_item);

                // Highlight every correct answer in green
                animationEcoutee = false;
                // animationEcoutee was cleared just above, so only the first of these green
                // flashes carries the result listener.
                if (reponseList.get(0).isVrai()) {
                    tvPropositionA.setTextColor(getResources().getColor(R.color.colorWhite));
                    startGreenAnimation(cardViewPropositionA, cardViewPropositionA.getId(), false);
                }

                if (reponseList.get(1).isVrai()) {
                    tvPropositionB.setTextColor(getResources().getColor(R.color.colorWhite));
                    startGreenAnimation(cardViewPropositionB, cardViewPropositionB.getId(), false);
                }

                if (reponseList.get(2).isVrai()) {
                    tvPropositionC.setTextColor(getResources().getColor(R.color.colorWhite));
                    startGreenAnimation(cardViewPropositionC, cardViewPropositionC.getId(), false);
                }

                if (reponseList.get(3).isVrai()) {
                    tvPropositionD.setTextColor(getResources().getColor(R.color.colorWhite));
                    startGreenAnimation(cardViewPropositionD, cardViewPropositionD.getId(), false);
                }
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        });
        cardViewLocal.startAnimation(anim);
    }

    @Override
    public void onBackPressed() {

        // An open navigation drawer is closed instead of leaving the screen.
        final DrawerLayout drawerLayout =  findViewById(R.id.drawer_layout);

        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Menu actions are handled by Utilitaire.actionSurTopMenu before the default handling.
        Utilitaire.actionSurTopMenu(this, item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key opens the subject screen with the same subject and chapter extras and
        // closes the quiz; the event is still passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MatiereActivity.class);
            intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
            intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", selectedChapitre);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {

    }

    @Override
    public int getInputType() {
        // 0 is InputType.TYPE_NULL.
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // Returning true reports every key-down passed through this listener as handled.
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
}
