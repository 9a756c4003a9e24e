package com.nx.nxapp.libLogin.authentication;

import com.google.gson.Gson;
import com.nx.nxapp.libLogin.mvp.MvpView;
import com.nx.nxapp.libLogin.net.RequestBodyUtil;
import com.nx.nxapp.libLogin.net.RxHelper;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.SaltUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.RequestBody;

/**
 * Sends one encoded request of the verification screens: a salt first, then the parameters encoded
 * with it; the answer's result object comes back as JSON.
 */
class AuthHelper {
    interface Result {
        void success(String json);

        void fail(String retCode, String msg);
    }

    interface Call {
        Flowable call(RequestBody body);
    }

    static void send(final MvpView view, final Map<String, String> params, final Call call, final Result result) {
        ContextUtils.firstSaltTime = 0L;
        ContextUtils.getSaltAndUuid(new ContextUtils.SaltAndUuidCallBack() {
            @Override
            public void success(com.nx.nxapp.libLogin.bean.SaltBean saltBean) {
                Map<String, String> data = SaltUtils.desEncode(new Gson().toJson(params), saltBean.salt, saltBean.uuid);
                new RxHelper().view(view).load(call.call(RequestBodyUtil.creat(data)))
                        .callBack(new RxHelper.CallBackAdapter<com.alibaba.fastjson.JSONObject>() {
                            @Override
                            public void onSuccess(List<com.alibaba.fastjson.JSONObject> list, com.alibaba.fastjson.JSONObject data) {
                                result.success(data == null ? "{}" : data.toJSONString());
                            }

                            @Override
                            public void onError(String retCode, String retMsg) {
                                result.fail(retCode, retMsg);
                            }
                        }).start();
            }

            @Override
            public void error(String msg) {
                result.fail("9999", msg);
            }
        });
    }
}
