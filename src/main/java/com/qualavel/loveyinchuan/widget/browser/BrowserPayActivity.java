package com.qualavel.loveyinchuan.widget.browser;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 生活缴费页面（需登录）：jumpPosotion 为 1 时打开 payItemCode 对应的缴费项目，为 0 时打开普通支付页面
 */
@Route(path = "/home/browser_pay")
public class BrowserPayActivity extends BrowserActivity {
    @Autowired
    String payItemCode;
    @Autowired
    int jumpPosotion;

    @Override
    protected void initView() {
        super.initView();
        if (jumpPosotion == 1 && url != null) {
            // Appends with "?" or "&" depending on the query. For example, "…/pay" becomes
            // "…/pay?payItemCode=A1", and "…/pay?a=1" becomes "…/pay?a=1&payItemCode=A1".
            url = url + (url.contains("?") ? "&" : "?") + "payItemCode=" + payItemCode;
        }
    }
}
