package com.zendedex.asiavpn.openconnect.core;

import java.util.UUID;

/**
 * One VPN server to connect to, found again by its UUID.
 */
public final class VpnProfile {
    /**
     * A fresh random UUID per instance, so two profiles for the same host still differ.
     */
    private final UUID uuid = UUID.randomUUID();
    private final String host;

    VpnProfile(String host) {
        this.host = host;
    }

    public final UUID getUUID() {
        return this.uuid;
    }

    public final String getHost() {
        return this.host;
    }
}
