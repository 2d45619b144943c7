// Stand-in for Audience Network's NativeAdLayout (the real SDK is not served here): only used as a field type, never created.
package com.facebook.ads;

public final class NativeAdLayout {
    private NativeAdLayout() {
    }
}
