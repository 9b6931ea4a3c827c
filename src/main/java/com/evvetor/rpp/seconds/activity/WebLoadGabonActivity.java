/*
 * Opens the payment page in a WebView by posting the reference, merchant number, amount and
 * transaction number read from the intent, then starts the service that follows the reply. The
 * WebView client shows the progress bar while a page loads. Once a page finishes, it hides the bar
 * and the loading label and uses the page title as the screen title. Back goes through the WebView
 * history before leaving the screen.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.service.ReponseFromPvitService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Page de paiement PVIT (Gabon) du paiement initialisé par PaiementGabonActivity : poste la
 * référence, le numéro marchand et le montant à abonnement/gabon/pvitpaie.php et lance
 * ReponseFromPvitService, qui suit la réponse de PVIT. L'abonnement n'est activé que par la
 * confirmation de AbonnementActivity.
 */
public class WebLoadGabonActivity extends AppCompatActivity {

    private WebView mywebView;
    private ProgressBar progressBar;
    private TextView label;

    @Override
    public void onBackPressed() {
        if (mywebView.canGoBack()) {
            mywebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Même mise en page que WebLoadCongoActivity
        setContentView(R.layout.activity_web_load_cg);
        progressBar = findViewById(R.id.web_load);
        label = findViewById(R.id.loading_text);
        mywebView = findViewById(R.id.my_web_view);

        Intent intent = getIntent();
        String ref = intent.getStringExtra("ref");
        String telMarchand = intent.getStringExtra("tel_marchand");
        // A missing amount is posted as 0.
        int montant = intent.getIntExtra("montant", 0);
        String numTrx = intent.getStringExtra("numTrx");

        mywebView.getSettings().setJavaScriptEnabled(true);
        mywebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
                setTitle(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        try {
            // Values are form-encoded, so an & or = inside them cannot split the body. A null
            // extra becomes the text "null" through String.valueOf instead of throwing in encode.
            // The int amount needs no encoding. For example, ref "A 1" gives "ref=A+1".
            String postData = "ref=" + URLEncoder.encode(String.valueOf(ref), "UTF-8")
                    + "&tel_marchand=" + URLEncoder.encode(String.valueOf(telMarchand), "UTF-8")
                    + "&montant=" + montant
                    + "&numTrx=" + URLEncoder.encode(String.valueOf(numTrx), "UTF-8");
            // postUrl sends these bytes as the body of a POST to the base URL followed by the page
            // path.
            mywebView.postUrl(LibUtil.getInternetBaseUrl() + "abonnement/gabon/pvitpaie.php", postData.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // If encoding failed, no page would load, but the service below would still be
            // started.
            e.printStackTrace();
        }

        // Le service lit la référence du paiement (ref_paiement) avec ce contexte
        ReponseFromPvitService.appContext = this;
        // The static field is set before startService, so the service finds its context when it
        // runs.
        startService(new Intent(this, ReponseFromPvitService.class));
    }
}
