// Stands for the data-binding compiler's output for res/layout/connect_layout.xml (written by hand: aapt1 builds cannot run the compiler).
package com.zendedex.asiavpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.ads.nativetemplates.TemplateView;
import com.zendedex.asiavpn.R;

/**
 * Holds the connected screen's views: a Chronometer for the session time, the country label, two
 * buttons, and two ad slots, a native TemplateView and a FrameLayout container. Each field is
 * found once by id from the root and is null if the layout has no view with that id.
 */
public class ConnectLayoutBinding extends ViewDataBinding {
    @NonNull public final Chronometer Duration;
    @NonNull public final TextView connectedCounty;
    @NonNull public final Button toolbarBackButton;
    @NonNull public final Button animationView;
    @NonNull public final TemplateView connectNative;
    @NonNull public final FrameLayout connectAd;

    public ConnectLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 because no observable fields are watched.
        super(bindingComponent, root, 0);
        // The field keeps the id's capitalised name, Duration, exactly as the layout declares it.
        this.Duration = root.findViewById(R.id.Duration);
        this.connectedCounty = root.findViewById(R.id.connectedCounty);
        this.toolbarBackButton = root.findViewById(R.id.toolbarBackButton);
        this.animationView = root.findViewById(R.id.animationView);
        this.connectNative = root.findViewById(R.id.connectNative);
        this.connectAd = root.findViewById(R.id.connectAd);
        root.setTag(null); // generated code clears the "layout/connect_layout_0" tag
        // Attaches this binding to the root, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull public static ConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches getRoot() itself. The layout must keep
        // the "layout/connect_layout_0" root tag, or the mapper throws.
        return ViewDataBinding.<ConnectLayoutBinding>inflateInternal(inflater, R.layout.connect_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The layout declares no variables, so there is nothing to bind.
    @Override protected void executeBindings() { }
    /**
     * Returns false for every variable id, so no variable is ever accepted.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    /**
     * Returns false because there is never anything to execute, so executePendingBindings does no
     * work.
     */
    @Override public boolean hasPendingBindings() { return false; }
    @Override public void invalidateAll() { requestRebind(); }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
