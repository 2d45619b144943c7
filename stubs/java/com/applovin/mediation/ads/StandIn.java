// Shared code of the AppLovin MAX stand-ins (the real SDK is not served here): reports results later on the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.function.Supplier;

final class StandIn {
    private StandIn() {
    }

    /** Runs the task later on the main thread, never inside the caller's own call. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Reports a load later on the main thread to the listener set at that time (if any): an empty
     * or null ad unit id gives onAdLoadFailed, any other id runs onLoaded and then onAdLoaded.
     */
    static void load(String adUnitId, MaxAd ad, Supplier<? extends MaxAdListener> listener, Runnable onLoaded) {
        post(() -> {
            boolean success = adUnitId != null && !adUnitId.isEmpty();
            if (success) {
                onLoaded.run();
            }
            MaxAdListener current = listener.get();
            if (current == null) {
                return;
            }
            if (success) {
                current.onAdLoaded(ad);
            } else {
                current.onAdLoadFailed(adUnitId, error("Ad unit ID is empty."));
            }
        });
    }

    static MaxError error(String message) {
        return () -> message;
    }
}
