package com.zendedex.asiavpn.fragments;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Facebook rewarded video callbacks; only a finished video changes state.
 */
public final class FacebookRewardedVideoListener implements RewardedVideoAdListener {
    final Home_Screen homeScreen;
    FacebookRewardedVideoListener(Home_Screen homeScreen){
        this.homeScreen = homeScreen;
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        // Rewarded video ad failed to load

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Rewarded video ad is loaded and ready to be displayed

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Rewarded video ad clicked

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Rewarded video ad impression

    }

    /**
     * The time bonus is granted only when the video is played to the end, not on close or click.
     */
    @Override
    public void onRewardedVideoCompleted() {
        // Rewarded Video View Complete - the video has been played to the end.

        homeScreen.increase_time_and_update_view();
    }

    @Override
    public void onRewardedVideoClosed() {
        // The Rewarded Video ad was closed

    }
}
