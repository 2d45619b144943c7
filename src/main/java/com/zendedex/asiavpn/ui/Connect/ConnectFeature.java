/*
 * Shows the screen for a connected VPN session: the country of the best server, a running session
 * clock, and up to two ad slots. onCreate builds the view binding first, then loads ads and the
 * country text, starts vpn_connect_time work, and starts the chronometer with a tick listener that
 * formats its text. The Lazy SessionManager supplies both the ad flags and IDs and the server
 * lookup. The back paths stop the clock before finishing, and onDestroy stops it again.
 */
package com.zendedex.asiavpn.ui.Connect;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.zendedex.asiavpn.Application;
import com.zendedex.asiavpn.databinding.ConnectLayoutBinding;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.api_data_model_updated;
import com.zendedex.asiavpn.services.record_time.vpn_connect_time;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConnectFeature extends AppCompatActivity {
    /**
     * Lazy means the SessionManager is built on the first getSession call, which comes from
     * onCreate after the activity has its base context. That one instance then serves every later
     * lookup.
     */
    private final Lazy<SessionManager> session = LazyKt.lazy(() -> new SessionManager(this));
    private ConnectLayoutBinding binding;
    private Runnable r;

    private AdView adView_facebook;
    private MaxAdView adView_applovinconnect;

    public ConnectFeature() {
    }
    @Override
    public void onBackPressed() {
        // The chronometer is stopped first so its tick listener no longer rewrites the text while
        // the activity finishes.
        binding.Duration.stop();
        finish();
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "SetTextI18n"})
    protected void onCreate(final Bundle state) {
        super.onCreate(state);
        // The binding has to exist before showBannerad and init run, because both write straight
        // into its views.
        this.binding = ConnectLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        showBannerad();
        init();
        final Intent startIntent = new Intent(this, vpn_connect_time.class);
        // The intent targets vpn_connect_time and goes to its companion's enqueueWork on every
        // onCreate, including a recreation of this activity.
        vpn_connect_time.Companion.enqueueWork(this, startIntent);
        // Splits the elapsed milliseconds into zero-padded fields. For example, 3,725,000 ms gives
        // 1 hour with 125,000 ms left, which is 2 minutes with 5,000 ms left, which is 5 seconds,
        // so the text is 01h:02m:05s. Hours are not capped, so 100 hours or more print every
        // digit.
        binding.Duration.setOnChronometerTickListener((Chronometer chronometer) -> {
            final long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
            final int hours = (int) (elapsedMillis / 3600000);
            final long minutes = elapsedMillis - (hours * 3600000);
            final int minute = (int) minutes / 60000;
            final long seconds = minutes - (minute * 60000);
            final int second = (int) seconds / 1000;
            final String Hour = hours < 10 ? ("0" + hours) : (hours + "");
            final String Minute = minute < 10 ? ("0" + minute) : (minute + "");
            final String Second = second < 10 ? ("0" + second) : (second + "");
            chronometer.setText(Hour + "h:" + Minute + "m:" + Second + "s");
        });
        // No base is set here, so elapsed time counts from the Chronometer's default base, which
        // is taken when the view is created.
        binding.Duration.start();
        binding.toolbarBackButton.setOnClickListener((final View v) -> {
            binding.Duration.stop();
            finish();
            getOnBackPressedDispatcher().onBackPressed();
        });
        // Tapping the animation opens this app's store page by its package name. The https URL is
        // tried first, and the market: URI is used only when no activity can handle the https one.
        binding.animationView.setOnClickListener((final View v) -> {

            try {

                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Stops the clock before the activity is torn down so ticks do not reach a destroyed view,
        // and frees the banner.
        binding.Duration.stop();
        // The Facebook view exists only if showBannerad built it, which happens when the Facebook
        // flag was true.
        if (this.adView_facebook != null) {
            this.adView_facebook.destroy();
        }
        super.onDestroy();
    }
    // Method to setup and show Banner Ad
    public final void showBannerad(){
        //Admob Start
        if(getSession().getuser_vpndatabool("is_admob_enabled") == true){
            final String nativeAd_connect_admob = getSession().getuser_vpndata("native_id");

            final AdLoader adLoader=new AdLoader.Builder(this, nativeAd_connect_admob)
                    .forNativeAd((final NativeAd unifiedNativeAd) -> {
                        NativeTemplateStyle styles =
                                new NativeTemplateStyle.Builder().build();
                        binding.connectNative.setStyles(styles);
                        binding.connectNative.setNativeAd(unifiedNativeAd);
                    })
                    .withAdListener(
                            new AdListener() {
                                @Override
                                public void onAdFailedToLoad(final LoadAdError adError) {
                                }
                                @Override
                                public void onAdLoaded() {
                                    // connectNative is made visible only after an ad has loaded.
                                    // The empty failure callback leaves its visibility as the
                                    // layout set it.
                                    binding.connectNative.setVisibility(View.VISIBLE);
                                    super.onAdLoaded();
                                }
                            })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
            //Admob End
        }
        //Facebook Banner Start
        if(getSession().getuser_vpndatabool("is_facebookAd_enabled") == true){
            // The Facebook banner is built with the Application context rather than this activity.
            final Context context = Application.context;

            final String fbBunner_Ad_id = getSession().getuser_vpndata("fb_ad_banner");
            adView_facebook = new AdView(context, fbBunner_Ad_id, AdSize.BANNER_HEIGHT_50);
            binding.connectAd.setVisibility(View.VISIBLE);
            // Clearing the container first means it only ever holds the one banner view created
            // here.
            binding.connectAd.removeAllViews();
            binding.connectAd.addView(this.adView_facebook);
            this.adView_facebook.loadAd();

        }
        //Facebook Banner End
    }

    private SessionManager getSession() {
        return this.session.getValue();
    }

    private final void init() {
        TextView textView = binding.connectedCounty;
        String countyname = null;
        // bestServer may return null; the country text is then set to null, which leaves the
        // view empty.
        api_data_model_updated bestserver = getSession().bestServer();
        if (bestserver != null) {
            countyname = bestserver.getOpen_connect_country_name();
        }
        textView.setText(countyname);
    }

    /**
     * r is read and written only through these accessors, and nothing in this class runs it.
     */
    public final Runnable getR() {
        return this.r;
    }

    public final void setR(Runnable r) {
        this.r = r;
    }
}
