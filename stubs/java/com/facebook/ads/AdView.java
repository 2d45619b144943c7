// Stand-in for Audience Network's AdView (the real SDK is not served here): a plain placeholder view, no ads are fetched.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /**
     * Later on the main thread, shows the placeholder (a grey box saying "Ad") if the placement
     * id is set and the view isn't destroyed; otherwise the view stays empty.
     */
    public void loadAd() {
        StandIn.post(() -> {
            if (destroyed || placementId == null || placementId.isEmpty()) {
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setBackgroundColor(Color.LTGRAY);
            setMinimumHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
        });
    }

    /** Empties the view; a load still pending then shows nothing. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
