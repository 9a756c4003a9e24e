package com.qualavel.loveyinchuan.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeWebActivityTest {

    /** 页面里的链接：同站点的照常在本页打开，其他站点的交给系统浏览器，不在带桥接的本页加载 */
    @Test
    public void otherSiteOpensInTheBrowserNotInThePage() {
        WebInfoEntity entity = new WebInfoEntity();
        entity.setTitle("公告详情");
        entity.setOpenUrl("https://iyc.yinchuan.gov.cn/web/#/notice/102");
        NativeWebActivity page = Robolectric.buildActivity(NativeWebActivity.class,
                new Intent().putExtra("entity", entity)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(web, "https://iyc.yinchuan.gov.cn/web/#/notice/103"));
        assertNull(shadowOf(page).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/"));
        assertEquals("https://iyc.yinchuan.gov.cn/web/#/notice/102", shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/", browser.getDataString());
    }
}
