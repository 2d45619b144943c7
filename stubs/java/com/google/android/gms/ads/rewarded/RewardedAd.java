// Stand-in for Google Mobile Ads' RewardedAd (the real SDK is not served here): nothing is fetched, no full-screen UI is shown and every show earns the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.StandIn;

public final class RewardedAd extends FullScreenAd {
    private RewardedAd() {
    }

    /**
     * Reports later on the main thread: onAdLoaded with a new ad when the ad unit id is set,
     * otherwise onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        StandIn.load(adUnitId, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    /**
     * Reports later on the main thread: onAdShowedFullScreenContent, then the reward (amount 1,
     * type "reward") to the given listener, then onAdDismissedFullScreenContent.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The activity is ignored; the SDK rewards only a user who watches the ad through.
        reportShow(() -> {
            if (listener != null) {
                listener.onUserEarnedReward(new RewardItem());
            }
        });
    }
}
