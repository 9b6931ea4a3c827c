/*
 * Shows the final quiz score taken from the launching intent, and returns to the games menu when
 * its button is tapped.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.seconds.R;

/**
 * End of a quiz: shows the score passed in the Integer extra "score" and leads back to the games
 * menu.
 */
public class QuizResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);

        // A missing "score" extra reads as 0, so the screen then shows a score of zero rather than
        // failing.
        int score = getIntent().getIntExtra("score", 0);
        TextView scoreText = findViewById(R.id.quiz_result_score);
        scoreText.setText(getString(R.string.quiz_result_score, score));

        Button btnMenuJeux = findViewById(R.id.btn_quiz_result_menu_jeux);
        btnMenuJeux.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QuizResultActivity.this, MenuJeuActivity.class));
                // Finishing removes this result screen, so Back from the games menu does not come
                // back to it.
                finish();
            }
        });
    }
}
