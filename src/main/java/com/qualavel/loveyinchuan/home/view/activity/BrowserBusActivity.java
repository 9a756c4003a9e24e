/*
 * Shows a web page in an embedded WebView, with the title, URL and back-arrow mode taken from the
 * launch extras. initView injects those extras and sets up the title bar, then posts init to a
 * Handler, so the WebView is set up and loaded after initView returns. The WebViewClient swaps the
 * WebView for an error text when the main frame fails. It shows an overlay only on one fixed bus
 * index page and hands baidumap links to a matching installed app. The chrome client turns
 * JavaScript confirm and alert calls into native dialogs and drives a progress bar.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.widget.browser.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 公交时间
 */

@Route(path = "/app/browser_bus")
public class BrowserBusActivity extends BaseActivity {

    /**
     * Extra keys with the same names the injector reads for title and url.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    @BindView(R.id.tv_error)
    TextView tvError;
    @Autowired
    String url;
    @Autowired
    String title;
    /**
     * When true, the ivBack arrow is shown, and the inverted value goes to setTitle as its second
     * argument.
     */
    @Autowired
    boolean isFinish;
    private ProgressBar mPageLoadingProgressBar;
    private X5WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Overlay shown only while the fixed bus index page is loaded; the WebViewClient sets its
     * visibility at page start, on each link and at page finish.
     */
    @BindView(R.id.viewMulch)
    View viewMulch;

    @Override
    protected void initView() {
        // Must run first, because title, url and isFinish are only filled from the Intent here and
        // the next lines read them.
        ARouter.getInstance().inject(this);
        // A null or empty title extra falls back to the default title.
        setTitle(TextUtils.isEmpty(title) ? "浏览" : title, !isFinish);
        ivBack.setVisibility(isFinish ? View.VISIBLE : View.GONE);
        // The right-hand close button finishes the activity at once, unlike the back key, which
        // first steps back through page history.
        setRightView("关闭", view -> BrowserBusActivity.this.finish());
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The hardware-acceleration flag is applied through a try block, so a failure here does not
        // stop the page from loading.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
        }
        // Deferred to a later message on this thread, so WebView setup runs after initView has
        // returned.
        new Handler().post(this::init);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    /**
     * The one-argument setTitle ignores empty titles; onPageFinished uses it to show the page's
     * own title.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) return;
        tv_title.setText(title);
    }

    private void init() {
        mWebView = findViewById(R.id.x5WebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
                super.onPageStarted(webView, pageUrl, bitmap);
                tvError.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // Compares the launch url field, not pageUrl, while onPageFinished checks the
                // finished page's own URL.
                viewMulch.setVisibility("http://bus.example:8081/MyBusyc/index.html".equals(url) ? View.VISIBLE : View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the WebView's default loading.
                if (url == null) return false;
                Uri uri = Uri.parse(url);
                // Here url is the parameter, which hides the field, so the overlay follows the
                // link being opened.
                viewMulch.setVisibility("http://bus.example:8081/MyBusyc/index.html".equals(url) ? View.VISIBLE : View.GONE);
                LogUtils.e("WebView", "url==" + url);
                // A baidumap link opens in whichever installed activity resolves it; if none does,
                // it falls through to the default handling below.
                if ("baidumap".equalsIgnoreCase(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ComponentName component = intent.resolveActivity(getPackageManager());
                    if (component != null) {
                        intent.setComponent(component);
                        startActivity(intent);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // The request-based callback delegates to the string overload, so both paths
                // follow the same rules.
                return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures hide the WebView; a failed image or script inside the
                // page leaves it shown. onPageStarted hides the error text again on the next load.
                if (webResourceRequest.isForMainFrame()) {
                    tvError.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                // The page's own title is used only when no title extra was given and the page
                // reports a non-empty title.
                if (TextUtils.isEmpty(BrowserBusActivity.this.title) && !TextUtils.isEmpty(webView.getTitle())) {
                    setTitle(webView.getTitle());
                }
                viewMulch.setVisibility("http://bus.example:8081/MyBusyc/index.html".equals(pageUrl) ? View.VISIBLE : View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String origin, String message, JsResult result) {
                // Returning true makes the script wait for confirm or cancel from this dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(BrowserBusActivity.this);
                builder.setTitle("确定?");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm());
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel());
                // Dismissing the dialog with back or an outside tap counts as cancel, so the
                // script always gets an answer.
                builder.setOnCancelListener(dialog -> result.cancel());
                builder.create().show();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView webView, String pageUrl, String message, JsResult jsResult) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BrowserBusActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> jsResult.confirm());
                // The alert can't be cancelled, so OK is the only way to release the waiting
                // script.
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again and sets its progress, so
                // 40 shows the bar at 40 of its maximum of 100.
                if (newProgress == 100) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                } else {
                    if (mPageLoadingProgressBar.getVisibility() == View.GONE) {
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    }
                    mPageLoadingProgressBar.setProgress(newProgress);
                }
            }
        });
        // Downloads happen outside the app: after confirmation, the URL goes to an external
        // browsable ACTION_VIEW activity.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> new android.app.AlertDialog.Builder(BrowserBusActivity.this).setTitle("下载文件")
                .setPositiveButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }).setNegativeButton("取消", null).show());
        mWebView.loadUrl(url);
        // createInstance must come before getInstance, which sync relies on.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        mPageLoadingProgressBar = findViewById(R.id.progressBar1);
        // Matches the 0 to 100 scale that onProgressChanged receives.
        mPageLoadingProgressBar.setMax(100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser_bus;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves the activity only when there
        // is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
