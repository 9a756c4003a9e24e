package com.qualavel.loveyinchuan.matters;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.enterprise.view.activity.EntDataActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static com.qualavel.loveyinchuan.home.HomeScreens.tap;
import static com.qualavel.loveyinchuan.matters.EntMattersTests.click;
import static com.qualavel.loveyinchuan.matters.EntMattersTests.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** The user and enterprise states are kept by singletons that later tests share: log out. */
    @After
    public void tearDown() {
        PreferenceUtils.getInstance().entLogout();
        PreferenceUtils.getInstance().logout();
    }

    /** A photo as the picker hands it back (its compressed copy on disk). */
    private static android.content.Intent picked(String name) throws Exception {
        // A real 40x30 PNG on disk. Both the path and the compressed path point to it.
        File file = File.createTempFile(name, ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        return new android.content.Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media)));
    }

    /** 企业实名认证：点一张照片可拍照或从相册选；四张照片齐了才上传，上传后企业资料页显示审核中 */
    @Test
    public void fourPhotosGoToReview() throws Exception {
        // User 4 owns enterprise E3.
        PreferenceUtils.getInstance().login(4, "token-of-user-4", "13800000004");
        PreferenceUtils.getInstance().setEntId("E3");
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // With no photos, upload is refused on the ID front first.
        click(activity, R.id.btn_upload);
        assertEquals("请选择身份证正面照片", ShadowToast.getTextOfLatestToast());
        tap(activity, "身份证正面照片");
        // Tapping a photo slot offers a list whose second item is the album.
        assertEquals("相册", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(1));

        // The request code picks the slot: front, reverse, hand-held, then licence. With the first
        // three filled, only the licence is still asked for.
        activity.onActivityResult(1111, Activity.RESULT_OK, picked("front"));
        activity.onActivityResult(2222, Activity.RESULT_OK, picked("reverse"));
        activity.onActivityResult(3333, Activity.RESULT_OK, picked("hand"));
        click(activity, R.id.btn_upload);
        assertEquals("请选择营业执执照照片", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(4444, Activity.RESULT_OK, picked("license"));
        click(activity, R.id.btn_upload);
        // Only with all four photos does the upload go to the backend.
        waitFor(() -> "上传成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        PreferenceUtils.getInstance().entLogin();
        EntDataActivity data = Robolectric.buildActivity(EntDataActivity.class).setup().get();
        // The review state comes from the backend, so wait for it.
        waitFor(() -> "审核中".equals(((TextView) data.findViewById(R.id.tvState)).getText().toString()));
    }
}
