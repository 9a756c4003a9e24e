/*
 * Runs the in-app login (or password change) page in a WebView and turns its JavaScript callbacks
 * into a native login. A page script reports a login result through IycWebExchange. The activity
 * then fetches the user record, and either stores it directly or first asks for an SMS code when
 * the server says the second check is on. Every network step is an asynchronous Retrofit call
 * whose callback starts the next one. The user record from the first call is kept in the
 * sm2UserInfo field. Later steps read it when they save the profile fields and post a sticky event
 * before finishing.
 */
package com.qualavel.loveyinchuan.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.ComResponse;
import com.qualavel.loveyinchuan.api.entity.CommonResp;
import com.qualavel.loveyinchuan.api.entity.MessageEvent;
import com.qualavel.loveyinchuan.api.entity.PerformerBean;
import com.qualavel.loveyinchuan.api.entity.WebAndroidExchange;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.bean.Sm2UserInfo;
import com.qualavel.loveyinchuan.utils.AndroidBug5497Workaround;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.IycWebExchangeListener;
import com.qualavel.loveyinchuan.utils.SM2Utils;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.widget.CodeDialog;
import com.qualavel.loveyinchuan.widget.MyInfoDialog;
import com.qualavel.loveyinchuan.widget.MyTitle;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the login WebView and receives bridge callbacks as the IycWebExchangeListener passed to
 * IycWebExchange in onCreate.
 */
public class NativeLoginWebActivity extends BaseActivity implements IycWebExchangeListener {
    @BindView(R.id.test_web_title)
    MyTitle myTitle;
    @BindView(R.id.web_view)
    WebView localWebView;

    /**
     * When set, the next visited-history update clears the WebView back stack once and then resets
     * the flag.
     */
    private boolean needCleanHistory;
    private Context mContext;

    private FragmentActivity webContext;
    /**
     * Static, so addUserinfoBySms can dismiss whichever code dialog was last created in
     * loginCheckAgain.
     */
    private static CodeDialog codeDialog;
    /**
     * Filled by the performer request in jsCallFace and read later by loginCheckAgain and
     * loginSuccess, so those two depend on that request having succeeded first.
     */
    private Sm2UserInfo sm2UserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        ButterKnife.bind(this);

        webContext = this;
        mContext = this;

        AndroidBug5497Workaround.assistActivity(this);

        initWebView();
        Intent intent = getIntent();
        // A type extra equal to "modify_pwd" opens the change-password page, with the stored phone
        // number and token appended as query parameters. Any other value, or no extra at all,
        // opens the login page.
        if ("modify_pwd".equals(intent.getStringExtra("type"))) {
            String url = "https://app.zwfw.nx.gov.cn/uias/#/changePassword?phone=" + UserInfoLocalUtil.getPhoneNo(mContext) + "&token=" + UserInfoLocalUtil.getToken(mContext);
            localWebView.loadUrl(url);
        } else {
            String url = "https://app.zwfw.nx.gov.cn/uias/#/login?channel=iyc&from=app";
            localWebView.loadUrl(url);
        }

        // The listener is set before the bridge is exposed, so that jsCallFace and getResult calls
        // from the page reach this activity.
        IycWebExchange iycWebExchange = new IycWebExchange(this, localWebView);
        iycWebExchange.setListener(this);
        // Page scripts reach each object by the name given here, so renaming either string breaks
        // calls made from the web page.
        localWebView.addJavascriptInterface(iycWebExchange, "IycWebExchange");
        localWebView.addJavascriptInterface(new WebAndroidExchange(webContext), "WebAndroidExchange");

    }

    /**
     * Sets the WebView up before onCreate loads a URL. It turns on JavaScript for the bridge, DOM
     * and database storage, and pinch zoom without on-screen controls, and it disables caching so
     * every load goes to the network.
     */
    private void initWebView() {
        WebSettings settings = localWebView.getSettings();
        // 启用 JavaScript
        settings.setJavaScriptEnabled(true);

        // 设置文本缩放的百分比，这里设置为100表示正常大小
        settings.setTextZoom(100);

        // 设置 WebView 是否启用对 Viewport 相关的支持。如果设置为 true，
        // WebView 会根据网页的布局设置视口大小，以确保网页能够适应不同屏幕尺寸
        settings.setUseWideViewPort(true);
        // 如果设置为 true，WebView 将以概览模式加载页面，自动调整页面大小以适应屏幕
        settings.setLoadWithOverviewMode(true);
        // 设置 WebView 是否启用数据库存储 API
        settings.setDatabaseEnabled(true);
        // 设置 WebView 是否允许网页使用地理位置信息。如果设置为 true，网页可以通过
        // HTML5 Geolocation API 获取用户的地理位置信息（在用户同意的情况下）
        settings.setGeolocationEnabled(true);
        // 设置 WebView 是否支持 DOM 存储功能，即 localStorage 和 sessionStorage。
        // 设置为 true 可以让 WebView 使用这些存储功能来保存数据
        settings.setDomStorageEnabled(true);
        // 设置 WebView 是否支持缩放
        settings.setSupportZoom(true);
        // 启用内置的缩放机制，用户可以通过双指缩放网页
        settings.setBuiltInZoomControls(true);
        // 设置是否显示WebView缩放的控件
        settings.setDisplayZoomControls(false);
        // 设置 WebView 的缓存模式为不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置 WebView 是否允许访问本地文件系统。
        // 有些情况下，网页会使用 file:// 协议加载本地资源，此时需要将其设置为 true
        settings.setAllowFileAccess(true);

        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 如果设置为 true，WebView 将自动加载网页中的图片资源
        settings.setLoadsImagesAutomatically(true);
        // 设置 WebView 使用的默认文本编码方式。这里设置为 "utf-8"，表示网页的文本内容采用 UTF-8 编码
        settings.setDefaultTextEncodingName("utf-8");

        localWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //登录站点的url使用WebView加载显示，其他站点的交给系统浏览器，碰不到页面的桥接
                Uri uri = Uri.parse(url);
                // The host is compared case-insensitively. A null host, for example from a
                // relative or malformed URL, fails the comparison and is sent to the
                // external-browser branch.
                if ("app.zwfw.nx.gov.cn".equalsIgnoreCase(uri.getHost())) {
                    localWebView.loadUrl(url);
                } else {
                    try {
                        // CATEGORY_BROWSABLE limits the handlers to apps that open browsable
                        // links, and the catch drops the link silently when no such app exists.
                        startActivity(new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE));
                    } catch (ActivityNotFoundException ignored) {
                        // 没有能打开该链接的应用
                    }
                }
                // Always returns true because both branches handle the URL themselves. Same-host
                // links are loaded by hand instead of letting the WebView continue.
                return true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, final boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The reset comes before clearHistory so the clear happens once per flag set, not
                // on every later navigation.
                if (needCleanHistory) {
                    needCleanHistory = false;
                    localWebView.clearHistory();
                }
            }

            /**
             * SSL证书错误的处理方法
             *
             * @param webView 加载的web
             * @param handler 请求
             * @param error   错误
             */
            @Override
            public void onReceivedSslError(WebView webView,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling makes every certificate error a load failure, and no page with a bad
                // certificate is shown.
                handler.cancel();    // 拒绝无效证书
            }

        });
        localWebView.setWebChromeClient(new WebChromeClient() {
            /**
             * 获得网页返回的String类型的标题
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Mirrors each page title into the native title bar.
                myTitle.setTitle(title);
            }

            /**
             * 获得网页返回的图标
             */
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getResult(String key, String value) {

    }

    @Override
    public void jsCallFace(String callFaceType, String act, String user) {
        if (callFaceType.equals("loginSuccess")) {
            Toast.makeText(webContext, "登录成功", Toast.LENGTH_SHORT).show();
            // The token-bearing API returns the performer data. That data goes through SM2Utils
            // into a JSON string, and Gson maps the string onto Sm2UserInfo. Only an HTTP 200 with
            // a body moves on to loginCheckAgain; other responses and failures stop the flow
            // without a message.
            NetUtils.getApiWithIycToken(webContext).techniqueDeparturePerformer().enqueue(new Callback<PerformerBean>() {
                @Override
                public void onResponse(Call<PerformerBean> call, Response<PerformerBean> response) {
                    if (response.code() == 200 && response.body() != null) {
                        String result = SM2Utils.encryptDataToJson(response.body().getData());
                        sm2UserInfo = new Gson().fromJson(result, Sm2UserInfo.class);
                        loginCheckAgain();
                    }
                }

                @Override
                public void onFailure(Call<PerformerBean> call, Throwable t) {
                }
            });
        }
        // Checked separately from the success case, so a cancel simply closes the activity.
        if (callFaceType.equals("loginCancel")) {
            finish();
        }
    }

    /**
     * Asks the server whether the SMS second check is enabled. It requires sm2UserInfo to be set
     * already.
     */
    public void loginCheckAgain() {
        NetUtils.getApiNoToken().codeLoginJudge().enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(Call<CommonResp> call, Response<CommonResp> response) {
                if (response.code() == 200 && response.body() != null) {
                    CommonResp resp = response.body();
                    // The check counts as enabled only when the body code is 200 and the message
                    // equals the expected status text. Any other code or message, including a 200
                    // with different text, skips SMS and goes straight to loginSuccess.
                    if (200 == resp.getCode() && resp.getMsg().equals("启用")) {
                        Sm2UserInfo.IycPhoneUser iycPhoneUser = sm2UserInfo.getIycPhoneUser();
                        // The phone number is saved before the code request, so it stays stored
                        // even if the SMS step later fails.
                        UserInfoLocalUtil.setPhoneNo(mContext, iycPhoneUser.getpPhone());
                        String phone = iycPhoneUser.getpPhone();
                        NetUtils.getApiNoToken().getPhoneCode(phone).enqueue(new Callback<CommonResp>() {
                            @Override
                            public void onResponse(Call<CommonResp> call, Response<CommonResp> response) {

                                if (response.code() == 200 && response.body() != null) {
                                    if (200 == response.body().getCode()) {
                                        // 获取验证码成功
                                        codeDialog = new CodeDialog();
                                        // On success the dialog's OK button passes the entered
                                        // code to addUserinfoBySms. The dialog stays open until
                                        // that request answers.
                                        codeDialog.showDialog(mContext, phone, false, new CodeDialog.IDialogCallBack() {
                                            @Override
                                            public void btnOk(String smsCode) {
                                                addUserinfoBySms(smsCode);
                                            }
                                        });
                                    }else{
                                        // A reply that arrived but carries a non-200 body code
                                        // gets the same message as an HTTP failure. Only the HTTP
                                        // failure is also logged.
                                        new MyInfoDialog().showDialog(mContext,"提示","验证码发送失败，请稍后再试");
                                    }
                                }else{
                                    Log.e("二次验证","验证码发送失败");
                                    new MyInfoDialog().showDialog(mContext,"提示","验证码发送失败，请稍后再试");
                                }
                            }

                            @Override
                            public void onFailure(Call<CommonResp> call, Throwable t) {
                                // A network failure here is only printed, with no dialog, so the
                                // user sees no feedback.
                                t.printStackTrace();
                            }
                        });


                    } else {
                        loginSuccess();
                    }
                } else {
                    // Shown for any non-200 HTTP status or empty body from the check request.
                    new MyInfoDialog().showDialog(mContext,"提示","登录验证失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<CommonResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void addUserinfoBySms(String smsCode) {
        // Sends the SMS code with the token-bearing API. Success requires HTTP 200, body code 200
        // and a non-empty message. The code dialog is dismissed on every path that receives a
        // response.
        NetUtils.getApiWithIycToken(mContext).addUserinfoBySmsV2(smsCode).enqueue(new Callback<ComResponse>() {
            @Override
            public void onResponse(Call<ComResponse> call, Response<ComResponse> response) {
                if (200 == response.code() && response.body() != null) {
                    ComResponse responseBody = response.body();
                    if (200 == responseBody.getCode() && !TextUtils.isEmpty(responseBody.getMsg())) {
                        // 用户信息保存成功 跳转
                        if (null != codeDialog) codeDialog.dismiss();
                        loginSuccess();
                    } else {
                        // 用户信息保存失败
                        if (null != codeDialog) codeDialog.dismiss();
                        // Shows the server message next to the error text, so an empty message
                        // shows the text alone.
                        Toast.makeText(mContext, "登录出错" + responseBody.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 校验结果请求失败
                    if (null != codeDialog) codeDialog.dismiss();
                    // The HTTP status is appended, for example a 500 reply shows the error text
                    // followed by "500".
                    Toast.makeText(mContext, "登录出错" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ComResponse> call, Throwable t) {
                t.printStackTrace();
                // The dialog stays open after a network failure, so the user can press OK again to
                // retry.
                Toast.makeText(mContext, "登录信息获取异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks the app as logged in, copies the user fields from sm2UserInfo into local storage,
     * announces the login and closes the activity.
     */
    public void loginSuccess() {
        /* 登录完成login，更改本地登录状态*/
        SharedUtil.putBoolean(mContext, "ifDoLogin", true);

        Sm2UserInfo.IycPhoneUser iycPhoneUser = sm2UserInfo.getIycPhoneUser();
        UserInfoLocalUtil.setToken(mContext, iycPhoneUser.getNxToken());
        UserInfoLocalUtil.setLoginType(mContext, iycPhoneUser.getpLogintype());
        UserInfoLocalUtil.setPhoneNo(mContext, iycPhoneUser.getpPhone());
        UserInfoLocalUtil.setUserId(mContext, iycPhoneUser.getpUserid());
        UserInfoLocalUtil.setCorpName(mContext, iycPhoneUser.getpCorpname());
        // Stores the getpCall value as the certificate number.
        UserInfoLocalUtil.setCertNo(mContext, iycPhoneUser.getpCall());
        UserInfoLocalUtil.setCustName(mContext, iycPhoneUser.getpName());
        UserInfoLocalUtil.setIdenLevel(mContext, iycPhoneUser.getpCertificationLevel());
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(100511);
        // Posted as sticky, so a subscriber that registers after this activity finishes still gets
        // the event with its type code.
        EventBus.getDefault().postSticky(messageEvent);
        finish();
    }

    /**
     * 按回退键回退web到上一个页面
     */
    @Override
    public void onBackPressed() {
        // The back key first walks the WebView history, and only closes the activity when no
        // earlier page is left.
        if (localWebView.canGoBack()) {
            localWebView.goBack();
        } else {
            finish();
        }
    }
}
