/*
 * Renders comment entries for an AdapterView, with each row showing an avatar, a user name, the
 * comment's time label and its text for the item that BaseListAdapter returns from getItem. Rows
 * are reused through convertView, but the child views are looked up again on every call.
 */
package com.qualavel.loveyinchuan.travel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.travel.model.TravelCommentInfo;
import com.qualavel.loveyinchuan.utils.BaseListAdapter;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

public class TravelCommentAdapter extends BaseListAdapter<TravelCommentInfo> {

    public TravelCommentAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; a reused row keeps its views, and every
        // field is overwritten below.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
        }
        ImageView ivAvatar = convertView.findViewById(R.id.ivAvatar);
        TextView tvUserName = convertView.findViewById(R.id.tvUserName);
        TextView tvCommentDate = convertView.findViewById(R.id.tvCommentDate);
        TextView tvComment = convertView.findViewById(R.id.tvComment);
        TravelCommentInfo data = getItem(position);
        // A null nickname falls back to a fixed placeholder name, while an empty nickname is shown
        // as it is.
        String name = data.getNickName() == null ? "用户名" : data.getNickName();
        tvUserName.setText(name);
        tvCommentDate.setText(data.getCommentTimeLabel());
        tvComment.setText(data.getContent());
        GlideUtils.getInstance().loadHead(mContext, ivAvatar, data.getUserAvatar());
        return convertView;
    }
}
