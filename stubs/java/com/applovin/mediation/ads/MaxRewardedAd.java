// Stand-in for AppLovin MAX's MaxRewardedAd (the real SDK is not served here): nothing is fetched, no video is played and every show rewards the user.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class MaxRewardedAd {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Returns a new ad each time: the stand-in keeps no shared instances. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports later on the main thread: onAdLoaded when the ad unit id is set, otherwise
     * onAdLoadFailed.
     */
    public void loadAd() {
        StandIn.load(adUnitId, ad, () -> listener, () -> ready = true);
    }

    /** True after a successful load until the ad is shown. */
    public boolean isReady() {
        return ready;
    }

    /**
     * Reports later on the main thread: onAdDisplayed, onRewardedVideoStarted,
     * onRewardedVideoCompleted, onUserRewarded, then onAdHidden. An ad that is not ready
     * reports onAdDisplayFailed instead.
     */
    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        StandIn.post(() -> {
            MaxRewardedAdListener current = listener;
            if (current == null) {
                return;
            }
            if (!wasReady) {
                current.onAdDisplayFailed(ad, StandIn.error("The ad is not ready."));
                return;
            }
            current.onAdDisplayed(ad);
            current.onRewardedVideoStarted(ad);
            current.onRewardedVideoCompleted(ad);
            current.onUserRewarded(ad, new MaxReward() {
            });
            current.onAdHidden(ad);
        });
    }
}
