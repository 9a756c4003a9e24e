package com.nx.nxapp.libLogin;

import com.nx.nxapp.libLogin.bean.AppRegisterBean;
import com.nx.nxapp.libLogin.bean.LoginResultBean;
import com.nx.nxapp.libLogin.bean.LoginStatusBean;
import com.nx.nxapp.libLogin.mvp.MvpView;

import java.util.List;

/**
 * What the login module's presenters report to their screens.
 */
public interface LoginContract {

    interface LoginView extends MvpView {
        void LoginPhoneStatusSuccess(List list, LoginStatusBean bean);

        void LoginPhoneStatusFail(String retCode, String msg);

        void LoginGetVerificationCodeSuccess(List list, Object result);

        void LoginGetVerificationCodeFail(String retCode, String msg);

        void LoginSuccess(List list, Object result);

        void LoginFail(String retCode, String msg);

        void FaceLoginSuccess(List list, LoginResultBean resultBean);

        void FaceLoginFail(String retCode, String msg);

        void ThirdLoginSuccess(List list, AppRegisterBean bean);

        void ThirdLoginFail(String retCode, String msg);

        void getUserInfoSuccess(List list, String encryptedInfo);

        void getUserInfoFail(String retCode, String msg);
    }

    interface RegisterView extends MvpView {
        void registerWithPhoneNumSucceed(List<AppRegisterBean> appRegisterBeans, AppRegisterBean appRegisterBean);

        void registerWithPhoneNumFailed(String status, String msg);

        void registerWithWechatSucceed(List<AppRegisterBean> appRegisterBeans, AppRegisterBean appRegisterBean);

        void registerWithWechatFailed(String status, String msg);

        void requestVerifyCodeSucceed();

        void requestVerifyCodeFailed(String status, String msg);

        void checkUserExistSucceed(List<LoginStatusBean> loginStatusBeans, LoginStatusBean loginStatusBean);

        void checkUserExistFailed(String status, String msg);
    }
}
