/*
 * Drives the home screen's connect button through AppHost: connecting, the countdown it starts,
 * disconnecting or cancelling through the dialog, a tap before the service is bound, a second home
 * screen while connected, and a refused login. Most tests first connect with tapConnect(5) and
 * read the button's image by the drawable it was created from.
 */
package com.zendedex.asiavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.api_data_model_updated;
import com.zendedex.asiavpn.openconnect.core.OpenVpnService;
import com.zendedex.asiavpn.ui.Connect.ConnectFeature;
import com.zendedex.asiavpn.ui.Disconnect.DisconnectFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VpnConnectionTest {
    private AppHost host;

    @Before
    public void start() {
        host = new AppHost();
    }

    @After
    public void close() {
        host.close();
    }

    private int connectButtonImage() {
        // The shadow reports the resource the background drawable was loaded from, which tells the
        // start image from the stop image.
        return shadowOf(host.launcher.findViewById(R.id.btnConnect).getBackground()).getCreatedFromResId();
    }

    @Test
    public void connectingShowsStopStartsTheCountdownAndOpensTheConnectScreen() {
        host.tapConnect(5);
        assertTrue(Constant.Companion.vpn_connection());
        host.runUntil(() -> connectButtonImage() == R.drawable.stop);
        // Once connected, the countdown writes the hour unpadded as 1:00:00, not the 00:60:00
        // shown before.
        host.runUntil(() -> host.homeText(R.id.timeLeftVal).equals("1:00:00"));
        host.openStarted(ConnectFeature.class);
    }

    @Test
    public void countdownTicksShowTheTimeLeftAndItsEndStopsTheVpn() {
        host.tapConnect(5);
        host.runUntil(() -> host.homeText(R.id.timeLeftVal).equals("1:00:00"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 3600 − 61 = 3539 s are left, which is 0 h 58 m 59 s.
        assertEquals("0:58:59", host.homeText(R.id.timeLeftVal));
        // Another hour takes the countdown past its end, which stops the VPN and brings back the
        // start image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        host.runUntil(() -> OpenVpnService.getCurrentState() == 6);
        host.runUntil(() -> connectButtonImage() == R.drawable.start);
    }

    @Test
    public void disconnectingThroughTheDialogStopsTheVpnAndOpensTheDisconnectScreen() {
        host.tapConnect(5);
        // A tap while connected opens the disconnect dialog rather than connecting again.
        host.launcher.findViewById(R.id.btnConnect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dscnt).performClick();
        host.runUntil(() -> OpenVpnService.getCurrentState() == 6);
        host.openStarted(DisconnectFeature.class);
    }

    @Test
    public void cancelInTheDialogKeepsTheVpnConnected() {
        host.tapConnect(5);
        host.launcher.findViewById(R.id.btnConnect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog, and the state stays 5.
        dialog.findViewById(R.id.btn_cncl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(5, OpenVpnService.getCurrentState());
    }

    @Test
    public void aTapBeforeTheServiceIsBoundConnectsOnceItIs() {
        ShadowVpnService.setPrepareResult(null);
        // Clearing the home screen's OpenService field makes the tap come before the fragment
        // holds the service, and the connection must still reach state 5.
        ReflectionHelpers.setField(host.home(), "OpenService", null);
        host.launcher.findViewById(R.id.btnConnect).performClick();
        host.runUntil(() -> OpenVpnService.getCurrentState() == 5);
    }

    @Test
    public void aHomeScreenOpenedWhileConnectedShowsStop() {
        host.tapConnect(5);
        // A second launcher activity must read the running connection and show the stop image on
        // its own button.
        MainActivity again = host.open(MainActivity.class, null);
        host.runUntil(() -> again.findViewById(R.id.btnConnect) != null
                && shadowOf(again.findViewById(R.id.btnConnect).getBackground()).getCreatedFromResId() == R.drawable.stop);
    }

    @Test
    public void aRefusedLoginEndsDisconnectedWithItsMessageShown() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        api_data_model_updated selection = session.bestServer();
        // An empty password makes the login fail. The tap then ends in state 6 with an alert whose
        // message starts with Login failed, and the button keeps the start image.
        selection.setOpen_connect_password("");
        session.storeValueToPreference("random_selection", selection);
        host.tapConnect(6);
        host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Login failed"));
        assertEquals(R.drawable.start, connectButtonImage());
    }
}
