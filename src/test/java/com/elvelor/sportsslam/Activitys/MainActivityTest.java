/*
 * Robolectric tests of MainActivity's page set-up, banner, menu, rate prompt and interstitial
 * timing. Settings are written into the preferences file the app reads before an activity is
 * started. Static state in MainActivity, AdmobAds and OneSignal is reset before each test because
 * it outlives a single activity. Page loads are simulated by calling the installed WebViewClient
 * directly. The main looper is idled after each step, so answers posted to it, such as ad loads,
 * arrive before the next assertion.
 */
package com.elvelor.sportsslam.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.elvelor.sportsslam.Ads.AdmobAds;
import com.elvelor.sportsslam.MyConstants;
import com.elvelor.sportsslam.R;
import com.elvelor.sportsslam.Utils.ExampleNotificationOpenedHandler;
import com.elvelor.sportsslam.Utils.SharedMemory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Named after the package plus DataPreferences.xml, the file the app's ad settings are read
     * from.
     */
    private final SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences(
            RuntimeEnvironment.getApplication().getPackageName() + "DataPreferences.xml", Context.MODE_PRIVATE);

    @Before
    public void reset() {
        MainActivity.LOADING_COUNTER = 0;
        AdmobAds.interstitialAd = null;
        OneSignal.notificationOpenedHandler = null;
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper during set-up, such as the banner's load answer.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RelativeLayout banner(Activity main) {
        return main.findViewById(R.id.adLayout);
    }

    private static void loadPages(MainActivity main, int pages) {
        WebView webView = main.findViewById(R.id.webView);
        // This is the client installed in onCreate; calling it is how a page load is simulated
        // here.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        for (int i = 0; i < pages; i++) {
            client.onPageFinished(webView, MyConstants.START_URL);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheBundledPageWithScriptStorageAndDatabase() {
        MainActivity main = start();
        assertSame(main, MainActivity.activity);
        WebView webView = main.findViewById(R.id.webView);
        assertEquals(MyConstants.START_URL, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        // DATABASES_SUB_FOLDER is expected to be "/databases".
        assertEquals(main.getApplicationInfo().dataDir + "/databases", settings.getDatabasePath());
    }

    @Test
    public void addsTheBannerWithTheSavedIdUnlessItIsDisabled() {
        saved.edit().putString("bannerId", "banner-1").commit();
        AdView adView = (AdView) banner(start()).getChildAt(0);
        assertEquals("banner-1", adView.getAdUnitId());
        assertTrue(ShadowLog.getLogsForTag("BANNER_FAIL_ADMOB").isEmpty());

        // A second activity in the same test, now with the banner switched off, leaves adLayout
        // with no child.
        saved.edit().putBoolean("enableBanner", false).commit();
        assertEquals(0, banner(start()).getChildCount());
    }

    @Test
    public void anEmptyBannerIdLogsTheErrorText() {
        // An empty unit id makes the load fail as ERROR_CODE_INVALID_REQUEST, code 1, and the text
        // for that code is what gets logged.
        saved.edit().putString("bannerId", "").commit();
        start();
        assertEquals(AdmobAds.AdmobErrorCode(AdRequest.ERROR_CODE_INVALID_REQUEST),
                ShadowLog.getLogsForTag("BANNER_FAIL_ADMOB").get(0).msg);
    }

    @Test
    public void registersTheNotificationOpenHandler() {
        start();
        assertTrue(OneSignal.notificationOpenedHandler instanceof ExampleNotificationOpenedHandler);
    }

    @Test
    public void menuItemsOpenMailPrivacyPolicyAndMoreApps() {
        MainActivity main = start();
        int[] items = {R.id.contact, R.id.privacy_policy, R.id.more_apps};
        String[] actions = {Intent.ACTION_SENDTO, Intent.ACTION_VIEW, Intent.ACTION_VIEW};
        String[] uris = {"mailto:" + MyConstants.MAIL, MyConstants.PRIVACY_POLICY, MyConstants.MORE_APP_LINK};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(main).clickMenuItem(items[i]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(actions[i], started.getAction());
            assertEquals(uris[i], started.getDataString());
        }
    }

    @Test
    public void errorCodesHaveTheirTexts() {
        String[] names = {"ERROR_CODE_INTERNAL_ERROR", "ERROR_CODE_INVALID_REQUEST", "ERROR_CODE_NETWORK_ERROR",
                "ERROR_CODE_NO_FILL"};
        // Codes 0 to 3 end with their number and name, so 2 gives text ending "2 -
        // ERROR_CODE_NETWORK_ERROR"; any other code, such as 4, falls back to the generic text.
        for (int code = 0; code < names.length; code++) {
            assertTrue(AdmobAds.AdmobErrorCode(code).endsWith(code + " - " + names[code]));
        }
        assertTrue(AdmobAds.AdmobErrorCode(4).endsWith("Hata Kodu: 4"));
    }

    @Test
    public void everyThirdPageLoadShowsALoadedInterstitial() {
        MainActivity main = start();
        AdmobAds.AdmobInterstitialRequest(main);
        // Delivers the filled answer, so the ad is loaded before any page loads.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd loaded = AdmobAds.interstitialAd;
        assertTrue(loaded.isLoaded());

        // Two loads keep the counter below 3, so the same ad object is still waiting.
        loadPages(main, 2);
        assertSame(loaded, AdmobAds.interstitialAd);
        // The third load shows the ad, and the counter returns to 0.
        loadPages(main, 1);
        assertEquals(0, MainActivity.LOADING_COUNTER);
        // Closing the shown ad requests the next one.
        assertNotSame(loaded, AdmobAds.interstitialAd);
    }

    @Test
    public void withInterstitialsDisabledTheCounterStepsBack() {
        saved.edit().putBoolean("enableInterstitial", false).commit();
        // With interstitials off no ad is created, and three loads leave the counter at 2 rather
        // than 3.
        loadPages(start(), 3);
        assertEquals(2, MainActivity.LOADING_COUNTER);
        assertNull(AdmobAds.interstitialAd);
    }

    @Test
    public void theRatePageOpensOnceAtTheRateDialogLoad() {
        MainActivity main = start();
        // One load short of INT_RATE_DIALOG, nothing is started; the next load opens the store
        // page for com.elvelor.sportsslam.
        loadPages(main, MyConstants.INT_RATE_DIALOG - 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        loadPages(main, 1);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.elvelor.sportsslam", rate.getDataString());

        // Rating writes the rate-control flag, so a further load starts nothing and the saved rate
        // count stays at INT_RATE_DIALOG.
        loadPages(main, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(MyConstants.INT_RATE_DIALOG, SharedMemory.ReadIntPreferences(main, AdmobAds.KEY_RATE));
    }
}
