// Stand-in for Google Mobile Ads' AdView (the real SDK is not served here): a plain placeholder view, no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.StandIn;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports later on the main thread, to the listener set at that time: with an ad unit id the
     * placeholder is shown and onAdLoaded follows, without one onAdFailedToLoad. The ad size must
     * be set first.
     */
    public void loadAd(AdRequest request) {
        int heightDp = adSize.heightDp;
        StandIn.load(adUnitId,
                () -> {
                    StandIn.showPlaceholder(this, heightDp);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                },
                error -> {
                    if (listener != null) {
                        listener.onAdFailedToLoad(error);
                    }
                });
    }
}
