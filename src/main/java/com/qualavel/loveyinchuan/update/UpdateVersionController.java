/*
 * Checks the server for a newer build, shows an update dialog, downloads the package, verifies it
 * and hands it to the system installer. CheckUpdateInfo must run first: it records the installed
 * versionCode and, on a good response, fills info and calls updateApp, which opens the dialog.
 * Pressing ok runs downLoadApk, whose background thread calls getFileFromServer,
 * matchesInstalledSignature and installApk in that order. That thread uses the dialog, progress
 * bar and info fields that the earlier steps set. Any failure in the thread closes the dialog and
 * logs.
 */
package com.qualavel.loveyinchuan.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.UpdateBean;
import com.qualavel.loveyinchuan.widget.GradientProgressBar;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * apk更新
 */
public class UpdateVersionController {

    private final Context context;
    private Dialog dialog;
    private GradientProgressBar gradientProgressBar;
    private LinearLayout btnContainer;
    private int versionCode;
    private AppUpdateInfo info;

    /**
     * Each call builds a new controller, so its fields hold the state of one check only.
     */
    public static UpdateVersionController getInstance(Context con) {
        return new UpdateVersionController(con);
    }

    private UpdateVersionController(Context con) {
        this.context = con;
    }

    public void CheckUpdateInfo() {
        // getVersionCode returns -1 on failure, so any parsed server version of 0 or more then
        // counts as newer.
        versionCode = getVersionCode(context);
        NetUtils.getApiNoToken().getUpdateMsg()
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        // The check goes on only with HTTP 200, a non-null body and an inner code
                        // of 200; any other response ends it silently.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                UpdateBean b=response.body();
                                if(200==b.getCode()){
                                    UpdateBean.DataBean bean=b.getData();
                                    String ve=bean.getIvVersonNumber();
                                    try{
                                        // For example, with 12 installed, a server value of "13"
                                        // opens the dialog and "12" does nothing. A non-numeric
                                        // value such as "1.3" throws NumberFormatException, which
                                        // the catch below logs.
                                        int ver=Integer.parseInt(ve);

                                        if(ver > versionCode){
                                            String url=bean.getIvUpaddress();
                                            String name=bean.getIvTitle();
                                            String forceUpdate = bean.getIvForceupdate();
                                            info = new AppUpdateInfo();
                                            info.setUrl(url);
                                            info.setVercode(ver);
                                            info.setVername(name);
                                            info.setForceUpp(forceUpdate);
                                            String contend=bean.getIvContent();
                                            // The content is HTML; only the text of the first p
                                            // element is kept, and each '@' becomes a line break,
                                            // so "a@b" shows as two lines. With no p element,
                                            // get(0) throws, the catch logs it, and no dialog
                                            // appears.
                                            Document document = Jsoup.parse(contend);
                                            String newStr =  document.getElementsByTag("p").get(0).text();
                                            info.setUppcontent(newStr.replaceAll("@","\n"));
                                            updateApp();
                                        }

                                    }catch (Exception e){
                                        Logger.e("解析:"+e);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    private void updateApp() {
        if (info != null) {
            // Repeats the version comparison, so updateApp shows nothing unless info holds a newer
            // version.
            if (info.getVercode() > versionCode) {
                showUpdateDialog();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showUpdateDialog() {
        dialog = new Dialog(context, android.R.style.Theme_Dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_update_version);
        // With outside touches and Back both disabled, only the cancel and ok buttons act on the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView content = dialog.findViewById(R.id.content);
        gradientProgressBar = dialog.findViewById(R.id.load_progress);
        btnContainer = dialog.findViewById(R.id.btn_container);

        TextView version = dialog.findViewById(R.id.version);
        version.setText("V" + info.getVername());
        content.setText(info.getUppcontent());

        dialog.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.ok).setOnClickListener(v -> {
            // INVISIBLE, unlike GONE, keeps the buttons' space in the layout; hiding them also
            // stops a second tap from starting another download.
            btnContainer.setVisibility(View.INVISIBLE);
            gradientProgressBar.setVisibility(View.VISIBLE);
            downLoadApk();
        });
        dialog.show();

    }

    private void downLoadApk() {
        final String state = Environment.getExternalStorageState();
        // Storage is checked on the calling thread so the toast can show; when it is not mounted,
        // no download starts.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "SD卡不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    // Returns null if storage is no longer mounted; matchesInstalledSignature then
                    // returns false and the exception path runs.
                    File file = getFileFromServer(info.getUrl());
                    sleep(1000);
                    // Installation goes on only when the archive's package name equals this app's
                    // and its signature set equals the installed one.
                    if (!matchesInstalledSignature(file)) {
                        throw new IllegalStateException("安装包校验失败");
                    }
                    installApk(file);
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    Logger.i("应用安装失败");
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private File getFileFromServer(String path) throws Exception {
        File file = null;
        //如果相等的话表示sd卡存
        //在并且可以用
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //获取到文件的大小
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            // getContentLength returns -1 when the server sends no length.
            int lenght = conn.getContentLength();
            InputStream is = conn.getInputStream();

            String localPath = Objects.requireNonNull(context.getExternalFilesDir(null)).getPath();
            // The directory path is made by appending "myApk" straight to the files-directory path
            // string.
            file = new File(localPath + "myApk");
            if (!file.exists()) {
                file.mkdir();
            }
            // Every download writes the same file name; FileOutputStream truncates it, so an
            // earlier download is overwritten.
            file = new File(file + "/aycApp.apk");
            if (!file.exists()) {
                file.createNewFile();
            }
            int count = 0;
            //缓存
            byte[] buf = new byte[1024];
            int len = 0;
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            while ((len = bis.read(buf)) != -1) {
                fos.write(buf, 0, len);
                count += len;
                // 文件大小未知或过小时无法计算进度
                if (lenght >= 100) {
                    //获取进度百分比，并显示在滚动条中
                    int progress = (count / (lenght / 100));
                    //更新进度
                    gradientProgressBar.setProgressValue(progress);
                    // postInvalidate requests a redraw from this non-UI thread.
                    gradientProgressBar.postInvalidate();
                }
            }
            fos.close();
            bis.close();
            is.close();

        }
        return file;
    }

    @SuppressWarnings("deprecation")
    private boolean matchesInstalledSignature(File apk) {
        if (apk == null || !apk.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the package name and signatures from the downloaded archive without installing it.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // The signatures are compared as sets, so order is ignored and every certificate must
            // appear on both sides.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.qualavel.loveyinchuan.fileprovider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Hands the archive to the installer activity; run dismisses the dialog after this
        // returns.
        context.startActivity(intent);
    }
    // 获取apk版本名称
    public static String getVerName(Context context) {
        // Stays empty if the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }
    /*获取设备中的版本号*/
    public static int getVersionCode(Context ctx) {
        int version = -1;
        try {
            version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

}
