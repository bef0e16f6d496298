// Stand-in for Facebook's ad SDK, which no registry here serves: no ad is ever filled.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {

    static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        // Only stored here; the real SDK uses the hash to serve test ads to that device.
        testDevices.add(deviceIdHash);
    }
}
