/*
 * Shows a full-screen splash with three view animations, then after 3000 ms opens the next screen
 * and closes itself. Animateur chooses NiveauActivity when the "app_niveau" preference is absent,
 * read with "null" as the default, and Covid19Activity otherwise. It also copies that preference
 * into LibUtil.appNiveau before leaving.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_screen);

        //on cache la barre de status de  cet ecran
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The animations last 1000 and 2000 ms, so the 3000 ms delay starts the next screen after
        // all of them have ended.
        YoYo.with(Techniques.RotateInUpRight)
            .duration(1000)
            .playOn(findViewById(R.id.app_name));
        YoYo.with(Techniques.BounceInDown)
                .duration(2000)
                .playOn(findViewById(R.id.app_slogan));
        YoYo.with(Techniques.RotateIn)
                .duration(1000)
                .playOn(findViewById(R.id.app_logo));
        new Handler().postDelayed(new SplashScreenActivity.Animateur(),3000);
    }

    class Animateur implements Runnable{
        @Override
        public void run() {
            Intent intent;
            // Verification du niveau du l'utilisateur
            if(LibUtil.getUserPreference(SplashScreenActivity.this).getString("app_niveau","null").equals("null")){
                intent = new Intent(SplashScreenActivity.this, NiveauActivity.class);
            }else{
                intent = new Intent(SplashScreenActivity.this,Covid19Activity.class);
            }
            // When the preference is missing, appNiveau receives the text "null".
            LibUtil.appNiveau = LibUtil.getUserPreference(SplashScreenActivity.this).getString("app_niveau","null");
            startActivity(intent);
            finish();
        }
    }
}
