// Stand-in for Audience Network's AudienceNetworkAds (the real SDK is not served here): nothing is set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        private InitSettingsBuilder() {
        }

        /** Has no effect: the stand-in needs no set-up. */
        public void initialize() {
        }
    }
}
