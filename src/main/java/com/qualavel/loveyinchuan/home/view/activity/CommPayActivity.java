/*
 * Shows the fixed list of bill-payment services from DefaultMoreConfig.getMorePayData as a
 * three-column grid. Each cell shows the item's icon and name. A tap either routes inside the app
 * through ARouter, using the item's actionUrl as a route path, or opens actionUrl in the in-app
 * browser with the item's name as the title. The item's jumpNative flag decides which.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.DefaultMoreConfig;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem2;

import java.util.List;

/**
 * 描述：生活缴费界面服务
 */
@Route(path = "/home/comm_pay")
public class CommPayActivity extends BaseActivity {

    @BindView(R.id.rv_comm_pay)
    RecyclerView rvCommPay;
    /**
     * Assigned in initView and read by the adapter; a null list gives zero cells.
     */
    private List<HomeMoreItem2> list;


    @Override
    protected void initView() {
        setTitle("生活缴费类服务", true);
        // Assigned before the adapter is attached, so the first layout pass sees the items.
        list = DefaultMoreConfig.getMorePayData();
        rvCommPay.setAdapter(new CommPayAdapter());
        // Span count 3, so seven items fill two full rows and one cell of a third.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvCommPay.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_pay;
    }

    class CommPayAdapter extends RecyclerView.Adapter<CommPayAdapter.PayViewHolder> {

        @NonNull
        @Override
        public PayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(CommPayActivity.this).inflate(R.layout.item_comm_pay, parent, false);
            return new PayViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull PayViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.ivIcon.setImageResource(list.get(position).imageId);
            holder.tvName.setText(list.get(position).name);
            // The click handler reads the item again by the captured position when the tap
            // happens.
            holder.rlItem.setOnClickListener(v -> {
                if (list.get(position).jumpNative) {
                    jumpNative(list.get(position).actionUrl);
                } else {
                    Navigator.instance().intoBrowser(list.get(position).name, list.get(position).actionUrl);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        class PayViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_icon)
            ImageView ivIcon;

            @BindView(R.id.tv_content)
            TextView tvName;

            @BindView(R.id.rl_comm_pay)
            RelativeLayout rlItem;

            PayViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        private void jumpNative(String actionUrl) {
            // An empty actionUrl does nothing; otherwise it is used as a route path, and
            // FunctionCallback receives the navigation events.
            if (!TextUtils.isEmpty(actionUrl)) {
                ARouter.getInstance().build(actionUrl).navigation(null, new DefaultFunctionConfig.FunctionCallback());
            }
        }
    }
}
