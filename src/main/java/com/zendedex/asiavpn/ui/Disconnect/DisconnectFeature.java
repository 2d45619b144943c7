/*
 * Shows the screen after a VPN session ends: the best server's country, the recorded session
 * length, and up to two ad slots. onCreate builds the binding, loads ads and the country text, and
 * then stops vpn_connect_time work and reads its timer value into the Duration view. Unlike the
 * connected screen, no chronometer is started here. The Lazy SessionManager supplies the ad flags
 * and IDs and the server lookup.
 */
package com.zendedex.asiavpn.ui.Disconnect;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.zendedex.asiavpn.Application;
import com.zendedex.asiavpn.databinding.DisconnectLayoutBinding;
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

public final class DisconnectFeature extends AppCompatActivity {
    /**
     * Built lazily on the first getSession call inside onCreate, once the activity has a context.
     */
    private final Lazy<SessionManager> session = LazyKt.lazy(() -> new SessionManager(this));
    private DisconnectLayoutBinding binding;
    private Runnable r;
    private AdView adView_facebook;
    private MaxAdView adView_applovinconnect;
    @Override
    public void onBackPressed() {
        binding.Duration.stop();
        finish();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "SetTextI18n"})
    protected void onCreate(final Bundle state) {
        super.onCreate(state);
        // The binding must be in place before showBannerad and init touch its views.
        this.binding = DisconnectLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        showBannerad();
        this.init();
        // The duration shown comes from vpn_connect_time, not from a running clock. Its work is
        // stopped first, and only after that is the timer value read.
        vpn_connect_time.Companion.stopWork();
        final String timerValue = vpn_connect_time.Companion.getTimerValue();
        // The text is replaced only when the timer value and both the start_time and end_time
        // fields are non-null. Otherwise Duration keeps whatever the layout gave it.
        if (timerValue != null && vpn_connect_time.end_time != null && vpn_connect_time.start_time != null) {
            binding.Duration.setText(vpn_connect_time.Companion.getTimerValue());
        }
        binding.toolbarBackButton.setOnClickListener((final View v) -> {
            finish();
            getOnBackPressedDispatcher().onBackPressed();
        });
        // Opens this app's store page, trying the https URL first and falling back to the market:
        // URI only on ActivityNotFoundException.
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
        binding.Duration.stop();
        super.onDestroy();
    }
    // Method to setup and show Banner Ad
    public final void showBannerad() {

        //Admob Start
        if(getSession().getuser_vpndatabool("is_admob_enabled") == true){
            final String nativeAd_disconnect_admob_id = getSession().getuser_vpndata("native_id");
            final AdLoader adLoader=new AdLoader.Builder(this, nativeAd_disconnect_admob_id)
                    .forNativeAd((final NativeAd unifiedNativeAd) -> {
                        NativeTemplateStyle styles =
                                new NativeTemplateStyle.Builder().build();
                        binding.disconnectNative.setStyles(styles);
                        binding.disconnectNative.setNativeAd(unifiedNativeAd);
                    })
                    .withAdListener(
                            new AdListener() {
                                @Override
                                public void onAdFailedToLoad(final LoadAdError adError) {
                                }
                                @Override
                                public void onAdLoaded() {
                                    binding.disconnectNative.setVisibility(View.VISIBLE);
                                    super.onAdLoaded();
                                }
                            })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());

            //Admob End
        }
        //Facebook Banner Start
        if(getSession().getuser_vpndatabool("is_facebookAd_enabled") == true){
            // The Facebook banner uses the Application context and replaces anything already in
            // disconnectAd before loading.
            final Context context = Application.context;
            final String fb_ad_banner_disconect_id = getSession().getuser_vpndata("fb_ad_banner");

            adView_facebook = new AdView(context, fb_ad_banner_disconect_id, AdSize.BANNER_HEIGHT_50);

            binding.disconnectAd.setVisibility(View.VISIBLE);
            binding.disconnectAd.removeAllViews();
            binding.disconnectAd.addView(this.adView_facebook);
            this.adView_facebook.loadAd();

        }
        //Facebook Banner End
    }

    private SessionManager getSession() {
        return this.session.getValue();
    }

    /**
     * Uses the same best-server lookup as the connected screen. When bestServer returns null,
     * setText receives null and the country view is left empty.
     */
    private final void init() {
        TextView textView = binding.disconnectedCounty;
        String countyname = null;
        api_data_model_updated bestserver = getSession().bestServer();
        if (bestserver != null) {
            countyname = bestserver.getOpen_connect_country_name();
        }
        textView.setText(countyname);
    }

    /**
     * r is only stored and returned by these accessors, and nothing in this class runs it.
     */
    public final Runnable getR() {
        return this.r;
    }

    public final void setR(Runnable r) {
        this.r = r;
    }
}
