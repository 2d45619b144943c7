// Stand-in for Audience Network's RewardedVideoAd (the real SDK is not served here): nothing is fetched, no video is played and every show completes.
package com.facebook.ads;

import android.content.Context;

public final class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * If loaded, reports onRewardedVideoCompleted then onRewardedVideoClosed later on the main
     * thread; otherwise does nothing.
     */
    public void show() {
        reportShow(listener -> {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
    }
}
