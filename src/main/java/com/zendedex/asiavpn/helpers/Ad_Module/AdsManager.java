/*
 * Starts the mobile ad SDKs and keeps one shared AdsManager, reached through the static Companion
 * object. Companion.init builds the object, starts Google Mobile Ads with a completion callback,
 * publishes the instance and then starts the Audience Network SDK. getInstance reads the published
 * instance.
 */
package com.zendedex.asiavpn.helpers.Ad_Module;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

public final class AdsManager implements DefaultLifecycleObserver{

    public static final Companion Companion = new Companion();
    /**
     * This field is volatile, so a thread calling getInstance sees the reference once another
     * thread's init has stored it.
     */
    public static volatile AdsManager instance;

    private AdsManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Never returns null: before init() it throws.
         */
        public final AdsManager getInstance() {
            AdsManager adsManager = instance;
            if (adsManager != null) {
                return adsManager;
            }
            // init() has not been called yet
            throw new UninitializedPropertyAccessException("lateinit property instance has not been initialized");
        }

        public final void setInstance(AdsManager adsManager) {
            Objects.requireNonNull(adsManager);
            instance = adsManager;
        }

        /**
         * Calling init again builds a fresh AdsManager, replaces the stored one and starts both
         * SDKs again. The instance is stored as soon as MobileAds.initialize returns, without
         * waiting for its callback, so getInstance can succeed before the request configuration is
         * applied.
         */
        public final void init(Application application) {
            Objects.requireNonNull(application, "application");
            final AdsManager adsManager = new AdsManager();
            // This callback runs when Google Mobile Ads finishes starting. Only then is the
            // request configuration set, built with no options so it carries the builder's
            // defaults.
            MobileAds.initialize(application, (InitializationStatus initializationStatus) -> {
                RequestConfiguration configuration = new RequestConfiguration.Builder()
                        .build();
                MobileAds.setRequestConfiguration(configuration);
            });
            setInstance(adsManager);
            AudienceNetworkAds.buildInitSettings(application).initialize();
        }
    }
}
