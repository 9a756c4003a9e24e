/*
 * Starts the app's SDKs and shared singletons once, from the Application context. It builds the
 * shared HTTP client with a logging interceptor, configures the image picker and web core, and
 * sets crash reporting to upload only from the main process.
 */
package com.qualavel.loveyinchuan.base;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.SDKInitializer;
import com.symetor.cloudauthentication.application.CloudAuthenticationApplication;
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

public class EnvStarter {

    /**
     * context must be the Application itself, since it is cast to Application for the cloud
     * authentication and ARouter setup.
     */
    public static void init(Context context) {
        SDKInitializer.initialize(context);

        CloudAuthenticationApplication cloudAuthenticationApplication = new CloudAuthenticationApplication();
        cloudAuthenticationApplication.onCreate((Application) context);

        ARouter.init((Application) context);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);

        // Creates a "sample" directory on external storage when it is missing; the result of
        // mkdirs is not checked.
        File saveDirectory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "sample");
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }
        // Both timeouts are 10000 ms, which is 10 s each for connecting and reading.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("CESEC", true))//日志拦截器打印日志信息
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)//连接时间设置10秒
                .readTimeout(10000L, TimeUnit.MILLISECONDS)//读取时间设置10秒
                .build();
        OkHttpUtils.initClient(okHttpClient);

        //选择图片加载类
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setShowCamera(false);  //显示相机
        imagePicker.setSelectLimit(6);    //选中数量限制
        // Per their comments, the 800×800 focus sizes describe the crop frame, which
        // setCrop(false) leaves off here.
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

        ZXingLibrary.initDisplayOpinion(context);

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);


        // X5 setup reports back through this callback; only the view-init result is logged.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.d("X5WebView onViewInitFinished is " + b);
            }
        });

        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);

        MobSDK.init(context);

        initBugly(context);
    }

    /**
     * Marks this process as the upload process only when its name equals the package name, or when
     * the name cannot be read (null). For example, a process named with a ":remote" suffix gets
     * false.
     */
    private static void initBugly(Context context) {
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        if(processName == null || processName.equals(packageName)){
            strategy.setUploadProcess(true);
        } else{
            strategy.setUploadProcess(false);
        }


        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 根据Pid得到进程名
     */
    private static String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline; trim strips the trailing NUL padding, since
        // NUL is below space. Any error returns null, and finally closes the reader on both paths.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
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

}
