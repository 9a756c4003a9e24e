/*
 * Shows a sectioned "more functions" grid in a RecyclerView, choosing one of three row layouts
 * from each HomeFunctionItem's type. Title rows only show a heading, while government and ordinary
 * content rows open their target when tapped. A tap goes either to a native screen through
 * jumpNative or to an in-app browser. Weather data is handed in separately through setWeatherData
 * and kept in fields, because the weather details screen needs it at click time rather than at
 * bind time.
 */
package com.qualavel.loveyinchuan.ycgov.more;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DailyForecastBean;
import com.qualavel.loveyinchuan.home.model.HourlyForecastBean;
import com.qualavel.loveyinchuan.home.model.LifestyleBean;
import com.qualavel.loveyinchuan.home.model.NowBean;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.ArrayList;

public class HomeMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must match what HomeFunctionItem.getType returns, since getItemViewType passes
     * that type straight to onCreateViewHolder.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_CONTENT = 1;
    private static final int ITEM_GOV = 2;
    private ArrayList<HomeFunctionItem> list;
    private Context context;

    public HomeMoreAdapter(Context context, ArrayList<HomeFunctionItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Passed to every ARouter navigation so that route results for native targets are handled in
     * one place.
     */
    private NavigationCallback navigationCallback = new com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig.FunctionCallback();
    /**
     * These weather fields stay null until setWeatherData is called, and jumpNative forwards them
     * exactly as they are.
     */
    private NowBean nowBean;
    private WeatherInfo weatherInfo;
    private ArrayList<DailyForecastBean> dailyForecastBeans;
    private ArrayList<HourlyForecastBean> hourlyForecastBeans;
    private ArrayList<LifestyleBean> lifestyleBeans;
    private String url;

    /**
     * Only stores references and does not refresh any rows, because the data is first read when
     * the weather item is tapped.
     */
    public void setWeatherData(WeatherInfo weatherInfo, NowBean nowBean,
                               ArrayList<DailyForecastBean> dailyForecastBeans,
                               ArrayList<HourlyForecastBean> hourlyForecastBeans,
                               ArrayList<LifestyleBean> lifestyleBeans) {
        this.weatherInfo = weatherInfo;
        this.nowBean = nowBean;
        this.dailyForecastBeans = dailyForecastBeans;
        this.hourlyForecastBeans = hourlyForecastBeans;
        this.lifestyleBeans = lifestyleBeans;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any type besides title or government, including unknown values, falls through to the
        // ordinary content layout.
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.item_yc_home_more_title, parent, false);
                return new TitleViewHolder(view);
            case ITEM_GOV:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_gov_content, parent, false);
                return new GovItemViewHolder(view);
            case VIEW_TYPE_CONTENT:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_yc_home_more_content, parent, false);
                return new ItemViewHolder(view);

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeFunctionItem item = list.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.tvTitle.setText(item.getName());
            // The divider is hidden only on the first row, so the list never opens with a
            // separator line.
            titleHolder.rl_line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else if (holder instanceof GovItemViewHolder) {
            GovItemViewHolder govHolder = (GovItemViewHolder) holder;
            govHolder.tv_function_name.setText(item.getName());
            govHolder.tv_function_content.setText(item.getDescContent());
            // Context.getDrawable needs API 21, which is why this method is marked RequiresApi
            // LOLLIPOP.
            govHolder.rlContent.setBackground(context.getDrawable(item.getImageId()));
            // A new listener is set on every bind so that a recycled holder always acts on the
            // item at its current position. The debouncing listener drops taps that come in quick
            // succession, so one tap does not open two screens.
            govHolder.rlContent.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    if (item.isJumpNative()) {
                        jumpNative(item.getActionUrl());
                    } else {
                        Navigator.instance().intoBrowser(item.getName(), item.getActionUrl());
                    }
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tvContent.setText(item.getName());
            GlideUtils.getInstance().loadImage(context, itemHolder.ivIcon, item.getImageId());
            // Content rows use a plain lambda, so a fast double tap here can open the target
            // twice.
            itemHolder.rlMmoreContent.setOnClickListener(v -> {
                if (item.isJumpNative()) {
                    jumpNative(item.getActionUrl());
                } else {
                    // Only this exact map URL opens in the map browser, and every other web target
                    // uses the regular browser.
                    if ("https://map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map".equals(item.getActionUrl())) {
                        Navigator.instance().intoMapBrowser(item.getName(), item.getActionUrl());
                    } else {
                        Navigator.instance().intoBrowser(item.getName(), item.getActionUrl());
                    }
                }
            });
        }
    }

    private void intoBrowser(HomeFunctionItem item) {
    }

    private void jumpNative(String actionUrl) {
        // An empty or null action URL is ignored, so the tap does nothing.
        if (!TextUtils.isEmpty(actionUrl)){
            // The weather route is handled directly rather than through ARouter because it needs
            // the five stored weather values. For example, tapping before setWeatherData runs
            // opens the screen with all of them null.
            if ("/home/weather_details".equals(actionUrl)) {
                Navigator.instance().intoWeatherDetails(weatherInfo, nowBean, dailyForecastBeans, hourlyForecastBeans, lifestyleBeans);
            } else {
                // Every other path is treated as an ARouter route, and the navigationCallback
                // receives the result, including the case where no route matches.
                ARouter.getInstance().build(actionUrl).navigation(null, navigationCallback);

            }
        }
    }

    /**
     * Binds the name, description and background views of a government row. The tap target is the
     * whole rl_home_function_content container.
     */
    static class GovItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_function_name;
        TextView tv_function_content;
        RelativeLayout rlContent;

        GovItemViewHolder(View view) {
            super(view);
            tv_function_name = view.findViewById(R.id.tv_function_name);
            tv_function_content = view.findViewById(R.id.tv_function_content);
            rlContent = view.findViewById(R.id.rl_home_function_content);
        }
    }

    /**
     * The tap target for a content row is the rl_home_more_content container rather than the icon
     * or the text.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView ivIcon;
        RelativeLayout rlMmoreContent;

        ItemViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            ivIcon = view.findViewById(R.id.iv_icon);
            rlMmoreContent = view.findViewById(R.id.rl_home_more_content);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        /**
         * The top divider that onBindViewHolder hides for the row at position zero.
         */
        RelativeLayout rl_line;

        TitleViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            rl_line = view.findViewById(R.id.rl_line);
        }
    }
}
