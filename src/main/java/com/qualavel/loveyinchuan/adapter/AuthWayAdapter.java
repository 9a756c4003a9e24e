/*
 * Lists authentication ways, each with a name, a description and a check icon, and tracks one
 * checked position. setChecked stores the position and reports it at once through the
 * ItemCheckedListener. convert compares each row's position with it and loads either the checked
 * or the unchecked icon with Glide.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.AuthWayBean;

import java.util.List;

public class AuthWayAdapter extends CommonBaseAdapter<AuthWayBean.Bean> {
    /**
     * -1 matches no row, so every row shows the unchecked icon until setChecked is called.
     */
    private int mChecked = -1;

    public AuthWayAdapter(Context context, List<AuthWayBean.Bean> data, boolean mUseAnimation) {
        super(context, data, mUseAnimation);
    }

    //use this method to change the checked state of a cell
    public void setChecked(int ckd) {
        mChecked = ckd;
        // setItemCheckedListener must be called first; with no listener set, this call throws
        // NullPointerException.
        itemCheckedListener.itemChecked(mChecked);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.auth_way_item;
    }

    @Override
    protected void convert(ViewHolder holder, AuthWayBean.Bean data, int position) {

        ImageView checkIcon = holder.getView(R.id.check_icon);
        //change cell status
        if (position == mChecked) {
            Glide.with(mContext).load(R.mipmap.al_check).into(checkIcon);
        } else {
            Glide.with(mContext).load(R.mipmap.un_check).into(checkIcon);
        }
        holder.setText(R.id.way_name,data.getName());
        holder.setText(R.id.way_desc,data.getDic());


    }

    /**
     * Receives every position passed to setChecked; it stays null until it is set.
     */
    ItemCheckedListener itemCheckedListener;
    public void setItemCheckedListener(ItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;

    }

    public interface ItemCheckedListener{
        void itemChecked(int position);
    }
}
