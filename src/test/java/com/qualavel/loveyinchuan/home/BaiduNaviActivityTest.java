package com.qualavel.loveyinchuan.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.adapter.ParkingAdapter;
import com.qualavel.loveyinchuan.home.model.ParkingInfo;
import com.qualavel.loveyinchuan.home.view.activity.BaiduNaviActivity;
import com.qualavel.loveyinchuan.utils.location.Address;
import com.qualavel.loveyinchuan.utils.location.LocationLiveData;
import com.qualavel.loveyinchuan.utils.location.MyLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaiduNaviActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        Field instance = LocationLiveData.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** 智慧停车：定位后列出 3 km 内的停车场（由近到远，距离和余位），点一行选中它；地图缩小后按更大半径重新查询 */
    @Test
    public void listsNearbyParkingAndWidensOnZoomOut() throws Exception {
        BaiduNaviActivity page = Robolectric.buildActivity(BaiduNaviActivity.class).setup().get();
        Address address = new Address("中国", "0", "宁夏回族自治区", "银川市", "360", "兴庆区", "解放东街", "1号",
                "银川市兴庆区解放东街1号", "640104");
        Method setValue = LiveData.class.getDeclaredMethod("setValue", Object.class);
        setValue.setAccessible(true);
        setValue.invoke(LocationLiveData.get(), new MyLocation(38.4700, 106.2880, 0, 0, 30, "", address));

        ListView list = page.findViewById(R.id.lv_parking);
        waitFor(() -> list.getAdapter().getCount() == 2);
        String text = shown(page);
        assertTrue(text, text.contains("兴庆区鼓楼北街|0.28km|鼓楼地下停车场|35|200|"));
        assertEquals("新华百货停车场", ((ParkingInfo) list.getAdapter().getItem(1)).getParkinglotName());
        list.setSelection(1);
        HomeScreens.tap(page, "新华百货停车场");
        assertTrue(list.getAdapter().getView(1, null, list).isSelected());

        MapView map = page.findViewById(R.id.bd_mapview);
        map.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(38.4700, 106.2880)).zoom(11).build()));
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("人民广场停车场", ((ParkingInfo) list.getAdapter().getItem(2)).getParkinglotName());
    }

    /** 列表滚动时复用行：没有总车位的停车场不显示这一行上一个停车场的总车位 */
    @Test
    public void aReusedRowDoesNotKeepTheTotalOfTheLotBefore() {
        BaiduNaviActivity page = Robolectric.buildActivity(BaiduNaviActivity.class).setup().get();
        ParkingInfo withTotal = new ParkingInfo();
        withTotal.setTotalParkingSpace(200);
        ParkingAdapter adapter = new ParkingAdapter(page, null);
        adapter.setList(Arrays.asList(withTotal, new ParkingInfo()));
        ListView list = page.findViewById(R.id.lv_parking);
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals("", ((TextView) row.findViewById(R.id.tvAllNumber)).getText().toString());
    }
}
