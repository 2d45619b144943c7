/*
 * Lists VPN servers read from the session and shows a banner ad below them. onCreate asks Constant
 * for the server list held by the SessionManager. A null or empty result hides the spinner and
 * shows the no-data view. Otherwise a copy of the list feeds a Country adapter in a vertical
 * RecyclerView. It then creates an AdMob AdView and calls showBannerad. Depending on two session
 * flags, showBannerad puts an AdMob banner, a Facebook banner, or both into the same container,
 * and a later addition replaces an earlier one. A single lazily created SessionManager serves all
 * of these steps.
 */
package com.zendedex.asiavpn.ui.server;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.zendedex.asiavpn.Adapter.Country;
import com.zendedex.asiavpn.Application;
import com.zendedex.asiavpn.databinding.ServerConnectBinding;
import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.Parent_Server_Adapter;
import com.zendedex.asiavpn.model.api_model;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

public final class ServerConnect extends AppCompatActivity {
    private AdView adView;
    private MaxAdView adView_applovinserver;
    private com.facebook.ads.AdView adView_facebook;
    private ServerConnectBinding binding;
    private ArrayList<api_model> free_response_modelArrayList;
    private Country serveradapter;
    private ArrayList<api_model> apimodels = new ArrayList<>();
    private ArrayList<Parent_Server_Adapter> serversList = new ArrayList<>();
    /**
     * Built on the first getSession call, which happens from onCreate onward, so SessionManager
     * receives this activity only after it has been attached.
     */
    private final Lazy<SessionManager> session;

    public ServerConnect() {
        session = LazyKt.lazy(() -> new SessionManager(ServerConnect.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ServerConnectBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.setLifecycleOwner(this);
        this.apimodels = new ArrayList<>();
        this.free_response_modelArrayList = new ArrayList<>();
        // This replaces the empty list assigned just above. The check below treats a null result
        // the same as an empty one.
        this.apimodels = Constant.Companion.fetchServers(getSession());
        ArrayList<api_model> list = this.apimodels;
        if (list == null || list.isEmpty()) {
            this.binding.regionsProgress.setVisibility(View.GONE);
            this.binding.noDataFound.setVisibility(View.VISIBLE);
        } else {
            this.binding.noDataFound.setVisibility(View.GONE);
            this.free_response_modelArrayList.clear();
            int size = this.apimodels.size();
            for (int i = 0; i < size; i++) {
                this.free_response_modelArrayList = new ArrayList<>(this.apimodels);
            }
            if (!this.free_response_modelArrayList.isEmpty()) {
                this.binding.regionsProgress.setVisibility(View.GONE);
                // The adapter holds free_response_modelArrayList, not apimodels, so replacing
                // apimodels through setApimodels later does not change what it shows.
                this.serveradapter = new Country(this, this.free_response_modelArrayList, getSession());
                this.binding.regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // Nested scrolling is disabled, so the list does not dispatch nested scroll events
                // to a scrolling parent.
                ViewCompat.setNestedScrollingEnabled(this.binding.regionsRecyclerView, false);
                this.binding.regionsRecyclerView.setAdapter(this.serveradapter);
            } else {
                this.binding.regionsProgress.setVisibility(View.GONE);
                this.binding.noDataFound.setVisibility(View.GONE);
            }
        }
        this.binding.back.setOnClickListener(view -> onBackClick(this, view));
        // The AdMob view is created whether or not AdMob is enabled. showBannerad configures it
        // only when the AdMob flag is set.
        this.adView = new AdView(this);
        showBannerad();
    }

    /**
     * Back goes through the dispatcher, so any registered back callbacks run before the activity
     * finishes.
     */
    private static void onBackClick(ServerConnect activity, View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public final void showBannerad() {
        // The flag and the ad unit id both come from session keys. When the flag is false, the
        // AdView stays unconfigured and is never added to the container.
        if (getSession().getuser_vpndatabool("is_admob_enabled")) {
            this.adView.setAdSize(AdSize.BANNER);
            this.adView.setAdUnitId(getSession().getuser_vpndata("banner_id"));
            AdRequest adRequest = new AdRequest.Builder().build();
            this.adView.loadAd(adRequest);
            this.adView.setAdListener(new AdListener() {
                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }

                @Override
                public void onAdLoaded() {
                    // The container is shown and emptied only once an ad has loaded, so a failed
                    // load leaves it as it was. If a Facebook banner was placed there earlier, it
                    // is removed here.
                    ServerConnect.this.binding.bannerAd.setVisibility(View.VISIBLE);
                    ServerConnect.this.binding.bannerAd.removeAllViews();
                    // getAdView is read when the callback fires, so a view swapped in through
                    // setAdView before then is the one that gets added.
                    ServerConnect.this.binding.bannerAd.addView(ServerConnect.this.getAdView());
                }
            });
        }
        // This is checked separately from the AdMob flag. Unlike the AdMob path, the Facebook
        // banner is attached and made visible before its load even starts.
        if (getSession().getuser_vpndatabool("is_facebookAd_enabled")) {
            Context context = Application.context;
            this.adView_facebook = new com.facebook.ads.AdView(context, getSession().getuser_vpndata("fb_ad_banner"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            this.binding.bannerAd.setVisibility(View.VISIBLE);
            this.binding.bannerAd.removeAllViews();
            this.binding.bannerAd.addView(this.adView_facebook);
            this.adView_facebook.loadAd();
        }
    }

    /**
     * The first call builds the SessionManager, and every later call returns that same instance.
     */
    private final SessionManager getSession() {
        return this.session.getValue();
    }

    public final AdView getAdView() {
        return this.adView;
    }

    public final ArrayList<api_model> getApimodels() {
        return this.apimodels;
    }

    public final ArrayList<api_model> getFree_response_modelArrayList() {
        return this.free_response_modelArrayList;
    }

    public final Country getServeradapter() {
        return this.serveradapter;
    }

    public final void setAdView(AdView adView) {
        this.adView = adView;
    }

    public final void setApimodels(ArrayList<api_model> arrayList) {
        this.apimodels = arrayList;
    }

    public final void setFree_response_modelArrayList(ArrayList<api_model> arrayList) {
        this.free_response_modelArrayList = arrayList;
    }

    public final void setServeradapter(Country country) {
        this.serveradapter = country;
    }
}
