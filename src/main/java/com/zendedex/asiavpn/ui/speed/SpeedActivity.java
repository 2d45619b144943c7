package com.zendedex.asiavpn.ui.speed;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendedex.asiavpn.R;
import com.zendedex.asiavpn.openconnect.core.OpenVpnService;
import com.zendedex.asiavpn.openconnect.core.VPNConnector;

/**
 * Shows the download and upload speed through the VPN, per second, or that the VPN is not
 * connected.
 */
public final class SpeedActivity extends AppCompatActivity {
    private VPNConnector connector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
        TextView downloadSpeed = findViewById(R.id.downloadSpeed);
        TextView uploadSpeed = findViewById(R.id.uploadSpeed);
        TextView speedStatus = findViewById(R.id.speedStatus);
        // The service reports once a second while connected, so each update's bytes are a
        // second's worth.
        connector = new VPNConnector(this, false) {
            @Override
            public void onUpdate(OpenVpnService service) {
                // Every state other than CONNECTED counts as not connected, and blanks both
                // speeds.
                boolean connected = service.getConnectionState() == OpenVpnService.CONNECTED;
                speedStatus.setText(connected ? "" : getString(R.string.vpn_not_connected));
                // The true flag reads bytes as bits: 125 bytes in a second shows as 1.0 Kbit.
                downloadSpeed.setText(connected ? getString(R.string.download_speed, OpenVpnService.humanReadableByteCount(deltaStats.rxBytes, true)) : "");
                uploadSpeed.setText(connected ? getString(R.string.upload_speed, OpenVpnService.humanReadableByteCount(deltaStats.txBytes, true)) : "");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // The connector bound with this activity as its context, so the binding has to end with
        // the activity.
        connector.unbind();
        super.onDestroy();
    }
}
