package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part under Robolectric, as Android would: starts the stand-in server and points
 * the app at it, builds each activity the app starts, runs each service it starts, and lets the
 * main looper and the network replies run.
 */
public class AppHost {
    public final StubServer server;
    public Activity current;

    public AppHost() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
        System.setProperty("app.base_url", server.baseUrl());
    }

    public void stop() {
        server.stop();
    }

    /** Builds and shows an activity for the intent. */
    public Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        current = c.get();
        return current;
    }

    /** Lets the main looper run for the given time, with replies from worker threads delivered. */
    public void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs every service started so far, then opens the next started activity, if any. */
    public Activity follow() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent s;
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
            Robolectric.buildIntentService(cls.asSubclass(IntentService.class), s).create().handleIntent();
        } else {
            Robolectric.buildService(cls.asSubclass(Service.class), s).create().startCommand(0, 1);
        }
    }

    /** The text the screen shows, one line a visible TextView. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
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
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
