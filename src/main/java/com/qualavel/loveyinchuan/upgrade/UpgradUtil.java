package com.qualavel.loveyinchuan.upgrade;

import android.app.Activity;

import com.qualavel.loveyinchuan.BuildConfig;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 版本更新检查：把当前版本号交给服务器，有新版本时弹出更新对话框
 */
public class UpgradUtil {

    /**
     * The update check is made through the OkHttpManager below, and callback receives the outcome
     * from checkNewApp.
     */
    public static void checkForUpgrade(Activity activity, UpdateCallback callback) {
        new UpdateAppManager.Builder()
                .setActivity(activity)
                .setUpdateUrl("https://loveyc.example:5000/loveyc-web/app/checkUpdate")
                .setHttpManager(new OkHttpManager())
                .build()
                .checkNewApp(callback);
    }

    private static class OkHttpManager implements HttpManager {
        @Override
        public void asyncGet(String url, Map<String, String> params, Callback callBack) {
            // The params map passed in is not sent. The request carries only version and source.
            OkHttpUtils.get().url(url)
                    .addParams("version", BuildConfig.VERSION_NAME)
                    .addParams("source", "android")
                    .build()
                    .execute(new CommonResponseCallback<String>() {
                        @Override
                        public String parseNetworkResponse(Response response, int id) throws Exception {
                            // The body is passed on raw; parsing is left to the update library.
                            return response.body().string();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // String.valueOf turns a null message into the text "null" rather than
                            // passing null.
                            callBack.onError(String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            callBack.onResponse(response);
                        }
                    });
        }
    }
}
