package com.qualavel.loveyinchuan.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void formChecksFlagWhatTheScreensReject() {
        // 手机号、登录密码：格式错误时为 true（调用方以 true 提示错误）
        assertFalse(CommonUtils.verifyMobile("13912345678"));
        assertTrue(CommonUtils.verifyMobile("1391234567"));
        assertTrue(CommonUtils.verifyLoginPwd("12345"));
        // 身份证号校验位
        assertTrue(CommonUtils.verifyId("11010519491231002X"));
        assertFalse(CommonUtils.verifyId("110105194912310021"));
        assertTrue(CommonUtils.isLicense18("91640100MA76XY1234"));
        // 16 characters fail; the licence number must be 18.
        assertFalse(CommonUtils.isLicense18("91640100MA76XY12"));
    }

    @Test
    public void textHelpersShowBlankValuesAndBase64Content() {
        // Only null shows the placeholder; an empty string stays empty.
        assertEquals("暂无", CommonUtils.getValue(null, null));
        assertEquals("", CommonUtils.getValue("", ""));
        // The middle four digits are masked: 138 1234 5678 becomes 138****5678.
        assertEquals("138****5678", CommonUtils.HideMobile("13812345678"));
        // 随手拍内容以 Base64 上报，显示时还原；旧的明文原样显示
        assertEquals("路灯坏了", CommonUtils.decodeSpecialByte(Base64Utils.encode("路灯坏了".getBytes())));
        assertEquals("路灯坏了", CommonUtils.decodeSpecialByte("路灯坏了"));
    }
}
