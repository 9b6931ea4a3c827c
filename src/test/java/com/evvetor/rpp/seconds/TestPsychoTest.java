/*
 * Plays the psychotechnical test end to end against the lists under stubs/server/data, read by
 * setUp into tests. The test opens the games menu from the home screen, synchronises through the
 * update button's menu, checks that four images were written, and launches TestPsychoActivity from
 * the intent its card starts. Question 1 is answered right, question 2 wrong, and the others are
 * passed with the next button. The helpers idle the main looper in loops because the screen
 * changes only as its posted work runs.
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

import com.evvetor.rpp.seconds.activity.MenuJeuActivity;
import com.evvetor.rpp.seconds.activity.TestPsychoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Games job, psychotechnical test: from the home screen a new user synchronises the tests and
 * their images from the server and plays them to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class TestPsychoTest {
    /** Time bonus of second_s (AppConstant), added to each test's duration. */
    private static final int BONUS_SECOND_S = 10;

    private AppHost host;
    /** Test label -> {duration, label of its right answer}, as the stand-in server holds them. */
    private final Map<String, String[]> tests = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        Map<String, String> right = new HashMap<>();
        for (String l : lines("test_ps_rep")) {
            String[] f = l.split("\t");
            if (f[5].equals("1")) right.put(f[1], f[4]);
        }
        // Reply rows with flag "1" in column 5 map a question id (column 1) to the right label
        // (column 4), and each question row keys its label (column 1) to {column 4, the right
        // label found by its column 0}: a question row with id 7 and duration 30, plus a reply row
        // for 7 with label B and flag 1, give tests[label] = {30, B}.
        for (String l : lines("test_ps_q")) {
            String[] f = l.split("\t");
            tests.put(f[1], new String[]{f[4], right.get(f[0])});
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void synchronisedTestRunsThirtyQuestionsAndCountsTheAnswers() throws Exception {
        // Starts at the home screen; clickCard finds the games card and follow takes the activity
        // it started.
        Activity a = host.home(2);
        clickCard(a, "Jeux Educatifs");
        a = host.follow();
        assertTrue(a instanceof MenuJeuActivity);
        host.run(300);
        a.findViewById(R.id.action_update_test_psycho).performClick();
        // The update button's menu choice is passed straight to onContextItemSelected as item id
        // 1.
        a.onContextItemSelected(new RoboMenuItem(1));
        host.run(3000);
        // File.length() is 0 for a file that does not exist, so each check fails for a missing or
        // empty image.
        File images = new File(a.getFilesDir(), "sptestpsychoimg");
        for (String img : new String[]{"tp1_init1.png", "tp1_rep2.png", "tp2_init2.png", "tp2_rep1.png"}) {
            assertTrue(img, new File(images, img).length() > 0);
        }

        a.findViewById(R.id.card_jeu_test_psychotechnique).performClick();
        // Under Robolectric the card's startActivity is only recorded, so the intent is read back
        // and launched in the host.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestPsychoActivity.class.getName(), next.getComponent().getClassName());
        TestPsychoActivity test = (TestPsychoActivity) host.launch(next);

        String[] q1 = waitQuestion(test, 1);
        answer(test, q1, true);

        String[] q2 = waitQuestion(test, 2);
        answer(test, q2, false);

        for (int n = 3; n <= 30; n++) {
            waitQuestion(test, n);
            test.findViewById(R.id.fab_next).performClick();
        }
        host.run(300);
        assertTrue(test.isFinishing());
        assertEquals(" Fin du jeu Succes=1 Echec=29 Non repondu=0", ShadowToast.getTextOfLatestToast());
    }

    // --- helpers ---

    /**
     * Waits for question n to show; checks its clock starts at the test's duration plus the level's
     * bonus; returns {duration, right answer}.
     */
    private String[] waitQuestion(TestPsychoActivity test, int n) throws Exception {
        // Polls up to 100 times, each advancing the looper clock 50 ms and sleeping 10 ms, so a
        // question has about 5 s of looper time to show before the assertion below fails.
        for (int i = 0; i < 100 && !text(test, R.id.nombre_question).equals("Question " + n + "/30"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals("Question " + n + "/30", text(test, R.id.nombre_question));
        String[] t = tests.get(text(test, R.id.question));
        // The first tick comes at once and shows the remaining seconds.
        for (int i = 0; i < 50 && text(test, R.id.tv_time).equals(t[0]); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Worked example: a duration of 20 expects 29, since the clock starts at 20 + 10 and the
        // first tick already shows one second less.
        assertEquals(String.valueOf(Integer.parseInt(t[0]) + BONUS_SECOND_S - 1), text(test, R.id.tv_time));
        return t;
    }

    /** Taps the right or a wrong answer and lets its animations run. */
    private void answer(TestPsychoActivity test, String[] t, boolean good) throws Exception {
        RecyclerView rv = test.findViewById(R.id.recycler_view_reponse);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            String label = ((TextView) item.findViewById(R.id.libelle)).getText().toString();
            // Labels end with ") " and the answer; with good true the first row holding the right
            // answer is tapped, with good false the first row that does not.
            if (label.endsWith(") " + t[1]) == good) {
                // The tap is a DOWN and an UP event at the row's centre, in RecyclerView
                // coordinates because getLeft and getTop are relative to it.
                float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                host.run(300);
                return;
            }
        }
        throw new AssertionError("no answer to tap in " + AppHost.text(rv));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> lines(String list) throws Exception {
        List<String> l = Files.readAllLines(new File("stubs/server/data/lists/" + list + ".tsv").toPath(), StandardCharsets.UTF_8);
        // Drops the first two lines of each list; only the later lines are split as rows.
        return l.subList(2, l.size());
    }

    /** Clicks the home card with the given title. */
    private void clickCard(Activity main, String title) throws Exception {
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling and running the host first lets the layout manager bind position i, so
            // findViewByPosition can return its view.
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
}
