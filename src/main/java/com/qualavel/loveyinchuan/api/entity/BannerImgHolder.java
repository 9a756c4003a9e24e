/*
 * Binds one banner entry to an image view for the ConvenientBanner carousel. initView finds the
 * icon view in the item layout, and updateUI loads the entry's bimage into it with Glide, using
 * the context passed to the constructor.
 */
package com.qualavel.loveyinchuan.api.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;

public class BannerImgHolder extends Holder<BannerResponse.DataBean> {
    private ImageView imageView;
    private Context mContext;

    /**
     * The context is kept for every later Glide call made in updateUI.
     */
    public BannerImgHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.icon);
    }

    @Override
    public void updateUI(BannerResponse.DataBean item) {
        if (TextUtils.isEmpty(item.getBimage())) {
            Glide.with(mContext).load(item.getBimage()).into(imageView);
        } else {
            String url = item.getBimage();
            Glide.with(mContext).load(url).into(imageView);
        }
    }
}
