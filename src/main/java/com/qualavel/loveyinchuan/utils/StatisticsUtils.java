/*
 * Sends one feature-access record to a statistics server through a single eagerly created
 * instance. addFunAccess posts app type "1", the user id, the app version name and the given
 * interface name. It only logs a failure and returns nothing.
 */
package com.qualavel.loveyinchuan.utils;

import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.MyApplication;

import okhttp3.Call;

public class StatisticsUtils {

    private static final StatisticsUtils instance = new StatisticsUtils();
    private String userId;

    public static StatisticsUtils instance() {
        return instance;
    }

    private StatisticsUtils() {
        // The id is read once, when the class is first used; a non-positive id such as 0 becomes
        // "". A later login does not change it.
        userId = CommonUtils.getUserId() <= 0 ? "" : String.valueOf(CommonUtils.getUserId());
    }

    /**
     * 统计功能访问
     */
    public void addFunAccess(String accessInterface) {
        OkHttpUtils
                .postString()
                .url("https://stats.example:5000/loveyc-web/app/addFunAccess")
                .addParams("appType", "1")
                .addParams("userId", userId)
                .addParams("appVersion", CommonUtils.getVersionName(MyApplication.globalApplication))
                .addParams("accessInterface", accessInterface)
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base callback's error handling runs first, then the failure is
                        // logged.
                        super.onError(call, e, id);
                        LogUtils.e("http", "请求失败");
                    }
                });
    }
}
