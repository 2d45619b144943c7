package com.zendedex.asiavpn;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blongho.country_data.World;
import com.zendedex.asiavpn.helpers.Ad_Module.AdsManager;

/**
 * Process start: keeps the application context that the screens read, loads the flag data and
 * starts the ad SDKs.
 */
public final class Application extends android.app.Application {
    /**
     * Only the application context is stored, never an activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the two inits below, so code they run can already read it.
        context = getApplicationContext();
        World.init(context);
        AdsManager.Companion.init(this);
    }
}
