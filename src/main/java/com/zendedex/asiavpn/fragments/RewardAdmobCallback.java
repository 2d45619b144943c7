/*
 * Clears the home screen's rewarded ad once it is closed, so the next ad request in
 * ActivityEnabledAdListener falls back to the interstitial until a new rewarded ad is loaded. A
 * failed show leaves the ad in place.
 */
package com.zendedex.asiavpn.fragments;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardAdmobCallback
    extends FullScreenContentCallback {
    final Home_Screen homeScreen;

    RewardAdmobCallback(Home_Screen homeScreen) {
        super();
        this.homeScreen = homeScreen;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.homeScreen.mRewardedAd = null;
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
    }
}
