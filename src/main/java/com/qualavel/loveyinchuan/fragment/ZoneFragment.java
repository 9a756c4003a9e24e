/*
 * Hosts a web page in a WebView and links it to native features. initView binds the views and runs
 * initData, which stores the host activity and calls loadUrl. loadUrl applies the WebView settings
 * through initWebView, registers two JavaScript bridges and a download handler, then loads either
 * a placeholder page or the page base carrying the stored token. Page requests arrive through the
 * IycWebExchangeListener methods. Activity results from file picking and other flows come back
 * through onActivityResult, which passes them on to the page or to the file callbacks. The title
 * bar is visible only while the WebView has history to go back to.
 */
package com.qualavel.loveyinchuan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.FaceUtils;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.RInterface;
import com.qualavel.loveyinchuan.api.entity.TitleBarBean;
import com.qualavel.loveyinchuan.api.entity.WebAndroidExchange;
import com.qualavel.loveyinchuan.ui.ScanQRCode;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.IycWebExchangeListener;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.utils.WebUtils;
import com.qualavel.loveyinchuan.widget.MyTitle;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * Implements IycWebExchangeListener so the IycWebExchange bridge registered in loadUrl can hand
 * page requests to getResult and jsCallFace.
 */
public class ZoneFragment extends BaseFragment implements IycWebExchangeListener {
    @BindView(R.id.zone_title)
    MyTitle zoneTitle;
    @BindView(R.id.zone_web)
    WebView zoneWebView;
    /**
     * Host activity stored in initData and used as the context for the bridges, token lookups and
     * toasts, so it is null until initView has run.
     */
    private Activity mContext;
    /**
     * Single-Uri file callback; onActivityResult hands it the picked Uri, or null, whenever it is
     * non-null.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult answers it under request code 0.
     */
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * When true, the next history update clears the WebView back stack once and then resets the
     * flag.
     */
    private boolean needCleanHistory;

    /**
     * Returns true after moving the WebView back one page, or false when there is no page history
     * so the host can handle Back itself.
     */
    @Override
    public boolean onBackPressed() {
        if (null != zoneWebView && zoneWebView.canGoBack()) {
            zoneWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Views must be bound before initData runs, because it uses zoneTitle and zoneWebView
        // directly.
        ButterKnife.bind(this, rootView);
        initData();
    }

    private void initData() {
        mContext = ZoneFragment.this.getActivity();
        // The title bar's back action only moves the WebView back; with no history it does nothing
        // and does not leave the fragment.
        zoneTitle.setBackListener(() -> {
            if (zoneWebView.canGoBack()) zoneWebView.goBack();
        });
        loadUrl();
    }

    /**
     * Each call re-applies the settings, registers the bridges again under the same names and
     * loads a freshly built URL.
     */
    public void loadUrl() {
        initWebView();
        // Clearing the cache including disk files, together with LOAD_NO_CACHE below, means the
        // page is fetched from the network instead of the cache.
        zoneWebView.clearCache(true);
        IycWebExchange webExchange = new IycWebExchange(mContext, zoneWebView);
        webExchange.setListener(this);
        // These names become the global objects that the page's JavaScript uses to reach each
        // bridge.
        zoneWebView.addJavascriptInterface(webExchange, "IycWebExchange");
        zoneWebView.addJavascriptInterface(new WebAndroidExchange(mContext), "WebAndroidExchange");
        // The WebView does not download anything itself; the download URL, the first lambda
        // parameter, is handed to an external app through a browsable VIEW intent.
        zoneWebView.setDownloadListener((s, s1, s2, s3, l) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(s));
            startActivity(intent);
        });
        // Sets the first title bar state; onPageFinished repeats this check after every page load.
        if (zoneWebView.canGoBack()) {
            zoneTitle.setVisibility(View.VISIBLE);
        } else {
            zoneTitle.setVisibility(View.GONE);
        }
        NetUtils.checkToken(mContext);
        // With no stored token, a placeholder "zone/dummy" page under the page base is loaded
        // instead of the page with a token.
        if (TextUtils.isEmpty(UserInfoLocalUtil.getOurToken(mContext))) {
            String urlStr = RInterface.getPageBase() + "zone/dummy";
            zoneWebView.loadUrl(urlStr);
        } else {
            // Expects the fragment to have arguments. For example, a "path" of "a/b" gives base +
            // "a/b?token=" + token, while an empty or missing path gives base + "?token=" + token.
            String extra = getArguments().getString("path");
            String token = UserInfoLocalUtil.getOurToken(mContext);
            String url = TextUtils.isEmpty(extra) ? RInterface.getPageBase() + "?token=" + token : RInterface.getPageBase() + extra + "?token=" + token;
            zoneWebView.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings ws = zoneWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setTextZoom(100);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDatabaseEnabled(true);
        // The geolocation database path is the app-private "database" directory.
        String catchDir = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setGeolocationDatabasePath(catchDir);
        ws.setGeolocationEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        ws.setLoadsImagesAutomatically(true);
        //设置编码格式
        ws.setDefaultTextEncodingName("utf-8");
        zoneWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String pageHost = Uri.parse(RInterface.getPageBase()).getHost();
                if (pageHost != null && pageHost.equalsIgnoreCase(uri.getHost())) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("ZoneFragment", "no handler for link");
                    }
                }
                return true;
            }


            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // One-shot: history is cleared on the first update after the flag is set, so the
                // newly loaded page becomes the bottom of the back stack.
                if (needCleanHistory) {
                    needCleanHistory = false;
                    view.clearHistory();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title bar appears only when back navigation is possible, so the first page
                // shows no title bar.
                if (zoneWebView.canGoBack()) {
                    zoneTitle.setVisibility(View.VISIBLE);
                } else {
                    zoneTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so such a page is never shown.
                handler.cancel();
            }
        });
        zoneWebView.setWebChromeClient(new WebChromeClient() {
            // 获取网页加载的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty page title becomes the title bar text. A title containing a fixed
                // substring also starts a location permission request, with a toast if it is
                // denied.
                if (!TextUtils.isEmpty(title)) {
                    if (title.contains("\u53d1\u5e03")) {
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                                .subscribe(granted -> {
                                    if (!granted) {
                                        Toast.makeText(activity, "i\u94f6\u5ddd\u9700\u8981\u83b7\u53d6\u5b9a\u4f4d\u6743\u9650", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                    zoneTitle.setTitle(title);
                }

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (!granted) {
                                Toast.makeText(activity, "\u6b64\u529f\u80fd\u9700\u8981\u5f00\u542f\u5b9a\u4f4d\u6743\u9650", Toast.LENGTH_SHORT).show();
                            }
                            callback.invoke(origin, rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    || rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION), false);
                        });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                return true;
            }

        });
    }

    private void openFileChooseProcess() {
        // The picker accepts any MIME type but only openable content, so the returned Uri can be
        // opened as a stream.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri result;
        switch (requestCode) {
            case 0://webView选择文件的回调
                if (null != uploadFile) {
                    // A cancelled result or one without an intent yields null, which the callback
                    // still receives.
                    result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    if (result != null) {
                        uploadFile.onReceiveValue(result);
                        uploadFile = null;
                    } else {
                        uploadFile.onReceiveValue(null);
                    }
                }
                if (null != uploadFiles) {
                    result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    if (result != null) {
                        // The multi-file callback takes an array, and only the single Uri from
                        // getData is wrapped into it.
                        uploadFiles.onReceiveValue(new Uri[]{result});
                        uploadFiles = null;
                    } else {
                        uploadFiles.onReceiveValue(null);
                    }
                }
                break;
            case 1002:
                Log.d("\u516c\u79ef\u91d1", "\u56de\u8c03");
                // With no intent, for example after a cancel, the page gets no reply.
                if (intent != null) {
                    String msg = intent.getStringExtra("data");
                    WebUtils.returnWebBack(zoneWebView, msg);
                }
                break;
            case 1003:
                if (intent != null) {
                    String resultId = intent.getStringExtra("result_id");
                    WebUtils.setIycRealFaceId(zoneWebView, resultId);
                }
                break;
        }
    }


    @Override
    public void getResult(String result, String json) {
        Logger.t("js\u8c03\u7528\u539f\u751f\u56de\u8c03").i(json);
        switch (result) {
            case "callChangeNavBarColor":
                TitleBarBean bean = new Gson().fromJson(json, TitleBarBean.class);
                zoneTitle.setBackgroundColor(bean.getBgColor());
                zoneTitle.setTextColor(bean.getTextColor());
                break;
            case "callChangeStatusBarColor":
                break;
        }
    }

    @Override
    public void jsCallFace(String action, String data, String extra) {
        switch (action) {
            case "webViewGoBack":
                if (zoneWebView.canGoBack()) zoneWebView.goBack();
                break;
            case "callCheckNxToken":
                NetUtils.checkNxToken(mContext, zoneWebView, data);
                break;
            case "openScanCode":
                // Here the fragment is the RxPermissions host, and the scanner activity opens only
                // after the camera permission is granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (!granted) {
                                Toast.makeText(activity, "\u626b\u7801\u9700\u8981\u5f00\u542f\u8bbf\u95ee\u6444\u50cf\u5934\u6743\u9650", Toast.LENGTH_SHORT).show();
                            } else {
                                startActivity(new Intent(activity, ScanQRCode.class));
                            }
                        });
                break;
            case "callIycAuthFaceCheckExpired":
                new FaceUtils().checkAuth(zoneWebView, extra);
                break;
            case "loginOut":
                // An expired session shows a long toast and then hands off to NetUtils.goLogin.
                Toast.makeText(mContext, "\u767b\u5f55\u8fc7\u671f\uff0c\u4f7f\u7528\u6b64\u529f\u80fd\u9700\u91cd\u65b0\u767b\u5f55", Toast.LENGTH_LONG).show();
                NetUtils.goLogin(mContext);
                break;
            default:
                new FaceUtils().getAuthFields(activity, action, data, extra, zoneWebView);
                break;
        }
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {

        return R.layout.fragment_zone;
    }
}
