/*
 * Passes the AdMob interstitial load result to the home screen's interstitial slot. A loaded ad
 * fills the slot and a failed load empties it, so callers can read null as "nothing to show".
 */
package com.zendedex.asiavpn.fragments;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final Home_Screen homeScreen;
    AdmobInterstitialLoadCallback(Home_Screen homeScreen){
        this.homeScreen = homeScreen;
    }
    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        homeScreen.setConnect_interstitial(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        homeScreen.setConnect_interstitial(null);
    }
}
