/*
 * Hosts the community web portal in a WebView and connects it to native features. The page loads
 * with the stored login token, or a guest page if there is none. Page scripts call back through
 * two JavaScript bridges, and the calls land in jsCallFace. Results reach the page in three ways:
 * sticky EventBus messages, onActivityResult, and a WeChat payment flag checked on each resume.
 * File picks go through chooseLauncher, which answers whichever WebView upload callback is
 * pending.
 */
package com.qualavel.loveyinchuan.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.FaceUtils;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.MessageEvent;
import com.qualavel.loveyinchuan.api.entity.WebAndroidExchange;
import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.IycWebExchangeListener;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.utils.WebUtils;
import com.qualavel.loveyinchuan.widget.MyInfoDialog;
import com.qualavel.loveyinchuan.widget.MyTitle;
import com.qualavel.loveyinchuan.wxapi.WXPayUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区之窗
 */
public class CommunityFragment extends BaseFragment implements View.OnClickListener, IycWebExchangeListener {
    /**
     * Set from getActivity() in initView; used for the token lookup and for the NetUtils and
     * FaceUtils calls.
     */
    private FragmentActivity mContext;
    /**
     * Injected by ButterKnife.bind in initView and null before it, which is why onBackPressed
     * checks for null.
     */
    @BindView(R.id.community_web)
    WebView x5WebView;
    @BindView(R.id.community_title)
    MyTitle myTitle;
    //true:清除webView历史
    private boolean needCleanHistory;
    //关于WebView 的回调
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Pending upload callbacks: uploadFile for the single-Uri openFileChooser path, uploadFiles
     * for onShowFileChooser. Each is nulled once it has been answered, so the page never receives
     * a second reply.
     */
    private ValueCallback<Uri> uploadFile;
    // 微信跳转协议
    private final static String WEIXIN_LINK_PREFIX = "weixin";
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. A cancelled pick gives RESULT_CANCELED, so each pending callback
     * receives null.
     */
    private final ActivityResultLauncher<Intent> chooseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        //给WebView返回文件选择的结果，取消时返回空
        Intent data = result.getData();
        if (uploadFile != null) {
            // Null when the user cancels or no Intent came back; otherwise the picked content Uri.
            Uri result1 = result.getResultCode() != Activity.RESULT_OK || data == null ? null : data.getData();
            uploadFile.onReceiveValue(result1);
            uploadFile = null;
        }
        if (uploadFiles != null) {
            Uri result2 = result.getResultCode() != Activity.RESULT_OK || data == null ? null : data.getData();
            // Only data.getData() is read, so the array has at most one element. Null rather than
            // an empty array reports the cancel.
            uploadFiles.onReceiveValue(result2 == null ? null : new Uri[]{result2});
            uploadFiles = null;
        }
    });

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.community_fragment;
    }

    /**
     * Returns true when the back press was used to step back in web history; false lets the caller
     * handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (x5WebView != null && x5WebView.canGoBack()) {
            x5WebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events only arrive while
        // visible. Sticky events posted in between are delivered on the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // WeChat payment results reach this screen through static WXPayUtil fields, so each resume
        // checks the flag. A value matching none of the cases shows nothing, and the flag is reset
        // afterwards so one result is never shown twice.
        super.onResume();
        // 支付结果
        switch (WXPayUtil.WEI_XIN_FLAG) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                new MyInfoDialog().showDialog(activity, "预约失败", "微信支付操作取消");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                new MyInfoDialog().showDialog(activity, "预约失败", "支付请求发送失败");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                new MyInfoDialog().showDialog(activity, "预约失败", "微信支付认证被否决了");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The dialog's callback returns the page to where payment began. It loads
                // FRONT_URL when that is non-empty; otherwise it appends the trade number to the
                // pay-back base, e.g. base ".../result?no=" plus "A1" gives ".../result?no=A1".
                new MyInfoDialog().showDialog(activity, "支付成功", "订单号：" + WXPayUtil.OUT_TRADE_NO, () -> {
                    // 为了保证支付后，回到原来的界面
                    if (WXPayUtil.FRONT_URL != null && !WXPayUtil.FRONT_URL.equals("") && WXPayUtil.FRONT_URL.length() > 0) {
                        //如果有前置url就去前置
                        x5WebView.loadUrl(WXPayUtil.FRONT_URL);
                    } else {
                        //无前置url就去后置
                        x5WebView.loadUrl(MyApplication.appConfig.getPayBack() + WXPayUtil.OUT_TRADE_NO);
                    }
                });
                break;
        }
        //每次用完后 复原标志位
        WXPayUtil.WEI_XIN_FLAG = 1;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View view) {
        // Must run first: every @BindView field is null until binding.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Steps back only when web history exists; otherwise the press does nothing.
        myTitle.setBackListener(() -> {
            if (x5WebView.canGoBack()) {
                x5WebView.goBack();
            }
        });

        WebSettings ws = x5WebView.getSettings();
        ws.setJavaScriptEnabled(true); // 设置WebView是否支持使用JavaScript
        // A fixed 100 stops the system font size from rescaling page text.
        ws.setTextZoom(100); // 文字缩放比例
        // With overview mode this lays pages out at their viewport width and zooms out to fit the
        // screen.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDatabaseEnabled(true);
        ws.setGeolocationEnabled(true); // 开启定位功能
        ws.setDomStorageEnabled(true);
        ws.setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        //设置缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许 Web 网站访问设备上的本地文件内容
        ws.setAllowFileAccess(true);
        //允许或禁止 Web 页面通过 JavaScript 自动打开新窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许自动加载图片
        ws.setLoadsImagesAutomatically(true);
        //设置编码格式
        ws.setDefaultTextEncodingName("utf-8");
        //设置WebViewClient，用于监听 WebView 的跳转等事件
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the URL itself; super returns
                // false, so ordinary links load in place.
                Uri url = request.getUrl();
                Log.i("iyc", String.format("重载地址:  %s ", url));
                if (url == null) {
                    Log.e("iyc", "获取到的URL为空，无法进行后续处理。");
                    return false;
                }
                if (url.toString().startsWith(WEIXIN_LINK_PREFIX)) {
                    openWeChatWithLink(url.toString());
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }

            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                super.doUpdateVisitedHistory(webView, url, isReload);
                // One-shot flag set before a reload. Clearing here runs after the new page has
                // entered history, so the older entries are dropped and canGoBack turns false.
                if (needCleanHistory) {
                    needCleanHistory = false;
                    webView.clearHistory();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The native title bar shows only when there is history to go back to and the page
                // title is not "社区专区". On the first page canGoBack is false, so the bar stays
                // hidden.
                if (view.canGoBack() && !"社区专区".equals(view.getTitle())) {
                    myTitle.setVisibility(View.VISIBLE);
                } else {
                    myTitle.setVisibility(View.GONE);
                }
            }
        });

        // Downloads are not handled in-app; the download URL is opened with an ACTION_VIEW intent
        // for another app.
        x5WebView.setDownloadListener((s, s1, s2, s3, l) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(s));
            startActivity(intent);
        });

        // 自定义webView与安卓原生的交互
        IycWebExchange iycWebExchange = new IycWebExchange(activity, x5WebView);
        // This fragment receives the bridge's calls in jsCallFace and getResult.
        iycWebExchange.setListener(this);
        // Page scripts reach these objects through the global names given here.
        x5WebView.addJavascriptInterface(iycWebExchange, "IycWebExchange");
        x5WebView.addJavascriptInterface(new WebAndroidExchange(activity), "WebAndroidExchange");
        //设置WebChromeClient，用于将 WebView 解析html的进度，标题甚至js的警告信息回调给我们
        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Empty titles are skipped so the previous title stays.
                if (!TextUtils.isEmpty(s)) {
                    myTitle.setTitle(s);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String arg0, GeolocationPermissions.Callback arg1) {
                // The request runs asynchronously. RxPermissions emits true only if all three
                // permissions are granted, so a refused storage permission alone still shows the
                // toast. Location is then granted to the origin if either location permission is
                // held, with retain=false so the WebView keeps no decision.
                RxPermissions rxPermissions = new RxPermissions(CommunityFragment.this.activity);
                rxPermissions.request(
                        // 粗定位服务
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        // 精定位服务
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        // 存储服务
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(granted -> {
                    if (!granted) {
                        Toast.makeText(CommunityFragment.this.activity, "此功能需要开启定位权限", Toast.LENGTH_SHORT).show();
                    }
                    arg1.invoke(arg0, rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                            || rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION), false);
                });
                super.onGeolocationPermissionsShowPrompt(arg0, arg1);
            }

            // Has no @Override because WebChromeClient's public API does not declare it.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to calling valueCallback later, which chooseLauncher does
                // exactly once.
                uploadFiles = valueCallback;
                openFileChooseProcess();
                return true;
            }
        });
        // Called last so the first page loads with the clients and bridges already installed.
        loadUrl();
    }

    /**
     * setPackage limits the intent to WeChat. If it cannot be started, the exception is only
     * printed, and because shouldOverrideUrlLoading returned true the WebView stays on the current
     * page.
     */
    private void openWeChatWithLink(String url) {

        // 尝试通过链接启动微信
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage("com.tencent.mm");
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadUrl() {
        // An empty token loads the guest page. Otherwise the token is appended as a query
        // parameter inside the hash route.
        if (TextUtils.isEmpty(UserInfoLocalUtil.getOurToken(mContext))) {
            x5WebView.loadUrl("https://portal.example/community-mobile/#/newVersion/community/dummy");//未登录
        } else {
            String baseUrl = "https://portal.example/community-mobile/#/newVersion/community/home/page?token=";
            String compleUrl = baseUrl + UserInfoLocalUtil.getOurToken(mContext);
            // 日志中不输出token
            Log.i("iyc", String.format("加载地址:  %s ", baseUrl));
            x5WebView.loadUrl(compleUrl);//社区
        }
    }

    /**
     * Runs on the main thread, and because it is sticky it also receives an event posted before
     * registration. Type 1002 passes data back to the page, 1003 passes a face result id, and
     * 100511 reloads with history cleared. Every event is removed after handling, including
     * unknown types, so it is not replayed on the next onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            switch (messageEvent.getType()) {
                case 1002:
                    WebUtils.returnWebBack(x5WebView, messageEvent.getData());
                    break;
                case 1003:
                    WebUtils.setIycRealFaceId(x5WebView, messageEvent.getData());
                    break;
                case 100511:
                    // 清除历史后重新加载
                    needCleanHistory = true;
                    loadUrl();
                    break;
            }
            //清除粘性事件
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Handles the same 1002 and 1003 results when they arrive as activity results, reading the
     * "data" and "result_id" extras. The result code is not checked, and a null Intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                Log.d("公积金", "回调");
                if (data != null) {
                    String result = data.getStringExtra("data");
                    WebUtils.returnWebBack(x5WebView, result);
                }
                break;
            case 1003:
                if (data != null) {
                    String id = data.getStringExtra("result_id");
                    WebUtils.setIycRealFaceId(x5WebView, id);
                }
                break;
        }
    }

    /**
     * 打开文件选择器
     */
    private void openFileChooseProcess() {
        // Any openable content of any MIME type, shown in a system chooser.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        Intent chooser = Intent.createChooser(i, "文件选择");
        chooseLauncher.launch(chooser);
    }

    /**
     * Behaves like the title bar's back action.
     */
    @Override
    public void onClick(View view) {
        if (x5WebView.canGoBack()) {
            x5WebView.goBack();
        }
    }

    @Override
    public void getResult(String headType, String arrayJson) {
    }

    @Override
    public void jsCallFace(String requestType, String stepName, String keyAuth) {
        // Dispatches on the request type sent by page script; any type without a case is passed on
        // to FaceUtils.getAuthFields with all arguments.
        switch (requestType) {
            case "webViewGoBack":
                if (x5WebView.canGoBack()) {
                    x5WebView.goBack();
                }
                break;
            case "callCheckNxToken":
                // stepName carries the bridge's second argument to the token check.
                NetUtils.checkNxToken(mContext, x5WebView, stepName);
                break;
            case "loginOut":
                // 重新登录
                Toast.makeText(mContext, "登录过期，使用此功能需重新登录", Toast.LENGTH_LONG).show();
                NetUtils.goLogin(mContext);
                break;
            case "callIycAuthFaceCheckExpired":
                // 调人脸实名认证 检验是否过期
                new FaceUtils().checkAuth(x5WebView, keyAuth);
                break;
            default:
                new FaceUtils().getAuthFields(mContext, requestType, stepName, keyAuth, x5WebView);
                break;
        }
    }
}
