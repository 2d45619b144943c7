/*
 * Connects the home screen to VPN service updates. Each update stores the service on the home
 * screen and then refreshes its UI from it, so the stored reference is current when the UI
 * redraws.
 */
package com.zendedex.asiavpn.fragments;

import androidx.fragment.app.FragmentActivity;

import com.zendedex.asiavpn.openconnect.core.OpenVpnService;
import com.zendedex.asiavpn.openconnect.core.VPNConnector;

public final class HomeScreenVpnConnector
        extends VPNConnector {
    final Home_Screen homeScreen;

    HomeScreenVpnConnector(FragmentActivity activity, Home_Screen homeScreen) {
        super(activity, false);
        this.homeScreen = homeScreen;
    }

    @Override
    public void onUpdate(OpenVpnService service) {
        this.homeScreen.OpenService = service;
        this.homeScreen.UpdateUI(service);
    }
}
