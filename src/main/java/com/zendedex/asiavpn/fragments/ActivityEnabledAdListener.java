package com.zendedex.asiavpn.fragments;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts once the host fragment has a live activity, then shows whichever ad is ready for the
 * session's enabled networks.
 */
public final class ActivityEnabledAdListener
    implements Home_Screen.IActivityEnabledListener {
    final Home_Screen homeScreen;

    ActivityEnabledAdListener(Home_Screen homeScreen_) {
        this.homeScreen = homeScreen_;
    }

    @Override
    public void onActivityEnabled(final FragmentActivity activity) {
        Intrinsics.checkNotNull(activity);
        // Every ad path needs a running, stable activity and an attached fragment; if any check
        // fails, nothing is shown.
        if (!activity.isFinishing() &&
            !activity.isChangingConfigurations() &&
            !this.homeScreen.isRemoving() &&
            !this.homeScreen.isDetached() &&
            this.homeScreen.isAdded()) {
            if (this.homeScreen.getSession().getuser_vpndatabool("is_admob_enabled")) {
                // A loaded rewarded ad comes first; the interstitial is only a fallback, and a
                // toast appears only when neither is loaded.
                if (this.homeScreen.mRewardedAd != null) {
                    this.homeScreen.show_reward_admob();

                } else if (this.homeScreen.getConnect_interstitial() != null) {
                    final ActivityEnabledAdListener activityEnabledAdListener = this;
                    final Home_Screen homeScreen_ = activityEnabledAdListener.homeScreen;
                    final InterstitialAd interstitialAd = homeScreen_.getConnect_interstitial();
                    Intrinsics.checkNotNull(interstitialAd);
                    interstitialAd.show(activity);
                    final InterstitialAd interstitialAd2 = this.homeScreen.getConnect_interstitial();
                    Intrinsics.checkNotNull(interstitialAd2);
                    // The callback is set after show() is called, so it relies on the dismissal
                    // event arriving later than this call.
                    interstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // The dismissal can come after the user has left, so the fragment
                            // state is checked again before it is touched.
                            if (!activity.isFinishing() &&
                                !activity.isChangingConfigurations() &&
                                !ActivityEnabledAdListener.this.homeScreen.isRemoving() &&
                                !ActivityEnabledAdListener.this.homeScreen.isDetached() &&
                                ActivityEnabledAdListener.this.homeScreen.isAdded()) {
                                final ActivityEnabledAdListener activityEnabledAdListener = ActivityEnabledAdListener.this;
                                final Home_Screen homeScreen_ = activityEnabledAdListener.homeScreen;
                                // The shown interstitial is cleared before reloading so a
                                // dismissed ad is never shown a second time.
                                homeScreen_.setConnect_interstitial(null);
                                final ActivityEnabledAdListener activityEnabledAdListener_ = ActivityEnabledAdListener.this;
                                final Home_Screen homeScreen__ = activityEnabledAdListener_.homeScreen;
                                homeScreen__.loadadmobintersetial();
                                final ActivityEnabledAdListener activityEnabledAdListener__ = ActivityEnabledAdListener.this;
                                final Home_Screen homeScreen___ = activityEnabledAdListener__.homeScreen;
                                homeScreen___.load_reward_admob();
                                final ActivityEnabledAdListener activityEnabledAdListener___ = ActivityEnabledAdListener.this;
                                final Home_Screen homeScreen____ = activityEnabledAdListener___.homeScreen;
                                // Time is only extended after the ad is dismissed, and only while
                                // the fragment is still attached.
                                homeScreen____.increase_time_and_update_view();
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
                    Toast.makeText(activity, "No ads avaialable", 0).show();
                }
            }
            // This is checked separately from the block above, so with both networks enabled, two
            // ads can be requested in one call.
            if (this.homeScreen.getSession().getuser_vpndatabool("is_facebookAd_enabled") &&
                this.homeScreen.rewardedVideoAd != null) {
                final ActivityEnabledAdListener activityEnabledAdListener_0 = this;
                final Home_Screen homeScreen__0 = activityEnabledAdListener_0.homeScreen;
                final RewardedVideoAd rewardedVideoAd = homeScreen__0.rewardedVideoAd;
                Intrinsics.checkNotNull(rewardedVideoAd);
                if (rewardedVideoAd.isAdLoaded()) {
                    final ActivityEnabledAdListener activityEnabledAdListener$ = this;
                    final Home_Screen homeScreen$_ = activityEnabledAdListener$.homeScreen;
                    homeScreen$_.show_fb_reward();
                }
            }
        }
    }
}
