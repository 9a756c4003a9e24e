package com.nx.nxapp.libLogin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nx.nxapp.libLogin.R;

/**
 * The agreements' pages ("url").
 */
public class LoginWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nx_activity_login_web);
        WebView webView = findViewById(R.id.login_web_view);
        // Its own WebViewClient keeps link clicks inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.login_web_back).setOnClickListener(v -> finish());
    }
}
