package com.elvelor.sportsslam.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elvelor.sportsslam.Ads.AdmobAds;
import com.elvelor.sportsslam.MyConstants;
import com.elvelor.sportsslam.R;
import com.elvelor.sportsslam.Utils.DataPreferences;
import com.victor.loading.newton.NewtonCradleLoading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static final String SETTINGS = "{\"html5\":{\"admobSettings\":{\"appId\":\"app-1\",\"bannerId\":\"banner-1\","
            + "\"enableInterstitial\":false,\"enableBanner\":true,\"intersId\":\"inters-1\"}}}";

    @Before
    public void reset() {
        MyConstants.ENABLED_DATABASE = true;
        AdmobAds.interstitialAd = null;
    }

    @After
    public void clearDatabase() {
        System.clearProperty("firebase.database.json");
    }

    private static void useDatabase(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.database.json", file.getPath());
    }

    // Starts the splash and lets the database answer; returns the ms until the splash finished.
    private static long runSplash(Activity[] splash) throws InterruptedException {
        long start = System.currentTimeMillis();
        splash[0] = Robolectric.buildActivity(splash_screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (!splash[0].isFinishing() && System.currentTimeMillis() - start < 4500) {
            Thread.sleep(20);
        }
        return System.currentTimeMillis() - start;
    }

    private static void assertStartedMain(Activity splash) {
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchIsFullScreenWithoutTitleShowingTheLoadingView() {
        Activity splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        Window window = splash.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View loading = splash.findViewById(R.id.newton_cradle_loading);
        assertTrue(loading instanceof NewtonCradleLoading);
        assertTrue(loading.isShown());
    }

    @Test
    public void savesTheDatabaseSettingsInitialisesAdsThenStartsMainAfterThreeSeconds() throws Exception {
        useDatabase(SETTINGS.replace("false", "true"));
        Activity[] splash = new Activity[1];
        long took = runSplash(splash);

        DataPreferences preferences = new DataPreferences(splash[0]);
        assertEquals("app-1", preferences.GetSharedPrefForString(splash[0], "appId", null));
        assertEquals("banner-1", preferences.GetSharedPrefForString(splash[0], "bannerId", null));
        assertEquals("inters-1", preferences.GetSharedPrefForString(splash[0], "intersId", null));
        assertTrue(preferences.GetSharedPrefForbool(splash[0], "enableInterstitial", false));
        assertTrue(preferences.GetSharedPrefForbool(splash[0], "enableBanner", false));
        assertTrue(ShadowLog.getLogsForTag("MobileAds").get(0).msg.endsWith(" app-1"));
        assertNotNull(AdmobAds.interstitialAd);
        assertTrue(took >= 3000);
        assertStartedMain(splash[0]);
    }

    @Test
    public void aMissingKeyKeepsTheKeysBeforeItAndStillStartsMain() throws Exception {
        useDatabase(SETTINGS.replace("\"enableBanner\":true,", ""));
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "DataPreferences.xml", 0).edit()
                .putBoolean("enableBanner", false).putString("intersId", "old").commit();
        Activity[] splash = new Activity[1];
        runSplash(splash);

        DataPreferences preferences = new DataPreferences(splash[0]);
        assertEquals("banner-1", preferences.GetSharedPrefForString(splash[0], "bannerId", null));
        assertFalse(preferences.GetSharedPrefForbool(splash[0], "enableInterstitial", true));
        assertFalse(preferences.GetSharedPrefForbool(splash[0], "enableBanner", true));
        assertEquals("old", preferences.GetSharedPrefForString(splash[0], "intersId", null));
        assertNull(AdmobAds.interstitialAd);
        assertStartedMain(splash[0]);
    }

    @Test
    public void aCancelledReadStartsNothing() throws Exception {
        useDatabase("{ not json");
        Activity[] splash = new Activity[1];
        runSplash(splash);
        assertFalse(splash[0].isFinishing());
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
    }

    @Test
    public void withoutTheDatabaseMainStartsAfterTwoAndAHalfSeconds() throws Exception {
        MyConstants.ENABLED_DATABASE = false;
        Activity[] splash = new Activity[1];
        long took = runSplash(splash);
        assertTrue(took >= 2500);
        assertStartedMain(splash[0]);
    }

    @Test
    public void backFinishesTheSplash() {
        Activity splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
