package com.elvelor.sportsslam.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elvelor.sportsslam.Ads.AdmobAds;

public class AppMet {

    // Opens the app's store page, then turns the rate-control flag off so RateDialog stops counting.
    public static void RateApp(Activity activity) {
        // With no app for market: links this throws, and the flag below is then never written.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        SharedMemory.WritePreferencesBoolean(activity, AdmobAds.KEY_RATE_CTRL);
    }
}
