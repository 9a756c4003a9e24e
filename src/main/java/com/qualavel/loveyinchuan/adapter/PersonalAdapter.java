/*
 * Binds each personal-center section into a row holding a title and a nested RecyclerView. The
 * section's getMyTitle() string picks the layout and child adapter: a three-column grid for
 * "我的信息", a two-column grid with the title hidden for "我的办事V3", a horizontal list plus a more menu
 * for "我的证照", and a vertical list with the title hidden for any other title. Each child click, and
 * the more menu, pass the clicked bean to RouterUtils.intentToOthers.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.personal.LicenseAdapter;
import com.qualavel.loveyinchuan.adapter.personal.PersonTopGridAdapter;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;
import com.qualavel.loveyinchuan.api.entity.PersonTreeResponse;
import com.qualavel.loveyinchuan.utils.RouterUtils;

import java.util.List;

public class PersonalAdapter extends CommonBaseAdapter<PersonTreeResponse.DataBean>{
    public PersonalAdapter(Context mContext, List<PersonTreeResponse.DataBean> dataList, boolean isList) {
        super(mContext, dataList, isList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.center_item2;
    }

    @Override
    protected void convert(ViewHolder holder, PersonTreeResponse.DataBean data, int position) {
        RecyclerView recyclerView = holder.getView(R.id.center_child_list);
        TextView labelText = holder.getView(R.id.label);
        LinearLayout moreMenu = holder.getView(R.id.more_menu);
        // The label is made bold by filling and stroking the glyph outlines with a 1.1 px stroke
        // on the TextView's own paint; invalidate makes the view redraw with the changed paint.
        TextPaint paint = labelText.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1.1f);
        //加粗
        labelText.invalidate();
        labelText.setText(data.getMyTitle());
        // Label visibility, menu visibility and the menu listener are reset on every bind because
        // a recycled row may have been changed by a different branch earlier.
        labelText.setVisibility(View.VISIBLE);
        moreMenu.setVisibility(View.GONE);
        moreMenu.setOnClickListener(null);
        // getMyTitle() must be non-null, since a switch on a null String throws a
        // NullPointerException; titles must match exactly.
        switch (data.getMyTitle()) {
            case "我的信息":
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setLayoutManager(gridLayoutManager);
                PersonalCenterAdapter personalCenterAdapter = new PersonalCenterAdapter(mContext, data.getChildren(), false);
                recyclerView.setAdapter(personalCenterAdapter);
                personalCenterAdapter.setOnItemClickListener((holder1, data1, position1) -> {
                    RouterUtils.intentToOthers(mContext, data1);
                });
                break;
            case "我的办事V3":
                labelText.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                PersonTopGridAdapter topAdapter = new PersonTopGridAdapter(mContext, data.getChildren(), false);
                recyclerView.setAdapter(topAdapter);
                topAdapter.setOnItemClickListener((holder1, data1, position1) -> {
                    RouterUtils.intentToOthers(mContext, data1);
                });
                break;
            case "我的证照":
                moreMenu.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                LicenseAdapter licenseAdapter = new LicenseAdapter(mContext, data.getChildren(), false);
                recyclerView.setAdapter(licenseAdapter);
                licenseAdapter.setOnItemClickListener((holder1, data1, position1) -> {
                    RouterUtils.intentToOthers(mContext, data1);
                });
                // When the section has no children, the method returns here with the menu visible
                // but no listener, because the listener was cleared above.
                List<MyChildrenBean> children = data.getChildren();
                if(children == null || children.isEmpty()){
                    return;
                }
                moreMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The more menu opens the route of the first license item, taken from the
                        // children list captured in this bind.
                        RouterUtils.intentToOthers(mContext, children.get(0));
                    }
                });
                break;
            default:
                // Sections with any other title hide the label and list their children vertically.
                holder.setVisibility(R.id.label,View.GONE);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager1);
                final List<MyChildrenBean> children1 = data.getChildren();
                PersonalListAdapter personalListAdapter = new PersonalListAdapter(mContext, children1, false);
                recyclerView.setAdapter(personalListAdapter);
                //处理点击事件
                personalListAdapter.setOnItemClickListener((holder1, data1, position1) -> {
                    //监听处理
                    RouterUtils.intentToOthers(mContext, data1);
                });
                break;
        }
    }



}
