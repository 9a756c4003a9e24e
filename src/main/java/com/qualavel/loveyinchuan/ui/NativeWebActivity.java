package com.qualavel.loveyinchuan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.WebAndroidExchange;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.IycWebExchangeListener;
import com.qualavel.loveyinchuan.widget.MyTitle;

/**
 * 原生标题栏 + 网页：打开 "entity"（WebInfoEntity）给出的地址或 HTML 内容
 */
public class NativeWebActivity extends BaseActivity implements IycWebExchangeListener {
    @BindView(R.id.test_web_title)
    MyTitle myTitle;
    @BindView(R.id.web_view)
    WebView localWebView;
    // 打开的页面所在站点
    private String pageHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_web);
        ButterKnife.bind(this);
        WebSettings settings = localWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");
        localWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //打开的页面所在站点的url照常在本页加载，其他站点的交给系统浏览器，碰不到页面的桥接
                Uri uri = Uri.parse(url);
                if (pageHost != null && pageHost.equalsIgnoreCase(uri.getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE));
                } catch (ActivityNotFoundException ignored) {
                    // 没有能打开该链接的应用
                }
                return true;
            }
        });
        localWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) myTitle.setTitle(title);
            }
        });
        myTitle.setBackListener(this::onBackPressed);
        IycWebExchange iycWebExchange = new IycWebExchange(this, localWebView);
        iycWebExchange.setListener(this);
        localWebView.addJavascriptInterface(iycWebExchange, "IycWebExchange");
        localWebView.addJavascriptInterface(new WebAndroidExchange(this), "WebAndroidExchange");

        WebInfoEntity entity = (WebInfoEntity) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            myTitle.setTitle(entity.getTitle());
            if (!TextUtils.isEmpty(entity.getOpenUrl())) {
                pageHost = Uri.parse(entity.getOpenUrl()).getHost();
                localWebView.loadUrl(entity.getOpenUrl());
            } else if (!TextUtils.isEmpty(entity.getHtmlContent())) {
                localWebView.loadDataWithBaseURL(null, entity.getHtmlContent(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void getResult(String callBackName, String data) {
    }

    @Override
    public void jsCallFace(String action, String data, String extra) {
        switch (action) {
            case "closeWebPage":
                finish();
                break;
            case "webViewGoBack":
                onBackPressed();
                break;
            case "callCheckNxToken":
                NetUtils.checkNxToken(this, localWebView, data);
                break;
            case "loginOut":
                NetUtils.goLogin(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (localWebView.canGoBack()) {
            localWebView.goBack();
        } else {
            finish();
        }
    }
}
