/*
 * Shows one group of home-screen function entries in a four-column grid, picking the title and the
 * data list from locateGroup. initView injects the router extras first, so locateGroup is set
 * before the title is chosen. It then wires the adapter and the grid layout and only then calls
 * initData to fill the list and notify the adapter. The adapter and the span lookup read the same
 * list instance, so it must be changed in place rather than replaced.
 */
package com.qualavel.loveyinchuan.ycgov.more;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DailyForecastBean;
import com.qualavel.loveyinchuan.home.model.HourlyForecastBean;
import com.qualavel.loveyinchuan.home.model.LifestyleBean;
import com.qualavel.loveyinchuan.home.model.NowBean;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;

import java.util.ArrayList;

@Route(path = "/home/yc_more")
public class HomeMoreActivity extends BaseActivity {

    @Autowired
    int locateGroup = 0;

    @Autowired
    NowBean nowBean;
    @Autowired
    WeatherInfo weatherInfo;
    @BindView(R.id.rv_more)
    RecyclerView rv_more;
    private HomeMoreAdapter adapter;
    private final int LINE_COUNT = 4;
    /**
     * These type codes must match those in DefaultFunctionConfig, since getSpanSize compares item
     * types against these values.
     */
    private final int ITEM_TITLE = 0;
    private final int ITEM_CONTENT = 1;
    private final int ITEM_GOV = 2;

    private ArrayList<HomeFunctionItem> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        String functionTitle;
        // Any locateGroup other than 111, 222 or 333, including the default 0, gets the 政务资讯
        // title, but initData loads data only for 444, so any other value shows that title over an
        // empty grid.
        if (locateGroup == 111) {
            functionTitle = "政务服务";
        } else if (locateGroup == 222) {
            functionTitle = "公共服务";
        } else if (locateGroup == 333) {
            functionTitle = "生活服务";
        } else {
            functionTitle = "政务资讯";
        }
        setTitle(functionTitle, true);
        adapter = new HomeMoreAdapter(this, list);
        rv_more.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, LINE_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                HomeFunctionItem homeMoreItem = list.get(position);
                int type = homeMoreItem.getType();
                switch (type) {
                    case ITEM_CONTENT:
                        // 4 / 4 = 1, so each content item fills one of the four columns, while gov
                        // and title items span the full row of 4.
                        return LINE_COUNT / LINE_COUNT;
                    case ITEM_GOV:
                        return LINE_COUNT;
                    case ITEM_TITLE:
                        return LINE_COUNT;
                    default:
                        return 1;
                }
            }
        });
        rv_more.setLayoutManager(manager);
        initData();
    }

    private void initData() {
        switch (locateGroup) {
            //政务服务
            case 111:
                list.addAll(DefaultFunctionConfig.getHomeMoreGovData());
                adapter.notifyDataSetChanged();
                break;
            //公共服务
            case 222:
                list.addAll(DefaultFunctionConfig.getHomeMoreComData());
                adapter.notifyDataSetChanged();
                break;
            //生活服务
            case 333:
                // Weather extras are read only for this group and handed to the adapter before the
                // items are added; any missing extra comes back as null.
                ArrayList<DailyForecastBean> dailyForecastBeans = getIntent().getParcelableArrayListExtra("dailyForecastBeans");
                ArrayList<HourlyForecastBean> hourlyForecastBeans = getIntent().getParcelableArrayListExtra("hourlyForecastBeans");
                ArrayList<LifestyleBean> lifestyleBeans = getIntent().getParcelableArrayListExtra("lifestyleBeans");
                adapter.setWeatherData(weatherInfo, nowBean, dailyForecastBeans, hourlyForecastBeans, lifestyleBeans);
                list.addAll(DefaultFunctionConfig.getHomeMoreLifeData());
                adapter.notifyDataSetChanged();
                break;
            //政务资讯
            case 444:
                list.addAll(DefaultFunctionConfig.getHomeMoreConsData());
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
