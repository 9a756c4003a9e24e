package com.tencent.map.navi.car;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import com.qualavel.loveyinchuan.ui.NaviRealActivity;
import com.tencent.map.KeyAuthenticator;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.navigation.data.car.routeguidance.CallbackCameraPassby;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceGPSPoint;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceMapPoint;
import com.tencent.map.engine.DriveEngine;
import com.tencent.map.engine.NavEventListener;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navisdk.R;
import com.tencent.map.search.car.CarRouteSegment;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviPrefs;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
        BackendServer.start();
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
        TencentNavi.setUserAgreePrivacy(true);     // 用户在启动页同意隐私协议
        TencentMapInitializer.setAgreePrivacy(true);
        manager = new TencentCarNaviManager(context); // 进程内首次创建时发起 key 校验
        new KeyAuthenticator(context).authenticate();  // 本测试的校验，排在前者之后
        CountDownLatch checked = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(checked::countDown);
        checked.await(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // key 校验服务拒绝本应用的 key
        assertFalse((Boolean) NaviPrefs.getValue(context, "IsKeyValid", true));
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

    @Test
    public void routeSearchRefusesAMissingDestination() throws Exception {
        NaviPrefs.putValue(context, "IsKeyValid", true);
        try {
            manager.searchRoute(START, null, null, CarRouteSearchOptions.create(), result);
            fail("search went on without a destination");
        } catch (NullPointerException e) {
            assertEquals("The start point and end point cannot be null !", e.getMessage());
        }
    }

    @Test
    public void naviRealActivityGuidesAlongTheRouteUntilPausedAndAgainWhenResumed() throws Exception {
        ActivityController<NaviRealActivity> activity = startNaviAlongTheRoute();
        TextView remain = activity.get().findViewById(R.id.remain_distance);

        drive(5);                                           // 定位、算路、开始导航
        String shown = remain.getText().toString();         // 剩余距离
        assertTrue(shown, shown.contains("公里") || shown.contains("米"));
        drive(5);
        assertNotEquals(shown, remain.getText().toString());

        activity.pause();                                   // onPause 结束导航
        shown = remain.getText().toString();
        drive(10);
        assertEquals(shown, remain.getText().toString());

        activity.resume();                                  // 回到页面，导航接着走
        drive(10);
        assertNotEquals(shown, remain.getText().toString());
        activity.pause().stop().destroy();
    }

    @Test
    public void overviewCanBeLeftAfterDraggingTheMapAndContinueShowsOnlyWhenPaused() throws Exception {
        ActivityController<NaviRealActivity> activity = startNaviAlongTheRoute();
        CarNaviView naviView = activity.get().findViewById(com.qualavel.loveyinchuan.R.id.carnaviview);
        View continueButton = naviView.findViewById(R.id.car_navi_continue);
        View map = null;
        for (int i = 0; i < naviView.getChildCount(); i++) {
            if (naviView.getChildAt(i) instanceof MapView) {
                map = naviView.getChildAt(i);
            }
        }
        drive(5);

        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));  // 拖动地图
        drive(6);                                                          // 5 秒后回到跟随车头
        assertEquals(NaviMode.MODE_3DCAR_TOWARDS_UP, naviView.getNaviMode());
        assertNotEquals(View.VISIBLE, continueButton.getVisibility());
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));  // 再拖动
        assertEquals(NaviMode.MODE_BOUNCE, naviView.getNaviMode());
        naviView.findViewById(R.id.preview).performClick();                // 全览
        assertEquals(NaviMode.MODE_OVERVIEW, naviView.getNaviMode());
        assertNotEquals(View.VISIBLE, continueButton.getVisibility());     // 未暂停，不显示“继续导航”
        naviView.findViewById(R.id.preview).performClick();                // 退出全览
        assertEquals(NaviMode.MODE_3DCAR_TOWARDS_UP, naviView.getNaviMode());
        activity.pause().stop().destroy();
    }

    @Test
    public void routeSegmentsEqualByEqualsHashAlike() {
        CarRouteSegment[] pair = new CarRouteSegment[2];
        for (int i = 0; i < 2; i++) {                       // 算路结果里的一段路
            pair[i] = new CarRouteSegment();
            pair[i].aliasName = "";
            pair[i].startNum = 0;
            pair[i].endNum = 12;
            pair[i].distance = 360;
            pair[i].roadName = "北京中路";
            pair[i].direction = "东";
        }
        pair[1].aliasName = "北京路";                        // equals 不比别名
        assertEquals(pair[0], pair[1]);
        assertEquals(pair[0].hashCode(), pair[1].hashCode());
    }

    @Test
    public void routesAddedToALaterHolderReachTheListeners() {
        CarRouteHolder.dispatcher = null;                   // 首个 holder 创建共享的 dispatcher
        CarRouteHolder first = new CarRouteHolder(searchResult("s1", "r1"), "r1");
        List<Integer> events = new ArrayList<>();
        first.getDispatcher().addListener((type, data) -> events.add(type));
        CarRouteHolder later = new CarRouteHolder(searchResult("s1", "r2"), "r2"); // 重新算路后的 holder
        later.addRoutes(searchResult("s1", "r3").routes);    // 引擎送来备选路线
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList(CarRouteHolder.RouteEventDispatcher.EVENT_ADD_ROUTES), events);
    }

    private static RouteSearchResult searchResult(String sessionId, String routeId) {
        RouteSearchResult searchResult = new RouteSearchResult();
        searchResult.navSessionId = sessionId;
        searchResult.routes = new ArrayList<>();
        searchResult.routes.add(new Route());
        searchResult.routes.get(0).setRouteId(routeId);
        return searchResult;
    }

    @Test
    public void cameraPassbyEventReportsTheEnginesSpeed() {
        CallbackCameraPassby passby = new CallbackCameraPassby();
        passby.gps_speed = 16.5f;                            // 引擎送来的经过电子眼时的车速
        byte[] data = passby.toByteArray();
        List<Object> speeds = new ArrayList<>();
        DriveEngine engine = new DriveEngine(context);
        engine.onRecordHead(recording("onUpdateSpeed", speeds));
        engine.onEvent(19, data, data.length);
        assertEquals(Collections.singletonList(16.5f), speeds);
    }

    @Test
    public void inertialLocationEventReportsTheEnginesPoint() {
        RouteGuidanceGPSPoint point = new RouteGuidanceGPSPoint();   // 隧道里引擎推算的位置
        double[] xy = MapUtil.latLngToMercator(START.getLatitude(), START.getLongitude());
        point.mapPoint = new RouteGuidanceMapPoint();
        point.mapPoint.x = (int) xy[0];
        point.mapPoint.y = (int) xy[1];
        point.velocity = 12f;
        byte[] data = point.toByteArray();
        List<Object> locations = new ArrayList<>();
        DriveEngine engine = new DriveEngine(context);
        engine.onRecordHead(recording("onUpdateGuidance", locations));
        engine.onEvent(999, data, data.length);
        assertEquals(1, locations.size());
        assertEquals(START.getLatitude(), ((InertialLocation) locations.get(0)).getLatitude(), 1e-4);
        assertEquals(12f, ((InertialLocation) locations.get(0)).getVelocity(), 0f);
    }

    /** 引擎回调的监听：记下 method 收到的参数 */
    private static NavEventListener recording(String method, List<Object> args) {
        return (NavEventListener) Proxy.newProxyInstance(NavEventListener.class.getClassLoader(),
                new Class<?>[]{NavEventListener.class}, (proxy, m, a) -> {
                    if (m.getName().equals(method)) {
                        args.add(a[0]);
                    }
                    return null;
                });
    }

    /** 算路后模拟沿路线行驶（起点即当前位置），打开导航页 */
    private ActivityController<NaviRealActivity> startNaviAlongTheRoute() throws Exception {
        NaviPrefs.putValue(context, "IsKeyValid", true);
        manager.searchRoute(START, END, null, CarRouteSearchOptions.create().avoidHighway(true), result);
        waitFor(() -> result.routes != null);
        List<double[]> track = new ArrayList<>();
        for (LatLng p : result.routes.get(0).getRoutePoints()) {
            track.add(new double[]{p.latitude, p.longitude});
        }
        TencentLocationManager.setTrack(track, 15f);
        Intent intent = new Intent(context, NaviRealActivity.class)
                .putExtra("params", "{\"latitude\":\"" + END.getLatitude() + "\",\"longitude\":\"" + END.getLongitude() + "\"}");
        return Robolectric.buildActivity(NaviRealActivity.class, intent).setup();
    }

    /** 行驶 seconds 秒：主线程时钟前进，后台线程跟上 */
    private static void drive(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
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
