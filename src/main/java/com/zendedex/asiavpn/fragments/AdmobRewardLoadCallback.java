/*
 * Tracks the AdMob rewarded ad for the home screen. A loaded ad is stored in its rewarded field.
 */
package com.zendedex.asiavpn.fragments;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdmobRewardLoadCallback extends RewardedAdLoadCallback {
    final Home_Screen homeScreen;
    AdmobRewardLoadCallback(Home_Screen homeScreen){
        this.homeScreen = homeScreen;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure both the rewarded field and the interstitial slot are cleared, then a new
        // interstitial load starts whose result later refills the slot.
        homeScreen.mRewardedAd = null;

        homeScreen.setConnect_interstitial(null);
        homeScreen.loadadmobintersetial();
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        homeScreen.mRewardedAd = rewardedAd;
    }
}
