package com.zendedex.asiavpn.openconnect.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The profiles the service can be started with; the home screen keeps just one, for the chosen
 * server.
 */
public final class ProfileManager {
    /**
     * Each create adds to the list and nothing here removes from it; get returns the first match.
     */
    public static final List<VpnProfile> mProfiles = new ArrayList<>();

    private ProfileManager() {
    }

    public static VpnProfile create(String host) {
        VpnProfile profile = new VpnProfile(host);
        mProfiles.add(profile);
        return profile;
    }

    /**
     * The profile with this UUID, or null.
     */
    public static VpnProfile get(String uuid) {
        for (VpnProfile profile : mProfiles) {
            // A null uuid matches nothing, so get returns null.
            if (profile.getUUID().toString().equals(uuid)) {
                return profile;
            }
        }
        return null;
    }
}
