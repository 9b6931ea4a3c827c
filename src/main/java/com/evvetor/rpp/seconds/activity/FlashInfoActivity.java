/*
 * Shows a web page fetched from LibUtil's base URL for this device's identifier, or an error panel
 * when Utilitaire reports no connection. onCreate binds the views and reads the identifier once,
 * after initializing DeviceUtils. onStart then wires the tap handlers, enables JavaScript and
 * loads, so the page is fetched again each time the screen becomes visible. Tapping the error
 * panel retries the load, while the home button and the back key both open MainActivity and finish
 * this one.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvetor.rpp.savoirlib.util.DeviceUtils;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

public class FlashInfoActivity extends AppCompatActivity {

    private WebView webView;
    private ImageView homeButton;
    String contentId;
    LinearLayout errorLayout;

    /**
     * Only one of the WebView and the error panel is visible at a time. The online check runs on
     * each call, so a retry after reconnecting shows the page. The URL is the base URL followed by
     * the identifier and then /info.html.
     */
    private void loadContent() {
        if (Utilitaire.isOnline(this)) {
            webView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // The newer callback forwards to the four-argument overload below, whose body
                    // is empty. A failed load therefore leaves the WebView shown and does not
                    // switch to the error panel.
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });

            webView.loadUrl(LibUtil.getInternetBaseUrl() + contentId + "/info.html");
        }
        else {
            webView.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void reload(View v) {
        loadContent();
    }

    private void goHome(View theView) {
        Intent theIntent = new Intent(FlashInfoActivity.this, MainActivity.class);
        startActivity(theIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        homeButton = (ImageView) findViewById(R.id.home_button);
        webView = (WebView) findViewById(R.id.web_view);
        errorLayout = (LinearLayout) findViewById(R.id.error_layout);

        // initialize(this) runs before the static getIdentifier, so the identifier is read from an
        // initialized DeviceUtils. contentId then forms the page URL in loadContent.
        DeviceUtils deviceUtils = new DeviceUtils();
        deviceUtils.initialize(this);
        contentId = DeviceUtils.getIdentifier();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        errorLayout.setOnClickListener(v -> reload(v));
        webView.getSettings().setJavaScriptEnabled(true);
        loadContent();
        homeButton.setOnClickListener(v -> goHome(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens MainActivity and finishes this screen, and the event is still passed
        // on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent theIntent = new Intent(FlashInfoActivity.this, MainActivity.class);
            startActivity(theIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Utilitaire.actionSurTopMenu(this, item);

        return super.onOptionsItemSelected(item);
    }
}
