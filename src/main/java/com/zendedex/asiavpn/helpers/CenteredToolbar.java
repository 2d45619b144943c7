package com.zendedex.asiavpn.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.zendedex.asiavpn.Application;
import com.zendedex.asiavpn.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A toolbar whose title sits in its own centred TextView instead of the default left-aligned one.
 */
public final class CenteredToolbar
extends Toolbar {
    private TextView centeredTitleTextView;

    public CenteredToolbar(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
    }

    public CenteredToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }

    public CenteredToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNull(context);
    }

    /**
     * The TextView is created lazily on the first title access and added once; after that the same
     * view is reused.
     */
    private final TextView getCenteredTitleTextView() {
        if (this.centeredTitleTextView == null) {
            this.centeredTitleTextView = new TextView(this.getContext());
            TextView textView = this.centeredTitleTextView;
            Intrinsics.checkNotNull(textView);
            textView.setSingleLine();
            textView = this.centeredTitleTextView;
            Intrinsics.checkNotNull(textView);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView = this.centeredTitleTextView;
            Intrinsics.checkNotNull(textView);
            // 17 is Gravity.CENTER; wrap_content together with centre layout gravity keeps the
            // title centred in the toolbar.
            textView.setGravity(17);
            textView = this.centeredTitleTextView;
            Intrinsics.checkNotNull(textView);
            textView.setTextSize(25.0f);
            textView = this.centeredTitleTextView;
            Intrinsics.checkNotNull(textView);
            textView.setTextColor(this.getResources().getColor(R.color.white));
            Context application = Application.context;
            Intrinsics.checkNotNull(application);
            // The font is loaded through the application context, so Application.context must be
            // set before the first title is drawn.
            Typeface typeface = ResourcesCompat.getFont(application, R.font.montserrat);
            textView = this.centeredTitleTextView;
            Intrinsics.checkNotNull(textView);
            textView.setTypeface(typeface);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            textView = this.centeredTitleTextView;
            Intrinsics.checkNotNull(textView);
            textView.setLayoutParams(layoutParams);
            this.addView(this.centeredTitleTextView);
        }
        TextView textView = this.centeredTitleTextView;
        Intrinsics.checkNotNull(textView);
        return textView;
    }

    @Override
    public void setTitle(int resId) {
        String title = this.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(resId)");
        this.setTitle((CharSequence) title);
    }

    @Override
    public void setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.getCenteredTitleTextView().setText(title);
    }

    @Override
    public CharSequence getTitle() {
        CharSequence title = this.getCenteredTitleTextView().getText().toString();
        return title;
    }

    @Override
    public void setTitleTextColor(int color) {
        // The argument is ignored; the title colour always stays white.
        this.getCenteredTitleTextView().setTextColor(this.getResources().getColor(R.color.white));
    }
}
