package com.qualavel.loveyinchuan.ycgov;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;

/**
 * 银E通首页：政务服务、公共服务、生活服务、政务资讯四组，点开各组的更多页面；
 * 取回的天气随之交给更多页面（生活服务的天气预报）
 */
@Route(path = "/home/main")
public class HomeActivity extends BaseActivity {

    private WeatherInfo weatherInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yc_home;
    }

    @Override
    protected void initView() {
        setTitle("银E通", true);
        findViewById(R.id.yc_group_gov).setOnClickListener(v -> intoMore(111));
        findViewById(R.id.yc_group_com).setOnClickListener(v -> intoMore(222));
        findViewById(R.id.yc_group_life).setOnClickListener(v -> intoMore(333));
        findViewById(R.id.yc_group_cons).setOnClickListener(v -> intoMore(444));
        loadWeather();
    }

    private void loadWeather() {
        OkHttpUtils.get()
                .url("https://server.example:5000/loveyc-web/app/getRecentWeather")
                .addParams("city", "yinchuan")
                .build()
                .execute(new ResponseCallback<Result<WeatherInfo>>() {
                    @Override
                    public void onResponse(Result<WeatherInfo> result, int id) {
                        if (result.success() && result.data != null) {
                            weatherInfo = result.data;
                        }
                    }
                });
    }

    /**
     * 天气未取到时只带分组打开
     */
    private void intoMore(int locateGroup) {
        if (weatherInfo == null) {
            Navigator.instance().intoYcHomeMore(locateGroup);
        } else {
            Navigator.instance().intoYcHomeMore(locateGroup, weatherInfo, weatherInfo.getNow(), weatherInfo.getDailyForecast(),
                    weatherInfo.getHourlyForecast(), weatherInfo.getLifestyle());
        }
    }
}
