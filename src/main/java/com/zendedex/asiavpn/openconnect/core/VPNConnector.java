package com.zendedex.asiavpn.openconnect.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds OpenVpnService and calls onUpdate on the main thread when it binds and at each change of
 * the connection's state or byte counts.
 */
public abstract class VPNConnector {
    /**
     * Null until bound and again after the service disconnects; onUpdate gets it as a non-null
     * argument.
     */
    public OpenVpnService service;
    /**
     * Bytes in and out since the previous update.
     */
    public final DeltaStats deltaStats = new DeltaStats();
    private final Context context;
    private long lastRxBytes;
    private long lastTxBytes;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((OpenVpnService.LocalBinder) binder).getService();
            // Start from the service's current totals, so the first update shows zero instead of
            // everything counted before binding.
            lastRxBytes = service.getRxBytes();
            lastTxBytes = service.getTxBytes();
            // Registered before the first update, so no change after binding is missed.
            service.addConnector(VPNConnector.this);
            update();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After this, unbind skips removeConnector and only unbinds.
            service = null;
        }
    };

    /**
     * The flag is not read: every connector follows the service in the same way.
     */
    public VPNConnector(Context context, boolean unused) {
        this.context = context;
        context.bindService(new Intent(context, OpenVpnService.class), connection, Context.BIND_AUTO_CREATE);
    }

    final void update() {
        long rxBytes = service.getRxBytes();
        long txBytes = service.getTxBytes();
        // Worked example: totals going from 5000 to 6250 give rxBytes 1250.
        deltaStats.rxBytes = rxBytes - lastRxBytes;
        deltaStats.txBytes = txBytes - lastTxBytes;
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
        onUpdate(service);
    }

    public final void unbind() {
        if (service != null) {
            service.removeConnector(this);
        }
        // Runs even when the service never connected, since the bind itself was made in the
        // constructor.
        context.unbindService(connection);
    }

    public abstract void onUpdate(OpenVpnService service);

    public static final class DeltaStats {
        public long rxBytes;
        public long txBytes;
    }
}
