/*
 * Displays detailed weather for one place from data passed in the launching intent: current
 * conditions, three daily forecasts, three lifestyle indexes and an hourly list. initView first
 * injects the two Autowired objects, then reads the three bean lists from extras, and setData
 * writes each section that has data. A missing section is left as laid out. The hourly
 * RecyclerView shows a "now" row followed by the hourly entries that pass the time check, built
 * through MyAdapter and MyViewHolder.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DailyForecastBean;
import com.qualavel.loveyinchuan.home.model.HourlyForecastBean;
import com.qualavel.loveyinchuan.home.model.LifestyleBean;
import com.qualavel.loveyinchuan.home.model.NowBean;
import com.qualavel.loveyinchuan.home.model.TimeFrameInfo;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_weather_state)
    TextView tvWeatherState;
    @BindView(R.id.tv_current_tmp)
    TextView tvCurrentTmp;
    @BindView(R.id.tv_air_pressure)
    TextView tvAirPressure;
    @BindView(R.id.tv_wind_speed)
    TextView tvWindSpeed;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_date3)
    TextView tvDate3;
    @BindView(R.id.iv_tomorrow_icon)
    ImageView ivTomorrowIcon;
    @BindView(R.id.iv_after_icon)
    ImageView ivAfterIcon;
    @BindView(R.id.tv_max_tmp1)
    TextView tvMaxTmp1;
    @BindView(R.id.tv_min_tmp1)
    TextView tvMinTmp1;
    @BindView(R.id.tv_max_tmp2)
    TextView tvMaxTmp2;
    @BindView(R.id.tv_min_tmp2)
    TextView tvMinTmp2;
    @BindView(R.id.tv_max_tmp3)
    TextView tvMaxTmp3;
    @BindView(R.id.tv_min_tmp3)
    TextView tvMinTmp3;
    @BindView(R.id.tv_exponent)
    TextView tvExponent;
    @BindView(R.id.tv_ultraviolet)
    TextView tvUltraviolet;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_air_quality)
    TextView tvAirQuality;
    @Autowired
    WeatherInfo weatherInfo;
    @Autowired
    NowBean nowBean;
    /**
     * These lists are read straight from intent extras rather than injected; each is null when its
     * extra is absent.
     */
    private ArrayList<DailyForecastBean> dailyForecastBeans;
    private ArrayList<HourlyForecastBean> hourlyForecastBeans;
    private ArrayList<LifestyleBean> lifestyleBeans;
    private String currentTime;

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @Override
    protected void initView() {
        // Injection must come before setData, which reads weatherInfo and nowBean.
        ARouter.getInstance().inject(this);
        dailyForecastBeans = getIntent().getParcelableArrayListExtra("dailyForecastBeans");
        hourlyForecastBeans = getIntent().getParcelableArrayListExtra("hourlyForecastBeans");
        lifestyleBeans = getIntent().getParcelableArrayListExtra("lifestyleBeans");
        setData();
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Rows for the hourly list; the current-conditions row, when present, goes in first, so it
        // sits at position 0.
        List<TimeFrameInfo> list = new ArrayList<>();
        if (weatherInfo != null) {
            tvCityName.setText(weatherInfo.getLocation());
        }
        if (nowBean != null) {
            tvWeatherState.setText(nowBean.getCondTxt());
            // Units are appended to the raw strings: degrees Celsius, hectopascals (百帕) and metres
            // per second (米/秒).
            tvCurrentTmp.setText(nowBean.getTmp() + "℃");
            tvAirPressure.setText(nowBean.getPres() + "百帕");
            tvWindSpeed.setText(nowBean.getWindDir() + "  " + nowBean.getWindSpd() + "米/秒");
            list.add(new TimeFrameInfo("现在", nowBean.getCondTxt(), nowBean.getTmp()));
        }
        // Positions 0, 1 and 2 are read, so the list must hold at least three days; with fewer,
        // get throws IndexOutOfBoundsException.
        if (dailyForecastBeans != null) {
            tvDate1.setText(CommonUtils.getWeek(dailyForecastBeans.get(0).getDate()));
            tvDate2.setText(CommonUtils.getWeek(dailyForecastBeans.get(1).getDate()));
            tvDate3.setText(CommonUtils.getWeek(dailyForecastBeans.get(2).getDate()));
            tvMaxTmp1.setText(dailyForecastBeans.get(0).getTmpMax());
            tvMinTmp1.setText(dailyForecastBeans.get(0).getTmpMin());
            tvMaxTmp2.setText(dailyForecastBeans.get(1).getTmpMax());
            tvMinTmp2.setText(dailyForecastBeans.get(1).getTmpMin());
            tvMaxTmp3.setText(dailyForecastBeans.get(2).getTmpMax());
            tvMinTmp3.setText(dailyForecastBeans.get(2).getTmpMin());
            // The two icons come from getCondTxtN of the days at positions 1 and 2; day 0 gets no
            // icon here.
            ivTomorrowIcon.setImageResource(WeatherUtils.getDetailsImageResource(dailyForecastBeans.get(1).getCondTxtN()));
            ivAfterIcon.setImageResource(WeatherUtils.getDetailsImageResource(dailyForecastBeans.get(2).getCondTxtN()));
        }
        // Entries are picked by position: 0 gives the full text for the index view, 1 the brief
        // for ultraviolet, 2 the brief for air quality; at least three are needed.
        if (lifestyleBeans != null) {
            tvExponent.setText(lifestyleBeans.get(0).getTxt());
            tvAirQuality.setText(lifestyleBeans.get(2).getBrf());
            tvUltraviolet.setText(lifestyleBeans.get(1).getBrf());
        }
        if (hourlyForecastBeans != null) {
            for (HourlyForecastBean h : hourlyForecastBeans) {
                // Only entries for which compareCurrentTime returns true become rows.
                if (CommonUtils.compareCurrentTime(h.getTime())) {
                    // substring(11) keeps the characters from index 11 on; for a time written as
                    // "yyyy-MM-dd HH:mm", that leaves "HH:mm" as the row label.
                    list.add(new TimeFrameInfo(h.getTime().substring(11), h.getCondTxt(), h.getTmp()));
                }
            }
        }
        // The adapter is set even for an empty list, which shows no rows.
        recycler.setAdapter(new MyAdapter(list));
    }

    @OnClick(2131298227)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_details;
    }

    /**
     * Binds each TimeFrameInfo row: its label, its temperature text and an icon that WeatherUtils
     * picks from its condition text.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private List<TimeFrameInfo> list;

        MyAdapter(List<TimeFrameInfo> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(WeatherDetailsActivity.this);
            // Inflating against the parent with attachToRoot false gives the item the parent's
            // layout parameters and leaves attaching to the RecyclerView.
            View v = inflater.inflate(R.layout.item_weather_details, viewGroup, false);
            return new MyViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            myViewHolder.tv_time_frame.setText(list.get(i).getTimeFrame());
            myViewHolder.tv_tmp.setText(list.get(i).getTmp());
            myViewHolder.iv_icon.setImageResource(WeatherUtils.getDetailsImageResource(list.get(i).getState()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Finds the three row views once per holder, so rebinding reuses them instead of searching the
     * item view again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time_frame;
        private TextView tv_tmp;
        private ImageView iv_icon;


        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time_frame = (TextView) itemView.findViewById(R.id.tv_time_frame);
            tv_tmp = (TextView) itemView.findViewById(R.id.tv_tmp);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
