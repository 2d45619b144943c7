// Stand-in for Audience Network's RewardedVideoAd (the real SDK is not served here): nothing is fetched, no video is played and every show completes.
package com.facebook.ads;

import android.content.Context;

public final class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Reports later on the main thread: onAdLoaded when the placement id is set, otherwise
     * onError.
     */
    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        StandIn.load(this, placementId, () -> listener, () -> loaded = true);
    }

    /** True after a successful load until the ad is shown or destroyed. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * If loaded, reports onRewardedVideoCompleted then onRewardedVideoClosed later on the main
     * thread; otherwise does nothing.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandIn.post(() -> {
            RewardedVideoAdListener current = listener;
            if (current != null) {
                current.onRewardedVideoCompleted();
                current.onRewardedVideoClosed();
            }
        });
    }

    /** Drops the ad and its listener: nothing more is reported. */
    public void destroy() {
        loaded = false;
        listener = null;
    }

    /** Both the builder and the built config of a load. */
    public static final class LoadAdConfig {
        private RewardedVideoAdListener listener;

        private LoadAdConfig() {
        }

        public LoadAdConfig withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
