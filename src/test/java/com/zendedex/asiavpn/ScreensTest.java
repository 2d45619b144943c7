/*
 * Tests single screens on their own: the duration the disconnect screen reads from the
 * connect-time recording, the speed screen through AppHost both connected and not connected, and
 * the privacy policy page with its toolbar title as the page loads.
 */
package com.zendedex.asiavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zendedex.asiavpn.helpers.CenteredToolbar;
import com.zendedex.asiavpn.ui.Connect.ConnectFeature;
import com.zendedex.asiavpn.ui.Disconnect.DisconnectFeature;
import com.zendedex.asiavpn.ui.privacy.PrivacyPolicy;
import com.zendedex.asiavpn.ui.speed.SpeedActivity;

import org.infradead.libopenconnect.ShadowVpnServiceBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void disconnectScreenShowsTheTimeSinceTheConnectScreen() {
        // Opening the connect screen starts the recording, and idleFor moves Robolectric's clock,
        // which SystemClock.elapsedRealtime follows, by 3723 s. The disconnect screen then ends
        // the recording: 3723 / 3600 = 1 h, 3723 / 60 % 60 = 2 m and 3723 % 60 = 3 s.
        Robolectric.buildActivity(ConnectFeature.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3723));
        DisconnectFeature disconnect = Robolectric.buildActivity(DisconnectFeature.class).setup().get();
        assertEquals("01h:02m:03s", text(disconnect, R.id.Duration));
    }

    @Test
    public void speedScreenShowsTheSpeedThroughTheVpn() throws IOException, InterruptedException {
        AppHost host = new AppHost();
        try {
            host.tapConnect(5);
            SpeedActivity speed = host.open(SpeedActivity.class, null);
            // The first update after binding shows zero speed, because the connector takes the
            // service's counts as its baseline when it binds.
            host.runUntil(() -> text(speed, R.id.downloadSpeed).equals("Download: 0 bit/s"));
            // Both counts grow by these 125 bytes: 125 × 8 = 1000 bit, which shows as 1.0 Kbit in
            // the once-a-second report.
            ShadowVpnServiceBuilder.send(new byte[125]);
            // The VPN's worker moves the packet in well under this; the next report shows it.
            Thread.sleep(500);
            // Advancing the clock a second runs the next report on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("Download: 1.0 Kbit/s", text(speed, R.id.downloadSpeed));
            assertEquals("Upload: 1.0 Kbit/s", text(speed, R.id.uploadSpeed));
            assertEquals("", text(speed, R.id.speedStatus));
        } finally {
            host.close();
        }
    }

    @Test
    public void speedScreenSaysWhenTheVpnIsNotConnected() {
        AppHost host = new AppHost();
        try {
            SpeedActivity speed = host.open(SpeedActivity.class, null);
            // When not connected, the update at binding shows the message and leaves the speeds
            // blank.
            host.runUntil(() -> text(speed, R.id.speedStatus).equals("The VPN is not connected"));
            assertEquals("", text(speed, R.id.downloadSpeed));
        } finally {
            host.close();
        }
    }

    @Test
    public void privacyPolicyLoadsItsPageAndStaysOpen() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView page = policy.findViewById(R.id.privacyPolicy);
        CenteredToolbar toolbar = policy.findViewById(R.id.toolbarpolicy);
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        // Progress below 100 sets the toolbar title to Loading..., and 100 restores the page's
        // title. The page stays visible and the activity stays open.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals("Loading...", toolbar.getTitle().toString());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals("Privacy Policy", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertFalse(policy.isFinishing());
    }
}
