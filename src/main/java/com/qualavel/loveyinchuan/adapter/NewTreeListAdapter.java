/*
 * Binds each home-page section, a ResultBody holding one or more groups of entries, into a row
 * with a nested RecyclerView. When a section has several groups, convert builds one tab per group
 * and one horizontal child adapter whose data is swapped each time a tab is selected. With a
 * single group it shows a header with an optional more link, and the group's sshort key picks the
 * child adapter and layout. Each child item click, and the more link, pass the clicked bean to
 * RouterUtils.intentToOthers.
 */
package com.qualavel.loveyinchuan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.ResultBody;
import com.qualavel.loveyinchuan.api.entity.TreeDataResponse;
import com.qualavel.loveyinchuan.ui.DataGenerator;
import com.qualavel.loveyinchuan.utils.RouterUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Rows are recycled by the base adapter, so convert rebinds every view it uses from the ResultBody
 * alone; data.getData() must be non-null.
 */
public class NewTreeListAdapter extends CommonBaseAdapter<ResultBody>{

    public NewTreeListAdapter(Context mContext, List<ResultBody> dataList, boolean isList) {
        super(mContext, dataList, isList);
    }

    @Override
    protected int getItemLayoutId() {
        // The row layout must contain both the tab views and the header views looked up in
        // convert, since the same row may be bound in either form.
        return R.layout.center_item;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(ViewHolder holder, ResultBody data, int position) {
        RecyclerView recyclerView = holder.getView(R.id.center_child_list);
        RelativeLayout recycle_bg = holder.getView(R.id.recycler_bg);
        LinearLayout labelLayout = holder.getView(R.id.label_layout);
        TabLayout tabLayout = holder.getView(R.id.top_tab);

        ImageView iconImg = holder.getView(R.id.tab_label_icon);
        List<TreeDataResponse.DataBean> childrenBeans = data.getData();
        // More than one group selects the tabbed form; otherwise the header-and-list form is used,
        // which reads element 0 and so needs at least one group.
        if(childrenBeans.size() > 1){

            //多个分组时以标签页展示
            Glide.with(mContext).load(childrenBeans.get(0).getSlogo()).into(iconImg);
            recycle_bg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.fa));
            LinearLayout tab_container = holder.getView(R.id.tab_container);
            tab_container.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.GONE);
            // A recycled row may still hold tabs and a listener from an earlier section; clearing
            // both first keeps old tabs from piling up and keeps an old listener from indexing
            // into a different childrenBeans list.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();
            for (int i=0; i<childrenBeans.size(); i++){
                // Tab i matches childrenBeans index i, which the listener relies on through
                // tab.getPosition(). Each custom view must contain tab_title and tab_indicator
                // views, because the listener below looks them up and restyles them.
                tabLayout.addTab(tabLayout.newTab().setCustomView(DataGenerator.getTabView2(mContext,childrenBeans.get(i).getStitle())));
            }
            //新的适配器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // One adapter serves every tab: it starts with no data and the tab listener refills
            // it, so the RecyclerView keeps the same adapter when tabs change.
            LateralSlidingAdapter4 tabAdapter = new LateralSlidingAdapter4(mContext,null,false);
            //分割线
            DividerItemDecoration dividerItemDecoration0 = new DividerItemDecoration(mContext,LinearLayoutManager.HORIZONTAL);
            Drawable drawable0 = ContextCompat.getDrawable(mContext,R.drawable.h3_divider_shape);
            if (drawable0 != null){
                dividerItemDecoration0.setDrawable(drawable0);
                recyclerView.addItemDecoration(dividerItemDecoration0);
            }
            recyclerView.setAdapter(tabAdapter);
            tabAdapter.setOnItemClickListener((holder1, data1, position1) -> {
                RouterUtils.intentToOthers(mContext,data1);
            });
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tabAdapter != null){
                        int len = childrenBeans.get(tab.getPosition()).getChildren().size();
                        // Each selection empties the shared adapter, loads the selected group's
                        // children into it, then forces a full redraw with notifyDataSetChanged.
                        // The selected group's getChildren() must be non-null because its size is
                        // read first.
                        tabAdapter.reset();
                        if (len >0){
                            tabAdapter.setNewData(childrenBeans.get(tab.getPosition()).getChildren());
                        }else {
                            tabAdapter.setNewData(childrenBeans.get(tab.getPosition()).getChildren());
                        }
                        tabAdapter.notifyDataSetChanged();
                    }
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView title = customView.findViewById(R.id.tab_title);
                        title.setTextColor(ContextCompat.getColor(mContext,R.color.black3));
                        View tabIndicator = customView.findViewById(R.id.tab_indicator);
                        tabIndicator.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView title = customView.findViewById(R.id.tab_title);
                        title.setTextColor(ContextCompat.getColor(mContext,R.color.black9));
                        View tabIndicator = customView.findViewById(R.id.tab_indicator);
                        // INVISIBLE rather than GONE keeps the indicator's space, so tab contents
                        // do not shift when the selection moves.
                        tabIndicator.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // A reselected tab gets the selected styling again, but its data is not
                    // reloaded, since only onTabSelected touches the adapter.
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView title = customView.findViewById(R.id.tab_title);
                        title.setTextColor(ContextCompat.getColor(mContext,R.color.black3));
                        View tabIndicator = customView.findViewById(R.id.tab_indicator);
                        tabIndicator.setVisibility(View.VISIBLE);
                    }
                }
            });
            // TabLayout selects the first tab as soon as it is added, before this listener exists,
            // so tab 0 starts selected with no data loaded, and selecting it again would only
            // reach onTabReselected. Moving to tab 1 and back makes onTabSelected run for tab 0.
            // With three groups: select(1) unselects 0 and loads group 1, then select(0) unselects
            // 1 and loads group 0. Tab 1 exists here because this branch needs at least two
            // groups.
            tabLayout.getTabAt(1).select();
            tabLayout.getTabAt(0).select();
        }else {
            recycle_bg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            labelLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            //单个分组时以标题加列表展示
            TreeDataResponse.DataBean parentBean = childrenBeans.get(0);
            holder.setText(R.id.label,parentBean.getStitle());
            ImageView labelIcon = holder.getView(R.id.label_icon);
            // An empty slogo skips the load, leaving the icon view untouched.
            if (!TextUtils.isEmpty(parentBean.getSlogo())){
                Glide.with(mContext).load(parentBean.getSlogo()).into(labelIcon);
            }
            TextView moreText = holder.getView(R.id.more);
            ImageView moreIcon = holder.getView(R.id.more_icon);
            moreText.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.VISIBLE);

            // The more link stays visible and clickable when the group has a surl, or when saction
            // equals 1 and sshort is non-empty; in every other case both the text and its arrow
            // icon are hidden. Either clickable case routes the whole parent bean through
            // RouterUtils.
            if (!TextUtils.isEmpty(parentBean.getSurl())){
                moreText.setOnClickListener(view -> RouterUtils.intentToOthers(mContext,parentBean));
            }else {
                if(parentBean.getSaction() == 1 && !TextUtils.isEmpty(parentBean.getSshort())){
                    moreText.setOnClickListener(view -> RouterUtils.intentToOthers(mContext,parentBean));
                }else {
                    moreText.setVisibility(View.GONE);
                    moreIcon.setVisibility(View.GONE);
                }
            }
            //中间部分的新的服务图标等列表
            switch (TextUtils.isEmpty(parentBean.getSshort()) ? "" : parentBean.getSshort()){
                case "qjfw":
                case "hot_service":
                    // qjfw and hot_service share LateralSlidingAdapter2 in a horizontal list with
                    // the h2 divider, added only when the drawable resolves.
                    LateralSlidingAdapter2 slidingAdapter2 = new LateralSlidingAdapter2(mContext,parentBean.getChildren(),false);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                    linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager2);
                    DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(mContext,LinearLayoutManager.HORIZONTAL);
                    Drawable drawable2 = ContextCompat.getDrawable(mContext,R.drawable.h2_divider_shape);
                    if (drawable2 != null){
                        dividerItemDecoration2.setDrawable(drawable2);
                        recyclerView.addItemDecoration(dividerItemDecoration2);
                    }
                    recyclerView.setAdapter(slidingAdapter2);
                    slidingAdapter2.setOnItemClickListener((holder1, data1, position1) -> {
                        RouterUtils.intentToOthers(mContext,data1);
                    });
                    break;
                case "dslb":
                    // dslb uses the same horizontal layout and h2 divider as above, but with
                    // LateralSlidingAdapter.
                    LateralSlidingAdapter adapter = new LateralSlidingAdapter(mContext,parentBean.getChildren(),false);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,LinearLayoutManager.HORIZONTAL);
                    Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.h2_divider_shape);
                    if (drawable != null){
                        dividerItemDecoration.setDrawable(drawable);
                        recyclerView.addItemDecoration(dividerItemDecoration);
                    }
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener((holder1, data1, position1) -> {
                        //监听处理
                        RouterUtils.intentToOthers(mContext,data1);
                    });
                    break;
                case "shfw":
                    // shfw lays its children out in a two-column grid with no divider.
                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext,2);
                    recyclerView.setLayoutManager(gridLayoutManager1);
                    CenterGridAdapter2 centerGridAdapter1 = new CenterGridAdapter2(mContext,parentBean.getChildren(),false);
                    recyclerView.setAdapter(centerGridAdapter1);
                    centerGridAdapter1.setOnItemClickListener((holder1, data1, position1) -> {
                        RouterUtils.intentToOthers(mContext,data1);
                    });
                    break;
                case "rmsx":
                    // rmsx uses LateralSlidingAdapter3 horizontally with the h_divider drawable.
                    LateralSlidingAdapter3 hotAdapter = new LateralSlidingAdapter3(mContext,parentBean.getChildren(),false);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                    linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager1);
                    DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(mContext,LinearLayoutManager.HORIZONTAL);
                    Drawable drawable1 = ContextCompat.getDrawable(mContext,R.drawable.h_divider_shape);
                    if (drawable1 != null){
                        dividerItemDecoration1.setDrawable(drawable1);
                        recyclerView.addItemDecoration(dividerItemDecoration1);
                    }
                    recyclerView.setAdapter(hotAdapter);
                    hotAdapter.setOnItemClickListener((holder1, data1, position1) -> {
                        RouterUtils.intentToOthers(mContext,data1);
                    });
                    break;
                // Any other key sets no layout manager or adapter in this bind.
                default:
                    break;
            }
        }
    }



}
