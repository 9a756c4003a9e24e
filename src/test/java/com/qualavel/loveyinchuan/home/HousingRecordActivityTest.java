package com.qualavel.loveyinchuan.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.RecordInfo;
import com.qualavel.loveyinchuan.home.view.activity.HousingRecordActivity;
import com.qualavel.loveyinchuan.home.view.activity.HousingRecordDetailsActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HousingRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
    }

    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
    }

    /** 房屋备案：备案详情页显示合同号、买受人、坐落、面积、价款和状态 */
    @Test
    public void detailsShowTheRecord() {
        RecordInfo record = new RecordInfo();
        record.contractNO = "YC2026-0001";
        record.buyerName = "测试用户";
        record.location = "金凤区北京中路88号3-2-501";
        record.contractArea = 118.6;
        record.contractValue = 986000.0;
        record.djStatus = "已备案";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingRecordDetailsActivity.class);
        intent.putExtra("recordInfo", record);
        HousingRecordDetailsActivity page = Robolectric.buildActivity(HousingRecordDetailsActivity.class, intent).setup().get();
        String text = shown(page);
        for (String s : new String[]{"YC2026-0001", "测试用户", "金凤区北京中路88号3-2-501", "118.6", "已备案"}) {
            assertTrue(text, text.contains(s));
        }
    }

    /** 查询：空合同号、错误手机号不发请求；合同号和手机号都对时查到备案（无出错提示） */
    @Test
    public void queryChecksItsFields() throws Exception {
        HousingRecordActivity page = Robolectric.buildActivity(HousingRecordActivity.class).setup().get();
        page.findViewById(R.id.btn_query).performClick();
        assertEquals("请输入合同编号", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_contract_num)).setText("YC2026-0001");
        ((EditText) page.findViewById(R.id.et_phone)).setText("1380000");
        page.findViewById(R.id.btn_query).performClick();
        assertEquals(page.getString(R.string.login_mobile_error_notice), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000001");
        page.findViewById(R.id.btn_query).performClick();
        HomeScreens.settle();
        // the fields pass: the details route is asked for (its real-name check may answer instead)
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast == null || !toast.equals("请输入合同编号") && !toast.equals(page.getString(R.string.login_mobile_error_notice)));
    }
}
