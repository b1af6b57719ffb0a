/*
 * Follows the chain of screens from the launch intent. Each screen is built and set up, the main
 * looper is idled, and its view tree is printed with ids, WebView URLs and banner unit ids. It
 * then waits up to 5 seconds for the screen to both start another activity and finish; a screen
 * that starts nothing ends the loop. Both preference files are printed last.
 */
package com.elvelor.sportsslam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host, Robolectric, as a launcher would: the manifest's launcher activity,
 * then each activity that a screen starts; prints what each screen shows and the settings saved.
 * mvn -B test -Dtest=RunApp -Dfirebase.database.json=path/to/settings.json
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher activity, and then no screen is run.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen " + activity.getLocalClassName() + ":");
            print(activity.findViewById(android.R.id.content), "  ");
            // The screen's delayed start runs on its own thread: wait for it a while.
            long end = System.currentTimeMillis() + 5000;
            intent = null;
            // Only the first started intent is taken, since getNextStartedActivity removes it from
            // the queue; waiting goes on until the screen also finishes.
            while ((intent == null || !activity.isFinishing()) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (intent == null) {
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
            // "Still open" means the 5 seconds ran out before the screen finished.
            System.out.println(activity.isFinishing() ? "  (finished)" : "  (still open)");
        }
        System.out.println("Saved settings: "
                + app.getSharedPreferences(app.getPackageName() + "DataPreferences.xml", Context.MODE_PRIVATE).getAll()
                + " " + PreferenceManager.getDefaultSharedPreferences(app).getAll());
    }

    private static void print(View view, String indent) {
        // Ids are shown by resource entry name; views without an id show none.
        String id = view.getId() == View.NO_ID ? "" : " @id/" + view.getResources().getResourceEntryName(view.getId());
        String shows = view instanceof WebView ? " url=" + ((WebView) view).getUrl()
                : view instanceof AdView ? " adUnitId=" + ((AdView) view).getAdUnitId() : "";
        System.out.println(indent + view.getClass().getName() + id + shows);
        // Children are printed two spaces deeper than their parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
