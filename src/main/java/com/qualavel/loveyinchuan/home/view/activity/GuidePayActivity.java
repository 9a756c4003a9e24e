package com.qualavel.loveyinchuan.home.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

import butterknife.BindView;

/**
 * 办事指南：按 type 列出一类服务的入口（1 燃气、2 电力、3 房产、4 银川燃气、5 12345 投诉咨询、6 医疗查询），
 * 每项是一张背景图加名称；原生入口按路由打开，其余在浏览器中打开
 */
@Route(path = "/home/guide_pay")
public class GuidePayActivity extends BaseActivity {

    @Autowired
    String title;
    @Autowired
    int type;

    @BindView(R.id.rv_guide_pay)
    RecyclerView rvGuidePay;
    private List<HomeMoreItem2> list;

    @Override
    protected void initView() {
        // This must run before title and type are read below. Otherwise they keep their defaults
        // (null and 0).
        ARouter.getInstance().inject(this);
        setTitle(title, true);
        // The list is filled before the adapter is set, so the first layout pass already has the
        // items.
        list = getGuideData(type);
        rvGuidePay.setLayoutManager(new LinearLayoutManager(this));
        rvGuidePay.setAdapter(new GuideAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_pay;
    }

    /**
     * Type 1 to 6 selects a fixed list. Any other type gives an empty list and an empty page.
     */
    private static List<HomeMoreItem2> getGuideData(int type) {
        switch (type) {
            case 1:
                return DefaultMoreConfig.getRanqiPayData();
            case 2:
                return DefaultMoreConfig.getDianliPayData();
            case 3:
                return DefaultMoreConfig.getHousingData();
            case 4:
                return DefaultMoreConfig.getYcRanqiPayData();
            case 5:
                return DefaultMoreConfig.getComplainConsult();
            case 6:
                return DefaultMoreConfig.getMedicalQueryData();
            default:
                return new ArrayList<>();
        }
    }

    class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {

        @NonNull
        @Override
        public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GuideViewHolder(LayoutInflater.from(GuidePayActivity.this).inflate(R.layout.item_guide_pay, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
            HomeMoreItem2 item = list.get(position);
            holder.ivBackground.setImageResource(item.backgroundId);
            holder.tvName.setText(item.name);
            holder.itemView.setOnClickListener(v -> {
                // Native items with an empty actionUrl do nothing when clicked.
                if (item.jumpNative) {
                    if (!TextUtils.isEmpty(item.actionUrl)) {
                        ARouter.getInstance().build(item.actionUrl).navigation(null, new DefaultFunctionConfig.FunctionCallback());
                    }
                } else {
                    // Other items open in the browser with the item name as the page title.
                    Navigator.instance().intoBrowser(item.name, item.actionUrl);
                }
            });
        }

        @Override
        public int getItemCount() {
            // list is null until initView runs, so this reports 0 items before then.
            return list != null ? list.size() : 0;
        }

        class GuideViewHolder extends RecyclerView.ViewHolder {
            ImageView ivBackground;
            TextView tvName;

            GuideViewHolder(View itemView) {
                super(itemView);
                ivBackground = itemView.findViewById(R.id.iv_guide_bg);
                tvName = itemView.findViewById(R.id.tv_guide_name);
            }
        }
    }
}
