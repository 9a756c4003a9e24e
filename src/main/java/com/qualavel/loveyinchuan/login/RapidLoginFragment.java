/*
 * Handles login by phone number and SMS code. initView reads the redirect path, home-page index
 * and extra Bundle that newInstance stored as arguments, so the fragment must be built through
 * newInstance or getArguments returns null. The get-code tap checks the phone, starts a 60-second
 * countdown and requests a code. The login tap checks the phone, a four-character code and the
 * network, then posts them. On success it sets the push alias, stores the session through
 * PreferenceUtils and waits for UserInfoLiveData to give a non-null user before redirecting and
 * closing the host activity.
 */
package com.qualavel.loveyinchuan.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.User;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.CountDownTimerUtils;
import com.qualavel.loveyinchuan.utils.NetUtil;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import java.util.HashMap;

public class RapidLoginFragment extends BaseFragment {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    // 页面跳转事件
    Bundle redirectData;
    /**
     * Route path opened after a successful login; when it is null or empty, redirectHomePage is
     * used instead.
     */
    String redirectToWhenSuccess;
    /**
     * -1 means no home tab; only values 0 to 3 are acted on after login.
     */
    int redirectHomePage = -1;

    private CountDownTimerUtils countDownTimer;

    /**
     * Stores the three redirect values as arguments so initView can read them back; a null
     * redirectData is stored and read back as null.
     */
    public static RapidLoginFragment newInstance(String redirectAt, int homePage, Bundle redirectData) {

        Bundle args = new Bundle();
        RapidLoginFragment fragment = new RapidLoginFragment();
        args.putString("redirectToWhenSuccess", redirectAt);
        args.putInt("redirectHomePage", homePage);
        args.putBundle("redirectData", redirectData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rapid_login;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        redirectToWhenSuccess = bundle.getString("redirectToWhenSuccess");
        redirectHomePage = bundle.getInt("redirectHomePage");
        redirectData = bundle.getBundle("redirectData");
        // 60000 ms total with 1000 ms ticks, bound to the get-code view.
        countDownTimer = new CountDownTimerUtils(tvGetCode, 60000, 1000);
    }

    @OnClick({R.id.btn_login, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    private void login() {
        // An error toast shows whenever verifyMobile returns true for the trimmed phone. The code
        // must then be exactly four characters after trimming, so "12345" or " 12 " are both
        // rejected before the network check.
        if (CommonUtils.verifyMobile(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this.getContext().getApplicationContext(), this.getString(R.string.login_mobile_error_notice));
        } else if (etCode.getText().toString().trim().length() != 4) {
            ToastUtils.showToast(getContext().getApplicationContext(), this.getString(R.string.register_code_error_notice));
        } else if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(getResources().getString(R.string.str_dis_network_error));
        } else {
            getLoginData();
        }
    }

    private void getLoginData() {
        final String phone = etPhone.getText().toString().trim();
        final String password = etCode.getText().toString().trim();
        HashMap<String,Object> params = new HashMap<>();
        params.put("phone",phone);
        // funcType is sent as the number 5 here and as the string "5" in getCode; the two requests
        // use the same value.
        params.put("funcType",5);
        params.put("msgCode",password);
        OkHttpUtils
                .postString()
                .url("https://server.example:5000/loveyc-web/app/loginByMsgCode")
                .content(params)
                .build()
                .execute(new ResponseCallback<Result<User>>() {
                    @Override
                    public void onResponse(Result<User> result, int id) {
                        if (result.success()) {
                            // Both setAlias and the stored session read result.data, so this
                            // branch relies on data being present whenever success is true.
                            setAlias(result.data.userid);
                            // 登录成功
                            PreferenceUtils.getInstance().login(result.data.userid, result.data.token, phone);
                            // The observer is tied to the host activity's lifecycle and ignores
                            // null values; redirect, toast and finish run only when a non-null
                            // user arrives.
                            UserInfoLiveData.get().observe(getActivity(), userInfo -> {
                                if (userInfo != null) {
                                    // A route path takes priority over the home index. With an
                                    // empty path and redirectHomePage 2, home tab 2 opens; with
                                    // -1, nothing is opened and the activity just finishes after
                                    // the toast.
                                    if (!TextUtils.isEmpty(redirectToWhenSuccess)) {
                                        Postcard route = ARouter.getInstance().build(redirectToWhenSuccess);
                                        if (redirectData != null) {
                                            // Extra Bundle is attached only when one was supplied,
                                            // so the target receives the caller's data unchanged.
                                            route.with(redirectData);
                                        }
                                        route.navigation();
                                    } else if (redirectHomePage >= 0 && redirectHomePage < 4) {
                                        Navigator.instance().intoHome(redirectHomePage);
                                    }
                                    ToastUtils.showToast("登录成功");
                                    getActivity().finish();
                                }
                            });
                        } else {
                            ToastUtils.showToast(result.msg);
                        }
                    }
                });
    }

    private void getCode() {
        if (CommonUtils.verifyMobile(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this.getContext().getApplicationContext(), this.getString(R.string.login_mobile_error_notice));
        } else {
            // The countdown starts before the request is sent and keeps running whatever the
            // response is.
            countDownTimer.start();
            final String phone = etPhone.getText().toString().trim();
            OkHttpUtils
                    .postString()
                    .url("https://server.example:5000/loveyc-web/app/sendMsgCode")
                    .addParams("phone", phone)
                    .addParams("funcType","5")
                    .build()
                    .execute(new ResponseCallback<BaseInfo>() {
                        @Override
                        public void onResponse(BaseInfo info, int id) {
                            // Only code 0 counts as sent; every other code gets one generic
                            // failure toast rather than the server's message.
                            if (info.getCode() == 0) {
                                ToastUtils.showToast("发送成功");
                            }else {
                                ToastUtils.showToast("发送失败");
                            }
                        }
                    });
        }
    }

    /**
     * Uses the numeric user id as the JPush alias, passing LoginActivity.MSG_SET_ALIAS as the
     * sequence argument and logging under LoginActivity.TAG.
     */
    final void setAlias(int userId){ //极光推送设置别名
        String alias = String.valueOf(userId);
        JPushInterface.setAlias(this.getContext().getApplicationContext(), LoginActivity.MSG_SET_ALIAS, alias);
        Log.d(LoginActivity.TAG, "设置Jpush推送的别名alias=" + alias);
    }

}
