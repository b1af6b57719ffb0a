// Stand-in for the AdMob SDK's ad request: with no ad network, a request with an ad unit id is
// filled and one without fails as an invalid request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    // Answers on the main thread after the caller returns, telling the listener set by then;
    // onFilled runs before the listener hears of the ad.
    void answer(String adUnitId, Supplier<AdListener> listener, Runnable onFilled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.get().onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                onFilled.run();
                listener.get().onAdLoaded();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
