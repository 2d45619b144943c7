// Stand-in for Audience Network's NativeAd (the real SDK is not served here): only used as a field type, never created.
package com.facebook.ads;

public final class NativeAd {
    private NativeAd() {
    }
}
