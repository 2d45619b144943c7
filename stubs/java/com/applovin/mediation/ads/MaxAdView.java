// Stand-in for AppLovin MAX's MaxAdView (the real SDK is not served here): only used as a field type, never created.
package com.applovin.mediation.ads;

public final class MaxAdView {
    private MaxAdView() {
    }
}
