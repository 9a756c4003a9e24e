/*
 * Hosts the app's main screen. On initView it requests location, camera, phone-state and storage
 * permissions, shows a BottomTabFragment opened at the tab from the "jump_posotion" extra,
 * notifies EntInfoLiveData and starts an upgrade check. Once every requested permission is granted
 * under request code 100, it initializes the navigation SDK through NaviSdkInitViewModel. Later
 * intents, activity results and back presses go to the fragment created in initView, so that
 * method must run first.
 */
package com.qualavel.loveyinchuan;

import androidx.lifecycle.ViewModelProviders;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BottomTabFragment;
import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.home.view.fragment.HomeFragment;
import com.qualavel.loveyinchuan.upgrade.UpgradUtil;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;
import com.qualavel.loveyinchuan.vm.NaviSdkInitViewModel;
import com.jaeger.library.StatusBarUtil;
import com.vector.update_app.UpdateCallback;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity {

    /**
     * Created in initView; onActivityResult and onNewIntent dereference it without a null check,
     * so they rely on initView having run.
     */
    private BottomTabFragment bottomTabFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private long exitTime = 0;

    /**
     * Sent as one request under code 100 whenever any single one of these is missing.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initView() {
        initPermission();
        // Falls back to tab 0 when the extra is absent.
        bottomTabFragment = BottomTabFragment.newInstance(getIntent().getIntExtra("jump_posotion", 0));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main_content, bottomTabFragment)
                .commit();
        EntInfoLiveData.get().notifyEntInfoChanged();
        updataVersion();
    }

    private void updataVersion() {
        // All three callbacks are empty, so this activity reacts to none of the upgrade outcomes.
        UpgradUtil.checkForUpgrade(this, new UpdateCallback() {
            @Override
            protected void noNewApp(String error) {

            }

            @Override
            protected void onBefore() {

            }

            @Override
            protected void onAfter() {

            }
        });
    }

    private void initPermission() {
        // If all five are already granted, no request is made, so onRequestPermissionsResult is
        // never reached from here and the navigation SDK is not initialized by this path.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean hasPermission = true;
            // The loop stops at the first denial, so the failure toast appears once and SDK
            // initialization is skipped.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    ToastUtils.showToast("导航功能权限获取失败!");
                    break;
                }
            }
            if (hasPermission) {
                // The view model is scoped to this activity, so a repeated grant reuses the same
                // instance.
                NaviSdkInitViewModel mNaviSdkViewModel = ViewModelProviders.of(this).get(NaviSdkInitViewModel.class);
                mNaviSdkViewModel.initBaiduNaviSDK(this, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is forwarded only when the home fragment exists, the request code is 1 and the
        // result is RESULT_OK; all others are dropped.
        if (bottomTabFragment.homeFragment != null) {
            HomeFragment homeFragment = bottomTabFragment.homeFragment;
            switch (requestCode) {
                case 1:
                    if (resultCode == RESULT_OK) {
                        bottomTabFragment.homeFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: exitTime 0 and a press at 10000 gives a gap above 2000, so the hint shows
            // and exitTime becomes 10000; a press at 11500 gives a gap of 1500 and exits.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Tracked activities are closed and this one finished before the process is
                // killed, so nothing is left to resume.
                MyApplication.exitActivity();
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never
            // finishes the activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra leaves the current tab unchanged.
        if (intent.hasExtra("jump_posotion")) {
            bottomTabFragment.switchTab(intent.getIntExtra("jump_posotion", 0));
        }
    }

    @Override
    protected void initStatusBar() {
        // Alpha 0 with no offset view gives a fully transparent status bar, and setDarkMode
        // switches its icons to the dark style.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

}
