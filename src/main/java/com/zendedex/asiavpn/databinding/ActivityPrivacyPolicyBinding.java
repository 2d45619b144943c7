// Stands for the data-binding compiler's output for res/layout/activity_privacy_policy.xml (written by hand: aapt1 builds cannot run the compiler).
package com.zendedex.asiavpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendedex.asiavpn.helpers.CenteredToolbar;
import com.zendedex.asiavpn.R;

/**
 * Exposes the privacy-policy screen's toolbar and web view. Each is looked up once by id from the
 * inflated root, and a field is null if the layout has no view with that id. DataBinderMapperImpl
 * builds this binding only after matching the root's tag.
 */
public class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull public final CenteredToolbar toolbarpolicy;
    @NonNull public final WebView privacyPolicy;

    public ActivityPrivacyPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the number of observable fields this binding watches, and it watches
        // none.
        super(bindingComponent, root, 0);
        this.toolbarpolicy = root.findViewById(R.id.toolbarpolicy);
        this.privacyPolicy = root.findViewById(R.id.privacyPolicy);
        root.setTag(null); // generated code clears the "layout/activity_privacy_policy_0" tag
        // Stores this binding on the root view, so that DataBindingUtil.getBinding(root) returns
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to its own
     * hierarchy. The mapper's tag check runs during this call.
     */
    @NonNull public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The layout declares no variables, so there is nothing to bind.
    @Override protected void executeBindings() { }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * requestRebind only schedules executeBindings, which is empty here.
     */
    @Override public void invalidateAll() { requestRebind(); }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
