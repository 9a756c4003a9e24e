package com.qualavel.loveyinchuan.complain;

import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.answerPicker;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.backend;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.layout;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.picture;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.texts;
import static com.qualavel.loveyinchuan.take_picture.PhotosComplainTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.complain.model.ComplainConsultRecordBean;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 投诉咨询：提交（标题、内容、图片）、按日期查记录、记录详情 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @Before
    public void setUp() throws Exception {
        // Every test runs as user 1, and the backend queries below ask for user 1's records.
        backend.BackendServer.start();
        ARouter.init(RuntimeEnvironment.getApplication());
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
    }

    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
    }

    /** 带一张相册图片和一张拍照提交，记录以“处理中”存下 */
    @Test
    public void complaintWithPicturesIsFiled() throws Exception {
        ComplainAddActivity activity = Robolectric.buildActivity(ComplainAddActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.cc_pic_rcv);
        // RecyclerView children exist only after layout, so layout runs before each tap on a cell.
        layout(activity);
        grid.getChildAt(0).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);     // 相册
        answerPicker(activity, picture("complain_a"));
        layout(activity);
        // After one picture the add cell moves to index 1.
        grid.getChildAt(1).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);     // 相机
        answerPicker(activity, picture("complain_b"));
        // Two pictures plus the add cell make 3 items.
        assertEquals(3, grid.getAdapter().getItemCount());

        // nanoTime makes the title unique, so the record can be told apart from records stored by
        // earlier runs.
        String title = "公交站牌损坏 " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.complain_consult_title)).setText(title);
        EditText content = activity.findViewById(R.id.complain_consult_content);
        content.setText("北京路公交站的站牌被撞坏了，看不清线路信息。");
        // The counter shows typed characters out of 500. The content is 22 characters long,
        // counting both punctuation marks.
        assertEquals("22/500", ((TextView) activity.findViewById(R.id.complain_consult_num)).getText().toString());
        click(activity.findViewById(R.id.cc_confirm));
        waitFor(activity::isFinishing);
        assertEquals("提交成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        JsonObject stored = null;
        // Scans user 1's records with sourceId "2" for this title. If none matches, stored stays
        // null and the next line throws.
        for (JsonElement e : backend("KXTDataGet", "{\"userId\":1,\"sourceId\":\"2\"}").getAsJsonArray("data")) {
            if (title.equals(e.getAsJsonObject().get("Title").getAsString())) stored = e.getAsJsonObject();
        }
        assertEquals("处理中", stored.get("StateName").getAsString());
        assertEquals("北京路公交站的站牌被撞坏了，看不清线路信息。", stored.get("Content").getAsString());
        // Only the two pictures are stored; the add cell is not uploaded.
        assertEquals(2, stored.getAsJsonArray("ImageList").size());
    }

    /** 提交前的检查：标题、内容、字数、图片 */
    @Test
    public void complaintIsRefusedWithAnEmptyField() {
        ComplainAddActivity activity = Robolectric.buildActivity(ComplainAddActivity.class).setup().get();
        View submit = activity.findViewById(R.id.cc_confirm);
        EditText title = activity.findViewById(R.id.complain_consult_title);
        EditText content = activity.findViewById(R.id.complain_consult_content);
        // The checks run in order (title, content, at least 10 characters, pictures), and each tap
        // reports only the first one that fails. "太吵了" is 3 characters; the next content is 20, so
        // it passes the length check and only the missing pictures stop it.
        click(submit);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        title.setText("噪音扰民");
        click(submit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("太吵了");
        click(submit);
        assertEquals("稍微多写点呗，最少10个字哦..", ShadowToast.getTextOfLatestToast());
        content.setText("楼下的烧烤店每天营业到凌晨两点，非常吵。");
        click(submit);
        assertEquals("先拍两张照片呗..", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** A tap; the button's debouncing lets the next tap through once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** 记录列表：默认近一个月；在日期框里选更早的开始日期再查询，更早的记录也列出 */
    @Test
    public void recordsAreListedByTheChosenDates() {
        ComplainConsultRecordActivity activity = Robolectric.buildActivity(ComplainConsultRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the loading dialog to close before the list is read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        layout(activity);
        String shown = String.join("|", texts(list));
        assertFalse(shown, shown.contains("咨询新生儿落户办理材料"));     // 2026-10-05，一个月之前
        assertFalse(shown, shown.contains("道路施工噪音扰民"));           // 另一位用户的

        click(activity.findViewById(R.id.ccr_start_time_tv));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dp_date)).updateDate(2026, 9, 1);
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("2026-10-01", ((TextView) activity.findViewById(R.id.ccr_start_time_tv)).getText().toString());
        click(activity.findViewById(R.id.ccr_search));
        // The query answers asynchronously; the list is laid out again on each poll until the
        // older record appears.
        waitFor(() -> { layout(activity); return String.join("|", texts(list)).contains("咨询新生儿落户办理材料"); });
        shown = String.join("|", texts(list));
        assertTrue(shown, shown.contains("投诉|小区供暖温度不达标|已办结|2026-11-20 09:15:00"));
        assertTrue(shown, shown.contains("咨询|咨询新生儿落户办理材料|处理中|2026-10-05 14:30:00"));
        // The newer record is listed before the older one.
        assertTrue(shown.indexOf("供暖") < shown.indexOf("落户"));

        // 结束日期早于开始日期时不采用
        click(activity.findViewById(R.id.ccr_end_time_tv));
        picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dp_date)).updateDate(2026, 8, 1);
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.ccr_end_time_tv)).getText().toString());
    }

    /** 记录详情：状态、类型、标题、内容、结果、图片和处理过程 */
    @Test
    public void recordDetailShowsPicturesAndProcess() throws Exception {
        ComplainConsultRecordBean record = null;
        // Fetches the record with DataID "1"; if several came back, the last one would be used.
        for (JsonElement e : backend("KXTDataGet", "{\"userId\":1,\"DataID\":\"1\"}").getAsJsonArray("data")) {
            record = JSON.parseObject(e.toString(), ComplainConsultRecordBean.class);
        }
        CCRecordDetailActivity activity = Robolectric.buildActivity(CCRecordDetailActivity.class,
                new Intent().putExtra("recordBean", record)).setup().get();
        RecyclerView pictures = activity.findViewById(R.id.ccrd_pic_rcv);
        // The picture adapter is set asynchronously, so the test waits for it before layout.
        waitFor(() -> pictures.getAdapter() != null);
        layout(activity);
        assertEquals(2, pictures.getAdapter().getItemCount());
        String shown = String.join("|", texts(activity.getWindow().getDecorView()));
        // Texts are joined with "|" in view order, so these checks also fix the order of each
        // label and its value.
        assertTrue(shown, shown.contains("已办结|创建日期|2026-11-20 09:15:00|诉求类型|投诉|诉求标题|小区供暖温度不达标|具体描述|"));
        assertTrue(shown, shown.contains("处理结果|经热力公司检修，室温已达到十八度以上。"));
        assertTrue(shown, shown.contains("已转办|2026-11-20 10:00:00|12345热线  王敏|已转银川市热力公司处理"));
        assertTrue(shown, shown.contains("已完成|2026-11-22 15:40:00|银川市热力公司  李强|已上门检修管网，室温恢复正常"));
    }
}
