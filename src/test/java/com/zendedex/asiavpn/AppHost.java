package com.zendedex.asiavpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zendedex.asiavpn.fragments.Home_Screen;
import com.zendedex.asiavpn.openconnect.core.OpenVpnService;

import com.google.firebase.database.FirebaseDatabase;
import com.zendedex.asiavpn.helpers.Constant;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part that Robolectric leaves out: it runs the services that the app starts and
 * binds (Robolectric only records them) and the main looper, as Android would.
 */
public final class AppHost {
    public final OpenVpnService vpn;
    public final MainActivity launcher;
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Incremented for every start, so each start gets a new id, as Android gives.
     */
    private int startId;

    /**
     * Starts the app from its launcher and waits until the home screen is shown.
     */
    public AppHost() {
        // Robolectric keeps static state from test to test: start as a new process would.
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
        // The flag is static and would otherwise keep the previous test's value.
        Constant.Companion.setIS_RUN(false);
        // One service instance for the whole run: its binder answers every bindService for it, so
        // the app and the tests see the same vpn.
        ServiceController<OpenVpnService> vpnController = Robolectric.buildService(OpenVpnService.class).create();
        services.add(vpnController);
        vpn = vpnController.get();
        application.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVpnService.class), vpn.onBind(new Intent()));
        launcher = open(MainActivity.class, null);
        // Taps and text reads need the fragment's view, not just the fragment.
        runUntil(() -> home() != null && home().getView() != null);
    }

    public Home_Screen home() {
        return (Home_Screen) launcher.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public String homeText(int id) {
        return ((TextView) launcher.findViewById(id)).getText().toString();
    }

    /**
     * Creates and shows an activity as Android would for this intent.
     */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        return controller.get();
    }

    /**
     * Waits until the app starts an activity of this type, and opens it.
     */
    public <T extends Activity> T openStarted(Class<T> type) {
        Intent[] started = new Intent[1];
        runUntil(() -> {
            Intent intent;
            // Drains the recorded starts; intents for other activities are consumed and dropped.
            while ((intent = application.getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return open(type, started[0]);
    }

    /**
     * Taps connect on the home screen, with the VPN permission granted, and waits for the state.
     */
    public void tapConnect(int state) {
        // A null result from VpnService.prepare means the VPN permission is already granted, so no
        // consent screen is started.
        ShadowVpnService.setPrepareResult(null);
        // The connect tap needs the home screen's connector to be bound to the service first.
        runUntil(() -> home().getMConn().service != null);
        launcher.findViewById(R.id.btnConnect).performClick();
        runUntil(() -> OpenVpnService.getCurrentState() == state);
    }

    /**
     * Runs what the app started and the main looper until the condition holds.
     */
    public void runUntil(BooleanSupplier condition) {
        // Wall-clock limit of 10 s, not looper time, because the VPN runs work on its own threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            runServices();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that turns true in the last round still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Gives the other threads time between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void runServices() {
        Intent intent;
        while ((intent = application.getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                if (type == OpenVpnService.class) {
                    // Starts go to the bound instance rather than a second one, so vpn stays the
                    // service the app talks to.
                    vpn.onStartCommand(intent, 0, ++startId);
                } else {
                    // Kept so that close destroys it.
                    services.add(Robolectric.buildService(type, intent).create().startCommand(0, ++startId));
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Ends the VPN connection, the activities and the services, so that nothing carries over to
     * the next test.
     */
    public void close() {
        vpn.stopVPN();
        runUntil(() -> OpenVpnService.getCurrentState() == 6);
        for (ActivityController<?> controller : activities) {
            // Full lifecycle order, so onDestroy handlers run, for example SpeedActivity unbinding
            // its connector.
            controller.pause().stop().destroy();
        }
        for (ServiceController<?> controller : services) {
            controller.destroy();
        }
        // Runs work posted by the destroy calls before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
