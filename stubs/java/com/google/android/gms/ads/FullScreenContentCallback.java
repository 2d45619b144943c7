// Stand-in for Google Mobile Ads' FullScreenContentCallback (the real SDK is not served here).
package com.google.android.gms.ads;

/** Every event does nothing unless overridden; the stand-in never reports clicks or impressions. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
