// Shared code of the Audience Network stand-ins (the real SDK is not served here): reports results later on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

final class StandIn {
    private StandIn() {
    }

    /** Runs the task later on the main thread, never inside the caller's own call. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Reports a load later on the main thread to the listener set at that time: an empty or null
     * placement id gives onError, any other id runs onLoaded and then onAdLoaded. With no
     * listener (e.g. the ad was destroyed meanwhile) nothing happens.
     */
    static void load(Ad ad, String placementId, Supplier<? extends AdListener> listener, Runnable onLoaded) {
        post(() -> {
            AdListener current = listener.get();
            if (current == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                current.onError(ad, new AdError("Placement ID is empty."));
            } else {
                onLoaded.run();
                current.onAdLoaded(ad);
            }
        });
    }
}
