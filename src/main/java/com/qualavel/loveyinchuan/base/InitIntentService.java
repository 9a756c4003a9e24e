/*
 * Performs one-time SDK and library setup on a background worker thread. start() sends an intent
 * carrying the private init action to the system, which delivers it to onHandleIntent on the
 * IntentService worker thread. That handler checks the action and then runs the setup steps in
 * order: push, an external-storage folder, the shared HTTP client, image-picker options, scanner
 * display info, the vibrator, the X5 web core, analytics, Mob and crash reporting. Crash-report
 * setup reads this process's name from /proc to decide whether this process uploads reports.
 */
package com.qualavel.loveyinchuan.base;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Vibrator;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.log.LoggerInterceptor;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.photo.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class InitIntentService extends IntentService {
    /**
     * onHandleIntent compares against this exact string, so an intent with any other action runs
     * no setup.
     */
    private static final String ACTION_INIT = "com.hjc.helloworld.action.INIT";

    private static final InitIntentService instance = new InitIntentService();

    public static InitIntentService instance() {
        return instance;
    }

    /**
     * The system needs a public no-argument constructor to create the service. The name passed to
     * super labels the IntentService worker thread.
     */
    public InitIntentService() {
        super("InitIntentService");
    }

    /**
     * The explicit intent targets this class, so calling start() more than once queues more
     * intents. IntentService handles them one at a time, and the whole setup runs again for each
     * one.
     */
    public void start(Application application) {
        Intent intent = new Intent(application, InitIntentService.class);
        intent.setAction(ACTION_INIT);
        application.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent, or one whose action differs from ACTION_INIT, leaves everything
        // uninitialised.
        if (intent != null) {
            if (ACTION_INIT.equals(intent.getAction())) {
                JPushInterface.setDebugMode(false); // 设置开启日志,发布时请关闭日志
                JPushInterface.init(this);     // 初始化 JPush

                File appDir = new File(Environment.getExternalStorageDirectory().toString()
                        + File.separator + "sample");
                // Creates the folder, and any missing parent folders, only when it does not exist
                // yet.
                if (!appDir.exists()) appDir.mkdirs();

                // Every request made through OkHttpUtils after this point uses this client:
                // logging goes through the interceptor, and the connect and read timeouts are
                // 10,000 ms, that is 10 seconds, each.
                OkHttpUtils.initClient(new OkHttpClient.Builder()
                        .addInterceptor(new LoggerInterceptor("CESEC", true))
                        .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                        .readTimeout(10000L, TimeUnit.MILLISECONDS)
                        .build());
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());// ImagePicker 初始化 图片加载器
                imagePicker.setCrop(false);
                imagePicker.setShowCamera(false); // 不显示拍照按钮
                imagePicker.setSelectLimit(6); // 设置选择数
                imagePicker.setFocusWidth(800);   //裁剪框视图宽度
                imagePicker.setFocusHeight(800); //裁剪框视图高度
                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000); //保存文件的高度。单位像素

                ZXingLibrary.initDisplayOpinion(this); // ZXing Lib 设备显示信息
                // This is stored on the public field of the service instance that handles the
                // intent, so the field stays null until this step runs.
                mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE); // 震动
                // The callback only logs whether the X5 view initialised. Core-finished events are
                // ignored.
                QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                    @Override
                    public void onViewInitFinished(boolean b) {
                        LogUtils.d("X5WebView onViewInitFinished is " + b);
                    }

                    @Override
                    public void onCoreInitFinished() {
                    }
                };
                QbSdk.initX5Environment(getApplicationContext(), cb); // X5 Core
                UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");  // 友盟
                UMConfigure.setLogEnabled(true);
                MobSDK.init(this); // Mob
                initBugly();
            }
        }
    }

    /**
     * 初始化Bugly
     */
    private void initBugly() {
        // The application context is used here rather than the service context.
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports upload only when the process name equals the package name, or when the name
        // could not be read (null). For example, a secondary process named with the package plus a
        // suffix does not match, so that process does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name padded with NUL characters. readLine
            // returns everything up to a newline or end of file, and returns null if the file is
            // empty.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // String.trim strips characters at or below U+0020, and NUL is one of them. So
                // "com.app\0\0" becomes "com.app", which the package-name comparison in initBugly
                // needs. The TextUtils check keeps trim from being called on null.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as an unreadable file, is printed, and the method then returns
            // null.
            throwable.printStackTrace();
        } finally {
            // The reader is closed in the finally block, on both the success path and the failure
            // path.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
    public Vibrator mVibrator;
}
