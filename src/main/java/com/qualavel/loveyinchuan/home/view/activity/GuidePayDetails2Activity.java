/*
 * Shows a guide page with three form downloads, opened via the route "/home/guide_pay_details2".
 * initView first lets ARouter fill the title from the intent and then shows it. After that it asks
 * for storage permission if writing is not yet granted. Each download icon maps to one form name
 * and URL. The user confirms in a dialog, and the URL is then handed to whatever app handles it
 * through an ACTION_VIEW browsable intent.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.core.app.ActivityCompat;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;

/**
 * Callers navigate by this path; it must match the path they use with ARouter.
 */
@Route(path = "/home/guide_pay_details2")
public class GuidePayDetails2Activity extends BaseActivity{
    @Autowired
    String title;
    /**
     * Request code passed with the permission request so a permission result can be matched to it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_pay_details2;
    }

    @Override
    protected void initView() {
        // Injection must come before setTitle, since title stays null until then.
        ARouter.getInstance().inject(this);
        setTitle(title,true);
        verifyStoragePermissions(this);
    }


    @OnClick({R.id.ivDownload1, R.id.ivDownload2, R.id.ivDownload3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDownload1:
                downloadFile(1);
                break;
            case R.id.ivDownload2:
                downloadFile(2);
                break;
            case R.id.ivDownload3:
                downloadFile(3);
                break;
        }
    }

    /**
     * Maps the icon index 1–3 to a form name and its URL. Any other index leaves both at their
     * initial values.
     */
    private void downloadFile(int download) {
        String name = "";
        String downloadUrl = "";
        switch (download) {
            case 1:
                name = "锅炉用户业务受理单";
                downloadUrl = "https://downloads.example:5000/static/word/guolu.doc";
                break;
            case 2:
                name = "餐饮用户业务受理单";
                downloadUrl = "https://downloads.example:5000/static/word/canyin.doc";
                break;
            case 3:
                name = "工商用户改造申请单";
                downloadUrl = "https://downloads.example:5000/static/word/gongshang.docx";
                break;
        }
        // downloadUrl is reassigned in the switch, so it is not effectively final; this copy lets
        // the lambda capture it.
        String url = downloadUrl;
        new AlertDialog.Builder(this).setTitle("确定下载" + name + "吗?")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The download itself is left to the app that handles the URL, so this
                    // activity does no network work.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions(Activity activity) {

        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only the write permission is checked, but both read and write are requested together
            // in one prompt.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            // Failures are only printed, so the screen still opens when the permission check
            // throws.
            e.printStackTrace();
        }
    }

}
