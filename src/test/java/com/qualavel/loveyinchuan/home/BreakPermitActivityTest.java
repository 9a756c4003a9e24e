package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;
import com.qualavel.loveyinchuan.home.view.activity.BreakPermitActivity;
import com.qualavel.loveyinchuan.home.view.activity.BreakPunishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric test of the permit and penalty details; no backend is needed since the record is
 * passed in the intent.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakPermitActivityTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void permitAndPunishmentDetailsShowTheRecordTheyAreHanded() {
        // One record holds both the permit and the penalty fields, so both screens are handed the
        // same object.
        BreakCreditListInfo info = com.alibaba.fastjson.JSON.parseObject(
                "{\"xk_wsh\":\"银审字〔2019〕101号\",\"xk_zt\":\"有效\",\"cf_wsh\":\"银市监罚〔2020〕12号\",\"cf_cflb\":\"罚款\"}", BreakCreditListInfo.class);
        Intent permit = new Intent(RuntimeEnvironment.getApplication(), BreakPermitActivity.class)
                .putExtra("companyName", "银川市某某商贸有限公司").putExtra("creditUsername", "张三").putExtra("breakListInfo", info);
        BreakPermitActivity p = Robolectric.buildActivity(BreakPermitActivity.class, permit).setup().get();
        // The credit user name comes from the intent extra, not from the record.
        assertEquals("张三", text(p, R.id.tv_credit_username));
        assertEquals("银审字〔2019〕101号", text(p, R.id.tv_break_permit_content15));
        assertEquals("有效", text(p, R.id.tv_break_permit_content16));

        Intent punish = new Intent(RuntimeEnvironment.getApplication(), BreakPunishActivity.class)
                .putExtra("companyName", "银川市某某商贸有限公司").putExtra("creditUsername", "张三").putExtra("breakListInfo", info);
        BreakPunishActivity q = Robolectric.buildActivity(BreakPunishActivity.class, punish).setup().get();
        assertEquals("银川市某某商贸有限公司", text(q, R.id.tv_company_name));
        // The penalty screen reads the cf_ fields of the same record the permit screen read its
        // xk_ fields from.
        assertEquals("银市监罚〔2020〕12号", text(q, R.id.tv_break_permit_content14));
        assertEquals("罚款", text(q, R.id.tv_break_permit_content18));
    }
}
