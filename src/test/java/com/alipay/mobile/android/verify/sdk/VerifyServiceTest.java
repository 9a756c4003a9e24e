package com.alipay.mobile.android.verify.sdk;

import android.os.Looper;

import com.qualavel.loveyinchuan.api.entity.NavBarBean;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyServiceTest {

    /** 首页建立的核身服务：刷脸由引擎替身作答（不成功），支付宝核身缺地址、证件识别缺类型时各自报错 */
    @Test
    public void homeServiceAnswersEachKindOfVerification() throws Exception {
        backend.BackendServer.start();
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The nav bar table is emptied and refilled so the activity starts from exactly three
        // known rows, sorted 1 to 3.
        DaoManager.getNavBarBeanDao().deleteAll();
        for (int i = 1; i <= 3; i++) {
            NavBarBean bean = new NavBarBean();
            bean.setIfId("nav" + i);
            bean.setIfSort(i);
            bean.setIfUrl("tab" + i + "/home");
            DaoManager.getNavBarBeanDao().insert(bean);
        }
        // setup() takes the activity through create, start and resume. mService is static and is
        // read directly after this.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("FACE_SDK", HomeActivity.mService.getBizCode());

        Map<String, Object> params = new HashMap<>();
        params.put("bizCode", "FACE_SDK");
        params.put("certifyId", "c-1");
        Map<String, String> result = new HashMap<>();
        // This answer arrives asynchronously, so the main looper is idled before the result is
        // read.
        HomeActivity.mService.startService(params, true, result::putAll);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4000", result.get("resultStatus"));
        assertEquals("false", result.get("success"));

        // result is cleared between calls so keys from an earlier answer cannot satisfy a later
        // assertion. params keeps certifyId; only bizCode changes.
        result.clear();
        params.put("bizCode", "FACE_ALIPAY_SDK");
        // There is no idle here, so these error answers must arrive before startService returns.
        HomeActivity.mService.startService(params, result::putAll);
        assertEquals("4001", result.get("resultStatus"));

        result.clear();
        params.put("bizCode", "OCR_SDK");
        HomeActivity.mService.startService(params, result::putAll);
        assertEquals("4000", result.get("resultStatus"));
        assertEquals("ocrType 不可为空", result.get("message"));
    }
}
