// Stands for the data-binding compiler's output for res/layout/fragment_home__screen.xml (written by hand: aapt1 builds cannot run the compiler).
package com.zendedex.asiavpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendedex.asiavpn.R;

/**
 * Holds the home screen's views: the server country and flag, the time-left row and value, the
 * connect button with its waiting and animation images, the received and sent byte labels, three
 * action buttons, and a FrameLayout that hosts the ad. All thirteen are resolved once in the
 * constructor, and any whose id is missing from the layout is null.
 */
public class FragmentHomeScreenBinding extends ViewDataBinding {
    @NonNull public final TextView fastestServerCountry;
    @NonNull public final ImageView flagIcon;
    @NonNull public final LinearLayout timeLayout;
    @NonNull public final TextView timeLeftVal;
    @NonNull public final ImageView btnConnect;
    @NonNull public final ImageView waiticon;
    @NonNull public final ImageView animationView;
    @NonNull public final TextView byteInTv;
    @NonNull public final TextView byteOutTv;
    @NonNull public final Button serversTab;
    @NonNull public final Button speedTest;
    @NonNull public final Button moreTime;
    @NonNull public final FrameLayout adView;

    public FragmentHomeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 because no observable fields are watched.
        super(bindingComponent, root, 0);
        // Every lookup runs against this root only, so the ids need to be unique within
        // fragment_home__screen alone.
        this.fastestServerCountry = root.findViewById(R.id.fastestServerCountry);
        this.flagIcon = root.findViewById(R.id.flagIcon);
        this.timeLayout = root.findViewById(R.id.timeLayout);
        this.timeLeftVal = root.findViewById(R.id.timeLeftVal);
        this.btnConnect = root.findViewById(R.id.btnConnect);
        this.waiticon = root.findViewById(R.id.waiticon);
        this.animationView = root.findViewById(R.id.animationView);
        this.byteInTv = root.findViewById(R.id.byteInTv);
        this.byteOutTv = root.findViewById(R.id.byteOutTv);
        this.serversTab = root.findViewById(R.id.serversTab);
        this.speedTest = root.findViewById(R.id.speedTest);
        this.moreTime = root.findViewById(R.id.moreTime);
        this.adView = root.findViewById(R.id.adView);
        root.setTag(null); // generated code clears the "layout/fragment_home__screen_0" tag
        // Attaches this binding to the root for later DataBindingUtil.getBinding lookups.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the fragment returns getRoot() as its
        // view. The root must keep the "layout/fragment_home__screen_0" tag, or the mapper throws.
        return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home__screen, null, false, DataBindingUtil.getDefaultComponent());
    }

    // The layout declares no variables, so there is nothing to bind.
    @Override protected void executeBindings() { }
    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * Schedules executeBindings, which does nothing here.
     */
    @Override public void invalidateAll() { requestRebind(); }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
