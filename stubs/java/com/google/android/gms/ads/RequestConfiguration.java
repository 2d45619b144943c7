// Stand-in for Google Mobile Ads' RequestConfiguration (the real SDK is not served here): carries no settings.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
