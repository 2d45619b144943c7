/*
 * Handles AppLovin MAX interstitial events for the home screen. A click picks a default target
 * screen if none is set, starts the next interstitial load and opens that screen. A failed load
 * destroys the current ad and, after a growing delay, builds and loads a new one with this same
 * listener. The other events do nothing.
 */
package com.zendedex.asiavpn.fragments;

import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zendedex.asiavpn.ui.Connect.ConnectFeature;

import java.util.concurrent.TimeUnit;

public final class ApplovinInterstitialListener implements MaxAdListener {
    final Home_Screen homeScreen;
    final FragmentActivity activity;
    ApplovinInterstitialListener(Home_Screen homeScreen, FragmentActivity activity){
        this.homeScreen = homeScreen;
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // A null target means no screen was chosen, so the connect feature screen is used.
        if (homeScreen.getAClass() == null) {
            homeScreen.setAClass(ConnectFeature.class);
        }

        homeScreen.LoadInterstitalAd_applovin();
        homeScreen.startActivity(new Intent(activity, homeScreen.getAClass()));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (homeScreen.interstitialAd_intersetial != null) {
            homeScreen.interstitialAd_intersetial.destroy();
        }
        // The shared retry counter grows with each failure and sets the wait below.
        homeScreen.retry++;
        // The wait is 2 to the power of the retry count, capped at 6, in seconds: retry 1 waits 2
        // s, retry 3 waits 8 s, and retry 6 or more waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, homeScreen.retry)));
        // The destroyed ad can't load again, so the retry loads a new one with this listener.
        new Handler().postDelayed(() -> {
            // The ad unit id is read from the session again on each retry.
            homeScreen.interstitialAd_intersetial = new MaxInterstitialAd(homeScreen.getSession().getuser_vpndata("lov_ad_inter"), activity);
            homeScreen.interstitialAd_intersetial.setListener(this);
            homeScreen.interstitialAd_intersetial.loadAd();
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
