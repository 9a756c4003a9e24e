package com.qualavel.loveyinchuan.update;

import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualavel.loveyinchuan.MainActivity;
import com.qualavel.loveyinchuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradUtilTest {

    @After
    public void tearDown() {
        // Without the reset, the null check in the second test would see the first test's dialog.
        ShadowDialog.reset();
    }

    /** 旧版首页打开时检查更新（checkUpdate）：仓库里最新的 3.0.6 高于本机的 3.0.5，对话框给出版本和更新内容 */
    @Test
    public void theShellsStartOffersTheNewerRelease() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 3.0.6", shadowOf(dialog).getTitle().toString());
        assertEquals("新增办事指南\n优化首页加载速度", shadowOf(dialog).getMessage().toString());
    }

    /** 我的 → 检查更新：仓库里最新的就是本机的 3.0.5 时不弹对话框，提示已是最新 */
    @Test
    public void theSameVersionOffersNone() throws Exception {
        BackendServer.start();
        // The backend store is shared. The newest release is swapped for a copy at 3.0.5 / 3005,
        // then put back in finally so other tests still see 3.0.6.
        JsonArray releases = BackendServer.store("appVersions").getAsJsonArray();
        int last = releases.size() - 1;
        JsonObject newest = releases.get(last).getAsJsonObject();
        // A copy is edited so the original entry stays intact for restoring.
        JsonObject same = newest.deepCopy();
        same.addProperty("ivTitle", "3.0.5");
        same.addProperty("ivVersonNumber", "3005");
        releases.set(last, same);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.rb_my).performClick();
            // The "my" screen is built after the tab click, so wait until the update row exists.
            waitFor(() -> activity.findViewById(R.id.rlUpdata) != null);
            activity.findViewById(R.id.rlUpdata).performClick();
            waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            releases.set(last, newest);
        }
    }
}
