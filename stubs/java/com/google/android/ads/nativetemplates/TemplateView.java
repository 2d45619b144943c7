// Stand-in for Google's native ad TemplateView (the real library is not served here): shows a plain placeholder once given an ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.StandIn;
import com.google.android.gms.ads.nativead.NativeAd;

public final class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Has no effect: the placeholder always looks the same. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /** Shows the placeholder (a grey box saying "Ad") in place of the ad's assets. */
    public void setNativeAd(NativeAd nativeAd) {
        StandIn.showPlaceholder(this, 100);
    }
}
