/*
 * Shows nearby parking lots both as markers on a Baidu map and as rows in a list, and starts
 * turn-by-turn navigation to a chosen lot. Each location fix from LocationLiveData recentres the
 * map and posts the user's coordinates and a search radius to a nearby-lot endpoint. The response
 * is sorted and pushed to the ParkingAdapter and to the map, and a lot's list index ties its
 * marker, its row and its info window together. When a pan or zoom finishes, the zoom is mapped to
 * a radius bucket, and lots are reloaded only if the bucket changed. Tapping a row's navigation
 * action makes sure the navigation SDK is initialised, plans a route from the last fix to the lot,
 * and opens the guidance screen when the planner reports it is ready.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.ParkingAdapter;
import com.qualavel.loveyinchuan.home.model.ParkingInfo;
import com.qualavel.loveyinchuan.listener.RouteClickListener;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.location.LocationLiveData;
import com.qualavel.loveyinchuan.vm.NaviSdkInitViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * Registered with ARouter under this path, so other screens can open it by path rather than by
 * class.
 */
@Route(path = "/home/stop_car")
public class BaiduNaviActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapLoadedCallback {

    @BindView(R.id.bd_mapview)
    MapView mapView;
    /**
     * Taken from mapView in initView, so initView must run before any overlay, location or camera
     * call made through it.
     */
    protected BaiduMap baiduMap;
    @BindView(R.id.lv_parking)
    ListView lv_parking;
    /**
     * Lots currently shown, in sorted order. Positions here are the indices stored in marker
     * extras and used by the adapter, so this list, markers and the adapter rows must be replaced
     * together.
     */
    private ArrayList<ParkingInfo> list = new ArrayList<>();
    /**
     * Kept parallel to list: markers.get(i) is the marker for list.get(i).
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Last location fix. It stays 0 until the first update arrives, and is used both as the search
     * centre and as the route start.
     */
    private double myLatitude;
    private double myLongitude;
    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    private ParkingAdapter adapter;
    private ImageView ivLocate;
    /**
     * Radius sent to the endpoint for the current zoom bucket. It starts at 3000, the value
     * getRange gives for zoom 14 and above, which matches the starting currentZoom.
     */
    private int currentRange = 3000;
    /**
     * Whole-number zoom last reached. Recentring on each location fix reuses it, so new fixes do
     * not undo the user's zoom.
     */
    private int currentZoom = 14;

    @OnClick(R.id.iv_back)
    void onBack() {
        onBackPressed();
    }

    @Override
    protected void initView() {

        baiduMap = mapView.getMap();
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.changeLocationLayerOrder(true);
        // The camera animation started by setCenterLocation ends in onMapStatusChangeFinish, which
        // reloads only if the zoom bucket differs from currentRange.
        baiduMap.setOnMapStatusChangeListener(this);

        // routeClickListener is set by a field initialiser, so it already exists when initView
        // runs.
        adapter = new ParkingAdapter(this, routeClickListener);
        lv_parking.setAdapter(adapter);

        // The observer is bound to this activity's lifecycle, so fixes arrive only while the
        // screen is active.
        LocationLiveData.get().observe(this, myLocation -> {
            myLatitude = myLocation.latitude;
            myLongitude = myLocation.longitude;
            setCenterLocation(myLatitude, myLongitude, myLocation.radius, currentZoom);
            // Each location update reloads with the radius of the current zoom bucket, so the
            // shown lots keep matching the zoom.
            getParkingData(currentRange);
        });
    }

    /**
     * Asynchronous request sending longitude, latitude and radius as strings. The progress dialog
     * is dismissed on both the error and the response path.
     */
    private void getParkingData(int range) {
        OkHttpUtils.postString()
                .url("https://parking-api.example:5000/loveyc-web/app/getNearbyParkingLot")
                .addParams("longitude", myLongitude + "")
                .addParams("latitude", myLatitude + "")
                .addParams("radius", range + "")
                .build()
                .execute(new CommonResponseCallback<Result<ArrayList<ParkingInfo>>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<ArrayList<ParkingInfo>> response, int id) {
                        super.onResponse(response, id);
                        dismissDialog();
                        // If the result is not a success, the list, the adapter and the markers
                        // keep their previous contents.
                        if (response.success()) {
                            list = response.data;
                            // Null or empty data clears both the rows and the markers by passing
                            // fresh empty lists.
                            if (list != null && list.size() > 0) {
                                for (ParkingInfo info : list) {
                                    // Distances are converted with CommonUtils.trans before
                                    // sorting, so Collections.sort, which uses ParkingInfo's own
                                    // compareTo, sees the converted values.
                                    info.setDistance(CommonUtils.trans(info.getDistance()));
                                }
                                Collections.sort(list);
                                adapter.setList(list);
                                setData(list);
                            } else {
                                adapter.setList(new ArrayList<ParkingInfo>());
                                setData(new ArrayList<ParkingInfo>());
                            }
                        }
                    }
                });
    }

    /**
     * Removes every overlay, then adds one marker per lot, with the lot's index stored in the
     * marker's extra bundle under "parkInfo".
     */
    private void setData(ArrayList<ParkingInfo> newlist) {

        markers.clear();
        baiduMap.clear();

        if (newlist != null && newlist.size() > 0) {
            // One icon descriptor is shared by all markers of this batch.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.baidu_parking);
            for (int i = 0; i < newlist.size(); i++) {
                ParkingInfo info = newlist.get(i);
                LatLng point = new LatLng(Double.valueOf(info.getLatitude()), Double.valueOf(info.getLongitude()));
                Bundle bundle = new Bundle();
                // Example: the third lot gets index 2. Clicking its marker reads 2 back, and
                // showNotice(2) reads list.get(2) and markers.get(2).
                bundle.putInt("parkInfo", i);

                // 构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmapDescriptor)
                        .extraInfo(bundle);
                // 在地图上添加Marker，并显示
                marker = (Marker) baiduMap.addOverlay(option);
                markers.add(marker);

            }

            // The listener is set only when there are lots. Returning true consumes the click, so
            // the map does not handle it further.
            baiduMap.setOnMarkerClickListener(marker -> {
                int index = marker.getExtraInfo().getInt("parkInfo");
                showNotice(index);
                setItemIndex(index);
                return true;
            });

        }
    }

    /**
     * Highlights the row, forces the list to redraw, and scrolls so the row is visible.
     */
    private void setItemIndex(int index) {
        adapter.setSelectedPosition(index);
        adapter.notifyDataSetInvalidated();
        lv_parking.setSelection(index);
    }

    /**
     * The info window shows a bitmap snapshot of the button, so the button itself receives no
     * clicks. A tap on the window goes to the listener, which hides it.
     */
    private void showNotice(int i) {
        ParkingInfo info = list.get(i);
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText(info.getParkinglotName());
        button.setTextColor(Color.BLACK);
        button.setWidth(300);
        InfoWindow.OnInfoWindowClickListener listener = () -> {
            baiduMap.hideInfoWindow();
        };
        // The window is anchored at the marker with the same index, so it relies on markers
        // staying parallel to list.
        LatLng latLng = markers.get(i).getPosition();
        int yOffset = -47;
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, yOffset, listener);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Holds the last marker added by setData. The click lambda uses its own parameter, not this
     * field.
     */
    Marker marker;

    /**
     * Updates the my-location layer, including its accuracy circle, and then animates the camera
     * to the point at the given zoom.
     */
    private void setCenterLocation(double latitude, double longitude, float accuracy, int zoomLevel) {
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(accuracy)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        // 设置定位数据
        baiduMap.setMyLocationData(locationData);

        LatLng ll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(zoomLevel);//设置要到达的中心点，地图放大级别【3，21：放大级别越高，越详细】

        /* 动画方式到达定位点*/
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }


    /**
     * If the SDK is not initialised yet, it initialises it and then calls itself again from
     * initSuccess, re-checking the flag rather than going straight to startNavi.
     */
    private void routeplanToNavi(final ParkingInfo info) {

        if (!NaviSdkInitViewModel.sHadInitSuccessfully) {
            ViewModelProviders.of(BaiduNaviActivity.this).get(NaviSdkInitViewModel.class).initBaiduNaviSDK(BaiduNaviActivity.this, new NaviSdkInitViewModel.BaiduNaviInitListener() {
                @Override
                public void initSuccess() {
                    super.initSuccess();
                    routeplanToNavi(info);
                }
            });
        } else {
            startNavi(info);
        }

    }

    /**
     * The start node comes from the last fix and the end node from the lot, both built with the
     * same coordinateType value.
     */
    private void startNavi(ParkingInfo info) {
        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .latitude(myLatitude)
                .longitude(myLongitude)
                .coordinateType(3)
                .build();

        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                .latitude(info.getLatitude())
                .longitude(info.getLongitude())
                .coordinateType(3)
                .build();

        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);
        // The handler runs on the main looper, so its toasts and startActivity run on the UI
        // thread. It unregisters itself only on the ready and failure messages, so start and
        // success messages can arrive first.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(list,
                1,
                null,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            // route planning started
                            case 1000:
                                Toast.makeText(getApplicationContext(), "算路开始", Toast.LENGTH_SHORT).show();
                                break;
                            // route planning succeeded
                            case 1002:
                                Toast.makeText(getApplicationContext(), "算路成功", Toast.LENGTH_SHORT).show();
                                Bundle infoBundle = (Bundle) msg.obj;
                                if (infoBundle != null) {
                                    Log.d("OnSdkDemo", "info = " + infoBundle.getString("traffic_limit_info"));
                                }
                                break;
                            // ready to enter guidance
                            case 8000:
                                Toast.makeText(getApplicationContext(), "算路成功准备进入导航", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(BaiduNaviActivity.this, BaiduNaviGuideActivity.class);
                                Bundle bundle = new Bundle();
                                // Only the start node is passed to the guidance screen, under
                                // ROUTE_PLAN_NODE.
                                bundle.putSerializable(ROUTE_PLAN_NODE, sNode);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                BaiduNaviManagerFactory.getRoutePlanManager().removeRequestByHandler(this);
                                break;
                            // route planning failed
                            case 1003:
                                Toast.makeText(getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                                BaiduNaviManagerFactory.getRoutePlanManager().removeRequestByHandler(this);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                boolean granted = true;
                // Any denial counts as failure. An empty grantResults skips the loop and is
                // treated as granted.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) {
                    // The SDK is initialised with a null listener, so no route planning follows
                    // automatically after permission is granted.
                    ViewModelProviders.of(this).get(NaviSdkInitViewModel.class).initBaiduNaviSDK(this, null);
                } else {
                    ToastUtils.showToast("导航功能权限获取失败!");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Example: zoom 12.7 gives currentZoom 12 and range 15000. If currentRange was 3000, lots
        // are reloaded; a pan at the same zoom leaves the bucket unchanged and sends no request.
        float zoom = baiduMap.getMapStatus().zoom;
        currentZoom = (int) zoom;
        int range = getRange(zoom);
        if (currentRange != range) {
            currentRange = range;
            getParkingData(range);
        }

    }

    /**
     * Row callbacks from ParkingAdapter. A row tap opens the marker's info window and highlights
     * the row; a navigation tap starts route planning to that row's lot.
     */
    private RouteClickListener routeClickListener = new RouteClickListener() {
        @Override
        public void onItemClick(int position) {
            showNotice(position);
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetInvalidated();
        }

        @Override
        public void onNaviClick(int position) {
            routeplanToNavi(list.get(position));
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetInvalidated();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // MapView must receive the activity's lifecycle calls so it can pause and resume its
        // rendering.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location layer is switched off before the MapView is destroyed. The field is nulled
        // afterwards, so no code may touch mapView after onDestroy.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }

    @Override
    public void onMapLoaded() {
        // Skips setup when the map finishes loading after the activity has already begun
        // finishing.
        if (isFinishing())
            return;
        // A second location observer. This one only updates the location layer, and it adds the
        // locate button the first time a fix arrives.
        LocationLiveData.get().observe(this, myLocation -> {

            // 设置定位数据
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(myLocation.radius)
                    .latitude(myLocation.latitude)
                    .longitude(myLocation.longitude)
                    .build();
            baiduMap.setMyLocationData(locationData);

            // The null check ensures the button is created and added only once, even though this
            // block runs on every fix.
            if (ivLocate == null) {
                ivLocate = new ImageView(BaiduNaviActivity.this);
                ivLocate.setImageResource(R.mipmap.ic_map_locate);
                ivLocate.setScaleType(ImageView.ScaleType.FIT_XY);
                int margin = CommonUtils.dip2px(getApplicationContext(), 12);
                // With margin at 12dp, size is 36dp. The button is placed at x = width − 24dp, y =
                // 48dp; for example, at 2 px per dp on a 1080px-wide map that gives point (1032,
                // 96) and a 72px square.
                int size = margin * 3;
                MapViewLayoutParams sss = new MapViewLayoutParams
                        .Builder()
                        .layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode)
                        .point(new Point(mapView.getWidth() - size + margin, size + margin))
                        .width(size)
                        .height(size)
                        .build();

                // 将此View添加到MapView上
                mapView.addView(ivLocate, sss);
                // The debounced listener ignores rapid repeat taps.
                ivLocate.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The latest location fields are read at tap time, so taps recentre on
                        // the newest fix.
                        LatLng ll = new LatLng(myLatitude, myLongitude);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ll).zoom(14f);//设置要到达的中心点，地图放大级别【3，21：放大级别越高，越详细】

                        /* 动画方式到达定位点*/
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                });
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_parking;
    }

    /**
     * Clamps the integer zoom to 5..14 before the lookup, so a value below 5 is treated as 5 and
     * one above 14 as 14. For example, 3.9 gives 1500000 and 15.2 gives 3000. Zooms 6 and 7 share
     * 600000.
     */
    public int getRange(float zoom) {
        int transZoom = (int) zoom;
        if (transZoom < 5)
            transZoom = 5;
        else if (transZoom > 14)
            transZoom = 14;

        int range;
        switch (transZoom) {
            case 5:
                range = 1500000;
                break;
            case 6:
            case 7:
                range = 600000;
                break;
            case 8:
                range = 150000;
                break;
            case 9:
                range = 75000;
                break;
            case 10:
                range = 60000;
                break;
            case 11:
                range = 30000;
                break;
            case 12:
                range = 15000;
                break;
            case 13:
                range = 6000;
                break;
            case 14:
                range = 3000;
                break;
            default:
                range = 3000;
                break;
        }
        return range;
    }

}
