package com.qualavel.loveyinchuan.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.log.LoggerInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnvStarterTest {

    @Test
    public void applicationStartSetsUpRouterAndHttpClient() {
        // MyApplication.onCreate → EnvStarter.init：路由可用（未初始化时 getInstance 抛异常），请求客户端带日志拦截器
        assertNotNull(ARouter.getInstance().build("/image/previewer"));
        // The logging interceptor must stay first in the client's list; putting another
        // interceptor ahead of it fails this test.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        assertTrue(client.interceptors().get(0) instanceof LoggerInterceptor);
    }
}
