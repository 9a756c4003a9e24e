package com.qualavel.loveyinchuan.home.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.DefaultMoreConfig;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类的“更多”：title 为标题，type 为分类（1 政务、2 暖心、3 社会、4 民生、5 经济、6 特色，见 HomeTestFragment；
 * DefaultMoreConfig.PAY_CODE 缴费），以卡片列出该分类的功能，点击进入原生页面或网页
 */
@Route(path = "/home/more2")
public class HomeMoreActivity2 extends BaseActivity {

    /**
     * Found in initView rather than injected.
     */
    private RecyclerView recycler;

    /**
     * Filled once in initView. The adapter reads this same list.
     */
    private final List<HomeMoreItem2> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more2;
    }

    @Override
    protected void initView() {
        recycler = findViewById(R.id.recycler);
        String title = getIntent().getStringExtra("title");
        // type defaults to 0 when the extra is absent. Any type that matches no case shows an
        // empty grid.
        int type = getIntent().getIntExtra("type", 0);
        // A missing or empty title falls back to "更多".
        setTitle(TextUtils.isEmpty(title) ? "更多" : title, true);
        list.addAll(getData(type));
        // The cards are laid out in two columns.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(new MoreAdapter());
    }

    private static List<HomeMoreItem2> getData(int type) {
        switch (type) {
            case 1:
                return DefaultMoreConfig.getMoreGovData();
            case 2:
                return DefaultMoreConfig.getMoreHeartData();
            case 3:
                return DefaultMoreConfig.getMoreSocialData();
            case 4:
                return DefaultMoreConfig.getMoreLiveData();
            case 5:
                return DefaultMoreConfig.getMoreEconomicData();
            case 6:
                return DefaultMoreConfig.getMoreFeaturesData();
            // PAY_CODE is a case label, so it must be a compile-time constant different from 1 to
            // 6. A duplicate label does not compile.
            case DefaultMoreConfig.PAY_CODE:
                return DefaultMoreConfig.getMorePayData();
            default:
                return new ArrayList<>();
        }
    }

    private void open(HomeMoreItem2 item) {
        // Native items with an empty actionUrl do nothing. Other items open in the browser titled
        // with the item name.
        if (item.jumpNative) {
            if (!TextUtils.isEmpty(item.actionUrl)) {
                ARouter.getInstance().build(item.actionUrl).navigation(null, new DefaultFunctionConfig.FunctionCallback());
            }
        } else {
            Navigator.instance().intoBrowser(item.name, item.actionUrl);
        }
    }

    class MoreAdapter extends RecyclerView.Adapter<MoreHolder> {
        @NonNull
        @Override
        public MoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MoreHolder(LayoutInflater.from(HomeMoreActivity2.this).inflate(R.layout.item_home_more2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MoreHolder holder, int position) {
            HomeMoreItem2 item = list.get(position);
            // Each card uses the item's own background, icon, name and hind text.
            holder.itemView.setBackgroundResource(item.backgroundId);
            holder.ivIcon.setImageResource(item.imageId);
            holder.tvName.setText(item.name);
            holder.tvHind.setText(item.hind);
            holder.itemView.setOnClickListener(v -> open(item));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class MoreHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvHind;

        MoreHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvHind = view.findViewById(R.id.tv_hind);
        }
    }
}
