package com.nx.nxapp.libLogin.presenter;

import com.nx.nxapp.libLogin.LoginContract;
import com.nx.nxapp.libLogin.base.BasePresenter;
import com.nx.nxapp.libLogin.bean.AppRegisterBean;
import com.nx.nxapp.libLogin.bean.LoginResultBean;
import com.nx.nxapp.libLogin.bean.LoginStatusBean;
import com.nx.nxapp.libLogin.net.RequestBodyUtil;
import com.nx.nxapp.libLogin.net.RxHelper;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * The login screen's requests: the number's state, a login code, password / code / face /
 * third-party login and the user info.
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    /**
     * The Flowable is raw, so the answer's type is fixed only by the callback's D. The view is
     * read when the request starts and is null once the presenter is detached.
     */
    private <D> void request(Flowable flowable, RxHelper.CallBackAdapter<D> callBack) {
        new RxHelper().view(getView()).load(flowable).callBack(callBack).start();
    }

    /**
     * params are sent as given, without a salt or clientId.
     */
    public void checkStatus(Map<String, String> params) {
        request(getModel().getRemote().checkStatus(RequestBodyUtil.creat(params)), new RxHelper.CallBackAdapter<LoginStatusBean>() {
            @Override
            public void onSuccess(List<LoginStatusBean> list, LoginStatusBean data) {
                // Every result is dropped once the view is detached, so an answer arriving after
                // the screen has closed does nothing.
                if (isViewAttached()) getView().LoginPhoneStatusSuccess(list, data);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                if (isViewAttached()) getView().LoginPhoneStatusFail(retCode, retMsg);
            }
        });
    }

    /**
     * data must already hold the encoded form {uuid, encStr, isEncode}; this method adds nothing
     * to it.
     */
    public void getVerificationCode(Map<String, String> data) {
        request(getModel().getRemote().getVerificationCode(RequestBodyUtil.creat(data)), new RxHelper.CallBackAdapter<String>() {
            @Override
            public void onSuccess(List<String> list, String result) {
                if (isViewAttached()) getView().LoginGetVerificationCodeSuccess(list, result);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                if (isViewAttached()) getView().LoginGetVerificationCodeFail(retCode, retMsg);
            }
        });
    }

    /**
     * data must already be encoded, with userCode hashed. onSuccess does not close the loading
     * dialog here.
     */
    public void login(Map<String, String> data) {
        request(getModel().getRemote().login(RequestBodyUtil.creat(data)), new RxHelper.CallBackAdapter<LoginResultBean>() {
            @Override
            public void onSuccess(List<LoginResultBean> list, LoginResultBean result) {
                if (isViewAttached()) getView().LoginSuccess(list, result);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                // The dialog is static, so it is closed even when no view is attached; otherwise
                // it would stay up after a failed request.
                DialogUtils.closeLoadingDialog();
                if (isViewAttached()) getView().LoginFail(retCode, retMsg);
            }
        });
    }

    /**
     * data must already be encoded, with faceImg as Base64 from BitmapUtil.bitmapToBase64.
     */
    public void faceLogin(Map<String, String> data) {
        request(getModel().getRemote().faceLogin(RequestBodyUtil.creat(data)), new RxHelper.CallBackAdapter<LoginResultBean>() {
            @Override
            public void onSuccess(List<LoginResultBean> list, LoginResultBean result) {
                if (isViewAttached()) getView().FaceLoginSuccess(list, result);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                DialogUtils.closeLoadingDialog();
                if (isViewAttached()) getView().FaceLoginFail(retCode, retMsg);
            }
        });
    }

    public void checkThirdLogin(Map<String, String> params) {
        // Writes clientId into the caller's own map, so the caller's map is changed too.
        params.put("clientId", ContextUtils.mClientId);
        request(getModel().getRemote().checkThirdLogin(RequestBodyUtil.creat(params)), new RxHelper.CallBackAdapter<AppRegisterBean>() {
            @Override
            public void onSuccess(List<AppRegisterBean> list, AppRegisterBean result) {
                if (isViewAttached()) getView().ThirdLoginSuccess(list, result);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                if (isViewAttached()) getView().ThirdLoginFail(retCode, retMsg);
            }
        });
    }

    /** The logged-in user, encoded with the salt kept for uuId. */
    public void getUserInfo(String uuId) {
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuId);
        // encStr is empty because there is nothing to send. The uuid only names the salt the
        // answer is encoded with.
        params.put("encStr", "");
        // A string, not a boolean, because the body is built from a map of strings.
        params.put("isEncode", "true");
        params.put("clientId", ContextUtils.mClientId);
        request(getModel().getRemote().getUserInfo(RequestBodyUtil.creat(params)), new RxHelper.CallBackAdapter<String>() {
            @Override
            public void onSuccess(List<String> list, String result) {
                if (isViewAttached()) getView().getUserInfoSuccess(list, result);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                if (isViewAttached()) getView().getUserInfoFail(retCode, retMsg);
            }
        });
    }
}
