package com.qualavel.loveyinchuan.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.FaceUtils;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.RInterface;
import com.qualavel.loveyinchuan.api.entity.WebAndroidExchange;
import com.qualavel.loveyinchuan.ui.ScanQRCode;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.IycWebExchangeListener;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * 首页栏目：加载 H5 首页，页面通过 IycWebExchange / WebAndroidExchange 调用原生
 */
public class HomeFragment extends BaseFragment implements IycWebExchangeListener {
    private WebView homeWebView;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        homeWebView = view.findViewById(R.id.home_web);
        WebSettings ws = homeWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        // Fixed 100% zoom keeps the page layout independent of the system font-size setting.
        ws.setTextZoom(100);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        // The home page is always fetched from the network; it is never served from cache, even
        // when offline.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        homeWebView.setWebViewClient(new WebViewClient());
        IycWebExchange iycWebExchange = new IycWebExchange(activity, homeWebView);
        iycWebExchange.setListener(this);
        // The page calls these objects by the names "IycWebExchange" and "WebAndroidExchange", so
        // renaming either one breaks those calls.
        homeWebView.addJavascriptInterface(iycWebExchange, "IycWebExchange");
        homeWebView.addJavascriptInterface(new WebAndroidExchange(activity), "WebAndroidExchange");
        loadUrl();
    }

    public void loadUrl() {
        String token = UserInfoLocalUtil.getOurToken(activity);
        // No token gives base + "home"; a token gives base + "home?token=" + token, appended as
        // is.
        homeWebView.loadUrl(RInterface.getPageBase() + (TextUtils.isEmpty(token) ? "home" : "home?token=" + token));
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the WebView used the back press itself; false leaves it to the
        // host.
        if (homeWebView != null && homeWebView.canGoBack()) {
            homeWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * No result callbacks are handled on this page.
     */
    @Override
    public void getResult(String callBackName, String data) {
    }

    @Override
    public void jsCallFace(String action, String data, String extra) {
        // action must not be null; a switch on a null String throws NullPointerException.
        switch (action) {
            case "webViewGoBack":
                if (homeWebView.canGoBack()) homeWebView.goBack();
                break;
            case "callCheckNxToken":
                NetUtils.checkNxToken(activity, homeWebView, data);
                break;
            case "openScanCode":
                // Permission is requested on every scan request, and the scanner opens only when
                // it is granted.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (!granted) {
                        Toast.makeText(activity, "扫码功能需要开启访问摄像头权限", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(activity, ScanQRCode.class));
                    }
                });
                break;
            case "callIycAuthFaceCheckExpired":
                new FaceUtils().checkAuth(homeWebView, extra);
                break;
            case "loginOut":
                Toast.makeText(activity, "登录过期，使用此功能需重新登录", Toast.LENGTH_LONG).show();
                NetUtils.goLogin(activity);
                break;
            default:
                // Any action not listed above is passed to FaceUtils.getAuthFields.
                new FaceUtils().getAuthFields(activity, action, data, extra, homeWebView);
                break;
        }
    }
}
