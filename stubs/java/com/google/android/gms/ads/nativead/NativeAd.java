// Stand-in for Google Mobile Ads' NativeAd (the real SDK is not served here): a placeholder ad whose only asset is the headline.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** Every optional asset is missing (null), as a real ad may leave them. */
public final class NativeAd {
    public NativeAd() {
    }

    public String getHeadline() {
        // Fixed text; the SDK returns the served ad's headline.
        return "Ad";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
