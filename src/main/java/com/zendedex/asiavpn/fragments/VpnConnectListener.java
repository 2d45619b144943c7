package com.zendedex.asiavpn.fragments;

import androidx.fragment.app.FragmentActivity;

import com.zendedex.asiavpn.openconnect.core.OpenVpnService;
import com.zendedex.asiavpn.openconnect.core.VPNConnector;

import java.util.Objects;

/**
 * Toggles the VPN once the activity is ready: disconnects if connected, otherwise starts a
 * connection.
 */
public final class VpnConnectListener implements Home_Screen.IActivityEnabledListener {
    final Home_Screen homeScreen;
    VpnConnectListener(Home_Screen homeScreen){
        this.homeScreen = homeScreen;
    }
    @Override
    public void onActivityEnabled(FragmentActivity activity) {
        Objects.requireNonNull(activity);
        if (!activity.isFinishing() && !activity.isChangingConfigurations() && !homeScreen.isRemoving() && !homeScreen.isDetached() && homeScreen.isAdded()) {
            if (homeScreen.OpenService != null){
                // Connected, so this click disconnects
                if (Objects.requireNonNull(homeScreen.OpenService).getConnectionState() == OpenVpnService.CONNECTED) {
                    homeScreen.Disconnect_vpn();
                }
                else{
                    // Records that the user asked to connect before startVPN runs.
                    homeScreen.ConnectCommand = true;
                    homeScreen.startVPN();
                }
            }
            else{
                // Without a service yet, a connector is created whose first update stores the
                // service, lets it go and runs this click again.
                VPNConnector vConnector = new VPNConnector(activity, false) {
                    @Override
                    public void onUpdate(OpenVpnService service) {
                        homeScreen.OpenService = service;
                        unbind();
                        VpnConnectListener.this.onActivityEnabled(activity);
                    }
                };
                // This runs right after the connector is created, before onUpdate can fire, so it
                // acts only if the service was bound in the meantime.
                if (homeScreen.OpenService != null) {
                    if (Objects.requireNonNull(homeScreen.OpenService).getConnectionState() == OpenVpnService.CONNECTED) {
                        homeScreen.Disconnect_vpn();
                    }
                    else{
                        homeScreen.ConnectCommand = true;
                        homeScreen.startVPN();
                    }
                }
            }
        }
    }
}
