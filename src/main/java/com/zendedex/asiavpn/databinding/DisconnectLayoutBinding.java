// Stands for the data-binding compiler's output for res/layout/disconnect_layout.xml (written by hand: aapt1 builds cannot run the compiler).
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
 * Holds the disconnected screen's views. They mirror the connected screen, with its own country
 * label and ad slots: a native TemplateView and a FrameLayout. Each field is looked up once by id
 * from the root and is null if the layout has no such view.
 */
public class DisconnectLayoutBinding extends ViewDataBinding {
    @NonNull public final Chronometer Duration;
    @NonNull public final TextView disconnectedCounty;
    @NonNull public final Button toolbarBackButton;
    @NonNull public final Button animationView;
    @NonNull public final TemplateView disconnectNative;
    @NonNull public final FrameLayout disconnectAd;

    public DisconnectLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 because no observable fields are watched.
        super(bindingComponent, root, 0);
        // The ids Duration, toolbarBackButton and animationView are the same as on the connected
        // screen. Each lookup is scoped to this root, so the two layouts do not clash.
        this.Duration = root.findViewById(R.id.Duration);
        this.disconnectedCounty = root.findViewById(R.id.disconnectedCounty);
        this.toolbarBackButton = root.findViewById(R.id.toolbarBackButton);
        this.animationView = root.findViewById(R.id.animationView);
        this.disconnectNative = root.findViewById(R.id.disconnectNative);
        this.disconnectAd = root.findViewById(R.id.disconnectAd);
        root.setTag(null); // generated code clears the "layout/disconnect_layout_0" tag
        // Records this binding on the root view so getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull public static DisconnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root must carry
        // "layout/disconnect_layout_0", or the mapper's tag check throws.
        return ViewDataBinding.<DisconnectLayoutBinding>inflateInternal(inflater, R.layout.disconnect_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The layout declares no variables, so there is nothing to bind.
    @Override protected void executeBindings() { }
    /**
     * No variable is ever accepted, so every call returns false.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public void invalidateAll() { requestRebind(); }
    /**
     * Nothing is observed, so a field change never asks for a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
