// Stand-in for Audience Network's RewardedVideoAdListener (the real SDK is not served here).
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
