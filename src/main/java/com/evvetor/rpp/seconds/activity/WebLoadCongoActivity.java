/*
 * Shows a payment page in a WebView at a URL built from the "token" intent extra. A progress bar
 * is visible while each page loads, and the back key first walks back through the page history
 * before leaving the activity.
 */
package com.evvetor.rpp.seconds.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.seconds.R;

public class WebLoadCongoActivity extends AppCompatActivity
{
    private WebView mywebView;
    private String token;
    private ProgressBar progressBar ;
    private TextView label ;

    @Override
    public void onBackPressed() {
        // Back steps through pages inside the WebView and only closes the activity once there is
        // no history left.
        if (mywebView.canGoBack()) {
            mywebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_load_cg);
        progressBar = findViewById(R.id.web_load);
        label = findViewById(R.id.loading_text);
        mywebView = findViewById(R.id.my_web_view);
        // If the extra is absent, string concatenation turns the null into the text "null" at the
        // end of the URL.
        token = this.getIntent().getStringExtra("token");


        mywebView.getSettings().setJavaScriptEnabled(true);
        mywebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar reappears on every page start, but the loading label stays
                // hidden after the first page finishes.
                progressBar.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
                // The activity title follows the title of each loaded page.
                setTitle(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        String myUrl = "https://ekolopay.com/purchase-product/" + token;
        Log.e("URLL ", myUrl);
        mywebView.loadUrl(myUrl);


    }
}
