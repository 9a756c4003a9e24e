package com.qualavel.loveyinchuan.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionControllerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        // External storage is marked mounted so the download directory is available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resetting dialogs keeps one test's dialog from being found by updateDialog in the next.
        ShadowDialog.reset();
    }

    /**
     * Returns the latest dialog only when it is the update dialog, recognised by its load_progress
     * view; otherwise null.
     */
    private static Dialog updateDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.findViewById(R.id.load_progress) != null ? latest : null;
    }

    /** 服务器上的最新版本（3006）高于安装的 3005：弹出更新内容，“立即更新”下载安装包，包的签名不符时不安装 */
    @Test
    public void aNewerVersionOffersTheDownload() throws Exception {
        // The check runs over the network; poll up to 100 times, about 5 seconds.
        UpdateVersionController.getInstance(activity).CheckUpdateInfo();
        for (int i = 0; i < 100 && updateDialog() == null; i++) {
            SplashActivityTest.idleReal();
        }
        Dialog dialog = updateDialog();
        assertEquals("V3.0.6", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals("新增办事指南\n优化首页加载速度", ((TextView) dialog.findViewById(R.id.content)).getText().toString());

        dialog.findViewById(R.id.ok).performClick();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.btn_container).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.load_progress).getVisibility());
        // The dialog closes once the download has finished.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            SplashActivityTest.idleReal();
        }
        assertFalse(dialog.isShowing());
        // "myApk" is appended with no separator, e.g. ".../files" + "myApk" gives
        // ".../filesmyApk".
        File apk = new File(activity.getExternalFilesDir(null).getPath() + "myApk", "aycApp.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("PK-placeholder"));
        // The downloaded package's signature does not match, so no install screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** 安装的已是服务器上的最新版本：不提示更新 */
    @Test
    public void theSameVersionOffersNothing() throws Exception {
        PackageInfo installed = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName());
        // Setting the installed versionCode to 3006 matches the server; equal versions show no
        // dialog.
        installed.versionCode = 3006;
        UpdateVersionController.getInstance(activity).CheckUpdateInfo();
        // A fixed 40 rounds, about 2 seconds, because there is no dialog to wait for.
        for (int i = 0; i < 40; i++) {
            SplashActivityTest.idleReal();
        }
        assertNull(updateDialog());
    }
}
