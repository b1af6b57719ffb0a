// Stand-in for the AdMob SDK's interstitial: once loaded it can be shown, and as there is no ad
// screen, showing opens and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Loading lasts until the answer, filled or failed, reaches the listener.
    public void loadAd(AdRequest adRequest) {
        loading = true;
        adRequest.answer(adUnitId, () -> {
            loading = false;
            return adListener;
        }, () -> loaded = true);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
