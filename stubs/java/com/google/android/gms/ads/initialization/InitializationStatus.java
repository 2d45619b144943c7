// Stand-in for Google Mobile Ads' InitializationStatus (the real SDK is not served here): carries no adapter states.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
