/*
 * Shows a web page in a WebView, with title, url and isFinish injected from the router extras.
 * initView sets up the title bar and then posts init, so the WebView is looked up and configured
 * only after initView returns. init installs a client that does three things: it sends external
 * app schemes to other apps, hands one custom scheme and host to ARouter, and loads every other
 * link in place with a tracked Referer header. A chrome client turns JS confirm and alert calls
 * into native dialogs and drives the progress bar. A cover view is shown while one fixed bus page
 * is current and hidden a second after any other URL.
 */
package com.qualavel.loveyinchuan.widget.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/browser")
public class BrowserActivity extends BaseActivity {
    /**
     * Looked up only at the end of init, after loadUrl has been issued; onProgressChanged uses it
     * without a null check.
     */
    private ProgressBar mPageLoadingProgressBar;

    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Not bound by BindView but found in init, so it stays null until the posted init runs;
     * onBackPressed and onDestroy check for null for that reason.
     */
    WebView mWebView;
    @Autowired
    String title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Autowired
    String url;
    /**
     * When true the back icon is shown, and setTitle receives the inverse of this flag.
     */
    @Autowired
    boolean isFinish;
    @BindView(R.id.viewMulch)
    View viewMulch;



    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    /**
     * Only URLs whose scheme and host both equal these two constants are handed to ARouter instead
     * of being loaded.
     */
    private static final String CUSTOMER_SCHEMA = "cesec"; // 协议头
    private static final String CUSTOMER_HOST = "router.example"; // 协议主机
    /**
     * Referer header sent with the next in-WebView load, then replaced by that load's URL. For
     * example, loading page A and then tapping a link to B requests B with Referer A.
     */
    String referer ="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        // Injection must come first, because the lines below read title, url and isFinish.
        ARouter.getInstance().inject(this);
        // The fallback title serves both as the shown title and as the statistics key.
        String pageTitle =TextUtils.isEmpty(title)?"浏览":title;
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey(pageTitle));
        setTitle(pageTitle, !isFinish);
        setRightView("关闭", view -> finish());
        ivBack.setVisibility(isFinish ? View.VISIBLE : View.GONE);
        // Translucent window format plus hardware acceleration for WebView rendering; any
        // exception from setFlags is swallowed so setup continues.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
        }

        // The Handler is created on the main thread, so init runs there after initView has
        // returned.
        new Handler().post(BrowserActivity.this::init);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    public void setTitle(CharSequence data) {
        // Empty titles are ignored, so a page without a title leaves the current bar text in
        // place; onPageFinished relies on this override.
        if (TextUtils.isEmpty(data)) return;
        tv_title.setText(data);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings(){
        WebSettings mWebSettings = mWebView.getSettings();

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation stores live in app-private directories created by
        // getDir.
        mWebSettings.setAppCachePath(getDir("x5cache", MODE_PRIVATE).getPath());
        mWebSettings.setDatabasePath(getDir("x5databases", MODE_PRIVATE).getPath());
        mWebSettings.setGeolocationDatabasePath(getDir("x5geolocation", MODE_PRIVATE).getPath());
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Pages reach this object as window.JSInterface; intoOrder is its only exposed method.
        mWebView.addJavascriptInterface(new JSInterface(), "JSInterface");
    }

    /**
     * js交互
     */
    private class JSInterface{
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void intoOrder(){
            // JavascriptInterface methods are invoked on a WebView background thread, not the main
            // thread.
            Navigator.instance().intoHosipitalOrder();
        }
    }

    /**
     * Registered at the end of init under its simple class name, so pages call
     * WebAndroidExchange.loginSuccess(...) and get a toast.
     */
    class WebAndroidExchange {
        Activity context;
        WebAndroidExchange(Activity context) { this.context = context; }

        @JavascriptInterface
        public void loginSuccess(String msg) {//登录成功回调
            ToastUtils.showToast("登陆成功啦！！！！！！");
        }
    }

    private void init(){
        mWebView = (WebView) findViewById(R.id.x5WebView);
        initWebViewSettings();
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
                super.onPageStarted(webView, pageUrl, bitmap);
                // Every new page start clears the error state that onReceivedError may have set.
                tvError.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                LogUtils.e("TAG","onPageStartedUrl=="+webView.getUrl());
                // Tests the url the activity was opened with, not pageUrl, so an activity opened
                // on that page shows the cover at every page start.
                if("http://bus-service.example:8081/MyBusyc/index.html".equals(url)){
                    viewMulch.setVisibility(View.VISIBLE);
                }else{
                    // Hides the cover after a 1000 ms delay rather than at once.
                    new Handler().postDelayed(() -> viewMulch.setVisibility(View.GONE),1000);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadingUrl) {
                // A null URL returns false, leaving the load to the WebView itself.
                if (loadingUrl == null) return false;

                Uri uri = Uri.parse(loadingUrl);

                LogUtils.e("TAG","LoadingUrl=="+loadingUrl);
                try {
                    // These prefixes are handed to the system with ACTION_VIEW; if no app handles
                    // one, startActivity throws and the catch below still consumes the URL.
                    if (loadingUrl.startsWith("weixin://")
                            || loadingUrl.startsWith("alipays://")
                            || loadingUrl.startsWith("mailto://")
                            || loadingUrl.startsWith("dianping://")
                            || loadingUrl.startsWith("upwrp://")
                            || loadingUrl.startsWith("ctrip://")
                            || loadingUrl.startsWith("tel:")) { //其他自定义的scheme
                        if(loadingUrl.startsWith("ctrip://")){
                            // For this scheme only, the referer is reset to a fixed site origin,
                            // which is then used by the next in-WebView load.
                            referer = "https://m.ctrip.com";
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadingUrl));
                        startActivity(intent);
                        return true;
                    }
                    // Matches the bus page with and without the bare # and ?# suffixes.
                    if("http://bus-service.example:8081/MyBusyc/index.html".equals(loadingUrl)||
                            "http://bus-service.example:8081/MyBusyc/index.html#".equals(loadingUrl)||
                            "http://bus-service.example:8081/MyBusyc/index.html?#".equals(loadingUrl)){
                        viewMulch.setVisibility(View.VISIBLE);
                    }else{
                        new Handler().postDelayed(() -> viewMulch.setVisibility(View.GONE),1000);
                    }
                    // A baidumap URL is opened only if some activity resolves it; otherwise
                    // control falls through to the checks below.
                    if ("baidumap".equalsIgnoreCase(uri.getScheme())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ComponentName component = intent.resolveActivity(getPackageManager());
                        if (null != component) {
                            intent.setComponent(component);
                            startActivity(intent);
                            return true;
                        }
                    }
                    if (CUSTOMER_SCHEMA.equals(uri.getScheme()) && CUSTOMER_HOST.equals(uri.getHost())) {
                        //路径和query参数原样转交给ARouter
                        Postcard postcard = ARouter.getInstance().build(uri.getPath());
                        for (String key : uri.getQueryParameterNames()) {
                            postcard.withString(key, uri.getQueryParameter(key));
                        }
                        postcard.navigation(BrowserActivity.this, new NavCallback() {
                            @Override
                            public void onLost(Postcard postcard) {
                                // Called when ARouter finds no route for the path; the WebView
                                // then shows the bundled 404 asset instead.
                                mWebView.loadUrl("file:///android_asset/404.html");
                            }

                            @Override
                            public void onArrival(Postcard postcard) {

                            }
                        });
                        // Consumed whether or not navigation succeeds, so the WebView never tries
                        // to load the custom scheme.
                        return true;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("Referer", referer);
                    // Loaded by hand so the Referer header can be attached; returning true stops
                    // the WebView from loading it a second time.
                    view.loadUrl(loadingUrl, map);
                    // Updated after the load call, so the header just sent carries the previous
                    // URL.
                    referer=loadingUrl;
                    // 其他的URL都loading在WebView里面
                    return true;
                } catch (Exception e) {
                    // Any exception consumes the URL and nothing is loaded.
                    return true;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based callback on newer APIs delegates to the string overload, so
                // both paths share one set of rules.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.e("TAG", "error==" + error);
                // Only main-frame failures swap the page for the error text; failed subresources
                // leave the page visible.
                if(!(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && request.isForMainFrame()) {
                    tvError.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);

                // The page's own title is used only when no title was passed in the extras.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(webView.getTitle())) {
                    setTitle(webView.getTitle());
                }
                LogUtils.e("TAG","onPageFinishedUrl=="+pageUrl);
                if("http://bus-service.example:8081/MyBusyc/index.html".equals(pageUrl)||
                        "http://bus-service.example:8081/MyBusyc/index.html#".equals(pageUrl)||
                        "http://bus-service.example:8081/MyBusyc/index.html?#".equals(pageUrl)){
                    viewMulch.setVisibility(View.VISIBLE);
                }else{
                    new Handler().postDelayed(() -> viewMulch.setVisibility(View.GONE),1000);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsConfirm(WebView webView, String pageUrl, String message, JsResult jsResult) {
                // OK confirms and Cancel cancels the JS confirm; returning true tells the WebView
                // that the app shows the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(BrowserActivity.this);
                builder.setTitle("确定?");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> jsResult.confirm());
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> jsResult.cancel());
                builder.create().show();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView webView, String pageUrl, String message, final JsResult jsResult) {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(BrowserActivity.this);
                localBuilder.setTitle("提示");
                localBuilder.setMessage(message);
                localBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> jsResult.confirm());
                // Not cancelable, so OK is the only way out and jsResult.confirm is always
                // reached.
                localBuilder.setCancelable(false);
                localBuilder.create().show();
                return true;
            }
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress ranges from 0 to 100, matching setMax(100); at 100 the bar is hidden,
                // and below that it is shown again if hidden, then updated.
                if (progress == 100) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (mPageLoadingProgressBar.getVisibility() == View.GONE) {
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    }
                    mPageLoadingProgressBar.setProgress(progress);//更新进度
                }

            }
        });
        BrowserActivity activity = this;
        // Each download asks first, then hands the file URL to another app through a browsable
        // ACTION_VIEW intent; this url parameter shadows the field.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> new AlertDialog.Builder(activity)
                .setTitle("下载文件").setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }).setNegativeButton("取消", null).show());
        // The first load goes out without a Referer and bypasses shouldOverrideUrlLoading, so
        // referer is not updated here.
        mWebView.loadUrl(url);

        mPageLoadingProgressBar = (ProgressBar)findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);

        //公开一个名为’WebAndroidExchange’的接口给js操作
        mWebView.addJavascriptInterface(new WebAndroidExchange(this),WebAndroidExchange.class.getSimpleName() );


    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history before it closes the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // All views are cleared from the decor view, which detaches the WebView from the
            // window before destroy is called.
            ViewGroup parent = (ViewGroup) getWindow().getDecorView();
            parent.removeAllViews();
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
