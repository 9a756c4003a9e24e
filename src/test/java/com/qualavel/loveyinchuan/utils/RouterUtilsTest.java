package com.qualavel.loveyinchuan.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.ui.NativeLoginWebActivity;
import com.qualavel.loveyinchuan.ui.NativeWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterUtilsTest {

    @Test
    public void webModuleNeedingLoginAsksForItThenOpensWithTheToken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A module with saction 0 and smoduleNeedParam 1 needs a logged-in user, whose token is
        // added to its address.
        ChildrenBean module = new Gson().fromJson("{\"stitle\":\"公积金查询\",\"surl\":\"https://iyc.example/web/#/fund?\","
                + "\"saction\":0,\"smoduleNeedParam\":1}", ChildrenBean.class);

        // No token is stored yet, so routing opens the login page instead.
        RouterUtils.intentToOthers(activity, module);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeLoginWebActivity.class.getName(), next.getComponent().getClassName());

        UserInfoLocalUtil.setOurToken(activity, "tk1");
        RouterUtils.intentToOthers(activity, module);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeWebActivity.class.getName(), next.getComponent().getClassName());
        WebInfoEntity page = (WebInfoEntity) next.getSerializableExtra("entity");
        assertEquals("公积金查询", page.getTitle());
        // The token is appended straight after the trailing "?": "...fund?" + "token=tk1".
        assertEquals("https://iyc.example/web/#/fund?token=tk1", page.getOpenUrl());
    }
}
