// Stand-in for AppLovin MAX's MaxReward (the real SDK is not served here): carries no amount.
package com.applovin.mediation;

public interface MaxReward {
}
