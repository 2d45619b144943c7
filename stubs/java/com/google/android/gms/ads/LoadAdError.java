// Stand-in for Google Mobile Ads' LoadAdError (the real SDK is not served here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
