package com.qualavel.loveyinchuan.matters;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualavel.loveyinchuan.matters.EntMattersTests.click;
import static com.qualavel.loveyinchuan.matters.EntMattersTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MattersFormsTest {
    private static final String COMPANY = "银川市凤城商贸有限公司";

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** Every shown field filled as its kind asks (each field's id is its name), every shown box ticked. */
    private static void fill(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            String name = view.getResources().getResourceEntryName(view.getId());
            String lower = name.toLowerCase();
            ((EditText) view).setText(lower.contains("phone") || lower.contains("tel") ? "13900000001"
                    : lower.contains("email") ? "fengcheng@example.com"
                    : lower.contains("post") ? "750001"
                    : lower.contains("date") ? "2026-01-05"
                    : lower.contains("code") || lower.contains("id") || lower.contains("sfz") || lower.contains("mobile") ? "64010419900101123X"
                    : "10");
        } else if (view instanceof CheckBox && !(view instanceof RadioButton)) {
            ((CheckBox) view).setChecked(true);
        } else if (view instanceof RadioButton) {
            String name = view.getResources().getResourceEntryName(view.getId());
            ((RadioButton) view).setChecked(!name.contains("N") && !name.endsWith("no") || name.contains("Name"));
        } else if (view instanceof TextView && view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (name.contains("Time") || name.contains("Date")) {
                ((TextView) view).setText(name.contains("End") ? "2031-01-04" : "2026-01-05");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Fills and sends a new form, then opens it again by the id the save handed back. */
    private static void sendAndReopen(Class<? extends Activity> screen, String formType) throws Exception {
        Intent start = new Intent().putExtra("formType", formType);
        Activity form = Robolectric.buildActivity(screen, start).setup().get();
        click(form, R.id.btn_commit);
        String refused = ShadowToast.getTextOfLatestToast();
        assertTrue(screen.getSimpleName() + " sent an empty form", refused != null && !refused.equals("上报成功"));
        fill(form.getWindow().getDecorView());
        ((EditText) form.findViewById(R.id.etCompanyName)).setText(COMPANY);
        click(form, R.id.btn_commit);
        waitFor(() -> form.isFinishing());
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        String id = shadowOf(form).getResultIntent().getStringExtra("id");

        Activity again = Robolectric.buildActivity(screen, new Intent(start).putExtra("formId", id)).setup().get();
        waitFor(() -> COMPANY.equals(((EditText) again.findViewById(R.id.etCompanyName)).getText().toString()));
    }

    /** 第三类医疗器械经营许可申请：空表被拦下，填好上报后按返回的 id 可再打开 */
    @Test
    public void medicalApply() throws Exception {
        sendAndReopen(MedicalApplyActivity.class, null);
    }

    /** 经营方式只勾“零售兼营”：再打开时“零售”不跟着勾上 */
    @Test
    public void medicalApplyTellsRetailFromPartRetail() throws Exception {
        Activity form = Robolectric.buildActivity(MedicalApplyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fill(form.getWindow().getDecorView());
        ((EditText) form.findViewById(R.id.etCompanyName)).setText(COMPANY);
        ((CheckBox) form.findViewById(R.id.cb_update_old_type2)).setChecked(false);
        ((CheckBox) form.findViewById(R.id.cb_update_new_type2)).setChecked(false);
        click(form, R.id.btn_commit);
        waitFor(() -> form.isFinishing());
        String id = shadowOf(form).getResultIntent().getStringExtra("id");

        Activity again = Robolectric.buildActivity(MedicalApplyActivity.class, new Intent().putExtra("formId", id)).setup().get();
        waitFor(() -> COMPANY.equals(((EditText) again.findViewById(R.id.etCompanyName)).getText().toString()));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_update_old_type3)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_update_old_type2)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_update_new_type2)).isChecked());
    }

    /** 该申请表是经营变更：变更前后的经营方式显示，许可审批的经营方式不显示 */
    @Test
    public void medicalApplyShowsChangeSection() {
        Activity form = Robolectric.buildActivity(MedicalApplyActivity.class).setup().get();
        assertFalse(form.findViewById(R.id.cb_approve_type1).isShown());
        assertTrue(form.findViewById(R.id.cb_update_old_type1).isShown());
        assertTrue(form.findViewById(R.id.cb_update_new_type1).isShown());
    }

    /** 第三类医疗器械经营备案 */
    @Test
    public void medicalRecord() throws Exception {
        sendAndReopen(MedicalRecordActivity.class, null);
    }

    /** 药品经营许可申请 */
    @Test
    public void drugMenu() throws Exception {
        sendAndReopen(MenuDrugActivity.class, null);
    }

    /** 药品经营许可：企业负责人、质量负责人与法人不同名时，再打开各显示各自的姓名 */
    @Test
    public void drugMenuKeepsEachHeadsName() throws Exception {
        Activity form = Robolectric.buildActivity(MenuDrugActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fill(form.getWindow().getDecorView());
        ((EditText) form.findViewById(R.id.etCompanyName)).setText(COMPANY);
        ((EditText) form.findViewById(R.id.etFddbrName)).setText("张建国");
        ((EditText) form.findViewById(R.id.etQyfzrName)).setText("李秀兰");
        ((EditText) form.findViewById(R.id.etZlfzrName)).setText("王海");
        click(form, R.id.btn_commit);
        waitFor(() -> form.isFinishing());
        String id = shadowOf(form).getResultIntent().getStringExtra("id");

        Activity again = Robolectric.buildActivity(MenuDrugActivity.class, new Intent().putExtra("formId", id)).setup().get();
        waitFor(() -> COMPANY.equals(((EditText) again.findViewById(R.id.etCompanyName)).getText().toString()));
        assertEquals("张建国", ((EditText) again.findViewById(R.id.etFddbrName)).getText().toString());
        assertEquals("李秀兰", ((EditText) again.findViewById(R.id.etQyfzrName)).getText().toString());
        assertEquals("王海", ((EditText) again.findViewById(R.id.etZlfzrName)).getText().toString());
    }

    /** 食品经营许可（小餐饮） */
    @Test
    public void food1Menu() throws Exception {
        sendAndReopen(MenuFood1Activity.class, "7");
    }

    /** 食品经营许可（食品作坊） */
    @Test
    public void food2Menu() throws Exception {
        sendAndReopen(MenuFood2Activity.class, "11");
    }

    /** 公共场所卫生许可（新办） */
    @Test
    public void healthMenu() throws Exception {
        sendAndReopen(MenuHealthActivity.class, "13");
    }

    /** 填错的电话号码拦下整张表：小餐饮的负责人电话，公共场所卫生许可的负责人电话和联系人电话 */
    @Test
    public void aWrongPhoneStopsTheForm() throws Exception {
        refusesWrongPhone(MenuFood1Activity.class, "7", R.id.etPhone, "请输入正确的负责人电话");
        refusesWrongPhone(MenuHealthActivity.class, "13", R.id.etFzrPhone, "请输入正确的负责人电话");
        refusesWrongPhone(MenuHealthActivity.class, "13", R.id.etLxrPhone, "请输入正确的联系人电话");
    }

    /** Fills the form, puts a number one digit short in one phone field and sends: refused, nothing reported. */
    private static void refusesWrongPhone(Class<? extends Activity> screen, String formType, int phone, String refusal) throws Exception {
        Activity form = Robolectric.buildActivity(screen, new Intent().putExtra("formType", formType)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fill(form.getWindow().getDecorView());
        ((EditText) form.findViewById(R.id.etCompanyName)).setText(COMPANY);
        ((EditText) form.findViewById(phone)).setText("1390000000");
        click(form, R.id.btn_commit);
        for (int i = 0; i < 80; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
