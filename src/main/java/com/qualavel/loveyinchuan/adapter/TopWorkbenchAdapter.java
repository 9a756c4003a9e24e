/*
 * Binds a workbench icon for each MyChildrenBean, loading myIco with Glide and routing clicks
 * through RouterUtils.intentToOthers. Entries whose myModuleNeedParam is 6 are hidden while no
 * engineToken is stored locally.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.MyChildrenBean;
import com.qualavel.loveyinchuan.utils.RouterUtils;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;

import java.util.List;

public class TopWorkbenchAdapter extends CommonBaseAdapter<MyChildrenBean> {


    public TopWorkbenchAdapter(Context mContext, List<MyChildrenBean> dataList, boolean isList) {
        super(mContext, dataList, isList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.top_workbench;
    }

    @Override
    protected void convert(ViewHolder holder, MyChildrenBean data, int position) {
        // The token is read again on each bind, so rows pick up a newly stored or cleared token
        // when they rebind.
        String engineToken = UserInfoLocalUtil.getString(mContext, "engineToken");
        // The null check comes first because comparing the Integer to 6 unboxes it, which would
        // throw for null; a null param always shows the icon.
        if(data.getMyModuleNeedParam()!=null&&data.getMyModuleNeedParam()==6&&TextUtils.isEmpty(engineToken)){
            holder.getView(R.id.top_workbench_icon).setVisibility(View.GONE);
        }else{
            ImageView view = holder.getView(R.id.top_workbench_icon);
            view.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getMyIco()).into(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.intentToOthers(mContext, data);
                }
            });
        }
    }



}
