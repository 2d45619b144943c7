// Stand-in for Google Mobile Ads' AdSize (the real SDK is not served here): only the banner size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    /** Minimum height of the placeholder, in dp. */
    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
