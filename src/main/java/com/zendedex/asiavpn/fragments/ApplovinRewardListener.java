/*
 * Keeps the AppLovin rewarded ad cycling for the home screen. A finished video grants the reward
 * through increase_time_and_update_view, and both hiding the ad and a failed display start loading
 * the next ad so another is ready.
 */
package com.zendedex.asiavpn.fragments;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class ApplovinRewardListener implements MaxRewardedAdListener {
    final Home_Screen homeScreen;
    ApplovinRewardListener(Home_Screen homeScreen){
        this.homeScreen = homeScreen;
    }
    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // The reward is granted when the video completes, because onUserRewarded is left empty.
        homeScreen.increase_time_and_update_view();
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        homeScreen.getRewardedAd().loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure reloads just as hiding does, so the next tap has an ad to show.
        homeScreen.getRewardedAd().loadAd();
    }
}
