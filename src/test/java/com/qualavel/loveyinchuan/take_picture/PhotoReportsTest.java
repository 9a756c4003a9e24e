package com.qualavel.loveyinchuan.take_picture;

import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.answerPicker;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.backend;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.layout;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.locate;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.picture;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.texts;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.take_picture.model.Pic;
import com.qualavel.loveyinchuan.take_picture.view.MyPicActivity;
import com.qualavel.loveyinchuan.take_picture.view.PicDetailActivity;
import com.qualavel.loveyinchuan.take_picture.view.ProblemDetailActivity;
import com.qualavel.loveyinchuan.take_picture.view.TakePicReportActivity;
import com.qualavel.loveyinchuan.take_picture.view.VideoActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.location.LocationLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** 随手拍：发布、我的随手拍、详情（评论、点赞）、问题处理过程、视频播放 */
@RunWith(RobolectricTestRunner.class)
public class PhotoReportsTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        PreferenceUtils.getInstance().logout();
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** A picture as the list answers it for user 1. */
    private static Pic pic(String type, int id) throws Exception {
        for (JsonElement e : backend("v2/getPictureList", "{\"userId\":1,\"pictureType\":\"" + type + "\",\"pageSize\":50}")
                .getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("takeAPictureId").getAsInt() == id) return JSON.parseObject(e.toString(), Pic.class);
        }
        throw new AssertionError("no picture " + id);
    }

    /** 随手拍页（独立页面）：两个分类列出审核通过的记录和点赞、评论数；返回键关闭页面 */
    @Test
    public void photoPageListsApprovedPicturesByType() {
        com.qualavel.loveyinchuan.take_picture.view.TakePictureActivity activity = Robolectric.buildActivity(
                com.qualavel.loveyinchuan.take_picture.view.TakePictureActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> { layout(activity); return String.join("|", texts(root)).contains("北京路与正源街路口的井盖缺失"); });
        String shown = String.join("|", texts(root));
        assertTrue(shown, shown.contains("阅海公园的荷花开了"));
        assertTrue(shown, shown.contains("鼓楼步行街的夜景很漂亮"));
        assertFalse(shown, shown.contains("共享单车"));          // 待审核的不公开
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /** 定位服务给出位置（设置 baidu.location）；选两张相册图片、写内容，发布后记录待审核，图片随之上传 */
    @Test
    public void reportWithTwoPicturesIsStoredForReview() throws Exception {
        System.setProperty("baidu.location", "38.4873,106.2451");
        // 定位从头开始（前面测试的页面仍在观察定位）
        java.lang.reflect.Field instance = LocationLiveData.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TakePicReportActivity activity = Robolectric.buildActivity(TakePicReportActivity.class,
                new Intent().putExtra("pictureType", "1")).setup().get();
        TextView address = activity.findViewById(R.id.tvAddress);
        waitFor(() -> "宁夏回族自治区银川市金凤区".contentEquals(address.getText()));

        RecyclerView grid = activity.findViewById(R.id.recycler);
        layout(activity);
        grid.getChildAt(0).performClick();                      // “添加”格
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choose).clickOnItem(0);                         // 相册
        answerPicker(activity, picture("report_a"), picture("report_b"));
        layout(activity);
        assertEquals(3, grid.getAdapter().getItemCount());      // 两张图 + “添加”

        String content = "人行道上的路灯一直不亮，晚上走路很不安全 " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.etContent)).setText(content);
        activity.findViewById(R.id.tv_right).performClick();     // 发布
        waitFor(activity::isFinishing);
        assertEquals("您的随手拍已经上传成功待审核，请等待审核通知", ShadowToast.getTextOfLatestToast());

        JsonObject stored = null;
        for (JsonElement e : backend("v2/myPictures", "{\"userId\":1,\"pageSize\":50}").getAsJsonArray("data")) {
            if (b64(content).equals(e.getAsJsonObject().get("content").getAsString())) stored = e.getAsJsonObject();
        }
        assertEquals("warning", stored.get("pictureType").getAsString());
        assertEquals(0, stored.get("approveState").getAsInt());
        assertEquals("中国宁夏回族自治区银川市金凤区", stored.get("address").getAsString());
        assertEquals("106.2451", stored.get("coordX").getAsString());
        assertEquals(2, stored.getAsJsonArray("mediaList").size());
    }

    /** 选满六张图后删去一张：列表收到的增删与格数相符（五张图 + 重新出现的“添加”格） */
    @Test
    public void deletingFromAFullGridBringsBackTheAddCell() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TakePicReportActivity activity = Robolectric.buildActivity(TakePicReportActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        layout(activity);
        grid.getChildAt(0).performClick();                      // “添加”格
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        answerPicker(activity, picture("full_1"), picture("full_2"), picture("full_3"),
                picture("full_4"), picture("full_5"), picture("full_6"));
        layout(activity);
        assertEquals(6, grid.getAdapter().getItemCount());      // 已满，没有“添加”格

        int[] reported = {grid.getAdapter().getItemCount()};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reported[0] -= itemCount;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported[0] += itemCount;
            }
        });
        grid.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(grid.getAdapter().getItemCount(), reported[0]);
    }

    /** 发布前的检查：无定位、无内容、不足10字、无图片 */
    @Test
    public void reportIsRefusedWithoutLocationTextOrPictures() throws Exception {
        TakePicReportActivity activity = Robolectric.buildActivity(TakePicReportActivity.class).setup().get();
        View publish = activity.findViewById(R.id.tv_right);
        EditText content = activity.findViewById(R.id.etContent);
        setLocation(activity, null);
        publish.performClick();
        assertEquals("定位失败，一会儿在试试吧..", ShadowToast.getTextOfLatestToast());
        locate(38.4873, 106.2451, "银川市金凤区");
        publish.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("太短了");
        publish.performClick();
        assertEquals("稍微多写点呗，最少10个字哦..", ShadowToast.getTextOfLatestToast());
        content.setText("这里的垃圾桶已经满了好几天没有清理");
        publish.performClick();
        assertEquals("先拍两张照片呗..", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static void setLocation(TakePicReportActivity activity, Object value) throws Exception {
        java.lang.reflect.Field f = TakePicReportActivity.class.getDeclaredField("location");
        f.setAccessible(true);
        f.set(activity, value);
    }

    /** 我的随手拍：只列本人的记录，新的在前，带审核状态 */
    @Test
    public void myReportsListTheUsersPicturesWithTheirState() {
        MyPicActivity activity = Robolectric.buildActivity(MyPicActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        layout(activity);
        String shown = String.join("|", texts(list));
        assertTrue(shown, shown.contains("小区门口的共享单车乱停乱放，堵住了消防通道。|2026-12-10|待审核"));
        assertTrue(shown, shown.contains("鼓楼步行街的夜景很漂亮，灯光秀吸引了很多市民和游客。|2026-12-05|审核通过"));
        assertFalse(shown, shown.contains("阅海公园"));          // 另一位用户的
        assertTrue(shown.indexOf("共享单车") < shown.indexOf("鼓楼"));
    }

    /** 详情：内容、评论列表；点赞记入并可取消；发表评论后重新拉取；敏感词被拒 */
    @Test
    public void detailShowsCommentsAndTakesLikesAndComments() throws Exception {
        Pic pic = pic("beauty", 1);
        assertFalse(pic.isLike());
        PicDetailActivity activity = Robolectric.buildActivity(PicDetailActivity.class,
                new Intent().putExtra("title", "最美银川").putExtra("pic", pic)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> { layout(activity); return String.join("|", texts(list)).contains("真美，周末也去看看！"); });
        String shown = String.join("|", texts(activity.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("阅海公园的荷花开了"));
        assertTrue(shown, shown.contains("另一位用户|2026-11-30|早上去人少，拍照更好看。"));

        TextView likes = activity.findViewById(R.id.tvLikeCount);
        assertEquals("1", likes.getText().toString());
        activity.findViewById(R.id.ivLike).performClick();
        waitFor(() -> "2".contentEquals(likes.getText()));
        assertTrue(pic("beauty", 1).isLike());
        activity.findViewById(R.id.sbLike).performClick();
        waitFor(() -> "1".contentEquals(likes.getText()));
        assertFalse(pic("beauty", 1).isLike());

        EditText box = activity.findViewById(R.id.etComment);
        box.requestFocus();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnComment).getVisibility());
        box.setText("这里有赌博活动");
        activity.findViewById(R.id.btnComment).performClick();
        waitFor(() -> "你输入的内容包含敏感词，请编辑后重新发送。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("这里有赌博活动", box.getText().toString());

        String comment = "荷花真好看 " + System.nanoTime();
        box.setText(comment);
        activity.findViewById(R.id.btnComment).performClick();
        waitFor(() -> { layout(activity); return String.join("|", texts(list)).contains(comment); });
        assertEquals("", box.getText().toString());
        assertTrue(backend("pictureCommentList", "{\"takeAPictureId\":1}").toString().contains(b64(comment)));
    }

    /** 问题上报的详情：处理过程按记录显示 */
    @Test
    public void problemDetailShowsItsProcess() throws Exception {
        ProblemDetailActivity activity = Robolectric.buildActivity(ProblemDetailActivity.class,
                new Intent().putExtra("title", "文明银川").putExtra("pic", pic("warning", 3))).setup().get();
        ListView processes = activity.findViewById(R.id.lvProcesses);
        waitFor(() -> processes.getVisibility() == View.VISIBLE);
        layout(activity);
        assertEquals("处理过程", ((TextView) activity.findViewById(R.id.tv_process)).getText().toString());
        String shown = String.join("|", texts(activity.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("北京路与正源街路口的井盖缺失"));
        assertTrue(shown, shown.contains("银川市金凤区北京中路与正源北街交叉口|2026-12-08"));
        assertTrue(shown, shown.contains("已受理|您反映的问题已受理，已转金凤区市政管理所处理。|2026-12-08 10:12:00"));
        assertTrue(shown, shown.contains("已处理|井盖已补装，现场已恢复正常通行。|2026-12-09 16:30:00"));
        assertEquals(2, ((android.widget.GridView) activity.findViewById(R.id.gvImages)).getAdapter().getCount());
    }

    /** 视频：在审核通过的视频随手拍详情里点视频，打开即播放，离开时暂停，关闭按钮结束页面 */
    @Test
    public void videoOfAReportPlaysPausesAndCloses() throws Exception {
        PicDetailActivity detail = Robolectric.buildActivity(PicDetailActivity.class,
                new Intent().putExtra("title", "最美银川").putExtra("pic", pic("beauty", 5))).setup().get();
        layout(detail);
        detail.findViewById(R.id.ivImage).performClick();
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), played.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<VideoActivity> controller = Robolectric.buildActivity(
                VideoActivity.class, played).setup();
        VideoActivity activity = controller.get();
        android.widget.VideoView video = activity.findViewById(R.id.videoView);
        assertEquals("https://server.example:5000/loveyc-web/upload/river.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_play).getVisibility());
        controller.pause();
        assertFalse(video.isPlaying());
        View close = null;
        for (View v : activity.findViewById(R.id.media_controller).getTouchables()) {
            if (v instanceof TextView && "关闭".contentEquals(((TextView) v).getText())) close = v;
        }
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
