package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.seconds.R;

/**
 * Notice on health precautions shown at each start once a level is stored; "Continuer" opens
 * LoadingScreenActivity and closes the notice.
 */
public class Covid19Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid19);

        Button btnContinuer = findViewById(R.id.btn_continuer_covid19);
        btnContinuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing removes the notice from the back stack, so Back from
                // LoadingScreenActivity does not return to it.
                startActivity(new Intent(Covid19Activity.this, LoadingScreenActivity.class));
                finish();
            }
        });
    }
}
