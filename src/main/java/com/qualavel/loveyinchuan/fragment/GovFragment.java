/*
 * Hosts a web page inside a fragment and connects it to native features. initView binds the views
 * and calls initData, which sets up the title bar and runs loadUrl. loadUrl configures the
 * WebView, registers two JavaScript bridge objects and picks the start page from the stored token
 * and an optional "path" argument. The clients set in initWebView keep same-host navigation inside
 * the view, show or hide the title bar, and turn the page's requests for location, microphone or
 * files into runtime permission prompts or a content picker. Native requests from the page arrive
 * through getResult and jsCallFace, and sticky EventBus events received between onStart and onStop
 * push results into the page or force a reload.
 */
package com.qualavel.loveyinchuan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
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
import com.qualavel.loveyinchuan.api.entity.MessageEvent;
import com.qualavel.loveyinchuan.api.entity.TitleBarBean;
import com.qualavel.loveyinchuan.api.entity.WebAndroidExchange;
import com.qualavel.loveyinchuan.ui.ScanQRCode;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.IycWebExchangeListener;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.utils.WebUtils;
import com.qualavel.loveyinchuan.widget.MyTitle;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for IycWebExchange, so bridge calls made by page script end up in getResult
 * and jsCallFace.
 */
public class GovFragment extends BaseFragment implements IycWebExchangeListener {
    /**
     * Pending single-file callback from openFileChooser; onActivityResult delivers to it and
     * clears it once a file is chosen.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending multi-file callback from onShowFileChooser; it is handled the same way as
     * uploadFile, with the chosen Uri wrapped in a one-element array.
     */
    private ValueCallback<Uri[]> uploadFiles;

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.gov_title)
    MyTitle govTitle;
    private Activity mContext;

    /**
     * Set just before a refresh reload and consumed by doUpdateVisitedHistory, so back history is
     * wiped only once, after the reloaded page has been recorded.
     */
    private boolean needCleanHistory;

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.gov_page;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Must run after ButterKnife.bind, because it touches govTitle and mWebView, which are null
     * until binding.
     */
    private void initData() {
        mContext = getActivity();
        govTitle.setTitle("政务超市");
        // The title bar's back arrow steps back through web history only; on the first page it
        // does nothing.
        govTitle.setBackListener(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        });
        loadUrl();
    }

    /**
     * Also called again for the refresh event, so settings, bridges and clients are reapplied to
     * the same WebView each time.
     */
    public void loadUrl() {
        initWebView();
        // Together with LOAD_NO_CACHE set in initWebView, this makes every load, including
        // refreshes, fetch fresh content.
        mWebView.clearCache(true);

        // Bridge objects are added before loadUrl because WebView exposes them to script only from
        // the next page load onward.
        IycWebExchange iycWebExchange = new IycWebExchange(mContext, mWebView);
        iycWebExchange.setListener(this);
        mWebView.addJavascriptInterface(iycWebExchange, "IycWebExchange");
        mWebView.addJavascriptInterface(new WebAndroidExchange(mContext), "WebAndroidExchange");

        // Downloads are handed to whatever app handles ACTION_VIEW for the URL instead of being
        // saved by the WebView.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // 使用Intent处理下载
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });

        // With no token a placeholder page is shown and the "path" argument is ignored; otherwise
        // the argument decides the page.
        String token = UserInfoLocalUtil.getOurToken(mContext);
        if (TextUtils.isEmpty(token)) {
            mWebView.loadUrl(RInterface.getPageBase() + "gov/dummy");
        } else {
            // Assumes the fragment was created with an arguments Bundle; a missing Bundle makes
            // getArguments() return null and this line throws.
            String tempPath = getArguments().getString("path");
            String loadURL = "";
            // An empty path means the home page with the token in the query string; a non-empty
            // path is appended directly to the page base.
            if (TextUtils.isEmpty(tempPath)) {
                String token2 = UserInfoLocalUtil.getOurToken(mContext);
                loadURL = RInterface.getPageBase() + "gov/home?token=" + token2;
            } else {
                loadURL = RInterface.getPageBase() + tempPath;
            }
            mWebView.loadUrl(loadURL);
            Logger.t("加载前URL后").i(mWebView.getUrl());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.t("加载-GOV").i("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.t("加载-GOV").i("onResume()");

        View rootView = getView();
        if (rootView != null) {
            // While resumed, a back key-down reaching the root view is consumed and only shows a
            // toast; other keys and key-up events pass through.
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Toast.makeText(mContext, "按了返回键", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                return false;
            });
        }
    }

    /**
     * Returns true when the WebView consumed the back press by going back one page; false lets the
     * caller handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return false;
    }


    /**
     * Registering here delivers any sticky MessageEvent posted while the fragment was stopped as
     * soon as it starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        initData();

        // Runs after initData, so mContext is already set when the flag is written.
        SharedUtil.putBoolean(mContext, "ifDoLogin", false);
    }

    /**
     * Unregistering here pairs with onStart, so events are never delivered while the fragment is
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Types 1002 and 1003 pass the event data to the page, mirroring the same request codes in
     * onActivityResult; 100511 reloads with history cleanup.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            Log.d("onEvent()", messageEvent.toString());
            switch (messageEvent.getType()) {
                case 1002:
                    WebUtils.returnWebBack(mWebView, messageEvent.getData());
                    break;
                case 1003:
                    WebUtils.setIycRealFaceId(mWebView, messageEvent.getData());
                    break;
                case 100511:
                    Logger.t("加载").i("刷新事件");
                    // The flag must be set before loadUrl so that the next history update after
                    // the reload clears the older entries.
                    needCleanHistory = true;
                    loadUrl();
                    break;
            }
            // Removing the sticky event stops it from being delivered again on the next onStart;
            // unknown types are removed as well.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Configures settings and installs fresh WebViewClient and WebChromeClient instances; on a
     * reload each call replaces the previous ones.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        // Location permission decisions made inside the page are stored under the app's private
        // "database" directory.
        webSettings.setGeolocationDatabasePath(activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Skips the HTTP cache entirely, so each load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许在WebView中访问编码路径的文件（包括路由文件）
        webSettings.setAllowFileAccess(true);
        // 允许通过JavaScript开启一个新窗口。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否自动加载图像资源。
        webSettings.setLoadsImagesAutomatically(true);
        //默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //修复混合内容的加载
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 允许WebView内容访问设备资源
        webSettings.setAllowContentAccess(true);

        // 初始化音频管理器
        if (activity != null) {
            android.media.AudioManager audioManager = (android.media.AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
            // Audio focus is requested for music playback each time the WebView is configured; the
            // listener only logs changes and does not pause or resume anything.
            if (audioManager != null) {
                // 请求音频焦点
                audioManager.requestAudioFocus(new android.media.AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        // 处理音频焦点变化
                        Log.d("AudioFocus", "Focus changed: " + focusChange);
                    }
                }, android.media.AudioManager.STREAM_MUSIC, android.media.AudioManager.AUDIOFOCUS_GAIN);
            }
        }

        // On Lollipop and later this replaces the mixed-content mode chosen above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            // Always returns true, so the WebView never follows a link by itself; it either
            // reloads the URL in this view or passes it to the system.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.t("地址").i("shouldOverrideUrlLoading this");
                String baseHost = Uri.parse(RInterface.getPageBase()).getHost();
                // Hosts are compared ignoring case; a URL with no host, such as a tel: link, has a
                // null host, fails the match and goes to an external app.
                if (baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (android.content.ActivityNotFoundException e) {
                        // When no app can open the link, it is only logged and the page stays
                        // where it was.
                        Logger.t("地址").e("无法打开: " + url);
                    }
                }
                return true;
            }

            // History is updated after navigation is committed, so clearHistory here leaves only
            // the page just loaded and back has nowhere to go.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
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
                // The native title bar shows only when there is back history and the page title is
                // not 银川市民大厅; otherwise the page is shown without it.
                if (mWebView.canGoBack() && !"银川市民大厅".equals(view.getTitle())) {
                    govTitle.setVisibility(View.VISIBLE);
                } else {
                    govTitle.setVisibility(View.GONE);
                }
            }

            // Any certificate error cancels the load, so such pages never display.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            // Empty titles are ignored so the bar keeps its previous text.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    govTitle.setTitle(title);
                }
            }

            // Every console line is logged with source and line, and messages containing 播放失败 or
            // DOMException are logged again as audio errors.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = String.format("Console: [%s] Line %d: %s",
                        consoleMessage.sourceId(),
                        consoleMessage.lineNumber(),
                        consoleMessage.message());
                Logger.t("WebView Console").i(message);

                // 检查是否是音频相关错误
                if (consoleMessage.message().contains("播放失败") ||
                        consoleMessage.message().contains("DOMException")) {
                    Logger.t("WebView Audio Error").e("音频播放失败: " + consoleMessage.message());
                }

                return super.onConsoleMessage(consoleMessage);
            }

            // Location is allowed if either location permission is granted, even when storage is
            // refused; the last argument false means the choice is not remembered, so the page
            // asks again next time.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                RxPermissions rxPermissions = new RxPermissions(GovFragment.this.getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(grant -> {
                    if (!grant) {
                        Toast.makeText(activity, "此功能需要开启定位权限", Toast.LENGTH_SHORT).show();
                    }
                    callback.invoke(origin, rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                            || rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION), false);
                });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Only the first audio-capture resource is handled here, and only that resource is
            // granted even if the request lists others.
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                String[] resources = request.getResources();
                for (String resource : resources) {
                    if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        // 请求录音和音频设置权限
                        RxPermissions rxPermissions = new RxPermissions(GovFragment.this.getActivity());
                        // The combined result is granted only when both permissions are granted; a
                        // refusal shows a different message depending on whether the system will
                        // still show the permission prompt.
                        rxPermissions.requestEachCombined(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS
                        ).subscribe(permission -> {
                            if (permission.granted) {
                                request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 权限被拒绝
                                Toast.makeText(activity, "语音输入功能需要开启录音和音频设置权限", Toast.LENGTH_LONG).show();
                                request.deny();
                            } else {
                                // 权限被永久拒绝，引导用户去设置
                                Toast.makeText(activity, "请在设置中手动开启录音和音频设置权限", Toast.LENGTH_LONG).show();
                                request.deny();
                            }
                        });
                        // Returning skips super, because the request will be answered later in the
                        // permission callback.
                        return;
                    }
                }
                // Requests without audio capture, such as camera only, go to the default handling,
                // which denies them.
                super.onPermissionRequest(request);
            }

            // This method has no @Override; it keeps the single-Uri callback and opens the same
            // picker as onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                GovFragment.this.uploadFile = uploadFile;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                // Returning true tells WebView the chooser is being handled, so the stored
                // callback must be answered later in onActivityResult.
                return true;
            }
        });
    }

    private void openFileChooseProcess() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Request code 0 is what onActivityResult uses to route the picked file back to the
        // pending callback.
        startActivityForResult(Intent.createChooser(intent, "test"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (uploadFile != null) {
                    // A cancelled pick or missing data gives null; passing null tells WebView no
                    // file was chosen, but the field is not cleared in that case.
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                    if (result != null) {
                        uploadFile.onReceiveValue(result);
                        uploadFile = null;
                    } else {
                        uploadFile.onReceiveValue(null);
                    }
                }

                if (uploadFiles != null) {
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                    if (result != null) {
                        // Only the single Uri from getData is returned, so a picker that returns
                        // several items still delivers one file.
                        uploadFiles.onReceiveValue(new Uri[]{result});
                        uploadFiles = null;
                    } else {
                        uploadFiles.onReceiveValue(null);
                    }
                }
                break;
            // Request codes 1002 and 1003 hand the returned extras to the page through WebUtils,
            // the same calls the matching EventBus types use.
            case 1002:
                if (data != null) {
                    String iycWebData = data.getStringExtra("data");
                    Logger.t("GovFrag").i("公积金回调Data：" + iycWebData);
                    WebUtils.returnWebBack(mWebView, iycWebData);
                }
                break;
            case 1003:
                //IYC脸核活体返回
                if (data != null) {
                    String mRealFaceId = data.getStringExtra("result_id");
                    WebUtils.setIycRealFaceId(mWebView, mRealFaceId);
                }
                break;
        }
    }

    /**
     * "callChangeStatusBarColor" is accepted and ignored, and unknown actions are ignored too;
     * only the nav bar action changes native UI.
     */
    @Override
    public void getResult(String action, String data) {
        Logger.t("js调用原生回调").i(data);
        switch (action) {
            case "callChangeStatusBarColor":
                break;
            case "callChangeNavBarColor":
                //Android端为标题栏背景和文字颜色
                TitleBarBean titleBarBean = new Gson().fromJson(data, TitleBarBean.class);
                // Relies on data being TitleBarBean JSON; the parsed background and text colours
                // are applied to the title bar.
                govTitle.setBackgroundColor(titleBarBean.getBgColor());
                govTitle.setTextColor(titleBarBean.getTextColor());
                break;
        }
    }

    /**
     * Actions not named below, including the page's authentication field requests, fall through to
     * FaceUtils.getAuthFields with both tokens.
     */
    @Override
    public void jsCallFace(String action, String token, String nxToken) {
        switch (action) {
            case "callCheckNxToken":
                NetUtils.checkNxToken(mContext, mWebView, token);
                break;
            case "openScanCode":
                // The scanner opens only after the camera permission is granted; a refusal shows a
                // toast and nothing else.
                RxPermissions rxPermissions = new RxPermissions(GovFragment.this);
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(grant -> {
                    if (!grant) {
                        Toast.makeText(activity, "扫码功能需要开启访问摄像头权限", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(activity, ScanQRCode.class));
                    }
                });
                break;
            case "callIycAuthFaceCheckExpired":
                //IYC校验脸核是否过期
                new FaceUtils().checkAuth(mWebView, nxToken);
                break;
            case "loginOut":
                //登录过期，需重新登录
                Toast.makeText(mContext,"登录过期，使用此功能需重新登录",Toast.LENGTH_LONG).show();
                // Shows the toast first, then starts the login flow through NetUtils.
                NetUtils.goLogin(mContext);
                break;
            case "webViewGoBack":
                //IYC返回上一级
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
            default:
                new FaceUtils().getAuthFields(activity, action, token, nxToken, mWebView);
                break;
        }
    }
}
