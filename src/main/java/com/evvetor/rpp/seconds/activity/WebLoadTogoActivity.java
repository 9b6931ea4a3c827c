/*
 * Builds a GET URL for the payment page from a token constant and the amount, description and
 * transaction identifier read from the intent, then loads it in a WebView. While a page loads the
 * progress bar is shown. When it finishes, the bar and label are hidden and the page title becomes
 * the screen title. Back goes through the WebView history first.
 */
package com.evvetor.rpp.seconds.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.seconds.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Page de paiement PayGate (Togo) du paiement préparé par PaiementTogoActivity : la transaction
 * porte l'identifiant numTrx, celui que AbonnementActivity vérifie ensuite auprès de PayGate avant
 * d'activer l'abonnement.
 */
public class WebLoadTogoActivity extends AppCompatActivity {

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

        String numTrx = getIntent().getStringExtra("numTrx");
        String descPaiement = getIntent().getStringExtra("descPaiement");
        // A missing amount goes into the URL as 0.
        int montant = getIntent().getIntExtra("montant", 0);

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
            // Description and identifier are URL-encoded as query values, and a null one becomes
            // the text "null" through String.valueOf. The amount is appended as is; for example,
            // 1500 gives "&amount=1500".
            String myUrl = "https://paygateglobal.com/v1/page?token=" + IConstant.payGateToken
                    + "&amount=" + montant
                    + "&description=" + URLEncoder.encode(String.valueOf(descPaiement), "UTF-8")
                    + "&identifier=" + URLEncoder.encode(String.valueOf(numTrx), "UTF-8");
            // Unlike the screen that posts its payment form, this one sends a plain GET and starts
            // no service to follow the reply.
            mywebView.loadUrl(myUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
