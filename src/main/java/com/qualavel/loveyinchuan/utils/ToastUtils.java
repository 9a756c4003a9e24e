/*
 * Shows long toasts from any thread and chooses a network error message. showToast re-posts itself
 * to the main looper when called from another thread. It then uses the given Activity if there is
 * one, otherwise a running MainActivity found through MyApplication, otherwise the application
 * context. showNetError reads the current connectivity state to choose between the no-connectivity
 * message and the generic network error message.
 */
package com.qualavel.loveyinchuan.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.qualavel.loveyinchuan.MainActivity;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.utils.livedata.ConnectivityLiveData;

/**
 * 描述：Toast工具类和网络请求失败显示工具类
 */
public class ToastUtils {

    /**
     * 显示Toast信息
     *
     * @param context 上下文
     * @param content Toast信息
     */
    public static void showToast(final Context context, final String content) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call runs on the main thread, so it passes this check and shows the toast
            // there.
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, content));
            return;
        }
        if (context != null && context instanceof Activity) {
            Toast.makeText(context, content, Toast.LENGTH_LONG).show();
        } else {
            Activity activity = MyApplication.findActivity(MainActivity.class);
            if (activity != null) {
                Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
            } else {
                Context co = MyApplication.globalApplication.getApplicationContext();
                Toast.makeText(co, content, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void showToast(final String content) {
        showToast(MyApplication.getGlobalApplication(), content);
    }

    /**
     * 通过网络连接状态显示提示信息
     */
    public static void showNetError() {
        // A null state, meaning nothing has been published yet, selects net_error; a state whose
        // connecting flag is false selects no_connectivity.
        NetUtil.NetState state = ConnectivityLiveData.get().getValue();
        showToast(CommonUtils.getString(state != null && !state.connecting ? R.string.no_connectivity : R.string.net_error));
    }
}
