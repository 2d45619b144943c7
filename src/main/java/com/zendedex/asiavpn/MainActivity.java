/*
 * Holds the launcher screen until the fetch_data service reports back. onCreate first registers a
 * local receiver for both the save and the fail action, then starts the service. The first of
 * those broadcasts unregisters the receiver and swaps Home_Screen into R.id.container. onDestroy
 * unregisters again for the case where neither broadcast arrived. The options menu has a single
 * entry, and it opens the privacy policy.
 */
package com.zendedex.asiavpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zendedex.asiavpn.fragments.Home_Screen;
import com.zendedex.asiavpn.helpers.Constant;
import com.zendedex.asiavpn.services.fetch_data;
import com.zendedex.asiavpn.ui.privacy.PrivacyPolicy;

/**
 * The launcher: fetches the server data and shows the home screen once it is saved or has failed,
 * since the home screen reads the saved server and ad settings when its view is made.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * The receiver removes itself on the first event it gets. A later save or fail broadcast
     * therefore cannot replace the home screen a second time.
     */
    private final BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(this);
            // commitAllowingStateLoss is used because the broadcast can arrive after the activity
            // has saved its state, for example when it is sent to the background during the fetch.
            // A plain commit would throw in that case.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new Home_Screen())
                    .commitAllowingStateLoss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The receiver is registered before the service starts, so an early save or fail broadcast
        // is not missed.
        IntentFilter filter = new IntentFilter(Constant.SAVE_EVENT);
        filter.addAction(Constant.FAIL_EVENT);
        LocalBroadcastManager.getInstance(this).registerReceiver(dataReceiver, filter);
        startService(new Intent(this, fetch_data.class));
    }

    @Override
    protected void onDestroy() {
        // LocalBroadcastManager ignores a receiver that is not registered, so this is harmless
        // when the receiver has already removed itself.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.privacy_policy);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, PrivacyPolicy.class));
        return true;
    }
}
