/*
 * Shows the privacy policy web page in a WebView and uses the toolbar title as a load indicator.
 * onCreate inflates the binding and sends the toolbar's navigation button to the back dispatcher.
 * It then installs a WebChromeClient that shows a loading title while progress arrives and
 * restores the policy title at 100. Finally it enables JavaScript and starts the load.
 */
package com.zendedex.asiavpn.ui.privacy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendedex.asiavpn.R;
import com.zendedex.asiavpn.databinding.ActivityPrivacyPolicyBinding;

public final class PrivacyPolicy extends AppCompatActivity {
    private ActivityPrivacyPolicyBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.setLifecycleOwner(this);
        setTitle(getResources().getString(R.string.privacy_policy));
        this.binding.toolbarpolicy.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        this.binding.privacyPolicy.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                PrivacyPolicy.this.binding.toolbarpolicy.setTitle("Loading...");
                // Activity.setProgress uses a 0 to 10000 scale, so the WebView's 0 to 100 value is
                // multiplied by 100. For example, 50 becomes 5000.
                PrivacyPolicy.this.setProgress(newProgress * 100);
                // Progress can reach 100 more than once, for example after redirects, so the
                // title may be reset repeatedly.
                if (newProgress == 100) {
                    PrivacyPolicy.this.binding.toolbarpolicy.setTitle(R.string.privacy_policy);
                }
            }
        });
        this.binding.privacyPolicy.getSettings().setJavaScriptEnabled(true);
        // The load starts only after the chrome client and the JavaScript setting are in place, so
        // progress callbacks from this first load reach the client.
        this.binding.privacyPolicy.loadUrl("https://policy.example/privacy-policy.html");
    }

    private static void onNavigationClick(PrivacyPolicy activity, View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
