/*
 * Login screen reached through the "/user/login" route, with two tabbed login forms (account and
 * SMS) and QQ and WeChat login through ShareSDK. Routing extras are injected in initView before
 * the pager adapter is attached, so each form fragment gets the redirect target, home page index
 * and forwarded Bundle. A click on a login icon picks the platform and calls authorize, which
 * shows a progress dialog and asks ShareSDK for the user. The listener callbacks post a message
 * through UIHandler, and handleMessage dismisses the dialog and, on success, sends the platform
 * user's id, nickname and avatar to the server verification endpoint. doRequest then shows the
 * server message, opens phone binding, or stores the session and goes home once user info arrives.
 */
package com.qualavel.loveyinchuan.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.User;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.widget.NoScrollViewPager;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

@Route(path = "/user/login")
public class LoginActivity extends BaseActivity implements PlatformActionListener, Handler.Callback{
    @Autowired(name = "redirect")
    String redirectToWhenSuccess;
    @Autowired(name = "data")
    Bundle redirectData;
    @Autowired(name = "homePage")
    int redirectHomePage = -1;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * 授权登录回调
     */
    private static final int MSG_ACTION_CCALLBACK = 0;
    public static int MSG_SET_ALIAS = 1001;
    public static String TAG = "PUSH";
    /**
     * A new dialog is made on each showProgressDialog call, so hideProgressDialog dismisses only
     * the latest one.
     */
    private ProgressDialog progressDialog;

    /**
     * getItem reads the redirect fields when a fragment is created, and that happens after
     * initView has injected them, not when this initializer runs.
     */
    private FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        String[] titles = new String[]{"账号登录", "短信登录"};

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the account form and 1 the SMS form. The page count comes from titles,
            // so the titles and these branches must stay in step.
            Fragment fragment = position == 0 ? AccountLoginFragment.newInstance(redirectToWhenSuccess, redirectHomePage, redirectData)
                    : RapidLoginFragment.newInstance(redirectToWhenSuccess, redirectHomePage, redirectData);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Injection must come before setAdapter, or the fragments would be built with the default
        // redirect values.
        ARouter.getInstance().inject(this);
        setTitle("登录", true);
        viewPager.setAdapter(mAdapter);
        // Swiping between the forms is turned off, so the tab strip linked below is the only way
        // to switch.
        viewPager.setNoScroll(true);
        tab.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.tv_register)
    public void onViewClicked() {
        Navigator.instance().intoRegister();
    }

    @OnClick({R.id.iv_wx_login, R.id.iv_qq_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qq_login:
                /**
                 * 创建一个指向目标平台的对象
                 */
                Platform qq = ShareSDK.getPlatform(QQ.NAME);

                /**
                 * 设置一个监听回调，当执行第三方的动作时会通知该回调
                 */
                qq.setPlatformActionListener(this);

                qq.SSOSetting(false);

                /**
                 * 授权并获取用户信息
                 */
                authorize(qq, 2);
                break;
            case R.id.iv_wx_login:
                /**
                 * 创建一个指向目标平台的对象
                 */
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

                /**
                 * 设置一个监听回调，当执行第三方的动作时会通知该回调
                 */
                wechat.setPlatformActionListener(this);

                wechat.SSOSetting(false);

                /**
                 * 授权并获取用户信息
                 */
                authorize(wechat, 1);
                break;
        }
    }

    /**
     * Type 1 shows the WeChat text and 2 the QQ text. Any other value shows no dialog but still
     * starts authorization.
     */
    private void authorize(Platform plat, int type) {
        switch (type) {
            case 1:
                showProgressDialog(getString(R.string.opening_wechat));
                break;
            case 2:
                showProgressDialog(getString(R.string.opening_qq));
                break;
            default:
                break;
        }
        /**
         * 要ShareSDK要求做授权动作
         */
        plat.showUser(null);
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The result is handed to handleMessage through UIHandler and not handled here. arg1 = 1
        // marks success, and obj carries the Platform whose stored account data handleMessage
        // reads.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // arg1 = 2 marks failure. obj holds the Throwable, which handleMessage does not read.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // arg1 = 3 marks cancellation, with the Platform in obj.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The dialog is dismissed first for every outcome, so the one opened by authorize does not
        // outlive the callback.
        hideProgressDialog();
        int status = msg.arg1;
        /**
         * 1 成功, 2 失败, 3 取消
         */
        switch (status) {
            case 1:
                Toast.makeText(LoginActivity.this, "授权登录成功", Toast.LENGTH_SHORT).show();
                // The cast holds because only onComplete sends arg1 = 1, and it puts the Platform
                // in obj.
                Platform pl = (Platform) msg.obj;
                String userId = pl.getDb().getUserId();
                String userName = pl.getDb().getUserName();
                String userIcon = pl.getDb().getUserIcon();
                pl.getDb().getUserGender();
                LogUtils.e("TAG","userId=="+userId+"     userName== "+userName+"    userIcon== "+userIcon+"    Name=="+pl.getName());

                PostStringBuilder builder = OkHttpUtils.postString().url("https://server.example:5000/loveyc-web/app/verifyApp");
                /**
                 * userSrc: WeChat=1, QQ=2
                 */
                builder.addParams("thirdpartUid", userId);
                builder.addParams("userAvatar", userIcon);
                builder.addParams("nickname", userName);
                // userSrc follows the platform name: "Wechat" sends 1 and "QQ" sends 2. Any other
                // name sends no userSrc.
                if ("Wechat".equals(pl.getName())) {
                    builder.addParams("userSrc", "1");
                }
                if ("QQ".equals(pl.getName())) {
                    builder.addParams("userSrc", "2");
                }
                /**
                 * 唤起绑定手机
                 */
                doRequest(builder);
                break;
            case 2:
                // 失败
                Toast.makeText(LoginActivity.this, "授权登录失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // 取消
                Toast.makeText(LoginActivity.this, "授权登录取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        return false;
    }
    private void doRequest(PostStringBuilder builder) {

        builder.build().execute(new CommonResponseCallback<Result<User>>() {
            @Override
            public void onResponse(Result<User> result, int id) {
                super.onResponse(result, id);
                // Code -1 shows the server message, and 1 opens phone binding for the third-party
                // account. Any other code treats result.data as the logged-in user and saves its
                // id and token.
                if (result.code == -1) {
                    ToastUtils.showToast(result.msg);
                } else if(result.code == 1) {
                    Navigator.instance().intoBindPhone();
                } else {
                    PreferenceUtils.getInstance().login(result.data.userid, result.data.token);
                    // Navigation waits until the user info LiveData holds a non-null value. The
                    // observer is tied to this activity's lifecycle, and onBackPressed then closes
                    // the login screen.
                    UserInfoLiveData.get().observe(LoginActivity.this, muserInfo -> {
                        if (muserInfo != null) {
                            Navigator.instance().intoHome();
                            onBackPressed();
                        }
                    });
                }
            }
        });

    }
    /**
     * 页面加载中
     *
     * @param message
     */
    public void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        // The dialog is cancelable, so the user can dismiss it while the platform app opens.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * 页面加载完毕
     */
    public void hideProgressDialog() {
        // The null check covers handleMessage running before any dialog was shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
