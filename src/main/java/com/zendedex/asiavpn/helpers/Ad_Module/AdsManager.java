package com.zendedex.asiavpn.helpers.Ad_Module;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one process-wide instance that the companion's init() creates and installs; getInstance()
 * before init() throws.
 */
public final class AdsManager implements DefaultLifecycleObserver{

    public static final Companion Companion = new Companion(null);
    /**
     * Volatile, so an instance installed by init() on one thread is seen by readers on other
     * threads.
     */
    public static volatile AdsManager instance;

    public AdsManager(DefaultConstructorMarker constructorMarker) {
        this();
    }

    private AdsManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Never returns null: the missing-instance branch throws, so the trailing return is never
         * reached.
         */
        public final AdsManager getInstance() {
            AdsManager adsManager = instance;
            if (adsManager != null) {
                return adsManager;
            }
            // throws: init() has not been called yet
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setInstance(AdsManager adsManager) {
            Intrinsics.checkNotNullParameter(adsManager, "<set-?>");
            instance = adsManager;
        }

        public final void init(Application application) {
            Intrinsics.checkNotNullParameter(application, "appContext");
            final AdsManager adsManager = new AdsManager(null);
            // The callback runs later, so the request configuration is applied only after
            // initialization completes, while the instance is already installed.
            MobileAds.initialize(application, (InitializationStatus initializationStatus) -> {
                Intrinsics.checkNotNullParameter(initializationStatus, "it");
                RequestConfiguration configuration = new RequestConfiguration.Builder()
                        .build();
                Intrinsics.checkNotNullExpressionValue(configuration, "Builder()\n                        .build()");
                MobileAds.setRequestConfiguration(configuration);
            });
            // The instance is installed before initialization finishes, so callers may get it
            // while the ad SDKs are still starting.
            setInstance(adsManager);
            // Audience Network is started after the instance is set; a throw here leaves the
            // instance set anyway.
            AudienceNetworkAds.buildInitSettings(application).initialize();
        }
    }
}
