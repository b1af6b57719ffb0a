/*
 * Loads and shows the app's AdMob ads through static helpers that every caller shares. Banner and
 * interstitial loading first check on/off flags and ad unit ids saved in DataPreferences, falling
 * back to MyConstants when a key is absent. One static InterstitialAd is reloaded after it is
 * closed or clicked. ShowInterstitialAds shows that ad only when it is loaded and starts a new
 * load otherwise. RateDialog and ShowInterstitialAds both change MainActivity.LOADING_COUNTER, and
 * AdmobErrorCode turns load failure codes into log text.
 */
package com.elvelor.sportsslam.Ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.elvelor.sportsslam.Activitys.MainActivity;
import com.elvelor.sportsslam.MyConstants;
import com.elvelor.sportsslam.Utils.AppMet;
import com.elvelor.sportsslam.Utils.DataPreferences;
import com.elvelor.sportsslam.Utils.SharedMemory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds {

    public static final String KEY_INT = "KEY_ADMOB";
    public static final String KEY_RATE = "KEY_RATE";
    public static final String KEY_RATE_CTRL = "KEY_RATE_CTRL";

    /**
     * Replaced on each AdmobInterstitialRequest call that has interstitials enabled; it stays null
     * until the first such call.
     */
    public static InterstitialAd interstitialAd;

    // Banner Reklam gösterme metodu ........
    public static void AdmobBanner(final AdView mAdView, final RelativeLayout relativeLayout) {
        // Uses the static MainActivity.activity as context, so that field must be set before a
        // banner is requested.
        DataPreferences dataPreferences = new DataPreferences(MainActivity.activity);

        //yüklenme zamanını kısaltmak için veritabanından çekilen değerleri ilk uygulama açıldığında çekiyor.(splash_screen activity)
        if (dataPreferences.GetSharedPrefForbool(MainActivity.activity,"enableBanner",MyConstants.SHOW_BANNER)) {
            mAdView.setAdUnitId(dataPreferences.GetSharedPrefForString(MainActivity.activity,"bannerId",MyConstants.BANNER_ID));
            mAdView.setAdSize(AdSize.SMART_BANNER);
            // The view is added to the layout on every call, so each call needs an AdView with no
            // parent yet, or addView throws.
            relativeLayout.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);

            // Every override here except onAdFailedToLoad only calls super; the failure override
            // logs the text from AdmobErrorCode.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d("BANNER_FAIL_ADMOB", AdmobErrorCode(errorCode));
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }
    // Geçiş reklamını yükleme metodu ........
    public static void AdmobInterstitialRequest(final Activity activity) {
        // When enableInterstitial is false, or absent while MyConstants.SHOW_INTERSTITIAL is
        // false, nothing loads and the static field keeps any earlier ad.
        DataPreferences dataPreferences = new DataPreferences(activity);

        //yüklenme zamanını kısaltmak için veritabanından çekilen değerleri ilk uygulama açıldığında çekiyor.(splash_screen activity)
        if (dataPreferences.GetSharedPrefForbool(activity,"enableInterstitial",MyConstants.SHOW_INTERSTITIAL)) {
            // A new object is built on each call instead of reloading the old one, and the static
            // field is pointed at it.
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(dataPreferences.GetSharedPrefForString(activity,"intersId",MyConstants.INTERSTITIAL_ID));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    // After a close, a fresh ad starts loading so the next ShowInterstitialAds
                    // call can find one ready.
                    AdmobInterstitialRequest(activity);
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d("INTERSTITIAL_FAIL_ADMOB", AdmobErrorCode(errorCode));
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdClicked() {
                    // A click also starts a new load and points the static field at the new ad.
                    AdmobInterstitialRequest(activity);
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }
    // Uygulamanın derecelendirme ekranı açma metodu ........
    public static void RateDialog(Activity activity) {
        // The counter rises on every call, even when rating is switched off through KEY_RATE_CTRL.
        MainActivity.LOADING_COUNTER++;

        // Nothing is recorded under KEY_RATE unless the KEY_RATE_CTRL preference reads true.
        if (SharedMemory.ReadBooleanPreferences(activity, KEY_RATE_CTRL)) {
            SharedMemory.WritePreferences(activity, KEY_RATE);

            // The check is for equality, so with INT_RATE_DIALOG at 45 the rating screen opens
            // only when the stored value reads exactly 45, not at 44 or 46.
            if (SharedMemory.ReadIntPreferences(activity, KEY_RATE) == MyConstants.INT_RATE_DIALOG) {
                AppMet.RateApp(activity);
            }

        }
    }
    // Reklamın gösterme metodu ........
    public static void ShowInterstitialAds(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // The counter goes back to 0 whenever an ad is actually shown.
            MainActivity.LOADING_COUNTER = 0;
            interstitialAd.show();
        } else {
            // When no ad is ready, the counter is stepped back and, unless an ad is still loading,
            // a new load is started instead of showing anything.
            MainActivity.LOADING_COUNTER--;
            if (interstitialAd == null || !interstitialAd.isLoading()) {
                AdmobInterstitialRequest(activity);
            }
        }
    }

    // Reklam hata kodunu açıklama metnine çeviren metot ........
    public static String AdmobErrorCode(int errorCode) {
        // Maps the four AdRequest codes to fixed texts. For example, code 2, a network error,
        // returns the no-connection message.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Reklam birimleriniz yeni olduğu için reklam gösterilemiyor. \n Hata Kodu: 0 - ERROR_CODE_INTERNAL_ERROR";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "Reklam birimlerinizi hatalı girdiniz için reklam gösterilemiyor. \n Hata Kodu: 1 - ERROR_CODE_INVALID_REQUEST";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "Ağ bağlantısı olmadığı için reklam gösterilemiyor. \n Hata Kodu: 2 - ERROR_CODE_NETWORK_ERROR";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "Ads şuanda size reklam veremiyor. \n Hata Kodu: 3 - ERROR_CODE_NO_FILL";
        }
        // Any other code gets a general text with the code, so Log.d never receives null.
        return "Reklam gösterilemiyor. \n Hata Kodu: " + errorCode;
    }
}
