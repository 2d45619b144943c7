// Stands for the data-binding compiler's output: the app module's mapper from layout ids and root tags to binding classes.
package com.zendedex.asiavpn;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zendedex.asiavpn.databinding.ActivityPrivacyPolicyBinding;
import com.zendedex.asiavpn.databinding.ConnectLayoutBinding;
import com.zendedex.asiavpn.databinding.DisconnectLayoutBinding;
import com.zendedex.asiavpn.databinding.DisconnectWindowLayoutBinding;
import com.zendedex.asiavpn.databinding.FragmentHomeScreenBinding;
import com.zendedex.asiavpn.databinding.ServerConnectBinding;

/**
 * Maps each of the six data-bound layouts to its binding class, in both directions: from a layout
 * id plus the inflated root to a new binding, and from a root's tag string back to the layout id.
 * The merged mapper in androidx.databinding holds an instance of this class, and DataBindingUtil
 * reaches these methods through it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Tests the layout ids one at a time. An id that is not listed gives null, so the merged
     * mapper can try its other mappers. Each binding is built only after checkTag has matched the
     * root to that layout, so passing a root from a different layout throws instead of binding the
     * wrong views.
     */
    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_home__screen) return new FragmentHomeScreenBinding(component, checkTag(view, "fragment_home__screen"));
        if (layoutId == R.layout.disconnect_window_layout) return new DisconnectWindowLayoutBinding(component, checkTag(view, "disconnect_window_layout"));
        if (layoutId == R.layout.connect_layout) return new ConnectLayoutBinding(component, checkTag(view, "connect_layout"));
        if (layoutId == R.layout.disconnect_layout) return new DisconnectLayoutBinding(component, checkTag(view, "disconnect_layout"));
        if (layoutId == R.layout.server_connect) return new ServerConnectBinding(component, checkTag(view, "server_connect"));
        if (layoutId == R.layout.activity_privacy_policy) return new ActivityPrivacyPolicyBinding(component, checkTag(view, "activity_privacy_policy"));
        return null;
    }

    /** As generated code does, a binding is only built for a root that carries its layout's tag. */
    private static View checkTag(View view, String layout) {
        // The literal is on the left of equals, so a root with no tag fails the check instead of
        // throwing a NullPointerException. For example, layout "connect_layout" expects the tag
        // "layout/connect_layout_0", and a root tagged "layout/server_connect_0" throws with that
        // received tag in the message.
        Object tag = view.getTag();
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        return view;
    }

    /**
     * This is the form for layouts with several roots. None of these six layouts has several
     * roots, so it returns null for every id.
     */
    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no merge-rooted layouts
    }

    /**
     * This reverse lookup turns a root's tag into a layout id. It returns 0 for a null or unknown
     * tag, meaning no layout. The strings must match checkTag's "layout/<name>_0" form exactly, or
     * a view that carries its tag will not be recognised.
     */
    @Override public int getLayoutId(String tag) {
        if (tag == null) return 0;
        switch (tag) {
            case "layout/fragment_home__screen_0": return R.layout.fragment_home__screen;
            case "layout/disconnect_window_layout_0": return R.layout.disconnect_window_layout;
            case "layout/connect_layout_0": return R.layout.connect_layout;
            case "layout/disconnect_layout_0": return R.layout.disconnect_layout;
            case "layout/server_connect_0": return R.layout.server_connect;
            case "layout/activity_privacy_policy_0": return R.layout.activity_privacy_policy;
            default: return 0;
        }
    }

    /**
     * The layouts declare no variables, so only BR._all (0) has a name. Any other id gives null.
     */
    @Override public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}
