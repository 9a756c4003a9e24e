/*
 * Does the same binding as BannerImgHolder, but targets the top_iv view, loading each banner
 * entry's bimage into it with Glide on every updateUI call.
 */
package com.qualavel.loveyinchuan.api.entity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;

public class  BannerImgHolder2 extends Holder<BannerResponse.DataBean> {
    private ImageView imageView;
    private Context mContext;

    public  BannerImgHolder2(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.top_iv);
    }

    @Override
    public void updateUI(BannerResponse.DataBean item) {
        // Glide loads asynchronously, so the image appears after updateUI returns.
        Glide.with(mContext).load(item.getBimage()).into(imageView);
    }
}
