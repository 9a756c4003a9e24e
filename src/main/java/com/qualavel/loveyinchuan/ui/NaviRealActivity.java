/*
 * Runs turn-by-turn car navigation to a destination passed in as JSON. onCreate reads the
 * destination, builds the navigation manager and view, and then asks for one fresh location fix.
 * When that fix arrives it becomes the start point, a route is searched, and a successful search
 * starts navigation. The navigating flag follows the SDK's start and stop callbacks. onPause and
 * onResume use it through resumeNavi to stop navigation while the screen is hidden and restart it
 * on return, and lifecycle events are forwarded to the CarNaviView.
 */
package com.qualavel.loveyinchuan.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.Location;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TollStationInfo;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class NaviRealActivity extends AppCompatActivity implements View.OnClickListener {
    private TencentCarNaviManager tencentCarNaviManager;
    private static final String TAG = "navisdk";
    private CarNaviView carNaviView;

    private TencentLocationManager locationManager = null;

    /**
     * Boxed Doubles so that null can mean "not known yet"; initRoute relies on the destination
     * pair staying null when no params extra was given.
     */
    private Double startLatitude;
    private Double startLongitude;
    private Double toLatitude;
    private Double toLongitude;

    /**
     * Set by onStartNavi and cleared by onStopNavi; read only in onPause.
     */
    private boolean navigating;
    /**
     * Set in onPause when navigation was running, then consumed and reset in onResume, so
     * navigation restarts at most once per pause.
     */
    private boolean resumeNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);
        // The permission request runs asynchronously and its outcome is only logged; the location
        // and route setup below go ahead whether or not it was granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Logger.i("已经获得权限");
                    }
                });
        // The extra is JSON for a Location whose latitude and longitude are strings, e.g.
        // {"latitude":"38.47","longitude":"106.27"} gives toLatitude 38.47; a non-numeric string
        // makes parseDouble throw here.
        String params = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(params)) {
            Location to = new Gson().fromJson(params, Location.class);
            toLatitude = Double.parseDouble(to.getLatitude());
            toLongitude = Double.parseDouble(to.getLongitude());
        }
        // The manager must exist before the location callback reaches initRoute, which calls
        // searchRoute on it.
        initManager();
        locationManager = TencentLocationManager.getInstance();
        //单次请求定位
        locationManager.requestSingleLocationFresh(new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                // On a failed fix the start point stays null and no route is searched, so the map
                // shows without any guidance.
                if (error != TencentLocationManager.ERROR_OK) {
                    Log.e(TAG, "location error: " + error + " " + reason);
                    return;
                }
                // initRoute reads these two fields, so they are assigned before it is called.
                startLatitude = tencentLocation.getLatitude();
                startLongitude = tencentLocation.getLongitude();
                initRoute();
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
            }

            @Override
            public void onGnssInfoChanged(Object o) {

            }

            @Override
            public void onNmeaMsgChanged(String s) {

            }
        }, Looper.getMainLooper());
    }

    private void initManager() {
        //初始化
        tencentCarNaviManager = new TencentCarNaviManager(this);
        carNaviView = findViewById(R.id.carnaviview);
        // Navigation is drawn only into views added to the manager; onResume adds this one again
        // after stopNavi.
        tencentCarNaviManager.addNaviView(carNaviView);
        tencentCarNaviManager.setNaviCallback(tencentNaviCallback);
        showDefaultUi();

    }

    private void showDefaultUi() {
        // The panel's back button stops navigation before finishing, so leaving this way does not
        // leave guidance running.
        CarNaviInfoPanel naviInfoPanel = carNaviView.showNaviInfoPanel();
        naviInfoPanel.setOnNaviInfoListener(new CarNaviInfoPanel.OnNaviInfoListener() {
            @Override
            public void onBackClick() {
                tencentCarNaviManager.stopNavi();
                finish();
            }
        });
        CarNaviInfoPanel.NaviInfoPanelConfig config =
                new CarNaviInfoPanel.NaviInfoPanelConfig();
        naviInfoPanel.setNaviInfoPanelConfig(config);
    }

    private void initRoute() {
        // With no params extra the destination is null, so the method logs and returns and
        // navigation never starts.
        if (toLatitude == null || toLongitude == null) {
            Log.e(TAG, "no destination");
            return;
        }
        NaviPoi startPoi = new NaviPoi(startLatitude, startLongitude);
        NaviPoi endPoi = new NaviPoi(toLatitude, toLongitude);
        // Every search asks the SDK to avoid highways.
        CarRouteSearchOptions searchOptions = CarRouteSearchOptions.create().avoidHighway(true);
        try {
            // Results come back through routeSearchCallback; an exception thrown by the call
            // itself is only printed, which leaves the screen idle.
            tencentCarNaviManager.searchRoute(startPoi, endPoi, null, searchOptions, routeSearchCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The stop button ends guidance but keeps the activity open, unlike the panel's back
        // button.
        if (id == R.id.navi_stop) {
            tencentCarNaviManager.stopNavi();
        }
    }

    private TencentRouteSearchCallback routeSearchCallback = new TencentRouteSearchCallback() {
        @Override
        public void onRouteSearchFailure(int i, String s) {

        }

        // Navigation starts only from this success path; the failure callbacks are empty, so a
        // failed search shows the user nothing.
        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> arrayList) {
            if (!enableGps()) {
                Log.e(TAG, "can't start gps!!!");
            } else {
                try {
                    // Uses the same argument 0 that onResume passes when it restarts navigation.
                    tencentCarNaviManager.startNavi(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCalcRouteFailure(CalcRouteResult calcRouteResult) {

        }

        @Override
        public void onCalcRouteSuccess(CalcRouteResult calcRouteResult) {

        }
    };

    private boolean enableGps() {
        return true;
    }

    /**
     * Of all the navigation events, only start and stop are handled, which keeps navigating in
     * step with the SDK.
     */
    private TencentNaviCallback tencentNaviCallback = new TencentNaviCallback() {
        @Override
        public void onStartNavi() {
            navigating = true;
        }

        @Override
        public void onStopNavi() {
            navigating = false;
        }

        @Override
        public void onArrivedDestination() {

        }

        @Override
        public void onOffRoute() {

        }

        @Override
        public void onRecalculateRouteStarted(int i) {

        }

        @Override
        public void onRecalculateRouteSuccess(int i, ArrayList<RouteData> arrayList) {

        }

        @Override
        public void onRecalculateRouteFailure(int i, int i1, String s) {

        }

        @Override
        public void onRecalculateRouteCanceled() {

        }

        @Override
        public void onRecalculateSuccess(CalcRouteResult calcRouteResult) {

        }

        @Override
        public void onRecalculateFailure(CalcRouteResult calcRouteResult) {

        }

        @Override
        public void onPassedWayPoint(int i) {

        }

        @Override
        public void onTollStationInfoUpdate(TollStationInfo tollStationInfo) {

        }

        @Override
        public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {

        }

        @Override
        public void onUpdateParallelRoadStatus(ParallelRoadStatus parallelRoadStatus) {

        }

        @Override
        public void onUpdateRoadType(int i) {

        }

        @Override
        public void onEnterIdleSection(IdleRangeInfo idleRangeInfo) {

        }

        @Override
        public int onVoiceBroadcast(NaviTts naviTts) {
            return 0;
        }

        @Override
        public void onRecalculateRouteSuccessInFence(int i) {

        }

        @Override
        public void onFollowRouteClick(String s, ArrayList<LatLng> arrayList) {

        }
    };

    /**
     * Copies a TencentLocation field by field into the navigation SDK's GpsLocation: bearing
     * becomes direction and speed becomes velocity, and a null input returns null.
     */
    public static GpsLocation convertToGpsLocation(TencentLocation tencentLocation) {
        if (tencentLocation == null) {
            return null;
        }
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setDirection(tencentLocation.getBearing());
        gpsLocation.setAccuracy(tencentLocation.getAccuracy());
        gpsLocation.setLatitude(tencentLocation.getLatitude());
        gpsLocation.setLongitude(tencentLocation.getLongitude());
        gpsLocation.setAltitude(tencentLocation.getAltitude());
        gpsLocation.setProvider(tencentLocation.getProvider());
        gpsLocation.setVelocity(tencentLocation.getSpeed());
        gpsLocation.setTime(tencentLocation.getTime());
        return gpsLocation;
    }

    @Override
    protected void onStart() {
        // Forwards the start to the map view before the framework's own handling; the null check
        // guards a view lookup that found nothing.
        if (carNaviView != null) {
            carNaviView.onStart();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (carNaviView != null) {
            carNaviView.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Location updates resume before navigation restarts below, and are paused in onPause, so
        // no positioning runs while the screen is hidden.
        FusionGeoLocationAdapter.getInstance(this).resumeAllLocation();
        if (carNaviView != null) {
            carNaviView.onResume();
        }
        if (resumeNavi && tencentCarNaviManager != null) {
            resumeNavi = false;
            // stopNavi 释放了导航视图和回调的分发，重新加入视图后再开始
            tencentCarNaviManager.addNaviView(carNaviView);
            try {
                tencentCarNaviManager.startNavi(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        FusionGeoLocationAdapter.getInstance(this).pauseAllLocation();
        if (tencentCarNaviManager != null) {
            // resumeNavi is captured before stopNavi, because the stop callback clears navigating
            // and a later read could lose the fact that guidance was running.
            resumeNavi = navigating;
            tencentCarNaviManager.stopNavi();
        }
        if (carNaviView != null) {
            carNaviView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only the view is told of destruction, since onPause already stopped navigation.
        if (carNaviView != null) {
            carNaviView.onDestroy();
        }
        super.onDestroy();
    }
}
