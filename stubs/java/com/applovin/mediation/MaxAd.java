// Stand-in for AppLovin MAX's MaxAd (the real SDK is not served here): the ad a listener event is about.
package com.applovin.mediation;

public interface MaxAd {
}
