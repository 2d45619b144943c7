/*
 * Covers the server list screen and its city rows. Tests that need the saved server data or a
 * running VPN start the app through AppHost. The others build the screen or a plain activity
 * alone, where nothing has been saved. Picking a server is checked by what the home screen then
 * shows and the state the VPN reaches, and a city row by what it saves and the connect request it
 * broadcasts locally.
 */
package com.zendedex.asiavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendedex.asiavpn.Adapter.City;
import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.Cities_Server;
import com.zendedex.asiavpn.openconnect.core.OpenVpnService;
import com.zendedex.asiavpn.ui.server.ServerConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    @Test
    public void listsTheSavedServers() {
        AppHost host = new AppHost();
        try {
            ServerConnect servers = host.open(ServerConnect.class, null);
            RecyclerView list = servers.findViewById(R.id.regionsRecyclerView);
            // The data saved while the app started holds 22 servers, so the list has 22 rows and
            // the empty notice stays hidden.
            assertEquals(22, list.getAdapter().getItemCount());
            assertEquals(View.GONE, servers.findViewById(R.id.noDataFound).getVisibility());
        } finally {
            host.close();
        }
    }

    @Test
    public void showsNoDataFoundWithoutSavedServers() {
        // Without AppHost nothing is saved, so the screen shows the empty notice and hides its
        // progress indicator.
        ServerConnect servers = Robolectric.buildActivity(ServerConnect.class).setup().get();
        assertEquals(View.VISIBLE, servers.findViewById(R.id.noDataFound).getVisibility());
        assertEquals(View.GONE, servers.findViewById(R.id.regionsProgress).getVisibility());
    }

    @Test
    public void pickingAServerShowsItOnTheHomeScreenAndConnects() {
        AppHost host = new AppHost();
        try {
            // A null prepare result makes VpnService.prepare report the permission as granted, so
            // connecting needs no consent screen.
            ShadowVpnService.setPrepareResult(null);
            ServerConnect servers = host.open(ServerConnect.class, null);
            RecyclerView list = servers.findViewById(R.id.regionsRecyclerView);
            // Tapping the premium area of row 4 picks that server, closes the list and connects.
            // The home screen then shows the server's 45 minutes as 00:45:00.
            list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.server_item_premium).performClick();
            assertTrue(servers.isFinishing());
            host.runUntil(() -> OpenVpnService.getCurrentState() == 5);
            assertEquals("Bangladesh", host.homeText(R.id.fastestServerCountry));
            assertEquals("00:45:00", host.homeText(R.id.timeLeftVal));
        } finally {
            host.close();
        }
    }

    @Test
    public void aConnectRequestWithoutASavedServerShowsNoServer() {
        AppHost host = new AppHost();
        try {
            // With the saved selection removed, a connect request sent over the local broadcast
            // must leave the country field empty.
            new SessionManager(host.launcher).remove_data("random_selection");
            Constant.Companion.setIS_RUN(true);
            LocalBroadcastManager.getInstance(host.launcher).sendBroadcast(new Intent("receiver_connection").putExtra("should_connect", true));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", host.homeText(R.id.fastestServerCountry));
        } finally {
            host.close();
        }
    }

    private static Cities_Server city(String timer) {
        Cities_Server server = new Cities_Server();
        server.setOpen_connect_country_name("Poland");
        server.setOpen_connect_server_name("Warsaw " + timer);
        server.setOpen_connect_ip("203.0.113.5");
        server.setOpen_connect_password("secret");
        server.setOpen_connect_timer(timer);
        return server;
    }

    @Test
    public void cityRowsShowTheirTimeAndATapConnectsToThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionManager session = new SessionManager(activity);
        List<Intent> requests = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                requests.add(intent);
            }
        }, new IntentFilter("receiver_connection"));
        // The first city has a timer of 45 and the second a timer of 05. The rows are created and
        // bound by hand, as a RecyclerView would do it.
        ArrayList<Cities_Server> cities = new ArrayList<>(List.of(city("45"), city("05")));
        City adapter = new City(activity, cities, session);
        FrameLayout parent = new FrameLayout(activity);
        City.Server_City_View_Holder timed = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(timed, 0);
        City.Server_City_View_Holder untimed = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(untimed, 1);
        assertEquals("Warsaw 45", timed.getCity_name().getText().toString());
        // The timed row writes its minutes in the app's own wording, trailing space included.
        assertEquals("45 mints ", timed.getTime_remaining().getText().toString());
        assertEquals(View.VISIBLE, timed.getTime_remaining().getVisibility());
        // The second row's time is INVISIBLE, so it is hidden but keeps its space.
        assertEquals(View.INVISIBLE, untimed.getTime_remaining().getVisibility());

        timed.getServer_item().performClick();
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the requests are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The tap saves the city as the best server, closes the activity and sends exactly one
        // connect request.
        assertEquals("45", session.bestServer().getOpen_connect_timer());
        assertEquals("Poland", session.bestServer().getOpen_connect_country_name());
        assertTrue(activity.isFinishing());
        assertEquals(1, requests.size());
        assertTrue(requests.get(0).getBooleanExtra("should_connect", false));
    }
}
