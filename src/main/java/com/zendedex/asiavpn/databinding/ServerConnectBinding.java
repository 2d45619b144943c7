// Stands for the data-binding compiler's output for res/layout/server_connect.xml (written by hand: aapt1 builds cannot run the compiler).
package com.zendedex.asiavpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zendedex.asiavpn.R;

/**
 * Holds the server-list screen's views: a progress bar, an empty-state text, the RecyclerView of
 * regions, a back button, and a FrameLayout that hosts a banner ad. Each is found once by id from
 * the root and is null if the layout lacks that id.
 */
public class ServerConnectBinding extends ViewDataBinding {
    @NonNull public final ProgressBar regionsProgress;
    @NonNull public final TextView noDataFound;
    @NonNull public final RecyclerView regionsRecyclerView;
    @NonNull public final Button back;
    @NonNull public final FrameLayout bannerAd;

    public ServerConnectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 because no observable fields are watched.
        super(bindingComponent, root, 0);
        this.regionsProgress = root.findViewById(R.id.regionsProgress);
        this.noDataFound = root.findViewById(R.id.noDataFound);
        this.regionsRecyclerView = root.findViewById(R.id.regionsRecyclerView);
        this.back = root.findViewById(R.id.back);
        this.bannerAd = root.findViewById(R.id.bannerAd);
        root.setTag(null); // generated code clears the "layout/server_connect_0" tag
        // Stores this binding on the root so getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches getRoot(). The
        // root must carry "layout/server_connect_0", or the tag check throws.
        return ViewDataBinding.<ServerConnectBinding>inflateInternal(inflater, R.layout.server_connect, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The layout declares no variables, so there is nothing to bind.
    @Override protected void executeBindings() { }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    /**
     * Returns false because nothing is ever pending, so executePendingBindings does nothing.
     */
    @Override public boolean hasPendingBindings() { return false; }
    @Override public void invalidateAll() { requestRebind(); }
    /**
     * No observable fields are registered, so this has nothing to react to and returns false.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
