package com.nx.nxapp.libLogin.presenter;

import com.nx.nxapp.libLogin.LoginContract;
import com.nx.nxapp.libLogin.base.BasePresenter;
import com.nx.nxapp.libLogin.bean.AppRegisterBean;
import com.nx.nxapp.libLogin.bean.LoginStatusBean;
import com.nx.nxapp.libLogin.net.RequestBodyUtil;
import com.nx.nxapp.libLogin.net.RxHelper;
import com.nx.nxapp.libLogin.util.DialogUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * The register screen's requests: whether the number exists, a registration code, and the
 * registration (by phone, or bound to a third-party account).
 */
public class RegisterPresenter extends BasePresenter<LoginContract.RegisterView> {

    /**
     * Same as LoginPresenter.request: the callback's D fixes the answer type, and the view may be
     * null once detached.
     */
    private <D> void request(Flowable flowable, RxHelper.CallBackAdapter<D> callBack) {
        new RxHelper().view(getView()).load(flowable).callBack(callBack).start();
    }

    /**
     * data must already hold the encoded form {uuid, encStr, isEncode}. Success leaves the loading
     * dialog open here.
     */
    public void registerWithPhoneNum(Map<String, String> data) {
        request(getModel().getRemote().registerWithPhoneNum(RequestBodyUtil.creat(data)), new RxHelper.CallBackAdapter<AppRegisterBean>() {
            @Override
            public void onSuccess(List<AppRegisterBean> list, AppRegisterBean result) {
                if (isViewAttached()) getView().registerWithPhoneNumSucceed(list, result);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                // Only registration failures close the shared loading dialog; the code request and
                // the existence check leave it alone.
                DialogUtils.closeLoadingDialog();
                if (isViewAttached()) getView().registerWithPhoneNumFailed(retCode, retMsg);
            }
        });
    }

    /**
     * data must already be encoded, with faceImg as Base64 and thirdType / thirdId naming the
     * account to bind.
     */
    public void registerWithWechat(Map<String, String> data) {
        request(getModel().getRemote().registerWithWechat(RequestBodyUtil.creat(data)), new RxHelper.CallBackAdapter<AppRegisterBean>() {
            @Override
            public void onSuccess(List<AppRegisterBean> list, AppRegisterBean result) {
                if (isViewAttached()) getView().registerWithWechatSucceed(list, result);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                DialogUtils.closeLoadingDialog();
                if (isViewAttached()) getView().registerWithWechatFailed(retCode, retMsg);
            }
        });
    }

    /**
     * params are sent unencoded and without clientId.
     */
    public void requestVerifyCode(Map<String, String> params) {
        request(getModel().getRemote().requestVerifyCode(RequestBodyUtil.creat(params)), new RxHelper.CallBackAdapter<String>() {
            @Override
            public void onSuccess(List<String> list, String result) {
                // The result string is dropped; the view learns only that a code was sent.
                if (isViewAttached()) getView().requestVerifyCodeSucceed();
            }

            @Override
            public void onError(String retCode, String retMsg) {
                if (isViewAttached()) getView().requestVerifyCodeFailed(retCode, retMsg);
            }
        });
    }

    public void checkUserExist(Map<String, String> params) {
        request(getModel().getRemote().checkUserExist(RequestBodyUtil.creat(params)), new RxHelper.CallBackAdapter<LoginStatusBean>() {
            @Override
            public void onSuccess(List<LoginStatusBean> list, LoginStatusBean result) {
                if (isViewAttached()) getView().checkUserExistSucceed(list, result);
            }

            @Override
            public void onError(String retCode, String retMsg) {
                if (isViewAttached()) getView().checkUserExistFailed(retCode, retMsg);
            }
        });
    }
}
