package com.qualavel.loveyinchuan.home.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.adapter.HomeCommAdapter;
import com.qualavel.loveyinchuan.home.adapter.HomeFunctionAdapter;
import com.qualavel.loveyinchuan.home.model.BannerListInfo;
import com.qualavel.loveyinchuan.home.model.BannerResult;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem;
import com.qualavel.loveyinchuan.home.model.Settings;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.GlideImageLoader;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.widget.ObservableScrollView;
import com.qualavel.loveyinchuan.widget.UPMarqueeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页：轮播图、常用功能、服务分类；顶部搜索栏随滚动渐显，消息入口带未读标记。
 */
public class HomeFragment extends BaseFragment {
    /** 打开消息页的请求码，MainActivity 把结果转给本页 */
    public static final int CODE_MESSAGE = 1;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.rv_home2)
    RecyclerView rvHome2;
    @BindView(R.id.rv_comm)
    RecyclerView rvComm;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.upview)
    UPMarqueeView upview;
    @BindView(R.id.scroll)
    ObservableScrollView scroll;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivUnRead)
    ImageView ivUnRead;

    /** 常用功能：登录用户保存的一组，未登录或未保存时为默认 */
    private final ArrayList<HomeMoreItem> commList = DefaultFunctionConfig.getHomeDefaultData();

    public static HomeFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initView() {
        rvComm.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvComm.setNestedScrollingEnabled(false);
        rvComm.setAdapter(new HomeCommAdapter(mActivity, commList));
        rvHome.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHome.setNestedScrollingEnabled(false);
        rvHome.setAdapter(new HomeFunctionAdapter(mActivity, DefaultFunctionConfig.getHomeRecyclerData()));
        rvHome2.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHome2.setNestedScrollingEnabled(false);
        rvHome2.setAdapter(new HomeFunctionAdapter(mActivity, DefaultFunctionConfig.getHomeRecyclerData2()));

        // 搜索栏背景随滚动距离由透明变为不透明
        scroll.setScrollViewListener((scrollView, x, y, oldx, oldy) ->
                llSearch.getBackground().mutate().setAlpha(Math.min(255, Math.max(0, y) * 255 / Math.max(1, banner.getHeight()))));
        swipeRefreshLayout.setOnRefreshListener(this::loadBanner);
        loadBanner();
        // 登录、退出及“更多”里保存常用功能后（notifyUserInfoChanged）重新读取常用功能
        UserInfoLiveData.get().observe(getViewLifecycleOwner(), userInfo -> {
            if (userInfo == null) {
                setCommData(null);
            } else {
                loadCommData();
            }
        });
    }

    private void loadCommData() {
        OkHttpUtils.postString()
                .url("https://app-server.example:5000/loveyc-web/app/getNoTypeSettingsByUserId")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new ResponseCallback<Result<Settings>>() {
                    @Override
                    public void onResponse(Result<Settings> response, int id) {
                        if (response.success()) {
                            setCommData(JSON.parseArray(response.data.functionSetting, HomeMoreItem.class));
                        }
                    }
                });
    }

    private void setCommData(List<HomeMoreItem> beans) {
        // 没有保存过（空）时显示默认；与“更多”页一样去掉“违章缴费”
        commList.clear();
        for (HomeMoreItem item : beans == null || beans.isEmpty() ? DefaultFunctionConfig.getHomeDefaultData() : beans) {
            if (!"违章缴费".equals(item.name)) {
                commList.add(item);
            }
        }
        rvComm.getAdapter().notifyDataSetChanged();
    }

    private void loadBanner() {
        OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/v2/homeAreaList")
                .build()
                .execute(new ResponseCallback<BannerResult>() {
                    @Override
                    public void onResponse(BannerResult result, int id) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (result.getCode() == 0 && result.getData() != null) {
                            setBannerData(result.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void setBannerData(ArrayList<BannerListInfo> data) {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (BannerListInfo info : data) {
            images.add(info.getMediaPath());
            titles.add(info.getTitle());
        }
        banner.setImages(images)
                .setBannerTitles(titles)
                .setBannerStyle(0)
                .setImageLoader(new GlideImageLoader(1))
                .setOnBannerListener(null)
                .start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切到其他标签页时停止轮播
        if (hidden) {
            banner.stopAutoPlay();
        } else {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从消息页返回：消息已查看，去掉未读标记
        if (requestCode == CODE_MESSAGE && resultCode == Activity.RESULT_OK) {
            ivUnRead.setVisibility(android.view.View.GONE);
        }
    }

    @OnClick(R.id.tv_search)
    public void intoSearch() {
        Navigator.instance().intoHomeSearch();
    }

    @OnClick(R.id.ivMessage)
    public void intoMessage() {
        Navigator.instance().intoMessage(getActivity(), CODE_MESSAGE);
    }
}
