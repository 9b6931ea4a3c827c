/*
 * Drives the quiz end to end under Robolectric through AppHost and the stub server's data files.
 * setUp reads the quiz_q and quiz_r lists into the right map, so a test can pick the right or a
 * wrong card by its text. startQuiz goes from the home screen through the games menu, downloads
 * the questions, then opens QuizActivity on all subjects or on one chapter. answer taps a card and
 * returns the seconds shown at that moment. The tests compare that return value with the score and
 * with the hearts' visibility.
 */
package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.seconds.activity.ChapitreActivity;
import com.evvetor.rpp.seconds.activity.MatiereActivity;
import com.evvetor.rpp.seconds.activity.MenuJeuActivity;
import com.evvetor.rpp.seconds.activity.QuizActivity;
import com.evvetor.rpp.seconds.activity.QuizResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Games job, quiz: from the home screen a new user synchronises the quiz questions from the
 * server, plays them and reaches the result with the score.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Made fresh in setUp for each test and stopped in tearDown, so no test sees another's server
     * requests or app state.
     */
    private AppHost host;
    /** Question label -> label of its right answer, as the stand-in server holds them. */
    private final Map<String, String> right = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        Map<String, String> questions = new HashMap<>();
        // quiz_q rows map column 0 to column 1; setUp uses this only to turn a quiz_r question
        // reference into its label.
        for (String l : lines("quiz_q")) questions.put(l.split("\t")[0], l.split("\t")[1]);
        for (String l : lines("quiz_r")) {
            String[] f = l.split("\t");
            // A quiz_r row whose fourth column is "1" marks the right answer: its column 1 is
            // looked up in questions, and its column 2 becomes the answer label. If one question
            // has two such rows, the later one wins.
            if (f[3].equals("1")) right.put(questions.get(f[1]), f[2]);
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void synchronisedQuizPlaysToTheResultWithTheScore() throws Exception {
        // With false, startQuiz taps row 0 of the subject list, the all-subjects entry checked
        // below.
        QuizActivity quiz = startQuiz(false);
        assertEquals("Toutes les matières", ((TextView) quiz.findViewById(R.id.app_name)).getText().toString());

        // The score after one right answer equals the seconds shown at the tap, so a right answer
        // scores the time left.
        int left = answer(quiz, true);
        assertTrue(left > 0);
        assertEquals("Score: " + left, text(quiz, R.id.scoreTV));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.heart3).getVisibility());

        // Each wrong answer hides one more heart, starting from heart3, and leaves the score
        // unchanged.
        answer(quiz, false);
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.heart3).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.heart2).getVisibility());
        answer(quiz, false);
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.heart2).getVisibility());
        assertEquals("Score: " + left, text(quiz, R.id.scoreTV));
        // The third wrong answer uses up the last life, so the next started screen is the result.
        answer(quiz, false);

        Activity result = host.follow();
        assertTrue(result instanceof QuizResultActivity);
        assertEquals(result.getString(R.string.quiz_result_score, left), text(result, R.id.quiz_result_score));
    }

    @Test
    public void chapterQuizGivesBackALifeAfterFiveRightAnswersInARow() throws Exception {
        QuizActivity quiz = startQuiz(true);
        Chapitre chapitre = quiz.getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre");
        assertEquals("Mathématiques", text(quiz, R.id.app_name));
        assertEquals(1, chapitre.getId());
        // Keeps the labels of the chapter's questions whose fourth column is "1"; every question
        // shown must be one of them.
        List<String> ofChapter = new ArrayList<>();
        for (String l : lines("quiz_q")) {
            String[] f = l.split("\t");
            if (f[2].equals(String.valueOf(chapitre.getId())) && f[3].equals("1")) ofChapter.add(f[1]);
        }

        // A wrong answer first hides heart3, so its return after five right answers can be seen.
        answer(quiz, false);
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.heart3).getVisibility());
        int score = 0;
        for (int i = 1; i <= 5; i++) {
            assertTrue(text(quiz, R.id.question), ofChapter.contains(text(quiz, R.id.question)));
            score += answer(quiz, true);
            assertEquals("Score: " + score, text(quiz, R.id.scoreTV));
            // heart3 must stay hidden after answers 1 to 4 and be visible only after the fifth.
            assertEquals("after " + i + " right answers", i == 5 ? View.VISIBLE : View.INVISIBLE,
                    quiz.findViewById(R.id.heart3).getVisibility());
        }
    }

    // --- helpers ---

    /** Starts the app, opens the games, synchronises the quiz and opens it on all subjects or a chapter. */
    private QuizActivity startQuiz(boolean chapter) throws Exception {
        Activity a = host.home(2);
        clickCard(a, "Jeux Educatifs");
        a = host.follow();
        assertTrue(a instanceof MenuJeuActivity);
        host.run(300);
        // Clicking the update action and then choosing context-menu item 1 starts the download;
        // the next assertion expects exactly one quiz_q request.
        a.findViewById(R.id.action_update_quizz).performClick();
        a.onContextItemSelected(new RoboMenuItem(1));
        host.run(2000);
        assertEquals(1, host.server.received("quiz_q").size());
        a.findViewById(R.id.card_jeu_quizz).performClick();
        a = host.follow();
        assertTrue(a instanceof MatiereActivity);
        host.run(300);
        if (!chapter) {
            touchItem(a.findViewById(R.id.recycler_view), 0);
        } else {
            RecyclerView rv = a.findViewById(R.id.recycler_view);
            // The loop stops once a tap has opened ChapitreActivity. Each row is scrolled into
            // view first, because findViewByPosition has no view for a row that is not laid out.
            for (int i = 0; i < rv.getAdapter().getItemCount() && !(a instanceof ChapitreActivity); i++) {
                rv.scrollToPosition(i);
                host.run(100);
                if (AppHost.text(rv.getLayoutManager().findViewByPosition(i)).startsWith("Math")) {
                    touchItem(rv, i);
                    a = host.follow();
                }
            }
            assertTrue(a instanceof ChapitreActivity);
            host.run(500);
            ((RecyclerView) a.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(1)
                    .findViewById(R.id.card_view).performClick();
        }
        // The quiz screen is taken straight from the started intents, and its class is checked
        // before it is launched.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        QuizActivity quiz = (QuizActivity) host.launch(next);
        host.run(1500);
        return quiz;
    }

    /** Taps the right or a wrong answer, lets the animations run; returns the seconds shown at the tap. */
    private int answer(QuizActivity quiz, boolean good) throws Exception {
        String question = text(quiz, R.id.question);
        String answer = right.get(question);
        assertNotNull(question, answer);
        int[] cards = {R.id.card_row_a, R.id.card_row_b, R.id.card_row_c, R.id.card_row_d};
        int[] texts = {R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d};
        // Idling the main looper lets tv_time show the current countdown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        int left = Integer.parseInt(text(quiz, R.id.tv_time));
        // With good true, the first card whose text equals the right answer is clicked; with
        // false, the first card whose text differs is clicked. If no card matches, nothing is
        // clicked.
        for (int i = 0; i < 4; i++) {
            if (text(quiz, texts[i]).equals(answer) == good) {
                quiz.findViewById(cards[i]).performClick();
                break;
            }
        }
        // The 2500 ms let the answer animation run and the next question or the result start
        // before the caller checks the screen.
        host.run(2500);
        return left;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> lines(String list) throws Exception {
        // The path is relative to the working directory. Two lines are dropped, so callers see
        // data rows from the file's third line on.
        List<String> l = Files.readAllLines(new File("stubs/server/data/lists/second_s/" + list + ".tsv").toPath(), StandardCharsets.UTF_8);
        return l.subList(2, l.size());
    }

    /** Clicks the home card with the given title. */
    private void clickCard(Activity main, String title) throws Exception {
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        // Each position is scrolled to before its view is read, since rows off screen have no
        // view. An AssertionError follows if no title matches.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            host.run(100);
            View item = rv.getLayoutManager().findViewByPosition(i);
            if (title.equals(((TextView) item.findViewById(R.id.titre)).getText().toString())) {
                item.findViewById(R.id.card_view).performClick();
                return;
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** Taps a RecyclerView row as a finger would. */
    private void touchItem(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        host.run(100);
        View item = rv.getLayoutManager().findViewByPosition(position);
        // The tap lands at the row's centre, with DOWN and UP 50 ms apart, because these lists
        // react to touch events rather than to performClick.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.run(100);
    }
}
