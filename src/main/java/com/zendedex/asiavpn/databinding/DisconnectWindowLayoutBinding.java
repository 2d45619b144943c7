// Stands for the data-binding compiler's output for res/layout/disconnect_window_layout.xml (written by hand: aapt1 builds cannot run the compiler).
package com.zendedex.asiavpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendedex.asiavpn.R;

/**
 * The two buttons of the disconnect window. Field names are the ids in camel case, e.g. btn_dscnt
 * gives btnDscnt.
 */
public class DisconnectWindowLayoutBinding extends ViewDataBinding {
    @NonNull public final Button btnDscnt;
    @NonNull public final Button btnCncl;

    public DisconnectWindowLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.btnDscnt = root.findViewById(R.id.btn_dscnt);
        this.btnCncl = root.findViewById(R.id.btn_cncl);
        // The mapper has already checked the tag, so clearing it frees the root's tag for the
        // binding.
        root.setTag(null); // generated code clears the "layout/disconnect_window_layout_0" tag
        setRootTag(root);
        // This requests the first pass, which has nothing to bind.
        invalidateAll();
    }

    @NonNull public static DisconnectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached, so the caller decides where the window shows it.
        return ViewDataBinding.<DisconnectWindowLayoutBinding>inflateInternal(inflater, R.layout.disconnect_window_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The layout declares no variables, so there is nothing to bind.
    @Override protected void executeBindings() { }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public void invalidateAll() { requestRebind(); }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
