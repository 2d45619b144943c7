/*
 * Runs when the home screen opens the server list with an interstitial in front of it. Once the
 * activity and fragment are confirmed alive, the AdMob path shows the stored interstitial and
 * opens the list when it closes or fails, or opens the list at once if no ad is stored. The
 * Facebook path builds and loads a new interstitial whose dismissal or error opens the list. The
 * two paths follow separate session flags and can both run.
 */
package com.zendedex.asiavpn.fragments;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zendedex.asiavpn.ui.server.ServerConnect;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class ServerConnectAdListener implements Home_Screen.IActivityEnabledListener {
    final Home_Screen homeScreen;
    ServerConnectAdListener(Home_Screen homeScreen){
        this.homeScreen = homeScreen;
    }
    @Override
    public void onActivityEnabled(FragmentActivity activity) {
        Objects.requireNonNull(activity);
        // startActivity on a fragment that is not added throws, and a finishing or recreating
        // activity should get no ad or new screen, so nothing runs unless all five checks pass.
        if (!activity.isFinishing() && !activity.isChangingConfigurations() && !homeScreen.isRemoving() && !homeScreen.isDetached() && homeScreen.isAdded()) {
            if (homeScreen.getSession().getuser_vpndatabool("is_admob_enabled")){
                // A null slot means no ad is loaded, or the last one was used or failed, so the
                // server list opens at once without an ad.
                if (homeScreen.getConnect_interstitial() != null){
                    Objects.requireNonNull(homeScreen.getConnect_interstitial()).show(activity);
                    // The callback is attached to the same ad object just shown, read again
                    // through the getter.
                    Objects.requireNonNull(homeScreen.getConnect_interstitial()).setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Clearing the slot first keeps a used ad from being shown twice. A
                            // fresh one comes from the load started below.
                            homeScreen.setConnect_interstitial(null);
                            // The checks are repeated because the fragment or activity may have
                            // gone away while the ad was on screen.
                            if (!activity.isFinishing() && !activity.isChangingConfigurations() && !homeScreen.isRemoving() && !homeScreen.isDetached() && homeScreen.isAdded()) {
                                homeScreen.loadadmobintersetial();
                                homeScreen.startActivity(new Intent(activity, ServerConnect.class));
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A show failure goes on as a dismissal does: the slot is cleared and
                            // the server list opens.
                            super.onAdFailedToShowFullScreenContent(adError);
                            onAdDismissedFullScreenContent();
                        }
                    });
                }
                else{
                    homeScreen.startActivity(new Intent(activity, ServerConnect.class));
                }
            }
            if (homeScreen.getSession().getuser_vpndatabool("is_facebookAd_enabled")){
                // Each call replaces the field with a new Facebook interstitial built from the
                // placement id in the session.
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
                        // Dismissal starts the next load, then opens the server list.
                        homeScreen.startActivity(new Intent(activity, ServerConnect.class));
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        if (homeScreen.fbinterstitialAd != null){
                            // On error the failed ad is destroyed before a new load starts, and
                            // the user still reaches the server list.
                            Objects.requireNonNull(homeScreen.fbinterstitialAd).destroy();
                        }
                        homeScreen.loadfacebookintersetial();
                        homeScreen.startActivity(new Intent(activity, ServerConnect.class));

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
                // The listener is attached through the load config, so these callbacks belong only
                // to this load, and onAdLoaded here does nothing.
                Objects.requireNonNull(homeScreen.fbinterstitialAd).loadAd(
                        Objects.requireNonNull(homeScreen.fbinterstitialAd)
                                .buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }
        }
    }
}
