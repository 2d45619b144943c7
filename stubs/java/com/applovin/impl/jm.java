// Stand-in for an AppLovin SDK internal (the real SDK is not served here): only the callback type the app's j_2$c implements.
package com.applovin.impl;

import org.json.JSONObject;

public final class jm {
    private jm() {
    }

    public interface b_2 {
        void a(JSONObject jsonObject);
    }
}
