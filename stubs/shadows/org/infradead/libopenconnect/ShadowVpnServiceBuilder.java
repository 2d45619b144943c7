// Stand-in for the tun device under Robolectric, where VpnService.Builder can't run (addAddress
// throws NoSuchMethodError): a shadow, registered in robolectric.properties, whose establish()
// hands out a file as the device. What the device's apps send is appended to it with send().
package org.infradead.libopenconnect;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    private static File device;
    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        // The arguments are ignored; the platform rejects a bad address or prefix with
        // IllegalArgumentException.
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        device = File.createTempFile("tun", null);
        device.deleteOnExit();
        return ParcelFileDescriptor.open(device, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    /**
     * A packet that an app on the device sends through the tunnel.
     */
    public static void send(byte[] packet) throws IOException {
        try (FileOutputStream out = new FileOutputStream(device, true)) {
            out.write(packet);
        }
    }
}
