package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.NiveauActivity;
import com.evvetor.rpp.seconds.activity.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Stream;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part under Robolectric, as Android would: starts the app as a new process on a
 * phone, starts the stand-in server and points the app at it, builds each activity the app starts,
 * runs each service it starts, and lets the main looper and the network replies run.
 * Create it first in a test: it gives the app's static fields their starting values.
 */
public class AppHost {
    /** The app's compiled classes and their packages. */
    private static final Path APP_CLASSES = new File("target/classes").toPath();
    /**
     * A class is reset only if its name starts with one of these; the trailing dot keeps the match
     * to whole package names, so "com.evvetorx.A" is not reset.
     */
    private static final String[] APP_PACKAGES = {"com.evvetor.", "com.alvelio."};

    public final StubServer server;
    public Activity current;
    /** The screens and services the host started, ended by stop(). */
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ComponentController<?, ?>> services = new ArrayList<>();

    /** Starts the app as a new process on a phone: the app's static fields fresh, the Application created with them, the storage mounted. */
    public AppHost() throws Exception {
        // Statics are reset before onCreate, so the Application starts from the values a new
        // process would have.
        freshStatics();
        RuntimeEnvironment.getApplication().onCreate();
        // A phone's storage is mounted (DownloadTask asks); Robolectric's default is "removed".
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Port 0 takes any free port; baseUrl() then carries the port actually bound.
        server = StubServer.start(0, new File("stubs/server/data"));
        System.setProperty("app.base_url", server.baseUrl());
    }

    /**
     * Ends the process: the app's AsyncTasks end (they run one at a time on an executor that
     * outlives the test, so one left waiting on a stopped server would hold back the next test's),
     * the services and screens the host started are destroyed (their timers with them), the server
     * stops, and the app's static fields are left fresh for the next test.
     */
    public void stop() {
        // The AsyncTasks are drained first, while the server still answers and the screens are
        // alive. The failure is thrown only at the end, so services, screens and the server are
        // closed even when the tasks did not finish.
        boolean ended = finishAsyncTasks();
        for (ComponentController<?, ?> s : services) s.destroy();
        for (ActivityController<?> a : activities) a.close();
        server.stop();
        freshStatics();
        if (!ended) throw new IllegalStateException("the app's AsyncTasks still ran a minute after the test");
    }

    /** Lets the AsyncTasks running or queued finish, the main looper running, for up to a minute; true if they did. */
    private boolean finishAsyncTasks() {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this countDown runs
        // only after every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        try {
            long end = System.currentTimeMillis() + 60_000;
            while (done.getCount() > 0 && System.currentTimeMillis() < end) run(100);
            // One more round delivers what the last task posted to the main thread, such as
            // onPostExecute.
            run(100);
        } catch (InterruptedException e) {
            // The interrupt flag is restored; with the latch still up, the method then reports
            // false.
            Thread.currentThread().interrupt();
        }
        return done.getCount() == 0;
    }

    /**
     * Robolectric keeps the app's classes loaded from one test to the next, where a new process
     * would load them anew: each static field of the app gets the value it has in a copy of its
     * class loaded apart, whose static initialiser has just run.
     */
    private static void freshStatics() {
        ClassLoader live = AppHost.class.getClassLoader();
        try (Stream<Path> files = Files.walk(APP_CLASSES);
             URLClassLoader fresh = new URLClassLoader(new URL[]{APP_CLASSES.toUri().toURL()}, live) {
                 @Override
                 protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                     // Holding the lock and checking findLoadedClass keeps a class from being
                     // defined twice by this loader, which would raise a LinkageError.
                     synchronized (getClassLoadingLock(name)) {
                         Class<?> c = findLoadedClass(name);
                         return c != null ? c : isApp(name) ? findClass(name) : super.loadClass(name, resolve);
                     }
                 }
             }) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // For example, com/evvetor/rpp/seconds/X.class becomes
                // com.evvetor.rpp.seconds.X.class. Nested classes such as Outer$Inner.class are
                // included.
                String name = APP_CLASSES.relativize(file).toString().replace(File.separatorChar, '.');
                if (!name.endsWith(".class") || !isApp(name)) continue;
                name = name.substring(0, name.length() - ".class".length());
                // The class is loaded without initialising it; copy.get below initialises the
                // fresh copy and runs its static initialiser.
                for (Field copy : Class.forName(name, false, fresh).getDeclaredFields()) {
                    // Field.set refuses static final fields, so only non-final statics are copied.
                    if (!Modifier.isStatic(copy.getModifiers()) || Modifier.isFinal(copy.getModifiers())) continue;
                    Field f = Class.forName(name, false, live).getDeclaredField(copy.getName());
                    copy.setAccessible(true);
                    f.setAccessible(true);
                    f.set(null, copy.get(null));
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            // Any failure here fails the constructor or stop(), so a test never runs on stale
            // statics.
            throw new IllegalStateException(e);
        }
    }

    private static boolean isApp(String className) {
        for (String p : APP_PACKAGES) if (className.startsWith(p)) return true;
        return false;
    }

    /** Builds and shows an activity for the intent. */
    public Activity launch(Intent intent) throws Exception {
        // The intent must name a component; follow() filters out those that do not.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and makes the activity visible.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        activities.add(c);
        current = c.get();
        return current;
    }

    /**
     * From the launcher to the home screen, choosing the level at the given row of the level list;
     * fails with the screen reached if the home screen is not there after ten rounds.
     */
    public Activity home(int niveau) throws Exception {
        Activity a = launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        // Each round takes about four seconds of real time.
        for (int n = 0; n < 10 && !(a instanceof MainActivity); n++) {
            run(500);
            if (a instanceof NiveauActivity) {
                ListView l = a.findViewById(R.id.liste_niveaux);
                // The row index serves as both the position and the id. Only rows already laid out
                // are children.
                l.performItemClick(l.getChildAt(niveau), niveau, niveau);
            }
            run(3500);
            a = follow();
        }
        assertTrue("home screen not reached: " + current, a instanceof MainActivity);
        run(500);
        return a;
    }

    /** Lets the main looper run for the given time, with replies from worker threads delivered. */
    public void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // Each round moves the looper clock 100 ms but sleeps only 20 ms, so the main thread's
            // clock runs ahead of real time. For example, run(500) is up to about 25 rounds, about
            // 2.5 s on the looper clock. The do-while always runs at least one round, even for 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs every service started so far, then opens the next started activity, if any. */
    public Activity follow() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent s;
        // Services are drained before the next activity opens. The loop also picks up services
        // started by the ones it runs.
        while ((s = app.getNextStartedService()) != null) {
            runService(s);
        }
        Intent next = app.getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = app.getNextStartedActivity();   // a system screen, such as a permission request
        }
        return next == null ? null : launch(next);
    }

    public void runService(Intent s) throws Exception {
        Class<?> cls = Class.forName(s.getComponent().getClassName());
        if (IntentService.class.isAssignableFrom(cls)) {
            // As on a phone, an IntentService stops itself once its work is handled.
            Robolectric.buildIntentService(cls.asSubclass(IntentService.class), s).create().handleIntent().destroy();
        } else {
            // The controller is kept so stop() can destroy the service.
            services.add(Robolectric.buildService(cls.asSubclass(Service.class), s).create().startCommand(0, 1));
        }
    }

    /** The text the screen shows, one line a visible TextView. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Saves what the activity shows as a PNG under target/screens. */
    public static void screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // Before layout, width and height can be 0, and createBitmap refuses a size of 0.
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
