// Shared part of the stand-ins for Google Mobile Ads' InterstitialAd and RewardedAd (the real SDK is not served here): no full-screen UI is shown.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports a show later on the main thread, to the callback set at that time: shown, then
     * the reward (if any), then dismissed. An ad is single-use: showing it again reports
     * onAdFailedToShowFullScreenContent instead.
     */
    protected final void reportShow(Runnable reward) {
        if (shown) {
            StandIn.post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        // Dismissed follows at once here; in the SDK it waits until the user closes the ad.
        StandIn.post(() -> {
            FullScreenContentCallback current = callback;
            if (current != null) {
                current.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            if (current != null) {
                current.onAdDismissedFullScreenContent();
            }
        });
    }
}
