/*
 * Fills industry news rows with a title and at most one cover image. The image is taken from the
 * big-image field first and the image-list field second, and the image view is hidden when neither
 * is set.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NewsEntity;
import com.qualavel.loveyinchuan.utils.TopCornersTransformation;

import java.util.List;

/**
 * 行业资讯适配器
 */

public class IndustryNewsAdapter extends CommonBaseAdapter<NewsEntity.RowsDTO> {

    public IndustryNewsAdapter(Context context, List<NewsEntity.RowsDTO> mData, boolean useItemAnim) {
        super(context, mData, useItemAnim);
    }

    @Override
    protected void convert(ViewHolder holder, NewsEntity.RowsDTO data, int position) {
        ImageView iconImg = holder.getView(R.id.i_news_icon);
        // Reset to visible first, since a recycled row may still be GONE from an earlier item
        // without images.
        iconImg.setVisibility(View.VISIBLE);
        String nbigimage = data.getNbigimage();
        // 8 dp converted to pixels for the current screen, e.g. 16 px at density 2.0, then passed
        // as the radius value to TopCornersTransformation.
        float dpValue = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        if (!TextUtils.isEmpty(nbigimage)) {
            Glide.with(mContext).load(nbigimage)
                    .apply(new RequestOptions()
                            .transform( new TopCornersTransformation(dpValue))
                            .centerCrop()).into(iconImg);
        } else {
            if (!TextUtils.isEmpty(data.getNimage1())) {
                String[] split = data.getNimage1().split(",");
                // nimage1 can hold comma-separated URLs: for "u1,u2,u3" only u1 is loaded, and
                // with no comma the whole string is used as one URL.
                if (split.length > 1) {
                    Glide.with(mContext).load(split[0])
                            .apply(new RequestOptions()
                                    .transform( new TopCornersTransformation(dpValue))
                                    .centerCrop()).into(iconImg);
                } else {
                    Glide.with(mContext).load(data.getNimage1())
                            .apply(new RequestOptions()
                                    .transform( new TopCornersTransformation(dpValue))
                                    .centerCrop()).into(iconImg);
                }
            } else {
                // With no image source at all, the view is removed from the layout rather than
                // left as an empty box.
                iconImg.setVisibility(View.GONE);
            }
        }

        ((TextView) holder.getView(R.id.i_news_title)).setText(data.getNtitle());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.industry_news_item;
    }
}
