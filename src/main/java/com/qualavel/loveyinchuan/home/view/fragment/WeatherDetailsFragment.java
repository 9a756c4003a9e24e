/*
 * Fetches the recent weather for a city passed in the arguments and fills a detail screen with
 * current conditions, a three-day forecast, lifestyle indices and a list of time slots. initView
 * sends the request, and on a successful reply the callback stores the current, daily, hourly and
 * lifestyle parts in fields. setData then writes them into the bound views. It also builds a fresh
 * slot list that starts with the current conditions, adds the hourly entries that pass a time
 * check, and hands the list to a new MyAdapter.
 */
package com.qualavel.loveyinchuan.home.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.home.model.DailyForecastBean;
import com.qualavel.loveyinchuan.home.model.HourlyForecastBean;
import com.qualavel.loveyinchuan.home.model.LifestyleBean;
import com.qualavel.loveyinchuan.home.model.NowBean;
import com.qualavel.loveyinchuan.home.model.TimeFrameInfo;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class WeatherDetailsFragment extends BaseFragment {

    private static final String PARAM = "param";
    @BindView(R.id.tv_weather_state)
    TextView tvWeatherState;
    @BindView(R.id.tv_current_tmp)
    TextView tvCurrentTmp;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_max_tmp1)
    TextView tvMaxTmp1;
    @BindView(R.id.tv_max_tmp2)
    TextView tvMaxTmp2;
    @BindView(R.id.tv_max_tmp3)
    TextView tvMaxTmp3;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.iv_tomorrow_icon)
    ImageView ivTomorrowIcon;
    @BindView(R.id.tv_date3)
    TextView tvDate3;
    @BindView(R.id.iv_after_icon)
    ImageView ivAfterIcon;
    @BindView(R.id.tv_exponent)
    TextView tvExponent;
    @BindView(R.id.tv_air_quality)
    TextView tvAirQuality;
    @BindView(R.id.tv_air_pressure)
    TextView tvAirPressure;
    @BindView(R.id.tv_wind_speed)
    TextView tvWindSpeed;
    @BindView(R.id.tv_ultraviolet)
    TextView tvUltraviolet;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private String city;
    private ArrayList<DailyForecastBean> dailyForecastBeans;
    private ArrayList<HourlyForecastBean> hourlyForecastBeans;
    private ArrayList<LifestyleBean> lifestyleBeans;
    private WeatherInfo weatherInfo;
    private NowBean nowBean;

    public static WeatherDetailsFragment newInstance(String city) {
        WeatherDetailsFragment fragment = new WeatherDetailsFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity or arguments, city stays null.
        if (getActivity() == null || getArguments() == null) {
            return;
        }
        city = getArguments().getString(PARAM);
    }

    @Override
    protected void initView() {
        // The city read in onCreate is the only query parameter.
        OkHttpUtils.get()
                .url("https://server.example:5000/loveyc-web/app/getRecentWeather")
                .addParams("city", city)
                .build()
                .execute(new ResponseCallback<Result<WeatherInfo>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onResponse(Result<WeatherInfo> response, int id) {
                        // A reply counts only if it reports success and carries data; anything
                        // else leaves the views unchanged and shows a failure toast.
                        if (response.success() && response.data != null) {
                            weatherInfo = response.data;

                            nowBean = response.data.getNow();
                            dailyForecastBeans = response.data.getDailyForecast();
                            hourlyForecastBeans = response.data.getHourlyForecast();
                            lifestyleBeans = response.data.getLifestyle();

                            setData();
                        } else {
                            ToastUtils.showToast("获取天气数据失败！");
                        }

                    }
                });

    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Slots for the hourly list; when present, the current conditions come first under the
        // label 现在.
        List<TimeFrameInfo> list = new ArrayList<>();
        if (nowBean != null) {
            tvWeatherState.setText(nowBean.getCondTxt());
            tvCurrentTmp.setText(nowBean.getTmp());
            // Pressure gets a 百帕 suffix, so 1012 gives 1012百帕; wind shows the direction, two
            // spaces, then the speed followed by 米/秒.
            tvAirPressure.setText(nowBean.getPres() + "百帕");
            tvWindSpeed.setText(nowBean.getWindDir() + "  " + nowBean.getWindSpd() + "米/秒");

            list.add(new TimeFrameInfo("现在", nowBean.getCondTxt(), nowBean.getTmp()));

        }
        if (dailyForecastBeans != null) {
            // Indexes 0 to 2 are read without a size check, so the daily forecast must hold at
            // least three days or get throws.
            tvDate1.setText(CommonUtils.getWeek(dailyForecastBeans.get(0).getDate()));
            tvDate2.setText(CommonUtils.getWeek(dailyForecastBeans.get(1).getDate()));
            tvDate3.setText(CommonUtils.getWeek(dailyForecastBeans.get(2).getDate()));

            // Each day shows max/min with one unit, so 28 and 15 give 28/15℃.
            tvMaxTmp1.setText(dailyForecastBeans.get(0).getTmpMax() + "/" + dailyForecastBeans.get(0).getTmpMin() + "℃");
            tvMaxTmp2.setText(dailyForecastBeans.get(1).getTmpMax() + "/" + dailyForecastBeans.get(1).getTmpMin() + "℃");
            tvMaxTmp3.setText(dailyForecastBeans.get(2).getTmpMax() + "/" + dailyForecastBeans.get(2).getTmpMin() + "℃");

            // Tomorrow and the day after take their icon from the night condition text of that
            // day.
            ivTomorrowIcon.setImageResource(WeatherUtils.getDetailsImageResource(dailyForecastBeans.get(1).getCondTxtN()));
            ivAfterIcon.setImageResource(WeatherUtils.getDetailsImageResource(dailyForecastBeans.get(2).getCondTxtN()));

        }
        if (lifestyleBeans != null) {
            // Lifestyle entries are used by position: 0 gives the index text, 1 the ultraviolet
            // summary and 2 the air quality summary, so at least three entries are needed.
            tvExponent.setText(lifestyleBeans.get(0).getTxt());
            tvAirQuality.setText(lifestyleBeans.get(2).getBrf());
            tvUltraviolet.setText(lifestyleBeans.get(1).getBrf());

        }
        if (hourlyForecastBeans != null) {
            for (HourlyForecastBean b : hourlyForecastBeans) {
                // Only hourly entries that CommonUtils.compareCurrentTime accepts become slots;
                // substring(11) drops the first eleven characters of the time, so a value shaped
                // yyyy-MM-dd HH:mm is labelled HH:mm.
                if (CommonUtils.compareCurrentTime(b.getTime())) {
                    list.add(new TimeFrameInfo(b.getTime().substring(11), b.getCondTxt(), b.getTmp()));
                }

            }
        }
        // A new adapter replaces any earlier one each time data arrives.
        recycler.setAdapter(new MyAdapter(list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather_details;
    }

    /**
     * Inner class, so it can use getActivity() to inflate rows; each row shows the slot label, the
     * temperature and an icon chosen from the condition text.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private List<TimeFrameInfo> list;

        MyAdapter(List<TimeFrameInfo> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the host activity as context, so this needs the fragment to be
            // attached.
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_weather_details, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.tv_time_frame.setText(list.get(position).getTimeFrame());
            holder.tv_tmp.setText(list.get(position).getTmp());
            // The icon comes from WeatherUtils.getDetailsImageResource, the same mapping used for
            // the day icons.
            holder.iv_icon.setImageResource(WeatherUtils.getDetailsImageResource(list.get(position).getState()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Looks up its three views by id directly instead of through annotations.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time_frame;
        private TextView tv_tmp;
        private ImageView iv_icon;

        MyViewHolder(View view) {
            super(view);
            tv_time_frame = view.findViewById(R.id.tv_time_frame);
            tv_tmp = view.findViewById(R.id.tv_tmp);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }
}
