/*
 * Tests how the fetch_data service handles its payload under Robolectric. Each test feeds the
 * service input, runs pending main-looper tasks, then checks which local broadcast actions the
 * receiver recorded and what SessionManager now holds. The receiver is registered before the
 * service is created and unregistered after each test.
 */
package com.zendedex.asiavpn.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FetchDataTest {
    /**
     * Format template for one server object, where %1$s fills both the server name and the country
     * name; for example, "Poland" sets both fields to Poland.
     */
    private static final String SERVER = "{\"open_connect_server_name\": \"%1$s\", \"open_connect_flag_name\": \"flag\","
            + " \"open_connect_country_code\": \"xx\", \"open_connect_country_name\": \"%1$s\","
            + " \"open_connect_ip\": \"203.0.113.9\", \"open_connect_username\": \"vpnuser\","
            + " \"open_connect_password\": \"secret\", \"open_connect_server_type\": \"0\", \"open_connect_timer\": \"45\"}";
    /**
     * A JSON member fragment rather than a whole object, so parse splices it inside the Settings
     * braces.
     */
    private static final String ADMOB = "\"admob_settings\": {\"publisher_id\": \"p\", \"is_admob_enabled\": true,"
            + " \"is_facebookAd_enabled\": false, \"native_id\": \"n\", \"banner_id\": \"b\", \"interstital_id\": \"i\","
            + " \"open_id\": \"o\", \"rewarded_id\": \"r\"}";

    /**
     * Actions are kept in arrival order, so comparing with a one-item list checks both that
     * exactly one event fired and which one.
     */
    private final List<String> events = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            events.add(intent.getAction());
        }
    };
    private final Context context = RuntimeEnvironment.getApplication();
    private fetch_data service;

    @Before
    public void create() {
        // Only the save and fail actions reach the receiver; other broadcasts are not recorded.
        IntentFilter filter = new IntentFilter(Constant.SAVE_EVENT);
        filter.addAction(Constant.FAIL_EVENT);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        service = Robolectric.buildService(fetch_data.class).create().get();
        service.setOvpn_array(new ArrayList<>());
    }

    @After
    public void unregister() {
        // Keeps this test's receiver from staying registered with the LocalBroadcastManager
        // instance.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    private void parse(String settings) {
        // Builds {"Servers": [Bangladesh, Poland], "Settings": {settings}}, with Bangladesh first.
        service.parseData("{\"Servers\": [" + String.format(SERVER, "Bangladesh") + ", " + String.format(SERVER, "Poland")
                + "], \"Settings\": {" + settings + "}}");
        // Runs the tasks queued on the main looper so any broadcast has arrived before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheServerListAndTheFirstServerAndFiresSaveEvent() {
        parse("\"app_settings\": {}, " + ADMOB);
        assertEquals(List.of(Constant.SAVE_EVENT), events);
        SessionManager session = new SessionManager(context);
        assertEquals(2, Constant.Companion.fetchServers(session).size());
        // The first listed server, Bangladesh, is the one expected back as the best server.
        assertEquals("Bangladesh", session.bestServer().getOpen_connect_country_name());
        assertTrue(session.getuser_vpndatabool("is_admob_enabled"));
        assertEquals("n", session.getuser_vpndata("native_id"));
    }

    @Test
    public void dataWithoutAdmobSettingsFiresFailEvent() {
        // Settings has no admob_settings member, and the test expects a fail event with no servers
        // stored.
        parse("\"app_settings\": {}");
        assertEquals(List.of(Constant.FAIL_EVENT), events);
        assertTrue(Constant.Companion.fetchServers(new SessionManager(context)).isEmpty());
    }

    @Test
    public void dataThatIsNotJsonFiresFailEvent() {
        service.parseData("not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Constant.FAIL_EVENT), events);
    }

    @Test
    public void aBodyThatIsNotBase64FiresFailEvent() {
        // preStaticData is reached by reflection, with a body that is not Base64.
        ReflectionHelpers.callInstanceMethod(service, "preStaticData", ReflectionHelpers.ClassParameter.from(String.class, "not base64"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Constant.FAIL_EVENT), events);
    }
}
