/*
 * Starts the Baidu navigation SDK only after three checks pass in order: external storage is
 * mounted, the storage and fine-location permissions are granted, and a working folder exists
 * under external storage. If a permission is missing, both permissions are requested and the
 * method returns without starting anything, so the caller must call initBaiduNaviSDK again once
 * the permission result arrives. The SDK reports its outcome through a BaiduNaviInitListener. On
 * success, that listener sets the static flag sHadInitSuccessfully and starts text-to-speech with
 * callbacks that only log.
 */
package com.qualavel.loveyinchuan.vm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import android.util.Log;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.utils.LogUtils;

import java.io.File;

public class NaviSdkInitViewModel extends AndroidViewModel
{
    /**
     * Static, so every instance and caller sees the same value; it is set to true in initSuccess
     * and nothing shown ever sets it back to false.
     */
    public static boolean sHadInitSuccessfully;
    /**
     * Passed to requestPermissions, so the activity's permission-result callback can recognise
     * this request by this code.
     */
    public static final int REQUEST_CODE_AUTH = 10;
    private static final String APP_FOLDER_NAME = "com.cesec.renqiupolice";

    public NaviSdkInitViewModel(@NonNull Application application) {
        super(application);
    }

    public void initBaiduNaviSDK(Activity activity, BaiduNaviInitListener initListener) {
        // 检查外部存储是否已挂载
        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            // Returns without calling the listener, so initListener gets no callback at all when
            // storage is not mounted.
            return;
        }
        // 代码进行动态权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks apply only from API 23 (M) upward; older devices go
            // straight to the folder step.
            String[] authBasePermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            boolean authBaseArr = true;
            PackageManager pm = activity.getPackageManager();
            for (String auth : authBasePermissions) {
                int checkAuth = pm.checkPermission(auth, activity.getPackageName());
                // The first permission that is not granted ends the loop, because one missing
                // permission is enough to trigger the request.
                if (checkAuth != PackageManager.PERMISSION_GRANTED) {
                    authBaseArr = false;
                    break;
                }
            }
            if (!authBaseArr) {
                // Both permissions are requested even if one is already granted, and the return
                // means the SDK is not started on this call.
                activity.requestPermissions(authBasePermissions, REQUEST_CODE_AUTH);
                return;
            }
        }

        // This root path and APP_FOLDER_NAME are what the SDK init below receives.
        String sdcardPath = Environment.getExternalStorageDirectory().toString();
        //申明目录
        File folderFile = new File(sdcardPath, APP_FOLDER_NAME);
        if (!folderFile.exists()) {
            //判断如果不存在那么就进行创建
            boolean haveFolderFile;
            try {
                // mkdir creates only the last path segment, so it fails if the storage root is
                // unusable. Both a thrown exception and a false result end init without telling
                // the listener.
                haveFolderFile = folderFile.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (!haveFolderFile) {
                return;
            }
        }
        // 初始化导航SDK
        BaiduNaviManagerFactory.getBaiduNaviManager().init(activity,
                sdcardPath, APP_FOLDER_NAME, initListener == null ? new BaiduNaviInitListener() : initListener);
    }

    /**
     * Used when initBaiduNaviSDK is given a null listener. A subclass that overrides initSuccess
     * must call super (CallSuper), or the flag and the TTS setup are skipped.
     */
    public static class BaiduNaviInitListener implements IBaiduNaviManager.INaviInitListener {

        @Override
        public void onAuthResult(int status, String msg) {
            // A non-zero status counts as an authorisation failure and is only logged; init is not
            // stopped here.
            if (0 != status) {
                LogUtils.e("百度导航引擎初始化失败--key验证失败");
            }
        }

        /**
         * SDK 初始化成功
         */
        @CallSuper
        @Override
        public void initSuccess() {
            // The flag is set before TTS starts, so it reflects SDK init only, whether or not TTS
            // setup succeeds.
            sHadInitSuccessfully = true;
            initTTS();
        }

        /**
         * SDK 开始
         */
        @Override
        public void initStart() {

        }

        /**
         * SDK 初始化失败
         *
         * @param status 状态码
         */
        @Override
        public void initFailed(int status) {

        }

        /**
         * 这是个 example 根据实际需求，自己调整项目
         */
        private void initTTS() {

            // Uses the application-wide context rather than an activity, with the same external
            // storage root and the same folder string as the SDK init.
            BaiduNaviManagerFactory.getTTSManager().initTTS(MyApplication.globalApplication,
                    Environment.getExternalStorageDirectory().toString(),
                    "com.cesec.renqiupolice", "YOUR_TTS_APP_ID");

            // 设置 TTSPlayCallback
            BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(new IBNTTSManager.IOnTTSPlayStateChangedListener() {
                // This callback and the two below only log; playback state is not stored anywhere.
                @Override
                public void onPlayStart() {
                    Log.e("BNSDKDemo", "ttsCallback.onPlayStart");
                }

                @Override
                public void onPlayEnd(String speechId) {
                    Log.e("BNSDKDemo", "ttsCallback.onPlayEnd");

                }

                @Override
                public void onPlayError(int code, String message) {
                    Log.e("BNSDKDemo", "ttsCallback.onPlayError" + message);
                }
            });

            // 设置 TTS 状态回调 Handler
            BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(new Handler(Looper.getMainLooper()) {
                // Built on the main looper, so TTS state messages are handled and logged on the UI
                // thread.
                @Override
                public void handleMessage(Message msg) {
                    Log.e("BNSDKDemo", "ttsHandler.msg.what=" + msg.what);
                }
            });

        }

    }
}
