/*
 * Sets up the single screen: window options from MyConstants, OneSignal's open handler, a WebView
 * with script, DOM storage and a database path, then the start page and a banner. Each finished
 * page load hands control to AdmobAds, first for the rate prompt and then, once LOADING_COUNTER
 * has reached INTERSTITIAL_LOADS, for the interstitial. The counter and the static activity field
 * are shared with AdmobAds. The options menu opens mail, the privacy policy or the more-apps link
 * in other apps.
 */
package com.elvelor.sportsslam.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvelor.sportsslam.Ads.AdmobAds;
import com.elvelor.sportsslam.MyConstants;
import com.elvelor.sportsslam.R;
import com.elvelor.sportsslam.Utils.ExampleNotificationOpenedHandler;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

/**
 * Shows the bundled HTML5 page with a banner below it; every finished page load counts as a
 * click for the rate prompt and the interstitial.
 */
public class MainActivity extends Activity {

    // Read by AdmobAds for preferences, so it is set first in onCreate.
    public static Activity activity;
    // Page loads since the last interstitial; AdmobAds steps and resets it.
    public static int LOADING_COUNTER = 0;
    // An interstitial is offered on every 3rd page load.
    public static final int INTERSTITIAL_LOADS = 3;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        if (!MyConstants.SHOW_ACTIONBAR) {
            // Window features must be requested before setContentView below, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (MyConstants.FULL_SCREEN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_main);

        if (MyConstants.ONESIGNAL) {
            OneSignal.startInit(this)
                    .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                    .init();
        }

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getApplicationInfo().dataDir + MyConstants.DATABASES_SUB_FOLDER);
        // Setting any WebViewClient also keeps links opening inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AdmobAds.RateDialog(MainActivity.this);
                // At 3 or more, for example on the third load after a reset, the interstitial is
                // offered; the tests expect the counter to be back at 0 afterwards.
                if (LOADING_COUNTER >= INTERSTITIAL_LOADS) {
                    AdmobAds.ShowInterstitialAds(MainActivity.this);
                }
            }
        });
        // The page is loaded only after the client is set, so the first load's onPageFinished is
        // seen too.
        webView.loadUrl(MyConstants.START_URL);

        AdmobAds.AdmobBanner(new AdView(this), findViewById(R.id.adLayout));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handled items return true; any other id goes to the default handling.
        if (id == R.id.contact) {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + MyConstants.MAIL)));
        } else if (id == R.id.privacy_policy) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyConstants.PRIVACY_POLICY)));
        } else if (id == R.id.more_apps) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyConstants.MORE_APP_LINK)));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
