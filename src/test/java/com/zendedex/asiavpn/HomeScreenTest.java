/*
 * Drives the home screen's tabs and its More time button through AppHost, with the interstitial ad
 * loaded before each test starts. A screen counts as opened once its start intent is recorded. The
 * timer is checked by the text of the time field, which starts at 00:60:00.
 */
package com.zendedex.asiavpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zendedex.asiavpn.fragments.Home_Screen;
import com.zendedex.asiavpn.ui.server.ServerConnect;
import com.zendedex.asiavpn.ui.speed.SpeedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private AppHost host;
    private Home_Screen home;

    @Before
    public void start() {
        host = new AppHost();
        home = host.home();
        // The tabs and More time go through this ad, so each test waits for it to load first.
        host.runUntil(() -> home.getConnect_interstitial() != null);
    }

    @After
    public void close() {
        host.close();
    }

    private void tap(int id) {
        host.launcher.findViewById(id).performClick();
    }

    @Test
    public void serversTabOpensTheServerListAfterTheAd() {
        tap(R.id.serversTab);
        host.openStarted(ServerConnect.class);
    }

    @Test
    public void serversTabOpensTheServerListWhenTheAdFailsToShow() {
        // Showing the ad once beforehand makes the tap's own show fail, and the list must still
        // open.
        home.getConnect_interstitial().show(host.launcher);
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.serversTab);
        host.openStarted(ServerConnect.class);
    }

    @Test
    public void speedTabOpensTheSpeedScreenAfterTheAd() {
        tap(R.id.speedTest);
        host.openStarted(SpeedActivity.class);
    }

    @Test
    public void moreTimeAddsThirtyMinutesAfterAnAd() {
        tap(R.id.moreTime);
        host.runUntil(() -> host.homeText(R.id.timeLeftVal).equals("01:30:00"));
    }

    @Test
    public void aRewardedAdAddsThirtyMinutesOnce() {
        tap(R.id.moreTime);
        host.runUntil(() -> host.homeText(R.id.timeLeftVal).equals("01:30:00"));
        // The interstitial's dismissal loads a rewarded ad, which the next tap shows.
        home.setConnect_interstitial(null);
        tap(R.id.moreTime);
        // 90 + 30 = 120 minutes, so 02:00:00 shows the reward was added only once. The check waits
        // until the interstitial has reloaded.
        host.runUntil(() -> home.getConnect_interstitial() != null);
        assertEquals("02:00:00", host.homeText(R.id.timeLeftVal));
    }

    @Test
    public void moreTimeWithoutAnAdSaysSo() {
        home.setConnect_interstitial(null);
        // With no ad, the tap shows a toast in the app's own spelling and leaves the time
        // unchanged.
        tap(R.id.moreTime);
        assertEquals("No ads avaialable", ShadowToast.getTextOfLatestToast());
        assertEquals("00:60:00", host.homeText(R.id.timeLeftVal));
    }
}
