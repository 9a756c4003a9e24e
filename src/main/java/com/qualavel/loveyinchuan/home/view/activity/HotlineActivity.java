package com.qualavel.loveyinchuan.home.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.HotlineInfo;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Request;

/**
 * 市民热线：政务热线（recycler1）与企业热线（recycler2）两张表，点击一条拨打电话
 */
@Route(path = "/home/hotline")
public class HotlineActivity extends BaseActivity {

    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private final List<HotlineInfo> govList = new ArrayList<>();
    private final List<HotlineInfo> entList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotline;
    }

    @Override
    protected void initView() {
        setTitle("市民热线", true);
        recycler1.setLayoutManager(new LinearLayoutManager(this));
        recycler2.setLayoutManager(new LinearLayoutManager(this));
        // Neither list scrolls on its own, so their parent does the scrolling.
        recycler1.setNestedScrollingEnabled(false);
        recycler2.setNestedScrollingEnabled(false);
        // Each adapter keeps a reference to its list, so refilling the list and notifying is
        // enough to refresh it.
        recycler1.setAdapter(new HotlineAdapter(govList));
        recycler2.setAdapter(new HotlineAdapter(entList));
        // 出错或为空时点击重试
        multiStateView.setOnClickListener(v -> {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_ERROR
                    || multiStateView.getViewState() == MultiStateView.VIEW_STATE_EMPTY) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        OkHttpUtils.postString()
                .url(ApiConfig.GET_HOTLINE)
                .build()
                .execute(new CommonResponseCallback<Result<List<HotlineInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<HotlineInfo>> response, int id) {
                        // A failed reply or empty data returns before the lists are cleared, so
                        // any earlier rows stay in the lists.
                        if (!response.success()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        if (response.data == null || response.data.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        govList.clear();
                        entList.clear();
                        for (HotlineInfo info : response.data) {
                            // Only type "2" goes to enterprise hotlines. Any other value,
                            // including null, goes to government hotlines.
                            if ("2".equals(info.type)) {
                                entList.add(info);
                            } else {
                                govList.add(info);
                            }
                        }
                        // Both lists are refreshed before content is shown, so neither table
                        // appears with old rows.
                        recycler1.getAdapter().notifyDataSetChanged();
                        recycler2.getAdapter().notifyDataSetChanged();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                });
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in. The user still has to start the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    class HotlineAdapter extends RecyclerView.Adapter<HotlineHolder> {
        private final List<HotlineInfo> items;

        HotlineAdapter(List<HotlineInfo> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public HotlineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HotlineHolder(LayoutInflater.from(HotlineActivity.this).inflate(R.layout.item_hotline, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HotlineHolder holder, int position) {
            HotlineInfo info = items.get(position);
            holder.tvName.setText(info.name);
            holder.tvPhone.setText(info.phone);
            // A tap dials the phone of the row's own entry.
            holder.itemView.setOnClickListener(v -> call(info.phone));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class HotlineHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;

        HotlineHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
        }
    }
}
