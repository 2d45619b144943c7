// Stand-in for Google Mobile Ads' InterstitialAd (the real SDK is not served here): nothing is fetched and no full-screen UI is shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.StandIn;

public final class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    /**
     * Reports later on the main thread: onAdLoaded with a new ad when the ad unit id is set,
     * otherwise onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        StandIn.load(adUnitId, () -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    /**
     * Reports onAdShowedFullScreenContent then onAdDismissedFullScreenContent later on the main
     * thread, so a callback set right after this call still gets them.
     */
    public void show(Activity activity) {
        // The activity is ignored; the SDK shows the ad over it.
        reportShow(null);
    }
}
