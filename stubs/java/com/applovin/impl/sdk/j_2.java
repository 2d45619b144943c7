// Stand-in for an AppLovin SDK internal (the real SDK is not served here): only the members the app's j_2$c uses; they do nothing.
package com.applovin.impl.sdk;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public final class j_2 {
    final AtomicBoolean e = new AtomicBoolean();

    void O0() {
    }

    static void access$3400(j_2 j2, JSONObject jsonObject) {
    }
}
