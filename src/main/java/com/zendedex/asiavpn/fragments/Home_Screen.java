/*
 * Drives the home screen of a VPN client. It shows a connect button, the selected server's name
 * and flag, a session countdown and traffic counters, along with banner, interstitial and rewarded
 * ads from AdMob, Facebook and AppLovin. A connect request arrives as a local broadcast and goes
 * through startVPN and the system VPN consent flow to onActivityResult. That method builds a
 * profile from the best server and starts OpenVpnService, and UpdateUI then redraws from the
 * service's connection state. While connected, BroadcastService is started with the remaining time
 * in milliseconds, and broadcasts with the countdown action reach updateGUI, which disconnects
 * when the count reaches zero. Most work runs through getAvailableActivity and only while the
 * fragment is added and its activity is not finishing.
 */
package com.zendedex.asiavpn.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.zendedex.asiavpn.Application;
import com.zendedex.asiavpn.R;
import com.zendedex.asiavpn.databinding.DisconnectWindowLayoutBinding;
import com.zendedex.asiavpn.databinding.FragmentHomeScreenBinding;
import com.zendedex.asiavpn.helpers.BroadcastService;
import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.helpers.SessionManager;
import com.zendedex.asiavpn.model.api_data_model_updated;
import com.zendedex.asiavpn.openconnect.core.OpenVpnService;
import com.zendedex.asiavpn.openconnect.core.ProfileManager;
import com.zendedex.asiavpn.openconnect.core.VPNConnector;
import com.zendedex.asiavpn.ui.Connect.ConnectFeature;
import com.zendedex.asiavpn.ui.Disconnect.DisconnectFeature;
import com.blongho.country_data.World;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Many anonymous callbacks share these fields. Ad references such as connect_interstitial and
 * mRewardedAd are nulled in their dismiss or failure handlers and checked again before each show.
 */
public class Home_Screen extends Fragment {
    private NativeAdLayout nativeAdLayout;
    /**
     * The last connection state UpdateUI acted on. State-specific drawing runs only when the
     * service reports a different value.
     */
    private int mConnectionState;
    private NativeAd nativeAd_connect_refresh;
    private Animation PlayButtonAnim;
    private Boolean ActiveAnimation;
    /**
     * The activity class to open once an interstitial closes. It is set to ConnectFeature after
     * connecting and to DisconnectFeature when disconnecting, and the AppLovin hide handler also
     * reads it.
     */
    private Class<?> aClass;
    /**
     * The AdMob interstitial. It is non-null only between a successful load and its dismissal or
     * show failure.
     */
    private InterstitialAd connect_interstitial;

    private AdView adView;
    private DisconnectWindowLayoutBinding dialogBinding;
    /**
     * The disconnect confirmation dialog. It is created on the first Disconnect_vpn call and
     * reused afterwards together with dialogBinding.
     */
    private Dialog dialog_connect_Activity;

    private MaxRewardedAd rewardedAd;


    /**
     * Set when UpdateUI sees CONNECTED and cleared on DISCONNECTED. While it is set, every
     * UpdateUI call refreshes the byte counters.
     */
    private boolean shouldShowTimer;
    private com.facebook.ads.NativeAd nativeAd_refresh;
    private MaxAdView adView_applovin;
    private com.facebook.ads.AdView adView_facebook;
    private FragmentHomeScreenBinding binding;
    private ObjectAnimator rotationAnimator;
    @Nullable
    private VPNConnector mConn;
    @Nullable
    private FragmentActivity activityFragment;

    /**
     * A pending callback that onAttach delivers once with the newly attached activity and then
     * clears.
     */
    private IActivityEnabledListener aeListener;
    private SessionManager session;
    MaxInterstitialAd interstitialAd_intersetial;
    /**
     * Set by the connect broadcast. UpdateUI runs the post-connect steps (countdown, interstitial,
     * ConnectFeature screen) only while this is true.
     */
    boolean ConnectCommand;
    com.facebook.ads.InterstitialAd fbinterstitialAd;
    RewardedVideoAd rewardedVideoAd;
    RewardedAd mRewardedAd;
    int retry;
    OpenVpnService OpenService;
    @NonNull
    private  BroadcastReceiver br=new BroadcastReceiver() {


        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context mcontext, Intent intent) {


            updateGUI(intent);
        }
    };
    @NonNull
    private  BroadcastReceiver receiver_connection=new BroadcastReceiver() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean isconnect = intent.getBooleanExtra("should_connect",false);
            // Acts only when the IS_RUN flag is set, the fragment is added and the intent asks to
            // connect. A missing "should_connect" extra counts as false.
            if(Constant.Companion.getIS_RUN() && Home_Screen.this.isAdded() && isconnect){
                api_data_model_updated selected = getSession().bestServer();
                // With no best server, the country label is cleared instead of naming a country.
                String selectedCountry = selected == null?"":selected.getOpen_connect_country_name();
                binding.fastestServerCountry.setText(selectedCountry);
                binding.flagIcon.setImageResource(World.getFlagOf(selectedCountry));
                // Marks this connection as started by the user, so UpdateUI's CONNECTED branch
                // starts the timer and opens the next screen.
                ConnectCommand=true;
                // If vpn_connection() reports a tunnel, the current VPN and its countdown are
                // stopped first, so the new connection replaces the old one.
                if(Constant.Companion.vpn_connection()){
                    try {
                        if(mConn!=null){
                            if ( mConn.service != null) {
                                mConn.service.stopVPN();
                            }
                        }
                    }
                    catch (Exception e){
                        // If reaching the bound service throws, a newly constructed OpenVpnService
                        // is asked to stop instead.
                        new OpenVpnService().stopVPN();
                    }
                    disconnect_connect_time();
                }
                api_data_model_updated bestServer = getSession().bestServer();
                // A timer value of "0" hides the countdown. With no best server the comparison is
                // false, so the layout stays visible.
                if ("0".equals(bestServer != null ? bestServer.getOpen_connect_timer() : null)) {
                    binding.timeLayout.setVisibility(View.GONE);
                }
                else{
                    binding.timeLayout.setVisibility(View.VISIBLE);
                    api_data_model_updated timerServer = getSession().bestServer();
                    // The timer value is placed in the minutes slot. For example, a value of "30"
                    // shows "00:30:00", which start_service_to_calculate later parses.
                    binding.timeLeftVal.setText("00:" + (timerServer != null ? timerServer.getOpen_connect_timer() : null) + ":00");
                }
                startVPN();

            }
            // The flag is cleared whether or not a connection was started, so one IS_RUN setting
            // triggers at most one connect.
            Constant.Companion.setIS_RUN(false);

        }
    };




    /**
     * Seeds mConnectionState before any service report arrives. The framework needs this public
     * no-argument constructor to recreate the fragment.
     */
    public Home_Screen() {
        mConnectionState = OpenVpnService.DISCONNECTED;
    }
    /**
     * Binds a Google native ad to a NativeAdView whose layout must contain every ad_* id looked up
     * below. Optional assets that are missing become INVISIBLE, so the layout keeps their space;
     * the icon is the exception and uses GONE.
     */
    private final void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Callback that getAvailableActivity uses to run code against the host activity.
     */
    public interface IActivityEnabledListener {
        void onActivityEnabled(FragmentActivity activity);
    }
    /**
     * Reflects the service's state on screen. State-specific drawing happens only when the state
     * changes, while the traffic counters are refreshed on every call while connected.
     */
    public final void UpdateUI(OpenVpnService service) {

        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {

        int currentconnect = service.getConnectionState();

        // The activity is handed to startActiveDialog on every call, before the state comparison.
        service.startActiveDialog(activity);

        // mConnectionState starts at DISCONNECTED, so the first report of it does not redraw the
        // idle state.
        if (mConnectionState != currentconnect) {
            // For example, CONNECTING followed by CONNECTED first draws the spinning wait icon,
            // then the stop button, and starts the countdown. A repeated CONNECTING report draws
            // nothing new.
            switch (currentconnect) {
                case OpenVpnService.AUTHENTICATING:
                case OpenVpnService.CONNECTING:
                    binding.btnConnect.setBackgroundResource(R.drawable.wait);
                    binding.waiticon.setVisibility(View.VISIBLE);
                    startRotation();
                    break;

                case OpenVpnService.CONNECTED:
                    shouldShowTimer = true;
                    // Without a connect command from the broadcast, this case only sets
                    // shouldShowTimer. The screen, ad and countdown steps are skipped.
                    if (ConnectCommand) {
                        binding.waiticon.setVisibility(View.GONE);
                        stopRotation();
                        binding.animationView.setVisibility(View.VISIBLE);
                        binding.btnConnect.setBackgroundResource(R.drawable.stop);
                        // Stamps the service's start time at the moment the UI first sees
                        // CONNECTED.
                        service.startTime = new Date();
                        api_data_model_updated bestServer = getSession().bestServer();
                        if ("0".equals(bestServer != null ? bestServer.getOpen_connect_timer() : null)) {
                            binding.timeLayout.setVisibility(View.GONE);
                        } else {
                            binding.timeLayout.setVisibility(View.VISIBLE);
                            // The countdown starts from whatever the time label currently shows,
                            // which the connect broadcast has just filled in.
                            start_service_to_calculate();
                        }

                        aClass = ConnectFeature.class;

                        // If an AdMob interstitial is loaded, ConnectFeature opens after it
                        // closes. Otherwise ConnectFeature opens at once.
                        if (connect_interstitial != null) {
                            show_intersetial_ads(aClass);
                        } else {
                            startActivity(new Intent(activity, aClass));
                        }
                    }
                    break;
                case OpenVpnService.DISCONNECTED:

                    // Restores the start button and hides the connected animation. The byte
                    // counters are left showing their last values.
                    binding.btnConnect.setBackgroundResource(R.drawable.start);
                    binding.animationView.setVisibility(View.INVISIBLE);
                    shouldShowTimer = false;
                    break;
            }
            // Recorded after the switch, so later calls with the same state skip it.
            mConnectionState = currentconnect;

        }
        // Runs on every call, not only on changes, so the rxBytes and txBytes from
        // mConn.deltaStats stay current while connected.
        if (currentconnect == OpenVpnService.CONNECTED) {
            if (shouldShowTimer) {
                binding.waiticon.setVisibility(View.GONE);
                stopRotation();
                binding.animationView.setVisibility(View.VISIBLE);
                binding.btnConnect.setBackgroundResource(R.drawable.stop);
                binding.byteInTv.setText(OpenVpnService.humanReadableByteCount(mConn.deltaStats.rxBytes, true));
                binding.byteOutTv.setText(OpenVpnService.humanReadableByteCount(mConn.deltaStats.txBytes, true));
            }
        } else if( mConnectionState==OpenVpnService.DISCONNECTED){
            shouldShowTimer=false;
        }
    }
}

        });

    }


    /**
     * Runs the listener synchronously with the activity from onAttach, or with getContext() if
     * that is a FragmentActivity. If neither is available, the listener is not called at all.
     */
    public final void getAvailableActivity(IActivityEnabledListener listener) {
        if (activityFragment == null) {
            Context context=getContext();
            if (context != null && context instanceof FragmentActivity) {
                listener.onActivityEnabled((FragmentActivity)context);
            }
        } else {
            listener.onActivityEnabled(activityFragment);
        }
    }
    /**
     * Adds 30 minutes to the displayed HH:mm:ss value. For example, "00:45:10" becomes "01:15:10".
     * Hours wrap around the day, so "23:50:00" becomes "00:20:00".
     */
    @SuppressLint("SimpleDateFormat")
    public final void increase_time_and_update_view(){

        // Define the time format
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

        try {
            // Parse the displayed time string into a Date
            Date time = timeFormat.parse(binding.timeLeftVal.getText().toString());

            // Create a Calendar instance and set the time
            Calendar calendar = Calendar.getInstance();
            // If parsing yields null, the calendar keeps the current clock time before the 30
            // minutes are added.
            if (time != null) {
                calendar.setTime(time);
            }

            // Add 30 minutes to the time
            calendar.add(Calendar.MINUTE, 30);

            // Format the new time back to the string format
            String newTimeStr = timeFormat.format(calendar.getTime());
            new StringBuilder().append(binding.timeLeftVal.getText()).append("   ").append(newTimeStr);

            binding.timeLeftVal.setText(newTimeStr);
            // While connected, the running countdown is stopped and then restarted 500 ms later,
            // so BroadcastService starts again from the updated label.
            if(Constant.Companion.vpn_connection()){
                disconnect_connect_time();
                new Handler().postDelayed(this::start_service_to_calculate,500);

            }



        } catch (ParseException e) {
            // A label that cannot be parsed leaves the displayed time unchanged; the exception is
            // only logged.
            e.printStackTrace();
        }

    }

    /**
     * Starts an interstitial load for each ad network enabled in the session. The Facebook branch
     * also loads its rewarded video.
     */
    public final void loadintersetial(){
        if(getSession().getuser_vpndatabool("is_admob_enabled")){
        loadadmobintersetial();
        }
        if(getSession().getuser_vpndatabool("is_facebookAd_enabled")){
            loadfacebookintersetial();
            load_fb_reward_ad();
        }
    }

    /**
     * Receives the VPN consent result. It comes either from the system dialog launched by
     * startVPN, or from startVPN calling it directly when consent already exists.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data) {

        super.onActivityResult(request, result, data);
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {

                    // Passes the result code on to the host activity.
                    activity.setResult(result);
                    if (result == Activity.RESULT_OK) {
                        // Existing profiles are dropped before a new profile is built from the
                        // best server's address. The profile's UUID tells OpenVpnService which
                        // profile to start.
                        ProfileManager.mProfiles.clear();
                        api_data_model_updated bestServer = getSession().bestServer();
                        String uuid = ProfileManager.create(bestServer != null ? bestServer.getOpen_connect_ip() : null).getUUID().toString();
                        Intent intent = new Intent(activity, OpenVpnService.class);

                        // The extra key must match the one OpenVpnService reads to find the
                        // profile.
                        intent.putExtra("com.zendedex.asiavpn.openconnect.UUID", uuid);
                        activity.startService(intent);
                    }
                }
            }});

    }

    /**
     * Keeps the host activity for getAvailableActivity and delivers any pending aeListener exactly
     * once.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            activityFragment = (FragmentActivity)context;
            if (aeListener != null) {
                aeListener.onActivityEnabled(activityFragment);
                aeListener = null;
            }
            if (activityFragment == null) {
                throw new IllegalStateException("Fragment must be attached to a FragmentActivity.");
            }
        }


    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout using data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home__screen, container, false);


        // Lets binding expressions observe LiveData with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        // The click handlers route through getAvailableActivity with listener objects that each
        // receive this fragment.
        binding.serversTab.setOnClickListener(view -> getAvailableActivity(new ServerConnectAdListener(this)));
        binding.speedTest.setOnClickListener(view -> getAvailableActivity(new SpeedAdListener(this)));
        binding.btnConnect.setOnClickListener(view -> getAvailableActivity(new VpnConnectListener(this)));


        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {
                // The AdMob banner view must exist before showBannerad runs, because that method
                // configures and loads it.
                adView = new AdView(activity);

        showBannerad();
        loadintersetial();

        api_data_model_updated bestServer = getSession().bestServer();
        if ("0".equals(bestServer != null ? bestServer.getOpen_connect_timer() : null)) {
            binding.timeLayout.setVisibility(View.GONE);
        }
        else {
            binding.timeLayout.setVisibility(View.VISIBLE);
        }
        // Prefills the countdown label only when vpn_connection() reports no tunnel, so a running
        // countdown is not overwritten.
        set_initial_value_time();}}});

        binding.moreTime.setOnClickListener(view -> getAvailableActivity(new ActivityEnabledAdListener(this)));


        return binding.getRoot();
    }

    @Override
    public void onDestroy() {

        // Unregisters the receiver added in onStart. Both sides use Application.context, and
        // LocalBroadcastManager returns one instance per process.
        LocalBroadcastManager.getInstance(Application.context).unregisterReceiver(receiver_connection);
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResume(){
        super.onResume();


        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {

                // Every SDK branch registers the same action with RECEIVER_NOT_EXPORTED, so only
                // broadcasts from this app reach br.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.registerReceiver(getBr(), new IntentFilter("com.zendedex.asiavpn.countdown_br"), Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        activity.registerReceiver(getBr(), new IntentFilter("com.zendedex.asiavpn.countdown_br"), Context.RECEIVER_NOT_EXPORTED);
                    }
                } else {
                    activity.registerReceiver(getBr(), new IntentFilter("com.zendedex.asiavpn.countdown_br"), Context.RECEIVER_NOT_EXPORTED);
                }

                // A new connector is built on each resume and replaces the previous one in mConn.
                // UpdateUI and the disconnect paths read from it.
                mConn = new HomeScreenVpnConnector(activity, Home_Screen.this);

        if (getSession().bestServer() != null) {
            String openConnectCountryName = getSession().bestServer().getOpen_connect_country_name();

            // If the best server's name contains the optimal-server label, the generic f_0 flag
            // and that label are shown instead of a country.
            if (openConnectCountryName.contains(getString(R.string.optimal_server))) {
                binding.flagIcon.setImageResource(R.drawable.f_0);
                binding.fastestServerCountry.setText(getString(R.string.optimal_server));
            } else {
                binding.flagIcon.setImageResource(World.getFlagOf(openConnectCountryName));
                binding.fastestServerCountry.setText(openConnectCountryName);
            }
        }
                }
            }




        });


    }

    @Override
    public void onStart() {
        // Registers before super.onStart(), so connect requests are received from this point until
        // onDestroy.
        LocalBroadcastManager.getInstance(Application.context).registerReceiver(getReceiver_connection(),
                new IntentFilter("receiver_connection"));
        super.onStart();

    }

    /**
     * onDestroy unregisters whatever this field holds at that time. A receiver set here after
     * onStart is therefore not the one that was registered.
     */
    public final void setReceiver_connection(BroadcastReceiver receiver_connection) {
        this.receiver_connection = receiver_connection;
    }

    @SuppressLint("SetTextI18n")
    public final void set_initial_value_time(){
        if(!Constant.Companion.vpn_connection()){
            api_data_model_updated bestServer = getSession().bestServer();
            binding.timeLeftVal.setText("00:" + (bestServer != null ? bestServer.getOpen_connect_timer() : null) + ":00");
        }

    }


    /**
     * Each enabled network puts its banner into binding.adView after calling removeAllViews, so
     * when both are enabled the banner placed last stays visible. Facebook's banner is placed at
     * once, and AdMob's only when its load finishes.
     */
    public final void showBannerad(){
        if(getSession().getuser_vpndatabool("is_admob_enabled")){
            // The AdMob view is attached only in onAdLoaded, so a failed load leaves the container
            // as it was.
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getSession().getuser_vpndata("banner_id"));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);



            adView.setAdListener(new AdListener() {
                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                }

                @Override
                public void onAdLoaded() {
                    binding.adView.setVisibility(View.VISIBLE);
                    binding.adView.removeAllViews();
                    binding.adView.addView(adView);

                }
            });
        }



            if (getSession().getuser_vpndatabool("is_facebookAd_enabled")) {
                // The Facebook banner uses the "fb_ad_banner" unit from the session and a 50 dp
                // height.
                adView_facebook =
                        new com.facebook.ads.AdView(
                                Application.context,
                                getSession().getuser_vpndata( "fb_ad_banner"),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                // Layout used to display ads
                binding.adView.setVisibility(View.VISIBLE);
                binding.adView.removeAllViews();
                binding.adView.addView(adView_facebook);

                // Request a banner ad
                adView_facebook.loadAd();
            }






    }

    /**
     * rewardedAd comes from load_reward_applovin or setRewardedAd, which must run first. An ad
     * that is not ready yet is skipped without notice.
     */
    public final void show_applovin_reward() {
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    /**
     * Shows the Facebook rewarded video from load_fb_reward_ad only once it has finished loading;
     * otherwise this does nothing.
     */
    public final void show_fb_reward() {
        if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Creates an AppLovin interstitial from the "lov_ad_inter" unit and keeps it loaded by
     * reloading after every hide or failure.
     */
    final void LoadInterstitalAd_applovin() {
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {
                interstitialAd_intersetial = new MaxInterstitialAd(getSession().getuser_vpndata("lov_ad_inter"),activity);

                MaxAdListener adListener = new MaxAdListener() {
                    @Override
                    public void onAdLoaded(final MaxAd maxAd) {

                    }


                    @Override
                    public void onAdDisplayed(final MaxAd maxAd) {

                    }

                    @Override
                    public void onAdHidden(final MaxAd maxAd) {


                        // Interstitial Ad is hidden. Pre-load the next ad.
                        interstitialAd_intersetial.loadAd();

                        // After the ad hides, the screen held in aClass opens, if one is set.
                        if(aClass != null){
                            startActivity(new Intent(activity , aClass));
                        }
                    }

                    @Override
                    public void onAdClicked(final MaxAd maxAd) {
                    }

                    @Override
                    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                        // Interstitial ad failed to load; load it again on the main thread.
                        activity.runOnUiThread(() -> interstitialAd_intersetial.loadAd());

                    }

                    @Override
                    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                        // Interstitial ad failed to display; load the next ad.
                        interstitialAd_intersetial.loadAd();
                    }
                };

                interstitialAd_intersetial.setListener(adListener);
                interstitialAd_intersetial.loadAd();

                }
            }
        });



    }

    final SessionManager getSession() {
        // Created on first use and reused afterwards.
        if (session == null) {
            // requireContext() throws if the fragment is not attached, so the first call must
            // happen while it is attached.
            session = new SessionManager(requireContext());
        }
        return session;
    }

    /**
     * Loads an AdMob interstitial into connect_interstitial when an "interstital_id" is
     * configured. With an empty id, nothing is requested.
     */
    final void loadadmobintersetial(){
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if(!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()
                        && getSession().getuser_vpndata("interstital_id").length() > 0){
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(activity, getSession().getuser_vpndata("interstital_id"),
                            adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The interstitial reference stays null until
                                    // an ad is loaded.
                                    connect_interstitial = interstitialAd;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Handle the error
                                    connect_interstitial = null;
                                    // A failed load starts a new request at once by calling this
                                    // method again.
                                    loadadmobintersetial();
                                }
                            });
                }



            }
        });


    }

    /**
     * Loads a Facebook interstitial into fbinterstitialAd. All of its listener callbacks are
     * empty; show_intersetial_ads checks isAdLoaded before showing it.
     */
    final void loadfacebookintersetial(){
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {

                fbinterstitialAd = new com.facebook.ads.InterstitialAd(activity, getSession().getuser_vpndata("fb_ad_inter"));

                // Create listeners for the Interstitial Ad
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial ad dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };


                fbinterstitialAd.loadAd(
                        fbinterstitialAd
                                .buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
                }
            }
        });

    }



    /**
     * Asks the system for VPN permission. VpnService.prepare returns an Intent when the user has
     * not yet consented, and null when consent already exists.
     */
    final void startVPN() {
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {
                Intent i;
                try {
                    i = VpnService.prepare(activity);
                }
                catch (Exception e){
                    // If prepare throws, the connect attempt ends without any message.
                    return;
                }
                if (i != null){
                    try {
                        // Uses request code 0. The answer comes back through onActivityResult.
                        startActivityForResult(i, 0);
                    }
                    catch (Exception e){
                        return;
                    }

                }else{
                    // Consent is already granted, so the profile is built and the service started
                    // right away.
                    onActivityResult(0, Activity.RESULT_OK, null);
                }
                }
            }
        });

    }

    /**
     * Shows a confirmation dialog before disconnecting. The view with id btn_dscnt performs the
     * disconnect, and the view with id btn_cncl only closes the dialog.
     */
    public final void Disconnect_vpn() {
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {
                // The dialog is built once and reused. Click listeners are attached again on every
                // call and replace the previous ones.
                if(dialog_connect_Activity==null){
                    dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.disconnect_window_layout, null, false);
                    dialog_connect_Activity = new Dialog(activity);
                    assert dialog_connect_Activity!=null;
                    dialog_connect_Activity.setContentView(dialogBinding.getRoot());

                }

                Button btn_cncl = dialog_connect_Activity.findViewById(R.id.btn_dscnt);
                Button btn_dscnt= dialog_connect_Activity.findViewById(R.id.btn_cncl);
                // Steps run in this order: close the dialog, stop the countdown, show an
                // interstitial or open DisconnectFeature, then stop the VPN.
                btn_cncl.setOnClickListener(view -> {
                    dialog_connect_Activity.dismiss();
                    aClass = DisconnectFeature.class;

                    disconnect_connect_time();
                    if(connect_interstitial!=null)
                        show_intersetial_ads(aClass);
                    else{
                        startActivity(new Intent(activity , aClass) );
                    }

                    try {
                        if(mConn!=null){
                            if ( mConn.service != null) {
                                mConn.service.stopVPN();
                            }
                        }


                    }
                    catch (Exception e){
                        // Uses the same fallback as the connect path when the bound service cannot
                        // be reached.
                        new OpenVpnService().stopVPN();
                    }

                });
                btn_dscnt.setOnClickListener(view -> dialog_connect_Activity.dismiss());
                assert dialog_connect_Activity.getWindow()!=null;
                dialog_connect_Activity.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // The dialog is not cancelable, so it closes only through one of its two buttons.
                dialog_connect_Activity.setCancelable(false);
                assert dialog_connect_Activity!=null;
                dialog_connect_Activity.show();

                }
            }
        });

    }

    /**
     * Stops BroadcastService and unregisters br. If br is not registered, for example when this
     * runs twice in a row, unregisterReceiver throws IllegalArgumentException, which is caught and
     * logged.
     */
    public void disconnect_connect_time(){
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {

        Intent i = new Intent(activity,BroadcastService.class);
        activity.stopService(i);
        try{
            if(getBr() != null){
                activity.unregisterReceiver(br);
            }

        }
        catch (IllegalArgumentException e){
            e.printStackTrace();
        }
                }
            }});
    }

    public final Class<?> getAClass() {
        return aClass;
    }

    public final AdView getAdView() {
        return adView;
    }

    /**
     * onResume registers through this getter and disconnect_connect_time unregisters the same
     * field, so both act on the receiver held here.
     */
    public final BroadcastReceiver getBr() {
        return br;
    }

    public final InterstitialAd getConnect_interstitial() {
        return connect_interstitial;
    }

    public final DisconnectWindowLayoutBinding getDialogBinding() {
        return dialogBinding;
    }

    public final Dialog getDialog_connect_Activity() {
        return dialog_connect_Activity;
    }

    public final VPNConnector getMConn() {
        return mConn;
    }

    public final NativeAdLayout getNativeAdLayout() {
        return nativeAdLayout;
    }

    public final NativeAd getNativeAd_connect_refresh() {
        return nativeAd_connect_refresh;
    }

    public final BroadcastReceiver getReceiver_connection() {
        return receiver_connection;
    }

    public final MaxRewardedAd getRewardedAd() {
        return rewardedAd;
    }

    /**
     * Creates a new Facebook rewarded video from the "fb_ad_reward" unit and loads it. Watching it
     * to completion adds 30 minutes to the countdown.
     */
    public final void load_fb_reward_ad(){
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {
                rewardedVideoAd =
                        new RewardedVideoAd(activity, getSession().getuser_vpndata("fb_ad_reward"));
                // Create the reward video ad listeners

                RewardedVideoAdListener rewardedVideoAdListener =
                        new RewardedVideoAdListener() {

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Rewarded video ad clicked callback
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Rewarded video ad impression logged callback
                            }

                            @Override
                            public void onRewardedVideoCompleted() {

                                // The reward is granted when the video plays to the end. It adds
                                // 30 minutes to the label and, while connected, restarts the
                                // countdown service.
                                increase_time_and_update_view();
                                // Rewarded Video View Complete - the video has been played to the end.

                            }

                            @Override
                            public void onRewardedVideoClosed() {
                                // The closed instance is destroyed before a new one is created and
                                // loaded by calling this method again.
                                if(rewardedVideoAd!=null)
                                    rewardedVideoAd.destroy();
                                rewardedVideoAd=null;
                                load_fb_reward_ad();
                            }

                            @Override
                            public void onError(Ad ad, com.facebook.ads.AdError error) {

                                // Retries on the main looper with this same listener, reusing the
                                // current instance.
                                new Handler(Looper.getMainLooper()).post(() -> rewardedVideoAd.loadAd(
                                        rewardedVideoAd
                                                .buildLoadAdConfig()
                                                .withAdListener(this)
                                                .build()));

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Rewarded video ad loaded callback. Now you can call
                                // rewardedVideoAd.show()
                            }
                        };


                rewardedVideoAd.loadAd(
                        rewardedVideoAd
                                .buildLoadAdConfig()
                                .withAdListener(rewardedVideoAdListener)
                                .build());
                }
            }
        });



    }

    /**
     * Loads an AdMob rewarded ad into mRewardedAd from the "rewarded_id" unit, retrying on
     * failure.
     */
    public final void load_reward_admob() {
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(activity, getSession().getuser_vpndata("rewarded_id"),
                        adRequest, new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                mRewardedAd = rewardedAd;
                                Log.e("rewardedAd", "loaded to a reward ad.");

                                // Session time grows by 30 minutes as soon as an ad loads, before
                                // the ad is shown.
                                getSession().increase_time_mins(30);
                                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        // Set the ad reference to null so the ad is not shown a second time.
                                        mRewardedAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        Log.e("Reward Ad", "Ad failed to show fullscreen content.");
                                        mRewardedAd = null;
                                    }

                                    @Override
                                    public void onAdImpression() {

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        Log.e("rewardedAd", "showed the reward ad.");
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error.
                                Log.e("rewardedAd", "Reward ad failed to load.");
                                mRewardedAd = null;
                                // A failed load immediately starts another one by calling this
                                // method again.
                                load_reward_admob();
                            }
                        });
                }
            }
        });

    }

    /**
     * Gets the AppLovin rewarded instance for "lov_ad_reward", stores it through setRewardedAd and
     * loads it. Nothing happens when the unit id is empty.
     */
    public final void load_reward_applovin(){
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if(!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()
                        && getSession().getuser_vpndata("lov_ad_reward").length() > 0){
                    setRewardedAd(MaxRewardedAd.getInstance(getSession().getuser_vpndata("lov_ad_reward"), activity));


                    // Create an ad listener to load optimized ads and track the ad events.
                    getRewardedAd().setListener(new MaxRewardedAdListener() {
                        public void onAdLoaded(final MaxAd ad) {
                            // Adds 30 minutes to the session on every successful load, including
                            // the reloads after each hide.
                            getSession().increase_time_mins(30);


                        }

                        public void onAdLoadFailed(final String adUnitId, final MaxError error) {

                            // The retry is posted to the main looper only while
                            // Application.context is non-null.
                            if(Application.context != null){
                                // Rewarded ad failed to load; load it again on the main thread.
                                new Handler(Looper.getMainLooper()).post(() -> getRewardedAd().loadAd());
                            }

                        }

                        public void onAdDisplayed(final MaxAd ad) {
                        }

                        // Reloads after each hide, so the next ad is ready for
                        // show_applovin_reward.
                        public void onAdHidden(final MaxAd ad) {
                            // now loading next ad to show.
                            getRewardedAd().loadAd();
                        }

                        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                            // Rewarded ad failed to display; load the next ad.

                            getRewardedAd().loadAd();
                        }

                        public void onAdClicked(final MaxAd ad) {

                        }

                        public void onRewardedVideoStarted(final MaxAd ad) {

                        }

                        public void onRewardedVideoCompleted(final MaxAd ad) {

                        }

                        public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
                        }
                    });

                    getRewardedAd().loadAd();
                }
            }
        });


    }

    public final void setAClass(Class<?> aClass) {
        this.aClass = aClass;
    }

    public final void setAdView(AdView adView) {
        this.adView = adView;
    }

    public final void setBr(BroadcastReceiver br) {
        this.br = br;
    }

    public final void setConnect_interstitial(InterstitialAd connect_interstitial) {
        this.connect_interstitial = connect_interstitial;
    }

    public final void setDialogBinding(DisconnectWindowLayoutBinding disconnectWindowLayoutBinding) {
        dialogBinding = disconnectWindowLayoutBinding;
    }

    public final void setDialog_connect_Activity(Dialog dialog) {
        dialog_connect_Activity = dialog;
    }

    public final void setMConn(VPNConnector connector) {
        mConn = connector;
    }

    public final void setNativeAdLayout(NativeAdLayout adLayout) {
        nativeAdLayout = adLayout;
    }

    public final void setNativeAd_connect_refresh(NativeAd nativeAd) {
        nativeAd_connect_refresh = nativeAd;
    }

    public final void setRewardedAd(MaxRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    /**
     * Shows whichever interstitial is ready, AdMob first, then Facebook. If neither is ready it
     * opens the target screen at once. After an AdMob ad closes or fails to show, the screen opens
     * and the next ad loads.
     */
    public final void show_intersetial_ads(Class<?> classname){
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {
                // When a Facebook interstitial is shown instead, nothing here opens classname
                // afterwards, because its dismiss callback is empty.
                if(connect_interstitial!=null){
                    connect_interstitial.show(activity);
                    InterstitialAd intrerstitial = connect_interstitial;
                    assert intrerstitial != null;
                    intrerstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            connect_interstitial = null;



                            if(classname != null){
                                startActivity(new Intent(activity,classname));
                            }
                            // Loading again refills connect_interstitial for the next screen
                            // change.
                            loadintersetial();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            connect_interstitial = null;

                            if(classname != null){
                                startActivity(new Intent(activity,classname));
                            }
                            loadintersetial();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }
                    });

                }
                else if(fbinterstitialAd!=null && fbinterstitialAd.isAdLoaded()){
                    fbinterstitialAd.show();
                }
                else {
                    // When no interstitial is ready, the target screen opens directly.
                    startActivity(new Intent(activity , classname));
                }
                }

            }});



    }

    /**
     * Shows the AdMob rewarded ad if one is loaded. The reward callback adds 30 minutes; it and the
     * dismiss callback both reload.
     */
    public final void show_reward_admob() {
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if(!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded() && mRewardedAd!=null){
                    RewardedAd reward = mRewardedAd;
                    assert reward!=null;
                    reward.show(activity, rewardItem -> {
                        // Handle the reward.
                        mRewardedAd = null;
                        load_reward_admob();
                        // Adds 30 minutes to the label and, while connected, restarts
                        // BroadcastService with the new time.
                        increase_time_and_update_view();
                    });
                    reward = mRewardedAd;
                    assert reward != null;
                    reward.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.


                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so the ad is not shown a second time.
                            mRewardedAd = null;
                            load_reward_admob();

                            // Dismissal also starts new interstitial loads for the next screen
                            // change.
                            loadintersetial();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.

                            mRewardedAd = null;
                            load_reward_admob();

                            loadintersetial();
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.

                        }
                    });
                }
            }});



    }

    /**
     * Converts the displayed HH:mm:ss text to milliseconds and starts BroadcastService with that
     * value in the "milliseconds" extra.
     */
    @SuppressLint("SimpleDateFormat")
    public final void start_service_to_calculate(){
        getAvailableActivity(new IActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (!activity.isFinishing() && !activity.isChangingConfigurations() && !isRemoving()
                        && !isDetached() && isAdded()) {
                // A label of "00:00:00" is replaced with one minute. "00:1:00" parses as 60,000
                // ms.
                if(binding.timeLeftVal.getText().toString().contains("00:00:00")){
                    binding.timeLeftVal.setText("00:1:00");
                }

                // The original time string
                String timeString = binding.timeLeftVal.getText().toString();

                // Create a SimpleDateFormat instance
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                // With UTC, the parsed Date equals the duration. For example, "00:30:00" gives
                // 1,800,000 ms since the epoch.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));

                try {
                    // Parse the time string into a Date object
                    Date date = format.parse(timeString);

                    // Convert the Date object into milliseconds and store it in a long variable

                    if (date != null) {
                        long milliseconds = date.getTime();
                        Intent i = new Intent(activity,BroadcastService.class).putExtra("milliseconds", milliseconds);
                        // A parse failure skips starting the service and only logs the exception.
                        activity.startService(i);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                }
            }});


    }

    /**
     * Cancels any running spin before creating a new animator, so only one animator drives
     * waiticon.
     */
    public final void startRotation() {
        // Stop the rotation if it is already running
        stopRotation();

        // Create and configure the rotation animator
        rotationAnimator = ObjectAnimator.ofFloat(binding.waiticon, "rotation", 0f, 360f);
        // Makes one full turn every 1000 ms and repeats until stopRotation cancels it.
        rotationAnimator.setDuration(1000); // 1-second rotation
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.start();
    }

    public final void stopRotation() {
        // Stop the rotation animator if it is running
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateCountDownText(long millisUntilFinished) {
        // Integer division drops leftover milliseconds. For example, 5,400,999 ms becomes 5,400 s,
        // which gives 1 hour, 30 minutes and 0 seconds, shown as "1:30:00".
        long totalSeconds = millisUntilFinished / 1000;

        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // Format the time string to show hours, minutes, and seconds
        String timeFormatted = String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        binding.timeLeftVal.setText(timeFormatted);
    }

    public final void updateGUI(Intent intent) {
        if (intent != null) {
            // A "countdown" of 0, or an intent without that extra, ends the session: the countdown
            // stops, br is unregistered and the VPN is stopped.
            long countDownTime = intent.getLongExtra("countdown", 0);
            if (countDownTime == 0) {
                disconnect_connect_time();
                try {
                    if(mConn!=null){
                        if ( mConn.service != null) {
                            mConn.service.stopVPN();
                        }
                    }


                }
                catch (Exception e){
                    new OpenVpnService().stopVPN();
                }
            } else {
                // Any other value only updates the label; the VPN keeps running.
                updateCountDownText(countDownTime);
            }
        }
    }
}
