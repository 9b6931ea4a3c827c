package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.seconds.R;

/**
 * Instructions du dépôt manuel (pays sans moyen de paiement intégré), ouvert par
 * AbonnementActivity. Rien n'est activé ici : après le dépôt, l'abonnement est vérifié depuis
 * AbonnementActivity (code d'activation, index.php?verif_paye).
 */
public class AbonnementManuelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define btn_precedent and btn_retour_abonnement, or findViewById returns
        // null and the listeners below throw.
        setContentView(R.layout.activity_abonnement_manuel);

        ImageView btnPrecedent = findViewById(R.id.btn_precedent);
        Button btnRetour = findViewById(R.id.btn_retour_abonnement);

        // AbonnementActivity reste en dessous : y revenir suffit
        btnPrecedent.setOnClickListener(view -> finish());
        // Both buttons only close this screen; nothing is saved or sent from here.
        btnRetour.setOnClickListener(view -> finish());
    }
}
