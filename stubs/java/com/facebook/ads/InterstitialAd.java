// Stand-in for Audience Network's InterstitialAd (the real SDK is not served here): nothing is fetched and no full-screen UI is shown.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * If loaded, reports onInterstitialDisplayed then onInterstitialDismissed later on the main
     * thread; otherwise does nothing.
     */
    public void show() {
        reportShow(listener -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}
