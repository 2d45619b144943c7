/*
 * Runs when the host screen's activity becomes usable and shows an ad, but only if that activity
 * and the home screen are still live. With the AdMob flag set in the session, a loaded rewarded ad
 * is shown first; otherwise the connect interstitial is shown, and with neither a short toast
 * appears. The Facebook rewarded video is checked separately, so both kinds can be shown in one
 * call. Closing the interstitial clears its slot, loads fresh ads and adds time through the home
 * screen.
 */
package com.zendedex.asiavpn.fragments;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class ActivityEnabledAdListener
    implements Home_Screen.IActivityEnabledListener {
    final Home_Screen homeScreen;

    ActivityEnabledAdListener(Home_Screen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onActivityEnabled(final FragmentActivity activity) {
        Objects.requireNonNull(activity);
        // Skips everything while the activity is closing or being recreated, or while the fragment
        // is not attached, so no ad is shown over a screen that is going away.
        if (!activity.isFinishing() &&
            !activity.isChangingConfigurations() &&
            !this.homeScreen.isRemoving() &&
            !this.homeScreen.isDetached() &&
            this.homeScreen.isAdded()) {
            if (this.homeScreen.getSession().getuser_vpndatabool("is_admob_enabled")) {
                if (this.homeScreen.mRewardedAd != null) {
                    this.homeScreen.show_reward_admob();

                } else if (this.homeScreen.getConnect_interstitial() != null) {
                    this.homeScreen.getConnect_interstitial().show(activity);
                    this.homeScreen.getConnect_interstitial().setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // The same check is repeated because the screen may have changed while
                            // the ad was up; only a live screen gets new ads and extra time.
                            if (!activity.isFinishing() &&
                                !activity.isChangingConfigurations() &&
                                !ActivityEnabledAdListener.this.homeScreen.isRemoving() &&
                                !ActivityEnabledAdListener.this.homeScreen.isDetached() &&
                                ActivityEnabledAdListener.this.homeScreen.isAdded()) {
                                ActivityEnabledAdListener.this.homeScreen.setConnect_interstitial(null);
                                ActivityEnabledAdListener.this.homeScreen.loadadmobintersetial();
                                ActivityEnabledAdListener.this.homeScreen.load_reward_admob();
                                ActivityEnabledAdListener.this.homeScreen.increase_time_and_update_view();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show adds no time: the slot is cleared and a new ad loads.
                            ActivityEnabledAdListener.this.homeScreen.setConnect_interstitial(null);
                            ActivityEnabledAdListener.this.homeScreen.loadadmobintersetial();
                        }
                    });
                } else {
                    Toast.makeText(activity, "No ads avaialable", Toast.LENGTH_SHORT).show();
                }
            }
            if (this.homeScreen.getSession().getuser_vpndatabool("is_facebookAd_enabled") &&
                this.homeScreen.rewardedVideoAd != null) {
                // A Facebook video that is not loaded yet is passed over silently, with no toast.
                if (this.homeScreen.rewardedVideoAd.isAdLoaded()) {
                    this.homeScreen.show_fb_reward();
                }
            }
        }
    }
}
