// Stand-in for AppLovin MAX's MaxInterstitialAd (the real SDK is not served here): nothing is fetched.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports later on the main thread: onAdLoaded when the ad unit id is set, otherwise
     * onAdLoadFailed.
     */
    public void loadAd() {
        StandIn.load(adUnitId, ad, () -> listener, () -> {
        });
    }

    /** Drops the listener: nothing more is reported. */
    public void destroy() {
        listener = null;
    }
}
