package com.qualavel.loveyinchuan.widget.browser;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 地图类网页（更多功能中的地图服务）：与浏览器页相同
 */
@Route(path = "/app/map_browser")
public class BrowserMapActivity extends BrowserActivity {
}
