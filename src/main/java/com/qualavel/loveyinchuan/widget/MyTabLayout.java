/*
 * A horizontal strip of tab titles, separated by dividers, inside a LinearLayout. Construction
 * inflates my_tag_layout and wires its RecyclerView to an InnerAdapter that renders each
 * DataBean's stitle. setList later swaps in the data, and tapping a tab only shows its title in a
 * toast.
 */
package com.qualavel.loveyinchuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.CommonBaseAdapter;
import com.qualavel.loveyinchuan.adapter.OnItemClickListener;
import com.qualavel.loveyinchuan.adapter.ViewHolder;
import com.qualavel.loveyinchuan.api.entity.TreeDataResponse;

import java.util.ArrayList;
import java.util.List;

public class MyTabLayout extends LinearLayout {

    private List<TreeDataResponse.DataBean> myList = new ArrayList<>();
    private InnerAdapter innerAdapter;

    /**
     * The one- and two-argument constructors both lead here, so initView runs exactly once per
     * instance and the adapter exists before setList can be called.
     */
    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Replaces the field and hands the same list object to the adapter through setNewData.
     */
    public void setList(List<TreeDataResponse.DataBean> list) {
        myList = list;
        innerAdapter.setNewData(list);
    }

    private void initView(Context c){
        LayoutInflater inflater = LayoutInflater.from(c);
        // The inflated view is added to this layout with addView, since attachToRoot is false.
        View view = inflater.inflate(R.layout.my_tag_layout,this,false);
        addView(view);
        RecyclerView recyclerView = view.findViewById(R.id.my_tab_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(c);
        // Horizontal orientation lays the items out as a scrolling row of tabs.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The h16_divider_shape drawable is drawn between items along the horizontal axis.
        DividerItemDecoration decoration = new DividerItemDecoration(c,LinearLayoutManager.HORIZONTAL);
        decoration.setDrawable(ContextCompat.getDrawable(c,R.drawable.h16_divider_shape));
        recyclerView.addItemDecoration(decoration);
        // The adapter starts with the empty myList, and false is passed as isForLoadMore.
        innerAdapter = new InnerAdapter(c,myList,false);
        recyclerView.setAdapter(innerAdapter);
        innerAdapter.setOnItemClickListener(new OnItemClickListener<TreeDataResponse.DataBean>() {
            @Override
            public void onItemClick(ViewHolder holder, TreeDataResponse.DataBean s, int position) {
                // Tapping a tab only toasts its stitle; no selection state is kept.
                Toast.makeText(c,s.getStitle(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds DataBean items to the home_tab_item layout, putting stitle into tab_title.
     */
    static class InnerAdapter extends CommonBaseAdapter<TreeDataResponse.DataBean> {
        public InnerAdapter(Context context, List<TreeDataResponse.DataBean> datas, boolean isForLoadMore) {
            super(context, datas, isForLoadMore);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.home_tab_item;
        }

        @Override
        protected void convert(ViewHolder holder, TreeDataResponse.DataBean dataBean, int position) {
            holder.setText(R.id.tab_title,dataBean.getStitle());
        }
    }
}
