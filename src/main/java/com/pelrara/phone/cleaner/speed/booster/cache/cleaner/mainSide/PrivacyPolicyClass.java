/*
 * Shows the privacy policy page in a WebView with JavaScript turned on. The nested client loads
 * every link the user taps inside that same WebView.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyClass extends AppCompatActivity {

    public WebView webView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        // Change Status Bar Color
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));

        // Ensure the status bar icons are dark
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.privacy_policy);

        webView = findViewById(R.id.webview_privacy_policy);
        // Without this client, tapping a link could hand the URL to another app instead of loading
        // it here.
        webView.setWebViewClient(new PolicyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://cleanerapp.example/privacy_policy.html");
    }


    public final class PolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            // Returning true after calling loadUrl tells the WebView that this method has already
            // handled the navigation itself.
            return true;
        }
    }
}
