// Stand-in for the OpenConnect client library and the VPN server behind it, which can't be had
// here: no network is used and no server address is contacted. The "server" accepts any login with
// a password, gives the tunnel an address and a default route, and answers each packet read from
// the tun device with one of the same size.
package org.infradead.libopenconnect;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class LibOpenConnect {
    private static final int MTU = 1500;
    private static final long POLL_MILLIS = 20;
    private volatile boolean cancelled;
    private volatile long rxBytes;
    private volatile long txBytes;

    /**
     * Logs in to the host; throws with the server's message when the login is refused.
     */
    public void connect(String host, String username, String password) throws IOException {
        if (host == null || host.isEmpty()) {
            throw new IOException("No server address");
        }
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new IOException("Login failed: the server refused the username or password");
        }
    }

    /**
     * The tunnel's address, with its prefix length, e.g. "10.8.0.2/24".
     */
    public String getIPv4Address() {
        return "10.8.0.2/24";
    }

    /**
     * The routes sent through the tunnel: all traffic.
     */
    public List<String> getRoutes() {
        return Collections.singletonList("0.0.0.0/0");
    }

    /**
     * Moves packets between the tun device and the server until cancel() is called.
     */
    public void mainloop(FileDescriptor tun) throws IOException {
        FileInputStream in = new FileInputStream(tun);
        FileOutputStream out = new FileOutputStream(tun);
        byte[] packet = new byte[MTU];
        while (!cancelled) {
            int length = in.read(packet);
            if (length <= 0) {
                try {
                    Thread.sleep(POLL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            txBytes += length;
            out.write(packet, 0, length);
            rxBytes += length;
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }
}
