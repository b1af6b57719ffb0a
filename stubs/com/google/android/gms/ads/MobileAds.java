// Stand-in for the AdMob SDK, which can't be had here: there is no ad network, so initialising
// only logs the app id under "MobileAds".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.d("MobileAds", "initialize " + appId);
    }
}
