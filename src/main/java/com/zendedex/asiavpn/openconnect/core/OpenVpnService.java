package com.zendedex.asiavpn.openconnect.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.api_data_model_updated;

import org.infradead.libopenconnect.LibOpenConnect;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The VPN service: started with a profile's UUID, it connects to the profile's host on a worker
 * thread with the saved selection's login and sets the tunnel up. States: 1 authenticating,
 * 4 connecting, 5 connected, 6 disconnected or failed.
 */
public class OpenVpnService extends VpnService {
    public static final int AUTHENTICATING = 1;
    public static final int CONNECTING = 4;
    public static final int CONNECTED = 5;
    public static final int DISCONNECTED = 6;
    /**
     * The state of the connection that runs now, whichever service instance holds it.
     */
    private static volatile int currentState = DISCONNECTED;

    public Date startTime;
    private volatile int connectionState = DISCONNECTED;
    /**
     * A failed connection's message that the user has not been shown yet.
     */
    private volatile String failureMessage;
    private volatile LibOpenConnect connection;
    private Thread worker;
    /**
     * This is touched on the main thread, where the updates run.
     */
    private final Set<VPNConnector> connectors = new LinkedHashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tells the connectors of a change at once, then once a second while connected, so they see
     * the byte counts move.
     */
    private final Runnable updateConnectors = new Runnable() {
        @Override
        public void run() {
            // Iterates over a copy, so a connector can remove itself inside update().
            for (VPNConnector connector : new LinkedHashSet<>(connectors)) {
                connector.update();
            }
            // The chain stops by itself once the state leaves CONNECTED.
            if (connectionState == CONNECTED) {
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    public static int getCurrentState() {
        return currentState;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = intent == null ? null
                : ProfileManager.get(intent.getStringExtra("com.zendedex.asiavpn.openconnect.UUID"));
        // With no intent or an unknown UUID there is nothing to connect, so this start is stopped.
        if (profile == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A running connection is cancelled and joined first, so only one worker owns the tunnel
        // and the state. The join blocks the main thread until the old main loop returns.
        if (worker != null) {
            stopVPN();
            try {
                worker.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller.
                Thread.currentThread().interrupt();
            }
        }
        connection = new LibOpenConnect();
        // Passing startId makes stopSelf(startId) a no-op once a newer start has come in, so an
        // old worker cannot stop the new connection.
        worker = new Thread(() -> connect(connection, profile.getHost(), startId), "OpenConnect");
        worker.start();
        return START_NOT_STICKY;
    }

    private void connect(LibOpenConnect lib, String host, int startId) {
        setState(AUTHENTICATING);
        ParcelFileDescriptor tun = null;
        try {
            // The login comes from the selection saved when the worker runs, not when the start
            // was made.
            api_data_model_updated server = new SessionManager(this).bestServer();
            if (server == null) {
                throw new IOException("No server is selected");
            }
            lib.connect(host, server.getOpen_connect_username(), server.getOpen_connect_password());
            setState(CONNECTING);
            Builder builder = new Builder().setSession(host);
            String[] address = lib.getIPv4Address().split("/");
            builder.addAddress(address[0], Integer.parseInt(address[1]));
            for (String route : lib.getRoutes()) {
                String[] parts = route.split("/");
                builder.addRoute(parts[0], Integer.parseInt(parts[1]));
            }
            tun = builder.establish();
            // establish() returns null when the app has not been prepared as the VPN.
            if (tun == null) {
                throw new IOException("The VPN permission is not granted");
            }
            // Set before CONNECTED, so whoever sees CONNECTED also finds a start time.
            startTime = new Date();
            setState(CONNECTED);
            // This blocks until cancel() or a dropped link ends the session.
            lib.mainloop(tun.getFileDescriptor());
        } catch (IOException e) {
            // Kept for startActiveDialog. A null message shows no dialog.
            failureMessage = e.getMessage();
        } finally {
            if (tun != null) {
                try {
                    tun.close();
                } catch (IOException ignored) {
                }
            }
            // Every exit, whether success, failure or cancel, closes the tunnel, ends in
            // DISCONNECTED and stops this start.
            setState(DISCONNECTED);
            stopSelf(startId);
        }
    }

    /**
     * Called on the worker; the connectors are told on the main thread, where a pending
     * once-a-second update is replaced, so that one chain of updates runs at a time.
     */
    private void setState(int state) {
        // Both fields are set before the post, so code on the main thread sees the new state.
        connectionState = state;
        currentState = state;
        mainHandler.post(() -> {
            // A pending delayed update is dropped before the immediate one, so there are never two
            // chains.
            mainHandler.removeCallbacks(updateConnectors);
            updateConnectors.run();
        });
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void stopVPN() {
        // The field is read once, so a connection swapped in meanwhile is not the one cancelled.
        LibOpenConnect lib = connection;
        if (lib != null) {
            lib.cancel();
        }
    }

    long getRxBytes() {
        LibOpenConnect lib = connection;
        // The count is 0 until a connection exists.
        return lib == null ? 0 : lib.getRxBytes();
    }

    long getTxBytes() {
        LibOpenConnect lib = connection;
        return lib == null ? 0 : lib.getTxBytes();
    }

    void addConnector(VPNConnector connector) {
        connectors.add(connector);
    }

    void removeConnector(VPNConnector connector) {
        connectors.remove(connector);
    }

    /**
     * Shows, on this activity, why the last connection failed, once.
     */
    public void startActiveDialog(Activity activity) {
        String message = failureMessage;
        if (message != null) {
            // Cleared before showing, so the same failure is not shown twice.
            failureMessage = null;
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * Formats a byte count, e.g. 1536 bytes as "1.5 KiB", or with mbit set as bits in powers of
     * 1000: "12.3 Kbit".
     */
    public static String humanReadableByteCount(long bytes, boolean mbit) {
        long value = mbit ? bytes * 8 : bytes;
        int unit = mbit ? 1000 : 1024;
        String name = mbit ? "bit" : "B";
        // Values below one unit keep their raw count, e.g. 500 bytes gives "500 B".
        if (value < unit) {
            return value + " " + name;
        }
        // The exponent is the largest power of the unit not above the value, e.g. 1536 gives 1. It
        // indexes "KMGTPE", so it runs from 1 to 6.
        int exponent = (int) (Math.log(value) / Math.log(unit));
        String prefix = "KMGTPE".charAt(exponent - 1) + (mbit ? "" : "i");
        // The decimal mark follows the default locale, e.g. "1,5 KiB" in some locales.
        return String.format(Locale.getDefault(), "%.1f %s%s", value / Math.pow(unit, exponent), prefix, name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and gets VpnService's binder; any other bind
        // gets the local binder.
        if (SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return new LocalBinder();
    }

    /**
     * This only works inside this process, where callers can take the service object directly.
     */
    final class LocalBinder extends Binder {
        OpenVpnService getService() {
            return OpenVpnService.this;
        }
    }
}
