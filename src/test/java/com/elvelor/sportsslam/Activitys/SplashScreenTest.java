/*
 * Robolectric tests of splash_screen: its full-screen window and loading view, how it copies ad
 * settings from the database into DataPreferences, and when it starts MainActivity. Each test
 * points the system property firebase.database.json at a temporary JSON file, which every database
 * read takes as it is at that moment. Clearing the property after a test leaves an empty database.
 * Because the start comes after a real delay, runSplash waits on the wall clock, polling
 * isFinishing, and records how long it took.
 */
package com.elvelor.sportsslam.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Settings sit at html5/admobSettings in the order appId, bannerId, enableInterstitial,
     * enableBanner, intersId; tests vary them by string replacement.
     */
    private static final String SETTINGS = "{\"html5\":{\"admobSettings\":{\"appId\":\"app-1\",\"bannerId\":\"banner-1\","
            + "\"enableInterstitial\":false,\"enableBanner\":true,\"intersId\":\"inters-1\"}}}";

    @Before
    public void reset() {
        // This flag is static, and some tests set it to false, so it is turned back on before each
        // test.
        MyConstants.ENABLED_DATABASE = true;
        AdmobAds.interstitialAd = null;
    }

    @After
    public void clearDatabase() {
        System.clearProperty("firebase.database.json");
    }

    private static void useDatabase(String json) throws Exception {
        // The file is deleted when the JVM exits; the property is what the database read looks
        // for.
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.database.json", file.getPath());
    }

    // Milliseconds from the start of the last runSplash until the splash finished or gave up.
    private long took;

    // Starts the splash, lets the database answer and waits for the splash to finish.
    private Activity runSplash() throws InterruptedException {
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        // Runs the posted database answer, so the settings are handled before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives up after 4500 ms, past the longest expected delay of 3000 ms; if it gives up, took
        // shows the give-up time and assertStartedMain fails.
        while (!splash.isFinishing() && System.currentTimeMillis() - start < 4500) {
            Thread.sleep(20);
        }
        took = System.currentTimeMillis() - start;
        return splash;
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
        // FLAG_FULLSCREEN is one bit among the window flags, so it is masked out.
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View loading = splash.findViewById(R.id.newton_cradle_loading);
        assertTrue(loading instanceof NewtonCradleLoading);
        assertTrue(loading.isShown());
    }

    @Test
    public void savesTheDatabaseSettingsInitialisesAdsThenStartsMainAfterThreeSeconds() throws Exception {
        // Turning the only false into true enables interstitials as well, so an interstitial is
        // created after MobileAds is initialised with app-1.
        useDatabase(SETTINGS.replace("false", "true"));
        Activity splash = runSplash();

        DataPreferences preferences = new DataPreferences(splash);
        assertEquals("app-1", preferences.GetSharedPrefForString(splash, "appId", null));
        assertEquals("banner-1", preferences.GetSharedPrefForString(splash, "bannerId", null));
        assertEquals("inters-1", preferences.GetSharedPrefForString(splash, "intersId", null));
        assertTrue(preferences.GetSharedPrefForbool(splash, "enableInterstitial", false));
        assertTrue(preferences.GetSharedPrefForbool(splash, "enableBanner", false));
        assertTrue(ShadowLog.getLogsForTag("MobileAds").get(0).msg.endsWith(" app-1"));
        assertNotNull(AdmobAds.interstitialAd);
        assertTrue(took >= 3000);
        assertStartedMain(splash);
    }

    @Test
    public void aMissingKeyKeepsTheKeysBeforeItAndStillStartsMain() throws Exception {
        // Without enableBanner the saving stops there: bannerId and enableInterstitial are
        // written, while the pre-saved enableBanner false and intersId old stay as they were
        // instead of taking inters-1.
        useDatabase(SETTINGS.replace("\"enableBanner\":true,", ""));
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "DataPreferences.xml", Context.MODE_PRIVATE).edit()
                .putBoolean("enableBanner", false).putString("intersId", "old").commit();
        Activity splash = runSplash();

        DataPreferences preferences = new DataPreferences(splash);
        assertEquals("banner-1", preferences.GetSharedPrefForString(splash, "bannerId", null));
        assertFalse(preferences.GetSharedPrefForbool(splash, "enableInterstitial", true));
        assertFalse(preferences.GetSharedPrefForbool(splash, "enableBanner", true));
        assertEquals("old", preferences.GetSharedPrefForString(splash, "intersId", null));
        // enableInterstitial was saved as false, so no interstitial is made.
        assertNull(AdmobAds.interstitialAd);
        assertStartedMain(splash);
    }

    @Test
    public void aCancelledReadStillStartsMain() throws Exception {
        // Text that doesn't parse as JSON makes the read cancel instead of delivering data.
        useDatabase("{ not json");
        assertStartedMain(runSplash());
    }

    @Test
    public void withoutTheDatabaseMainStartsAfterTwoAndAHalfSeconds() throws Exception {
        MyConstants.ENABLED_DATABASE = false;
        Activity splash = runSplash();
        // Without the database the delay is 2500 ms rather than 3000 ms.
        assertTrue(took >= 2500);
        assertStartedMain(splash);
    }

    @Test
    public void backFinishesTheSplashAndMainIsNotStarted() throws Exception {
        MyConstants.ENABLED_DATABASE = false;
        Activity splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Sleeps past the 2500 ms delay to show that the delayed start does not start main once
        // the splash has finished.
        Thread.sleep(2800);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
