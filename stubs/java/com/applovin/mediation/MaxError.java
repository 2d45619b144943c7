// Stand-in for AppLovin MAX's MaxError (the real SDK is not served here).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
