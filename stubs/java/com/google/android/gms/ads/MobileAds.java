// Stand-in for Google Mobile Ads' MobileAds (the real SDK is not served here): nothing is set up.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.StandIn;

public final class MobileAds {
    private MobileAds() {
    }

    /** Reports completion later on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /** Has no effect: the stand-in has nothing to configure. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
