package com.qualavel.loveyinchuan.ycgov.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.BaseListAdapter;
import com.qualavel.loveyinchuan.ycgov.discover.model.NewsInfo;

/**
 * 发现页新闻列表：每行一条标题
 */
public class ContentAdapter extends BaseListAdapter<NewsInfo.NewsConsultListBean> {
    public ContentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated without a parent; recycled rows skip inflation.
            view = View.inflate(mContext, R.layout.item_content, null);
        }
        TextView tvContent = view.findViewById(R.id.tv_content);
        // Rebound on every call so a recycled view shows this position's title.
        tvContent.setText(getItem(position).getTitle());
        return view;
    }
}
