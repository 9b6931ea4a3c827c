package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.widget.ListView;

import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.NiveauActivity;
import com.evvetor.rpp.seconds.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example (README): runs the app from its launcher under Robolectric against the
 * stand-in server, chooses "second_s" when no level is stored, and prints each screen it reaches,
 * with a screenshot of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        System.out.println("Server: " + host.server.baseUrl());
        Activity a = host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        int n = 0;
        // Ends on reaching MainActivity, or when follow() gives null.
        while (a != null) {
            host.run(500);
            System.out.println("== " + a.getClass().getSimpleName() + "\n" + AppHost.text(a.getWindow().getDecorView()));
            // Names sort in visit order: the first screen is saved as 00-SplashScreenActivity.
            AppHost.screenshot(a, String.format("%02d-%s", n++, a.getClass().getSimpleName()));
            if (a instanceof MainActivity) break;
            if (a instanceof NiveauActivity) {
                ListView l = a.findViewById(R.id.liste_niveaux);
                // Position 2 of the level list is second_s, the level this example chooses. The
                // same index is passed as position and id.
                l.performItemClick(l.getChildAt(2), 2, 2);
            }
            host.run(3500);
            a = host.follow();
        }
        host.stop();
    }
}
