/*
 * Toolbar that shows its title in its own single-line TextView centred in the bar, in place of the
 * built-in title. The view is built lazily on the first title get or set and added to the toolbar
 * once. It is styled with white 25 sp Montserrat text and ellipsized at the end, and every title
 * call then goes through it.
 */
package com.zendedex.asiavpn.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.zendedex.asiavpn.Application;
import com.zendedex.asiavpn.R;

import java.util.Objects;

public final class CenteredToolbar
extends Toolbar {
    /**
     * Null until the first title call; getCenteredTitleTextView creates it, so read it only
     * through that method.
     */
    private TextView centeredTitleTextView;

    public CenteredToolbar(Context context) {
        super(context);
    }

    public CenteredToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CenteredToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private final TextView getCenteredTitleTextView() {
        if (this.centeredTitleTextView == null) {
            this.centeredTitleTextView = new TextView(this.getContext());
            centeredTitleTextView.setSingleLine();
            centeredTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            // wrap_content together with centre layout gravity keeps the title centred in the
            // toolbar.
            centeredTitleTextView.setGravity(Gravity.CENTER);
            centeredTitleTextView.setTextSize(25.0f);
            centeredTitleTextView.setTextColor(this.getResources().getColor(R.color.white));
            Context application = Application.context;
            // The font is loaded from the application-wide context, which must be set before the
            // first title call or this throws.
            Objects.requireNonNull(application);
            Typeface typeface = ResourcesCompat.getFont(application, R.font.montserrat);
            centeredTitleTextView.setTypeface(typeface);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            centeredTitleTextView.setLayoutParams(layoutParams);
            this.addView(this.centeredTitleTextView);
        }
        return this.centeredTitleTextView;
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the string resource and routes it through the CharSequence overload, so both
        // overloads end in the centred view.
        this.setTitle(this.getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        Objects.requireNonNull(title, "title");
        this.getCenteredTitleTextView().setText(title);
    }

    @Override
    public CharSequence getTitle() {
        // Returns a String copy of the text, an empty one if no title has been set yet.
        return this.getCenteredTitleTextView().getText().toString();
    }

    @Override
    public void setTitleTextColor(int color) {
        this.getCenteredTitleTextView().setTextColor(this.getResources().getColor(R.color.white));
    }
}
