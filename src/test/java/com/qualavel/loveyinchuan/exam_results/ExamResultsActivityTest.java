package com.qualavel.loveyinchuan.exam_results;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.matters.EntMattersTests;
import com.qualavel.loveyinchuan.exam_results.model.ExamDetailsInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.qualavel.loveyinchuan.matters.EntMattersTests.click;
import static com.qualavel.loveyinchuan.matters.EntMattersTests.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests of the exam score query, with the exam times and majors served by the local
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamResultsActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** The item dialog the last tap opened, once its list has come back from the backend. */
    private static ListView dialogList(Dialog before) throws InterruptedException {
        // Comparing with the dialog shown before keeps a dialog already open from passing for the
        // new list; pass null when none was open.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before);
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /**
     * Clicks a row using a freshly built row view, then idles the main looper so the click handler
     * has run before anything is asserted.
     */
    private static void pick(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 选择考试时间与专业，输入姓名、身份证号查询，打开成绩详情（标签行 + 考生行） */
    @Test
    public void chosenExamAndCandidateOpenTheScoreDetails() throws Exception {
        ExamResultsActivity activity = Robolectric.buildActivity(ExamResultsActivity.class).setup().get();
        click(activity, R.id.tv_time);
        ListView times = dialogList(null);
        assertEquals("2026年上半年事业单位公开招聘考试", times.getAdapter().getItem(0));
        pick(times, 0);
        assertEquals("2026年上半年事业单位公开招聘考试", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());

        // Kept so the next dialogList waits for the majors dialog, not this one.
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        click(activity, R.id.tv_major);
        ListView majors = dialogList(timeDialog);
        assertEquals(2, majors.getAdapter().getCount());
        pick(majors, 0);
        ((EditText) activity.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) activity.findViewById(R.id.et_ID)).setText("64010419900101123X");
        click(activity, R.id.btn_query);
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // Row 0 holds the labels and row 1 the candidate.
        ArrayList<ExamDetailsInfo> rows = next.getParcelableArrayListExtra("examInfos");
        assertEquals("159.5", rows.get(1).score3);

        PersonExamDetailActivity details = Robolectric.buildActivity(PersonExamDetailActivity.class, next).setup().get();
        assertEquals("总成绩", ((TextView) details.findViewById(R.id.tv_ped_score3_key)).getText().toString());
        assertEquals("159.5", ((TextView) details.findViewById(R.id.tv_ped_score3_value)).getText().toString());
        // This exam has no fourth score, so its row is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_ped_score4).getVisibility());
    }

    /** 未选专业、身份证号不合规、查无此人各有提示 */
    @Test
    public void missingChoicesAndUnknownCandidateAreRefused() throws Exception {
        ExamResultsActivity activity = Robolectric.buildActivity(ExamResultsActivity.class).setup().get();
        click(activity, R.id.tv_major);
        // Read at once without waiting: the major cannot be opened before a time is chosen.
        assertEquals("请先选择考试时间", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) activity.findViewById(R.id.et_ID)).setText("640104199001011231");
        click(activity, R.id.btn_query);
        // This ID is refused by the screen itself; the toast is read at once, with no wait for the
        // backend.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.tv_time);
        pick(dialogList(null), 0);
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        click(activity, R.id.tv_major);
        // The second major is picked; the candidate has no score under it, so the backend answers
        // with no result.
        pick(dialogList(timeDialog), 1);
        ((EditText) activity.findViewById(R.id.et_ID)).setText("64010419900101123X");
        click(activity, R.id.btn_query);
        waitFor(() -> "未查询到该考生的成绩".equals(ShadowToast.getTextOfLatestToast()));
    }
}
