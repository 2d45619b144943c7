// Stand-in for Google Mobile Ads' AdListener (the real SDK is not served here).
package com.google.android.gms.ads;

/** Every event does nothing unless overridden; the stand-in never reports onAdImpression. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
