// Shared code of the Google Mobile Ads stand-ins (the real SDK is not served here): reports results later on the main thread and draws the placeholder views.
package com.google.android.gms.ads.internal;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public final class StandIn {
    private StandIn() {
    }

    /** Runs the task later on the main thread, never inside the caller's own call. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Reports a load later on the main thread: an empty or null ad unit id fails with a
     * LoadAdError, any other id succeeds.
     */
    public static void load(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        post(() -> {
            // Any non-empty id loads here; the SDK fetches over the network and can fail with no
            // fill.
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new LoadAdError("Ad unit ID is empty."));
            } else {
                onLoaded.run();
            }
        });
    }

    /** Replaces the view's content with a grey box of at least minHeightDp that says "Ad". */
    public static void showPlaceholder(FrameLayout view, int minHeightDp) {
        TextView label = new TextView(view.getContext());
        label.setText("Ad");
        view.removeAllViews();
        view.addView(label, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight(Math.round(minHeightDp * view.getResources().getDisplayMetrics().density));
    }
}
