/*
 * Checks helper rules one at a time, without AppHost: which strings count as JSON, the fallback
 * for saved server data that doesn't parse, how byte counts are written, how rewarded minutes add
 * to the chosen server's timer, and how long the countdown runs when no duration is given.
 */
package com.zendedex.asiavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.zendedex.asiavpn.helpers.BroadcastService;
import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.api_data_model_updated;
import com.zendedex.asiavpn.openconnect.core.OpenVpnService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void jsonIsValidAsAnObjectOrAnArrayOnly() {
        assertTrue(Constant.Companion.isJSONValid("{\"a\": 1}"));
        assertTrue(Constant.Companion.isJSONValid("[1, 2]"));
        assertFalse(Constant.Companion.isJSONValid("plain text"));
    }

    @Test
    public void savedServersThatDoNotParseGiveAnEmptyList() {
        SessionManager session = new SessionManager(context);
        // The saved server list is malformed JSON, and reading it must give an empty list rather
        // than throw.
        session.saveuser_vpndata("server_list", "{not a list");
        assertTrue(Constant.Companion.fetchServers(session).isEmpty());
    }

    @Test
    public void byteCountsReadInBytesOrInBits() {
        // Bytes step by 1024 and bits by 1000: 1536 / 1024 = 1.5 KiB, 100 bytes × 8 = 800 bit, and
        // 250 000 × 8 = 2 000 000 bit = 2.0 Mbit. 999 stays below the first step.
        assertEquals("999 B", OpenVpnService.humanReadableByteCount(999, false));
        assertEquals("1.5 KiB", OpenVpnService.humanReadableByteCount(1536, false));
        assertEquals("800 bit", OpenVpnService.humanReadableByteCount(100, true));
        assertEquals("2.0 Mbit", OpenVpnService.humanReadableByteCount(250_000, true));
    }

    private static api_data_model_updated selection(String timer) {
        api_data_model_updated selection = new api_data_model_updated();
        selection.setOpen_connect_country_name("Poland");
        selection.setOpen_connect_timer(timer);
        return selection;
    }

    @Test
    public void rewardedMinutesAddToALimitedTimerOnly() {
        SessionManager session = new SessionManager(context);
        session.storeValueToPreference("random_selection", selection("45"));
        // 45 + 30 gives 75, while a timer of 0 stays 0, so only a nonzero timer grows.
        session.increase_time_mins(30);
        assertEquals("75", session.bestServer().getOpen_connect_timer());
        session.storeValueToPreference("random_selection", selection("0"));
        session.increase_time_mins(30);
        assertEquals("0", session.bestServer().getOpen_connect_timer());
    }

    @Test
    public void countdownWithoutADurationRunsForAnHour() throws InterruptedException {
        List<Intent> ticks = new ArrayList<>();
        // A receiver registered on the application catches the service's countdown broadcasts.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ticks.add(intent);
            }
        }, new IntentFilter(BroadcastService.COUNTDOWN_BR), Context.RECEIVER_NOT_EXPORTED);
        // The start intent carries no duration, so the service has to fall back to its default.
        ServiceController<BroadcastService> service = Robolectric.buildService(BroadcastService.class, new Intent()).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 5000;
        // The loop sleeps and idles the main looper until the first tick is received. It gives up
        // after five seconds, and get(0) below then fails.
        while (ticks.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        service.destroy();
        // 3 600 000 ms is 60 minutes.
        assertEquals(3_600_000L, ticks.get(0).getLongExtra("countdown", 0));
    }
}
