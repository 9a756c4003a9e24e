/*
 * Logs a user in with phone and password. The entries are checked locally first, then the server
 * is asked which source the account belongs to, and that answer decides how the password is
 * encoded before the login request is sent. newInstance stores a redirect route, a home page index
 * and an extra bundle in the arguments, and initView copies them into fields that the login
 * callback reads later. A successful login registers a JPush alias and saves the user id and token
 * through PreferenceUtils. It then waits on UserInfoLiveData before navigating onward and
 * finishing the host activity.
 */
package com.qualavel.loveyinchuan.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.User;
import com.qualavel.loveyinchuan.base.model.UserSource;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.DesUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;
import com.qualavel.loveyinchuan.utils.NetUtil;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import java.util.HashMap;

public class AccountLoginFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.iv_login_eye)
    ImageView iv_login_eye;

    private boolean eyeFlag = false;//判断密码眼睛是否开启
    private String redirectToWhenSuccess;//需要在登陆成功后调到目标界面

    /**
     * The default of -1 means no home page; LoginCallback only honours indexes 0 to 3.
     */
    private int redirectHomePage = -1;//需要在登陆成功后调到的首页界面序列

    private Bundle redirectData;//需要在登陆成功后调到的目标界面携带的数据

    /**
     * Any of the three values may be empty. The login callback prefers the route in whenSuccess
     * and uses pageIndex only when no route is given. redirectData is attached only when a route
     * is used.
     */
    public static AccountLoginFragment newInstance(String whenSuccess, int pageIndex,Bundle redirectData) {
        Bundle args = new Bundle();

        AccountLoginFragment fragment = new AccountLoginFragment();
        args.putString("redirectToWhenSuccess", whenSuccess);
        args.putInt("redirectHomePage", pageIndex);
        args.putBundle("redirectData",redirectData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    protected void initView() {

        // Assumes the fragment was created through newInstance, because getArguments returns null
        // otherwise and these reads would throw. getInt returns 0, not -1, when the key is
        // missing.
        Bundle arguments = getArguments();
        redirectToWhenSuccess = arguments.getString("redirectToWhenSuccess");
        redirectHomePage = arguments.getInt("redirectHomePage");
        redirectData = arguments.getBundle("redirectData");
    }


    //密码隐藏显示
    @OnClick(R.id.iv_login_eye)
    void clickPwdEye() {
        // A new input type replaces the old one, so the hidden case must restate TYPE_CLASS_TEXT
        // together with the password variation.
        if (eyeFlag) {
            iv_login_eye.setBackgroundResource(R.mipmap.eye_close);
            et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            iv_login_eye.setBackgroundResource(R.mipmap.eye_open);
            et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        eyeFlag = !eyeFlag;
        // After the type change the cursor is placed after the trimmed text; this is skipped when
        // the field is blank.
        if (!TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
            et_pwd.setSelection(et_pwd.getText().toString().trim().length());
        }
    }

    //忘记密码
    @OnClick(R.id.tv_modify_pwd)
    void modifyPwd() {
        Navigator.instance().intoModifyPwd();
    }

    //登录
    @OnClick(R.id.btn_login)
    void login() {
        // Each check stops the login with a toast when its CommonUtils helper returns true. The
        // checks run in order, so at most one message is shown.
        if (CommonUtils.verifyMobile(et_phone.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), getString(R.string.login_mobile_error_notice));
            return;
        }

        if (CommonUtils.verifyLoginPwd(et_pwd.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), getString(R.string.login_pwd_error_notice));
            return;
        }

        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(getResources().getString(R.string.str_dis_network_error));
            return;
        }
        // Nothing is sent until all checks pass, and the login request itself is only sent from
        // checkSource's callback.
        checkSource();
    }


    /**
     * Looks up the account source by phone and picks the password encoding. Source 4, or source 6
     * with changePwdFlag set, sends the MD5 of the trimmed password. Source 6 with authState set
     * sends a DES encryption of the plain password. Other source 6 users are sent to password
     * recovery, and any other source value does nothing.
     */
    private void checkSource() {
        String phone = et_phone.getText().toString().trim();
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        OkHttpUtils
                .postString()
                .url("https://api.backend.example:5000/loveyc-web/app/getUserSource")
                .content(maps)
                .build()
                .execute(new ResponseCallback<Result<UserSource>>() {
                    @Override
                    public void onResponse(Result<UserSource> response, int id) {
                        if (response.success()) {
                            if (response.data.getUserSrc() == 4) {
                                String mobileStr = et_phone.getText().toString().trim();
                                String passwordStr = Md5Util.encrypt(et_pwd.getText().toString().trim());
                                goLogin(mobileStr, passwordStr);
                            } else if (response.data.getUserSrc() == 6) {
                                if (response.data.isChangePwdFlag()) {
                                    String mobileStr = et_phone.getText().toString().trim();
                                    String passwordStr = Md5Util.encrypt(et_pwd.getText().toString().trim());
                                    goLogin(mobileStr, passwordStr);
                                } else {
                                    if (response.data.isAuthState()) {
                                        try {
                                            //认证过的用户需要进过Des加密
                                            String mobileStr = et_phone.getText().toString().trim();
                                            String passwordStr = et_pwd.getText().toString().trim();
                                            // The DES key is the lower-cased MD5 of the
                                            // identification the server returned. getBytes without
                                            // a charset uses the platform default.
                                            String md5Identification = Md5Util.encrypt(response.data.getIdentification());
                                            String encryptedPwd = DesUtils.encrypt(passwordStr.getBytes(), md5Identification.toLowerCase().getBytes());
                                            goLogin(mobileStr, encryptedPwd);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        //未认证用户可以找回密码
                                        ToastUtils.showToast(getString(R.string.please_find_pwd));
                                        Navigator.instance().intoModifyPwd();
                                    }
                                }
                            }
                        } else {
                            // A failed lookup shows the server's message and never reaches
                            // goLogin.
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
    }


    /**
     * Sends the password exactly as the caller encoded it; LoginCallback handles the reply.
     */
    private void goLogin(String phoneStr, String passwordStr) {

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("phone", phoneStr);
        maps.put("password", passwordStr);
        OkHttpUtils
                .postString()
                .url("https://api.backend.example:5000/loveyc-web/app/login")
                .content(maps)
                .build()
                .execute(new LoginCallback());
    }


    /**
     * MD5-hashes the trimmed password and sends it directly, without asking for the account source
     * first.
     */
    private void getLoginData() {

        String mobileStr = et_phone.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        String passwordStr = Md5Util.encrypt(pwd);

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("phone", mobileStr);
        maps.put("password", passwordStr);
        OkHttpUtils
                .postString()
                .url("https://api.backend.example:5000/loveyc-web/app/login")
                .content(maps)
                .build()
                .execute(new LoginCallback());
    }

    /**
     * 设置jpush别名
     */
    private void setAlias(int userId) {
        // The numeric user id becomes the alias, e.g. user 1024 gets alias "1024".
        // LoginActivity.MSG_SET_ALIAS is passed as JPush's sequence value.
        String alias = String.valueOf(userId);
        JPushInterface.setAlias(MyApplication.getGlobalApplication(),
                LoginActivity.MSG_SET_ALIAS, alias);
        Log.d(LoginActivity.TAG, "设置Jpush推送的别名alias=" + alias);
    }

    /**
     * Codes 7 and 8 are checked before success(), so they always show their fixed messages,
     * whatever success() would report.
     */
    private class LoginCallback extends ResponseCallback<Result<User>> {

        @Override
        public void onResponse(Result<User> response, int id) {
            if (response.code == 7) {
                ToastUtils.showToast("该账号未注册");
            } else if (response.code == 8) {
                ToastUtils.showToast("密码输入错误");
            } else {
                if (response.success()) {
                    setAlias(response.data.userid);
                    // The phone that is saved is read again from the input field, not taken from
                    // the response.
                    PreferenceUtils.getInstance().login(response.data.userid, response.data.token, et_phone.getText().toString().trim());
                    // The observer is tied to the host activity and acts only on a non-null user,
                    // so navigation waits for user info. A route wins over the home index. An
                    // index outside 0 to 3, including the default -1, leads nowhere, yet the
                    // activity is still finished.
                    UserInfoLiveData.get().observe(getActivity(), (user) -> {
                        if (user != null) {
                            if (!TextUtils.isEmpty(redirectToWhenSuccess)) {
                                Postcard postcard = ARouter.getInstance().build(redirectToWhenSuccess);
                                if(redirectData != null){
                                    postcard.with(redirectData);
                                }
                                postcard.navigation();
                            } else if (redirectHomePage >= 0 && redirectHomePage < 4) {
                                Navigator.instance().intoHome(redirectHomePage);
                            }
                            getActivity().finish();
                            ToastUtils.showToast("登录成功");
                        }
                    });
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        }
    }
}
