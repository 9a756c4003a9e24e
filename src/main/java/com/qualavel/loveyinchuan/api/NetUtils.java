/*
 * Builds the HTTP clients and Retrofit API objects the app uses to reach its backend, and runs a
 * few background calls on top of them. Each factory method makes a new OkHttpClient that adds
 * fixed timeouts, a SimpleInterceptor and a lambda interceptor; the lambda attaches one or more
 * tokens or a User-Agent from UserInfoLocalUtil or WebSettings. A new Retrofit instance then wraps
 * that client, registering the scalars converter before the Gson converter. The async helpers
 * (more data, gray mode, token checks, notice count) call those APIs and write results into
 * DaoManager, SharedUtil or a WebView. On a failed token check they send the user to
 * NativeLoginWebActivity.
 */
package com.qualavel.loveyinchuan.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qualavel.loveyinchuan.api.entity.ChildThree;
import com.qualavel.loveyinchuan.api.entity.ComResponse;
import com.qualavel.loveyinchuan.api.entity.GrayResp;
import com.qualavel.loveyinchuan.api.entity.MoreDataBean;
import com.qualavel.loveyinchuan.api.entity.NoticeResp;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.ui.HomeActivity;
import com.qualavel.loveyinchuan.ui.NativeLoginWebActivity;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.widget.MyInfoDialog;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetUtils {

    /**
     * 与官网交互  银川WDNX
     */
    public static OkHttpClient nxClient(Context context){
        // The token is read once, here, so every request from this client carries the value stored
        // at build time; a later login needs a new client.
        String token = UserInfoLocalUtil.getToken(context);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(15, TimeUnit.SECONDS);
        client.readTimeout(15, TimeUnit.SECONDS);

        // Application interceptors run in the order added, so these headers are already on the
        // request when SimpleInterceptor sees it.
        client.addInterceptor(chain -> chain.proceed(
                chain.request()
                        .newBuilder()
                        .addHeader("wdnx_authorization", token)
                        .addHeader("login_type", "wdnx_app")
                        .addHeader("platform_info", CommonUtils.getPlatformInfo())
                        .addHeader("platform_version", CommonUtils.getVersionCode(context))
                        .build()));
        client.addInterceptor(new SimpleInterceptor());
        return client.build();
    }

    /**
     * 授权Token
     */
    public static OkHttpClient wdnxClientWidthToken(Context context) {
        // Like nxClient, the token is fixed when the client is built; rebuild after "engineToken"
        // changes.
        String engineToken = UserInfoLocalUtil.getString(context,"engineToken");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(15, TimeUnit.SECONDS);
        client.readTimeout(15, TimeUnit.SECONDS);

        // Added before the header lambda, so SimpleInterceptor sees the request before
        // Authorization is attached, unlike nxClient.
        client.addInterceptor(new SimpleInterceptor());
        client.addInterceptor(chain -> chain.proceed(
                chain.request()
                        .newBuilder()
                        .addHeader("Authorization", engineToken)
                        .build()));

        return client.build();
    }

    //获取不含账号的api
    public static RetrofitApi getApiNoToken(){
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.connectTimeout(15, TimeUnit.SECONDS);
        okHttpClient.readTimeout(15, TimeUnit.SECONDS);

        okHttpClient.addInterceptor(new SimpleInterceptor());

        // Retrofit uses the first converter that accepts a type, so scalars must come first to
        // turn String and primitive bodies into raw text; Gson accepts any type and would
        // otherwise take them.
        Retrofit.Builder rsb = new Retrofit.Builder()
                .baseUrl(RInterface.getApiBase())
                .client(okHttpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // Every call builds a fresh client and Retrofit instance; nothing is cached or shared
        // between calls.
        return rsb.build().create(RetrofitApi.class);
    }
    //获取带iyc的账号的api
    public static RetrofitApi getApiWithIycToken(Context context){
        // The client comes from withOurTokeClient, so requests carry the stored "our" token as
        // Authorization rather than as iycToken, and only a connect timeout is set.
        Retrofit.Builder rsb2 = new Retrofit.Builder()
                .baseUrl("https://iyc.yinchuan.gov.cn/")
                .client(withOurTokeClient(context))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return rsb2.build().create(RetrofitApi.class);
    }
    //测试支付
    public static RetrofitApi getApiPayTest(Context context){
        // Captured at build time; the User-Agent below is instead fetched again on every request.
        String ourToken = UserInfoLocalUtil.getOurToken(context);
        String wv =WebSettings.getDefaultUserAgent(context);
        Logger.i("USER_AGENT:"+wv);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.connectTimeout(15, TimeUnit.SECONDS);
        okHttpClient.readTimeout(15, TimeUnit.SECONDS);

        okHttpClient.addInterceptor(new SimpleInterceptor());

        // removeHeader before addHeader leaves exactly one User-Agent, and because one is present
        // OkHttp does not add its own default.
        okHttpClient.addInterceptor(chain -> chain.proceed(
                chain.request()
                        .newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                        .addHeader("Authorization", ourToken)
                        .build()));

        Retrofit.Builder rsb = new Retrofit.Builder()
                .baseUrl("http://203.0.113.6/dev-api/")
                .client(okHttpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        return rsb.build().create(RetrofitApi.class);
    }

    /**
     * Same base URL as getApiWithIycToken, but through withIycToken, which sends the token in an
     * iycToken header with the WebView User-Agent.
     */
    public static RetrofitApi getApiWithIycToken2(Context context){
        Retrofit.Builder rsb2 = new Retrofit.Builder()
                .baseUrl("https://iyc.yinchuan.gov.cn/")
                .client(withIycToken(context))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return rsb2.build().create(RetrofitApi.class);
    }
    /**
     * 查验码获取用户信息接口
     */
    public static RetrofitApi yardService(Context context){
        // Identical setup to getApiWithIycToken2.
        Retrofit.Builder rsb2 = new Retrofit.Builder()
                .baseUrl("https://iyc.yinchuan.gov.cn/")
                .client(withIycToken(context))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return rsb2.build().create(RetrofitApi.class);
    }

    public static RetrofitApi yardTokenServices(String token) {

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(15, TimeUnit.SECONDS);
        client.readTimeout(15, TimeUnit.SECONDS);

        client.addInterceptor(new SimpleInterceptor());

        // The User-Agent header is removed and not replaced, so OkHttp's own default User-Agent is
        // sent; the yard token is the value passed in, not read from storage.
        client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .removeHeader("User-Agent")
                .addHeader("YinchuanYard", token)
                .build()));

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://iyc.yinchuan.gov.cn/")
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        return retrofitBuilder.build().create(RetrofitApi.class);
    }
    /**
     * 人脸识别用户信息接口
     */
    public static RetrofitApi yardServiceWithTowToken(Context context, String yardToken){
        // Sends both the passed yard token and the stored "our" token on each request; see
        // withYardAndIycToken.
        Retrofit.Builder rsb2 = new Retrofit.Builder()
                .baseUrl("https://iyc.yinchuan.gov.cn/")
                .client(withYardAndIycToken(context,yardToken))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return rsb2.build().create(RetrofitApi.class);
    }



    /**
     * 请求时注入社区token
     */
    public static RetrofitApi getApiWithCommunityToken(Context context) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(15, TimeUnit.SECONDS);
        client.readTimeout(15, TimeUnit.SECONDS);

        client.addInterceptor(new SimpleInterceptor());
        // Unlike most clients here, the token is read inside the interceptor, so each request uses
        // whatever "community_token" holds at send time.
        client.addInterceptor(chain -> {
            String authToken = UserInfoLocalUtil.getString(context, "community_token");
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("W12TOKEN", authToken)
                    .build();
            return chain.proceed(request);
        });
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://iyc.yinchuan.gov.cn/")
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        return retrofitBuilder.build().create(RetrofitApi.class);
    }
    /**
     * 获取更多信息
     */
    public static void getMoreData(){
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the DAO work below
        // runs there.
        Call<MoreDataBean> call = NetUtils.getApiNoToken().getMoreData();
        call.enqueue(new Callback<MoreDataBean>() {
            @Override
            public void onResponse(Call<MoreDataBean> call, Response<MoreDataBean> response) {
                // A non-200 status, a null body or empty data returns early and leaves the stored
                // ChildThree rows untouched.
                if (200 == response.code() && response.body() != null) {
                    MoreDataBean responseBody = response.body();
                    if(responseBody.getData() == null || responseBody.getData().isEmpty()){
                        return;
                    }
                    List<?> dataList = responseBody.getData();

                    // Only the first top-level entry is read; the cast assumes data holds ChildOne
                    // items, and any later entries are ignored.
                    MoreDataBean.ChildOne oneList = (MoreDataBean.ChildOne) dataList.get(0);
                    List<MoreDataBean.ChildOne.ChildTwo> secondDataList = oneList.getChildren();
                    // Rows are deleted only when there is replacement data at the second level, so
                    // an empty children list keeps the old cache.
                    if(secondDataList != null && secondDataList.size() > 0){
                        DaoManager.getChildThreeDao().deleteAll();
                        for (MoreDataBean.ChildOne.ChildTwo childTwo:secondDataList){
                            List<ChildThree> listThree = childTwo.getChildren();
                            if(listThree != null){
                                for (ChildThree bean:listThree){
                                    // Each bean is wrapped in a one-element array and saved in its
                                    // own transaction, so N beans make N transactions.
                                    ChildThree[] data = new ChildThree[]{bean};
                                    DaoManager.getChildThreeDao().saveInTx(data);
                                }
                            }

                        }
                    }

                }
            }
            @Override
            public void onFailure(Call<MoreDataBean> call, Throwable t) {
                // Network failure only logs; the cached rows stay as they were.
                t.printStackTrace();
            }
        });
    }
    /**
     * 获取灰度模式
     */
    public static void getGrayFlag(Context context){
        Call<GrayResp> call = NetUtils.getApiNoToken().getGrayMode();
        call.enqueue(new Callback<GrayResp>() {
            @Override
            public void onResponse(Call<GrayResp> call, Response<GrayResp> response) {
                // "grayMode" changes only when both the HTTP status is 200 and the body code is 0;
                // any other outcome keeps the previous flag.
                if(response.code() == 200 && response.body() != null){
                    GrayResp res = response.body();
                    if (res.getCode() == 0){
                        boolean flag = res.getData();
                        SharedUtil.putBoolean(context,"grayMode",flag);
                    }
                }
            }
            @Override
            public void onFailure(Call<GrayResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * 跳转登录页面
     * @param context
     */
    public static void goLogin(Context context){
        // The "type" extra tells NativeLoginWebActivity which flow to open; "user_login" is the
        // only value this class sends.
        Intent intent = new Intent(context, NativeLoginWebActivity.class);
        intent.putExtra("type", "user_login");
        context.startActivity(intent);
    }

    /**
     * Checks the stored token against the server and reports back into the page: valid tokens
     * trigger a JavaScript callback, and invalid ones show the login-expired dialog.
     */
    public static void checkNxToken(Activity context,WebView webView,String method){
        Call<ComResponse> call = NetUtils.getApiWithIycToken(context).checkNxToken();
        call.enqueue(new Callback<ComResponse>() {
            @Override
            public void onResponse(Call<ComResponse> call, Response<ComResponse> response) {
                // Validity needs two checks: HTTP status 200 and a body code of 200. A 200 status
                // with any other body code counts as expired too.
                if (200 == response.code() && response.body() != null) {
                    ComResponse responseBody = response.body();
                    if (200 == responseBody.getCode()) {
                        Log.i("2-检查token有效 method:",method);
                        // method 以转义后的字符串字面量传入脚本
                        webView.evaluateJavascript("javascript:setCheckNxTokenCallback(" + JSONObject.quote(method) + ")", result -> {
                        });
                    } else {
                        // With code 401 and msg "x" this logs "401x", since the int and string are
                        // concatenated with no separator.
                        Log.i("2-检查token 已失效：",responseBody.getCode()+responseBody.getMsg());
                        // Also reached for a non-200 HTTP status below, so both server rejection
                        // and HTTP errors lead to the dialog.
                        showLoginNotice(context,webView);
                    }
                } else {
                    Logger.t("2-检查token 已失效：").e("请求状态：" + response.code());
                    showLoginNotice(context,webView);
                }
            }
            @Override
            public void onFailure(Call<ComResponse> call, Throwable t) {
                // A transport failure neither calls the page nor shows the dialog, so the page
                // gets no answer.
                t.printStackTrace();
            }
        });
    }
    /**
     * Shows a modal notice and, on confirm, leaves the current screen and opens the login page.
     */
    public static void showLoginNotice(Activity activity, WebView webView){
        MyInfoDialog dialog = new MyInfoDialog();
        dialog.showDialog(activity, "提示", "您的登录信息已过期，请重新登录", "确定", true, () -> {
            // In HomeActivity the WebView steps back one page and the activity stays; any other
            // activity is finished.
            if(activity instanceof HomeActivity){
                webView.goBack();
            }else{
                activity.finish();
            }
            // Runs after either branch; starting an activity from one that has just called finish
            // still works because the context is still valid at this point.
            NetUtils.goLogin(activity);

        });
    }

    /**
     * 获取未读消息数量
     * @param context
     */
    public static void getNoticeCount(Context context){
        // The result is only logged; no count is stored or shown.
        Call<NoticeResp> call = NetUtils.getApiWithIycToken(context).getNoticeCount();
        call.enqueue(new Callback<NoticeResp>() {
            @Override
            public void onResponse(Call<NoticeResp> call, Response<NoticeResp> response) {
                if(response.code() == 200 && response.body() != null){
                    NoticeResp res = response.body();
                    Log.i("未读消息：",res.toString());
                }
            }
            @Override
            public void onFailure(Call<NoticeResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public static void checkToken(Context context){
        String ourTokenStr = UserInfoLocalUtil.getOurToken(context);
        // With no stored token there is nothing to validate, so no request is made and local state
        // is unchanged.
        if (TextUtils.isEmpty(ourTokenStr)){
            return;
        }
        Call<ComResponse> call = NetUtils.getApiWithIycToken(context).checkToken();
        call.enqueue(new Callback<ComResponse>() {
            @Override
            public void onResponse(Call<ComResponse> call, Response<ComResponse> response) {
                if (200 == response.code() && response.body() != null) {
                    ComResponse responseBody = response.body();
                    // Only a server answer with a body code other than 200 clears user info and
                    // sets "ifDoLogin"; HTTP errors and transport failures are just logged, so the
                    // session is kept.
                    if (200 != responseBody.getCode()) {
                        Logger.e("OurToken状态：" + responseBody.getCode()+responseBody.getMsg());
                        UserInfoLocalUtil.clear(context);
                        SharedUtil.putBoolean(context, "ifDoLogin", true);
                    }
                }else{
                    Logger.e("OurToken状态：" + response.code());
                }
            }
            @Override
            public void onFailure(Call<ComResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public static OkHttpClient withYardAndIycToken(Context context, String yardToken) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(15, TimeUnit.SECONDS);
        client.readTimeout(15, TimeUnit.SECONDS);

        client.addInterceptor(new SimpleInterceptor());
        // The "our" token is read per request, while yardToken is the value given when the client
        // was built.
        client.addInterceptor(chain -> {
            String ourToken = UserInfoLocalUtil.getOurToken(context);
            Request request = chain.request()
                    .newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("YinchuanYard", yardToken)
                    .addHeader("iycToken", ourToken)
                    .build();
            return chain.proceed(request);
        });
        return client.build();
    }

    public static RetrofitApi loginApi(Context context){
        Retrofit.Builder rsb2 = new Retrofit.Builder()
                .baseUrl("https://iyc.yinchuan.gov.cn/")
                .client(nxClient(context))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return rsb2.build().create(RetrofitApi.class);
    }

    public static RetrofitApi getCurrentInfoApi(Context context){
        Retrofit.Builder rsb2 = new Retrofit.Builder()
                .baseUrl("https://iyc.yinchuan.gov.cn/")
                .client(wdnxClientWidthToken(context))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return rsb2.build().create(RetrofitApi.class);
    }

    /*********************************************************************************银川接口工具*/
    /**
     * token拦截器
     */
    public static OkHttpClient withIycToken(Context context) {
        // Read once here, so requests from this client keep this token even if the stored one
        // changes.
        String authToken = UserInfoLocalUtil.getOurToken(context);
        // Only logged; the interceptor fetches the User-Agent again for each request.
        String wv =WebSettings.getDefaultUserAgent(context);
        Log.i("USER_AGENT:",wv);
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        client.addInterceptor(new SimpleInterceptor());
        client.addInterceptor(chain -> {
            Request request = chain.request()
                    .newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .addHeader("iycToken", authToken)
                    .build();
            return chain.proceed(request);
        });

        return client.build();
    }

    /**
     * Sends the stored "our" token as Authorization; unlike the other clients, no read timeout is
     * set, so OkHttp's default applies.
     */
    public static  OkHttpClient  withOurTokeClient(Context context){
        String ourToken = UserInfoLocalUtil.getOurToken(context);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.connectTimeout(15, TimeUnit.SECONDS);
        okHttpClient.addInterceptor(new SimpleInterceptor());

        okHttpClient.addInterceptor(chain -> {
            Request request = chain.request().newBuilder()
                    .addHeader("Authorization", ourToken)
                    .build();
            return chain.proceed(request);
        });
        return okHttpClient.build();
    }

    public static final String version_str = "2030";

    public static RequestBody getRequestBody(String content) {
        // Sent as JSON with UTF-8 declared, so the string is encoded as UTF-8; content is not
        // checked, so the caller must pass a valid JSON string.
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=UTF-8");
        return RequestBody.Companion.create(content,mediaType);
    }
}
