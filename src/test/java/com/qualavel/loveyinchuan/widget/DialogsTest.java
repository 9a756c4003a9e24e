package com.qualavel.loveyinchuan.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.CataQuestionVO;
import com.qualavel.loveyinchuan.api.entity.NewSearchAreaBean;
import com.qualavel.loveyinchuan.api.entity.QuestionBean;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.qualavel.loveyinchuan.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Each call builds a fresh activity, so dialogs in one test never share a window.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Robolectric's paused main looper holds posted tasks until idled. Asserts after a show or
     * click come after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 在布局里找到显示 text 的那一行 */
    private static View row(ViewGroup parent, String text) {
        // Only direct TextView children are searched. A missing row fails the test instead of
        // returning null.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** 滚轮：点非当前行只滚到中间，再点它或点“确定”把所选地区交给调用方并关闭 */
    @Test
    public void areaDialogHandsTheChosenAreaToItsCaller() {
        List<String> chosen = new ArrayList<>();
        AreaDialog dialog = new AreaDialog(activity(), "选择地区", Arrays.asList("兴庆区", "金凤区", "西夏区"));
        dialog.setLisenter(chosen::add);
        dialog.show();
        idle();
        assertEquals("选择地区", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        WheelView wheel = dialog.findViewById(R.id.wheel_view);
        row(wheel, "金凤区").performClick();
        idle();
        // Index 1 is the position of 金凤区 in the list passed to the dialog.
        assertEquals(1, wheel.getCurrentItem());
        assertTrue(chosen.isEmpty());
        row(wheel, "金凤区").performClick();
        idle();
        assertEquals(Arrays.asList("金凤区"), chosen);
        assertFalse(dialog.isShowing());

        // chosen is shared with the first dialog. With no row touched, OK must deliver the first
        // item, which is appended after 金凤区.
        AreaDialog second = new AreaDialog(activity(), "选择地区", Arrays.asList("兴庆区", "金凤区"));
        second.setLisenter(chosen::add);
        second.show();
        idle();
        second.findViewById(R.id.ok).performClick();
        idle();
        assertEquals(Arrays.asList("金凤区", "兴庆区"), chosen);
        assertFalse(second.isShowing());
    }

    /** 问题：选中一个问题后“确定”把它的 fileid 交给调用方 */
    @Test
    public void questionDialogHandsTheChosenQuestionToItsCaller() {
        QuestionBean.DataDTO data = new QuestionBean.DataDTO();
        data.setQuestion("个体工商户设立登记");
        data.setCataQuestionVO(Arrays.asList(question("q1", "f-100", "是否已有经营场所"), question("q2", "f-200", "是否需要前置审批")));
        List<String> results = new ArrayList<>();
        QuestionDialog dialog = new QuestionDialog(activity(), data);
        dialog.setOnFinishListener(results::add);
        dialog.show();
        idle();
        assertEquals("办理《个体工商户设立登记》前需要回答以下问题:",
                ((TextView) dialog.findViewById(R.id.sub_title)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // RecyclerView creates no child views until it is measured and laid out. Without this,
        // getChildCount() is 0.
        layout(list);
        assertEquals(2, list.getChildCount());
        // The second row's question carries fileid f-200, which is what the caller must receive.
        list.getChildAt(1).performClick();
        idle();
        dialog.findViewById(R.id.btn_sure).performClick();
        idle();
        assertEquals(Arrays.asList("f-200"), results);
        assertFalse(dialog.isShowing());
    }

    /** 提示框：显示标题和内容，“确定”先回调再关闭；已显示时再调用只换文字 */
    @Test
    public void pushDialogShowsTheMessageAndCallsBackOnOk() {
        Activity activity = activity();
        MyPushDialog push = new MyPushDialog();
        int[] oks = {0};
        push.showDialog(activity, "办件通知", "您的申请已受理", () -> oks[0]++);
        idle();
        // This is the most recently shown dialog. It is still the latest after the second
        // showDialog call, so that call must reuse it rather than open another.
        Dialog shown = ShadowDialog.getLatestDialog();
        push.showDialog(activity, "办件通知", "您的申请已办结");
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertEquals("您的申请已办结", ((TextView) shown.findViewById(R.id.tv_pop_content)).getText().toString());
        // btn_left acts as OK. The callback must have run once and the dialog must be closed.
        shown.findViewById(R.id.btn_left).performClick();
        assertEquals(1, oks[0]);
        assertFalse(shown.isShowing());

        ModuleDialog module = new ModuleDialog(activity);
        module.show();
        // ModuleDialog is checked without idling. The first TextView anywhere under its content
        // frame must hold the module-building string.
        assertEquals(activity.getString(R.string.widgets_update_module_building),
                firstText((ViewGroup) module.findViewById(android.R.id.content)));
    }

    /** 区域和部门：先选区域（载入它的部门），再选部门，“确定”把部门的 fileId 交给调用方 */
    @Test
    public void filterDialogHandsTheChosenDepartmentToItsCaller() throws Exception {
        // Department rows load over the network from the test backend, so it must be running
        // before the dialog opens.
        backend.BackendServer.start();
        List<String> results = new ArrayList<>();
        FilterDialog dialog = new FilterDialog(activity(), Arrays.asList(area("银川市", "m-city"), area("金凤区", "m-jinfeng")));
        dialog.setOnFinishListener(results::add);
        dialog.show();
        RecyclerView depts = dialog.findViewById(R.id.dept_list);
        // The first area's departments load on open, and that area has two.
        waitForRows(depts, "市市场监督管理局");
        assertEquals(2, depts.getChildCount());
        // No department is chosen yet, so OK must neither deliver nor close.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertTrue(dialog.isShowing());

        RecyclerView areas = dialog.findViewById(R.id.area_list);
        layout(areas);
        // Picking the second area reloads the department list. The wait ends once its first row
        // appears.
        areas.getChildAt(1).performClick();
        waitForRows(depts, "金凤区行政审批服务局");
        assertEquals(1, depts.getChildCount());
        depts.getChildAt(0).performClick();
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals(Arrays.asList("file-jf-xzsp"), results);
        assertFalse(dialog.isShowing());
    }

    /**
     * The DTO is built from JSON through Gson, so the property names must match its serialized
     * field names.
     */
    private static NewSearchAreaBean.DataDTO area(String name, String modelId) {
        com.google.gson.JsonObject area = new com.google.gson.JsonObject();
        area.addProperty("name", name);
        area.addProperty("modelId", modelId);
        return new com.google.gson.Gson().fromJson(area, NewSearchAreaBean.DataDTO.class);
    }

    /** 等部门列表的第一行显示 first */
    private static void waitForRows(RecyclerView list, String first) {
        // Each of up to 100 rounds lays the list out again, because rows only exist after layout.
        // Between rounds it lets real time pass for the network callback.
        for (int i = 0; i < 100; i++) {
            layout(list);
            if (list.getChildCount() > 0
                    && first.equals(((TextView) list.getChildAt(0).findViewById(R.id.question)).getText().toString())) {
                return;
            }
            SplashActivityTest.idleReal();
        }
        throw new AssertionError("no department " + first);
    }

    /** 没有可选的：地区列表为空、未选问题时“确定”不回调，对话框不关 */
    @Test
    public void emptyChoicesKeepTheDialogsOpen() {
        List<String> chosen = new ArrayList<>();
        // An empty area list leaves nothing to deliver, so OK must keep the dialog open.
        AreaDialog area = new AreaDialog(activity(), "选择地区", new ArrayList<>());
        area.setLisenter(chosen::add);
        area.show();
        idle();
        area.findViewById(R.id.ok).performClick();
        idle();
        assertTrue(area.isShowing());

        QuestionBean.DataDTO data = new QuestionBean.DataDTO();
        data.setQuestion("事项");
        data.setCataQuestionVO(Arrays.asList(question("q1", "f-1", "问题")));
        QuestionDialog question = new QuestionDialog(activity(), data);
        question.setOnFinishListener(chosen::add);
        question.show();
        idle();
        // No question is checked, so OK must not call back.
        question.findViewById(R.id.btn_sure).performClick();
        assertTrue(question.isShowing());
        assertTrue(chosen.isEmpty());
    }

    private static CataQuestionVO question(String id, String fileId, String text) {
        CataQuestionVO q = new CataQuestionVO();
        q.setId(id);
        q.setFileid(fileId);
        q.setQuestion(text);
        q.setChecked(false);
        return q;
    }

    private static void layout(View view) {
        // Width is exactly 1080 and height is capped at 1920. The view is then laid out at its
        // measured height, so every row that fits gets a view.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Depth-first search in child order. Returns null when the tree has no TextView.
     */
    private static String firstText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
            if (child instanceof ViewGroup) {
                String text = firstText((ViewGroup) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
