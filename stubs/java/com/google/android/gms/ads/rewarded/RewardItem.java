// Stand-in for Google Mobile Ads' RewardItem (the real SDK is not served here): always one unit of "reward".
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    RewardItem() {
    }

    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "reward";
    }
}
