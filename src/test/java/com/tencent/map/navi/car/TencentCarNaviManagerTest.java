package com.tencent.map.navi.car;

import android.content.Context;
import android.os.Looper;


import com.tencent.map.KeyAuthenticator;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.util.NaviPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TencentCarNaviManagerTest {
    private static final NaviPoi START = new NaviPoi(38.4872, 106.2309);
    private static final NaviPoi END = new NaviPoi(38.4935, 106.2420);

    private Context context;
    private TencentCarNaviManager manager;
    private final Result result = new Result();

    @Before
    public void setUp() throws Exception {
        // Robolectric 把 Conscrypt 放在最前；JDK 的 TLS 服务端需要 JDK 自己的 EC 实现
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider(conscrypt.getName());
            Security.addProvider(conscrypt);
        }
        BackendServer.start();
        context = RuntimeEnvironment.getApplication();
        TencentNavi.setUserAgreePrivacy(true);     // 用户在启动页同意隐私协议
        manager = new TencentCarNaviManager(context); // 进程内首次创建时发起 key 校验
        new KeyAuthenticator(context).authenticate();  // 本测试的校验，排在前者之后
        // key 校验服务拒绝本应用的 key
        waitFor(() -> !(Boolean) NaviPrefs.getValue(context, "IsKeyValid", true));
    }

    @Test
    public void routeSearchEndsWithTheKeyRefusal() throws Exception {
        try {
            manager.searchRoute(START, END, null, CarRouteSearchOptions.create().avoidHighway(true), result);
            fail("search went on without a valid key");
        } catch (RuntimeException e) {
            assertEquals("isKeyValid is false!", e.getMessage());
        }
        assertEquals(2006, result.failure.getErrorCode());
        assertEquals("鉴权失败", result.failure.getErrorMsg());
        assertEquals("2006 鉴权失败", result.message);
    }

    @Test
    public void routeSearchTurnsTheServersAnswerIntoRouteData() throws Exception {
        NaviPrefs.putValue(context, "IsKeyValid", true);   // 校验通过之后
        manager.searchRoute(START, END, null, CarRouteSearchOptions.create().avoidHighway(true), result);
        waitFor(() -> result.routes != null || result.message != null);

        assertEquals(null, result.message);
        RouteData route = result.routes.get(0);
        assertTrue(route.getRoutePoints().size() > 2);
        assertTrue(route.getDistance() > 1000);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    static class Result implements TencentRouteSearchCallback {
        CalcRouteResult failure;
        ArrayList<RouteData> routes;
        String message;

        @Override
        public void onCalcRouteSuccess(CalcRouteResult calcRouteResult) {
        }

        @Override
        public void onCalcRouteFailure(CalcRouteResult calcRouteResult) {
            failure = calcRouteResult;
        }

        @Override
        public void onRouteSearchFailure(int errorCode, String errorMessage) {
            message = errorCode + " " + errorMessage;
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> routes) {
            this.routes = routes;
        }
    }
}
