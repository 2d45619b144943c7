// Stand-in for Audience Network's AdListener (the real SDK is not served here): the events common to every ad type.
package com.facebook.ads;

/** The stand-in never reports onAdClicked or onLoggingImpression. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
