/*
 * Runs when the home screen opens the speed test with an interstitial in front of it. After
 * confirming the activity and fragment are still alive, the AdMob path shows the stored
 * interstitial and moves to the speed screen once it closes or fails to show, or goes there
 * directly when no ad is stored. The Facebook path creates and loads a new interstitial and moves
 * on from its dismissal or error callback. Each path has its own session flag, so both may run.
 */
package com.zendedex.asiavpn.fragments;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zendedex.asiavpn.ui.speed.SpeedActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class SpeedAdListener implements Home_Screen.IActivityEnabledListener {
    final Home_Screen homeScreen;
    SpeedAdListener(Home_Screen homeScreen){
        this.homeScreen = homeScreen;
    }
    @Override
    public void onActivityEnabled(FragmentActivity activity) {
        Objects.requireNonNull(activity);
        // Starting an activity from a fragment that is not added throws, and an activity that is
        // finishing or being recreated should not show an ad or a new screen, so every step needs
        // all five checks to pass.
        if (!activity.isFinishing() && !activity.isChangingConfigurations() && !homeScreen.isRemoving() && !homeScreen.isDetached() && homeScreen.isAdded()) {
            if (homeScreen.getSession().getuser_vpndatabool("is_admob_enabled")){
                // No stored ad, because none loaded or the last one was used, means the speed
                // screen opens right away.
                if (homeScreen.getConnect_interstitial() != null){
                    Objects.requireNonNull(homeScreen.getConnect_interstitial()).show(activity);
                    // The callback goes on the ad object that was just shown, fetched again
                    // through the getter.
                    Objects.requireNonNull(homeScreen.getConnect_interstitial()).setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // The slot is emptied before anything else so a used ad is not shown
                            // again. The load below refills it.
                            homeScreen.setConnect_interstitial(null);
                            // The guard is repeated since the user may have left the fragment
                            // while the ad was showing.
                            if (!activity.isFinishing() && !activity.isChangingConfigurations() && !homeScreen.isRemoving() && !homeScreen.isDetached() && homeScreen.isAdded()) {
                                homeScreen.loadadmobintersetial();
                                homeScreen.startActivity(new Intent(activity, SpeedActivity.class));
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show goes on as a dismissal does: the slot is cleared and
                            // the speed screen opens.
                            super.onAdFailedToShowFullScreenContent(adError);
                            onAdDismissedFullScreenContent();
                        }
                    });
                }
                else{
                    homeScreen.startActivity(new Intent(activity, SpeedActivity.class));
                }
            }
            if (homeScreen.getSession().getuser_vpndatabool("is_facebookAd_enabled")) {
                // The Facebook interstitial field is replaced on every call with a new ad built
                // from the placement id in the session.
                homeScreen.fbinterstitialAd = new com.facebook.ads.InterstitialAd(activity, homeScreen.getSession().getuser_vpndata("fb_ad_inter"));
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        homeScreen.loadfacebookintersetial();
                        // After dismissal the next ad starts loading, then the speed screen opens.
                        homeScreen.startActivity(new Intent(activity, SpeedActivity.class));
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        if (homeScreen.fbinterstitialAd != null){
                            // The failed ad is destroyed before a new load starts, and the speed
                            // screen still opens so the user is not stuck.
                            Objects.requireNonNull(homeScreen.fbinterstitialAd).destroy();
                        }
                        homeScreen.loadfacebookintersetial();
                        homeScreen.startActivity(new Intent(activity, SpeedActivity.class));

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback

                    }
                };
                // Passing the listener in the load config ties these callbacks to this one load,
                // and onAdLoaded here does nothing.
                Objects.requireNonNull(homeScreen.fbinterstitialAd).loadAd(
                        Objects.requireNonNull(homeScreen.fbinterstitialAd)
                                .buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }
        }
    }
}
