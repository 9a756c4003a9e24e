package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;
import com.qualavel.loveyinchuan.home.view.activity.WeatherDetailsActivity;
import com.qualavel.loveyinchuan.home.view.fragment.HomeTestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @Test
    public void homePageShowsTodaysWeatherAndTheDetailsScreenShowsWhatItIsHanded() {
        // A plain FragmentActivity hosts the home fragment so the fragment can be tested on its
        // own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeTestFragment.newInstance("")).commitNow();
        TextView tmp = host.findViewById(R.id.tvTmp);
        // Today's weather loads asynchronously; the server's current value is 26℃.
        HomeAWait.until(() -> "26℃".contentEquals(tmp.getText()));
        assertEquals("良", ((TextView) host.findViewById(R.id.tvAirQuality)).getText().toString());

        // The details screen shows only what it is handed, so the weather info is built here from
        // JSON instead of loaded.
        WeatherInfo info = JSON.parseObject("{\"location\":\"yinchuan\",\"now\":{\"condTxt\":\"晴\",\"tmp\":\"26\",\"pres\":\"1012\",\"windDir\":\"西北风\",\"windSpd\":\"3\"},"
                + "\"dailyForecast\":[{\"date\":\"2020-07-01\",\"tmpMax\":\"29\",\"tmpMin\":\"16\",\"condTxtN\":\"晴\"},{\"date\":\"2020-07-02\",\"tmpMax\":\"28\",\"tmpMin\":\"15\",\"condTxtN\":\"多云\"},"
                + "{\"date\":\"2020-07-03\",\"tmpMax\":\"27\",\"tmpMin\":\"14\",\"condTxtN\":\"小雨\"}]}", WeatherInfo.class);
        // The same data is passed three ways: the whole info, its now part, and the forecast list
        // as a parcelable list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailsActivity.class)
                .putExtra("weatherInfo", info).putExtra("nowBean", info.getNow())
                .putParcelableArrayListExtra("dailyForecastBeans", info.getDailyForecast());
        WeatherDetailsActivity details = Robolectric.buildActivity(WeatherDetailsActivity.class, intent).setup().get();
        assertEquals("yinchuan", ((TextView) details.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("26℃", ((TextView) details.findViewById(R.id.tv_current_tmp)).getText().toString());
        // tv_max_tmp3 shows the third forecast entry's maximum, 27.
        assertEquals("27", ((TextView) details.findViewById(R.id.tv_max_tmp3)).getText().toString());
    }
}
