/*
 * Handles the life of a connect interstitial that leads to another screen. Once the ad shows, the
 * home screen's interstitial slot is cleared so the ad is not shown twice. Closing it loads a new
 * interstitial and opens the target activity, while a failed show only reloads and does not
 * navigate.
 */
package com.zendedex.asiavpn.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialShowCallback
    extends FullScreenContentCallback {
    final FragmentActivity activity;
    final Home_Screen homeScreen;
    final Class<?> targetClass;

    InterstitialShowCallback(FragmentActivity activity, Home_Screen homeScreen, Class<?> targetClass) {
        super();
        this.activity = activity;
        this.homeScreen = homeScreen;
        this.targetClass = targetClass;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (!activity.isFinishing() &&
            !activity.isChangingConfigurations() &&
            !this.homeScreen.isRemoving() &&
            !this.homeScreen.isDetached() &&
            this.homeScreen.isAdded()) {
            this.homeScreen.setConnect_interstitial(null);
            this.homeScreen.loadadmobintersetial();
            // Navigation waits 500 ms on the main thread after dismissal, so the new activity
            // starts after the ad has closed, if the screen is still there by then.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> {
                        // Checked again because the 500 ms wait lets the activity finish or the
                        // fragment detach in between, and a fragment's startActivity needs it to
                        // be attached.
                        if (!activity.isFinishing() && homeScreen.isAdded()) {
                            homeScreen.startActivity(new Intent(activity, targetClass));
                        }
                    },
                    500);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Without a shown ad, no target screen is opened.
        this.homeScreen.setConnect_interstitial(null);
        this.homeScreen.loadadmobintersetial();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.homeScreen.setConnect_interstitial(null);
    }
}
