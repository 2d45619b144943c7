// Shared part of the stand-ins for Audience Network's InterstitialAd and RewardedVideoAd (the real SDK is not served here): nothing is fetched and no full-screen UI is shown.
package com.facebook.ads;

import java.util.function.Consumer;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    private L listener;
    private boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    /**
     * Reports later on the main thread: onAdLoaded when the placement id is set, otherwise
     * onError.
     */
    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        StandIn.load(this, placementId, () -> listener, () -> loaded = true);
    }

    /** True after a successful load until the ad is shown or destroyed. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * If loaded, reports the show to the listener later on the main thread; otherwise does
     * nothing.
     */
    final void reportShow(Consumer<L> events) {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandIn.post(() -> {
            L current = listener;
            if (current != null) {
                events.accept(current);
            }
        });
    }

    /** Drops the ad and its listener: nothing more is reported. */
    public void destroy() {
        loaded = false;
        listener = null;
    }

    /** Both the builder and the built config of a load. */
    public static final class LoadAdConfig<L extends AdListener> {
        private L listener;

        private LoadAdConfig() {
        }

        public LoadAdConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return this;
        }
    }
}
