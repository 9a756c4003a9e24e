/*
 * Shows a header banner, today's weather for one city and a grid of service tiles. On creation and
 * on each pull-to-refresh it sends two independent HTTP requests, one for banner entries and one
 * for recent weather. Their callbacks fill the views and share refreshCount through
 * setRefreshStatus to decide when to stop the refresh spinner. A successful banner load also
 * downloads each image on a background thread and stores the bitmaps through PreferenceUtils, and
 * a later banner failure falls back to those stored bitmaps. Autoplay follows the fragment's
 * start, stop and hidden state, and tile clicks go to Navigator with a title and a category code.
 */
package com.qualavel.loveyinchuan.home.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.BannerListInfo;
import com.qualavel.loveyinchuan.home.model.BannerResult;
import com.qualavel.loveyinchuan.home.model.DailyForecastBean;
import com.qualavel.loveyinchuan.home.model.HourlyForecastBean;
import com.qualavel.loveyinchuan.home.model.LifestyleBean;
import com.qualavel.loveyinchuan.home.model.NowBean;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.GlideImageLoader;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.WeatherUtils;
import com.youth.banner.Banner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeTestFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTmp)
    TextView tvTmp;
    @BindView(R.id.tvAirQuality)
    TextView tvAirQuality;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled by the download thread in saveImage and then handed to PreferenceUtils. It is cleared
     * at the start of each download pass.
     */
    private List<Bitmap> bits = new ArrayList<>();

    /**
     * These fields hold the parts of the last successful weather response. onResponse reads
     * nowBean and lifestyleBeans right after setting them.
     */
    private WeatherInfo weatherInfo;
    private NowBean nowBean;
    private ArrayList<DailyForecastBean> dailyForecastBeans;
    private ArrayList<HourlyForecastBean> hourlyForecastBeans;
    private ArrayList<LifestyleBean> lifestyleBeans;
    /**
     * Counts how many request callbacks must still arrive before setRefreshStatus stops the
     * spinner. Each pull-to-refresh resets it to 1.
     */
    private int refreshCount = 1; //嵌套刷新次数


    /**
     * Builds a fragment with the given string stored in its arguments under the key "args".
     */
    public static HomeTestFragment newInstance(String args) {
        Bundle args1 = new Bundle();
        HomeTestFragment fragment = new HomeTestFragment();
        args1.putString("args", args);
        fragment.setArguments(args1);
        return fragment;
    }

    //政务服务
    public final static int GOV_CODE = 1;
    //暖心服务
    public final static int HEART_CODE = 2;
    //社会服务
    public final static int SOCIAL_CODE = 3;
    //民生服务
    public final static int LIVE_CODE = 4;
    //经济服务
    public final static int ECONOMIC_CODE = 5;
    //特色服务
    public final static int FEATURES_CODE = 6;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_test;
    }

    @Override
    protected void initView() {
        // Set only here, so a pull-to-refresh does not change the date label.
        tvDate.setText(CommonUtils.getDateAndWeek());
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting before both requests go out keeps earlier decrements from carrying over
            // into this refresh.
            refreshCount = 1;
            loadBanner();
            loadWeather();
        });
        // The first load starts both requests without showing the spinner. setRefreshStatus only
        // turns the spinner off when it is already refreshing.
        loadBanner();
        loadWeather();
    }

    /**
     * 统一设置刷新状态
     */
    private void setRefreshStatus() {
        // Example: with refreshCount at 2, the first callback lowers it to 1 and the second stops
        // the spinner. With the value 1 that the refresh listener sets, whichever request answers
        // first stops it. The isRefreshing check turns calls made outside a pull, such as after
        // the first load, into no-ops.
        if (refreshCount > 1)
            refreshCount--;
        else if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Requests recent weather for a fixed city. Each successful response overwrites all the cached
     * weather fields.
     */
    private void loadWeather() {
        OkHttpUtils.get()
                .url("https://server.example:5000/loveyc-web/app/getRecentWeather")
                .addParams("city", "yinchuan")
                .build()
                .execute(new ResponseCallback<Result<WeatherInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Lets ResponseCallback do its default error handling before the spinner
                        // state is updated.
                        super.onError(call, e, id);
                        setRefreshStatus();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Result<WeatherInfo> result, int id) {
                        // A response counts only when success() holds and data is present. The
                        // else branch only shows a toast.
                        if (result.success() && result.data != null) {
                            weatherInfo = result.data;
                            nowBean = result.data.getNow();
                            dailyForecastBeans = result.data.getDailyForecast();
                            hourlyForecastBeans = result.data.getHourlyForecast();
                            lifestyleBeans = result.data.getLifestyle();
                            // Runs before the views are filled, so the spinner state is updated
                            // even if one of the lines below throws.
                            setRefreshStatus();

                            tvCityName.setText(weatherInfo.getLocation());
                            // WeatherUtils picks the icon from the current condition text, and the
                            // same text is shown in tvState.
                            ivIcon.setImageResource(WeatherUtils.getHomeTestImageResource(nowBean.getCondTxt()));
                            // Appends a Celsius sign to the temperature, so "12" becomes "12℃".
                            tvTmp.setText(nowBean.getTmp() + "℃");
                            tvState.setText(nowBean.getCondTxt());
                            // Requires the lifestyle list to hold at least three entries. The
                            // third entry's brief text goes into the air-quality label.
                            tvAirQuality.setText(lifestyleBeans.get(2).getBrf());
                        } else {
                            ToastUtils.showToast("获取天气数据失败！");
                        }
                    }
                });
    }

    private void loadBanner() {
        // Sent as a POST and parsed into BannerResult. Both callbacks call setRefreshStatus before
        // touching the banner.
        OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/v2/homeAreaList")
                .build()
                .execute(new ResponseCallback<BannerResult>() {
                    @Override
                    public void onResponse(BannerResult result, int id) {
                        setRefreshStatus();
                        // Only code 0 with a non-empty list counts as success. Anything else, such
                        // as an empty list, shows the stored bitmaps instead.
                        if (result.getCode() == 0 && result.getData() != null && result.getData().size() > 0) {
                            // saveImage runs on its own thread, so the banner below starts from
                            // the image URLs without waiting for the downloads.
                            saveImage(result.getData());
                            setBannerData(result.getData());
                        } else
                            setBannerData(null);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setRefreshStatus();
                        // A network failure uses the same stored-bitmap fallback as an
                        // unsuccessful response.
                        setBannerData(null);
                    }
                });
    }

    /**
     * Downloads every banner image in list order over HttpURLConnection, decodes each with
     * BitmapFactory and saves the whole list through PreferenceUtils once the loop finishes. An
     * IOException on any image stops the loop and skips the save. decodeStream returns null for
     * data it cannot decode, and such a null is added like any bitmap.
     */
    private void saveImage(ArrayList<BannerListInfo> data) {
        new Thread(() -> {
            try {
                // Clearing first keeps bitmaps from an earlier pass out of the list that is saved.
                bits.clear();
                for (BannerListInfo bannerListInfo : data) {
                    URL imageUrl = new URL(bannerListInfo.getMediaPath());
                    HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream inputStream = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    bits.add(bitmap);
                    inputStream.close();
                }
                PreferenceUtils.getInstance().saveBitmap(bits);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * 设置banner数据
     *
     * @param mBannerData bannerdata {@link BannerListInfo}
     */
    private void setBannerData(ArrayList<BannerListInfo> mBannerData) {
        // Two modes. With data, the banner shows the image URL strings with their titles through a
        // GlideImageLoader built with 1. With null or empty data, it shows bitmaps read back from
        // PreferenceUtils through a loader built with 2, and without titles.
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (mBannerData != null && mBannerData.size() > 0) {
            for (int i = 0; i < mBannerData.size(); i++) {
                images.add(mBannerData.get(i).getMediaPath());
                titles.add(mBannerData.get(i).getTitle());
            }
            banner.setImages(images)
                    .setBannerTitles(titles)
                    .setBannerStyle(0)
                    .setImageLoader(new GlideImageLoader(1))
                    .setOnBannerListener(null);
        } else {

            // The fallback for failed or empty responses, which shows whatever bitmaps saveImage
            // last stored.
            List<Bitmap> bitmap = PreferenceUtils.getInstance().getBitmap();
            banner.setImages(bitmap)
                    .setBannerStyle(0)
                    .setImageLoader(new GlideImageLoader(2))
                    .setOnBannerListener(null);
        }
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * Autoplay runs only while the fragment is started, and onStop pauses it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment within the same activity does not pass through onStart and
        // onStop, so autoplay is toggled here as well.
        if (hidden) {
            banner.stopAutoPlay();
        } else {
            banner.startAutoPlay();
        }
    }


    /**
     * One handler serves all seven clickable areas and branches on the clicked view's id.
     */
    @OnClick({R.id.clWeather, R.id.rlGov, R.id.rlHeart, R.id.rlSocial, R.id.rlLive, R.id.rlEconomic, R.id.rlFeatures})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clWeather: //天气
                // Opens the detail screen without passing any of the weather data loaded here.
                Navigator.instance().intoWeatherDetails();
                break;
            // Each service tile opens the same screen with its own Chinese title and its category
            // code, which runs from 1 to 6.
            case R.id.rlGov: //政务服务
                Navigator.instance().intoHomeMore2("政务服务", GOV_CODE);
                break;
            case R.id.rlHeart: //暖心服务
                Navigator.instance().intoHomeMore2("暖心服务", HEART_CODE);
                break;
            case R.id.rlSocial: //社会服务
                Navigator.instance().intoHomeMore2("社会服务", SOCIAL_CODE);
                break;
            case R.id.rlLive: //民生服务
                Navigator.instance().intoHomeMore2("民生服务", LIVE_CODE);
                break;
            case R.id.rlEconomic: //经济服务
                Navigator.instance().intoHomeMore2("经济服务", ECONOMIC_CODE);
                break;
            case R.id.rlFeatures: //特色服务
                Navigator.instance().intoHomeMore2("特色服务", FEATURES_CODE);
                break;
        }
    }
}
