/*
 * Lists news items, optionally highlighting a search keyword in each title, and opens a tapped
 * item's URL in NativeWebActivity. Every row is built from the news_item1 layout and bound through
 * NewsHolder1. Binding picks one image from the item's fields, sets the title, source and relative
 * time, and attaches the click handler. getItemViewType separately classifies items by how many
 * images they carry, returning ITEM_TYPE ordinals as view types.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NewsEntity;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.ui.NativeWebActivity;
import com.qualavel.loveyinchuan.utils.KeywordUtil;
import com.qualavel.loveyinchuan.utils.RelativeDateFormat;

import java.util.List;

public class MyNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private final Context mContext;
    private final List<NewsEntity.RowsDTO> list;
    /**
     * When null or empty, titles are shown as plain text with no highlighting.
     */
    private String keyword;
    private final LayoutInflater inflater;

    public MyNewsAdapter(Context mContext, List<NewsEntity.RowsDTO> list,String keyword) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
        this.keyword = keyword;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted here, so every row uses news_item1, and the cast to
        // NewsHolder1 in onBindViewHolder holds for every position.
        View view = inflater.inflate(R.layout.news_item1,parent,false);
        return new NewsHolder1(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsEntity.RowsDTO dataBean = list.get(position);
        String nbigimage = dataBean.getNbigimage();
        ((NewsHolder1) holder).imageView1.setVisibility(View.VISIBLE);
        // Image choice order: nbigimage if set, else the first entry of the comma-separated
        // nimage1, else the image view is hidden. The view is made visible first because a
        // recycled row may be GONE.
        if (!TextUtils.isEmpty(nbigimage)) {
            Glide.with(mContext).load(nbigimage).into(((NewsHolder1) holder).imageView1);
        } else {
            if (!TextUtils.isEmpty(dataBean.getNimage1())) {
                String[] split = dataBean.getNimage1().split(",");
                if (split.length > 1) {
                    Glide.with(mContext).load(split[0]).into(((NewsHolder1) holder).imageView1);
                } else {
                    Glide.with(mContext).load(dataBean.getNimage1()).into(((NewsHolder1) holder).imageView1);
                }
            } else {
                ((NewsHolder1) holder).imageView1.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(keyword)){
            // Color.BLUE, the title and the keyword are passed to KeywordUtil.matcherSearchTitle,
            // and the returned SpannableString is shown in place of the plain title.
            SpannableString ss = KeywordUtil.matcherSearchTitle(Color.BLUE, dataBean.getNtitle(), keyword);
            ((NewsHolder1) holder).newsTitle.setText(ss);
        } else {
            ((NewsHolder1) holder).newsTitle.setText(dataBean.getNtitle());
        }

        ((NewsHolder1) holder).sourceTxt.setText(dataBean.getNsource());
        // The time is only written when nCreateTime is non-empty, and it is converted to relative
        // text by RelativeDateFormat.format.
        if (!TextUtils.isEmpty(dataBean.getnCreateTime())){
            ((NewsHolder1) holder).addTime.setText(RelativeDateFormat.format(dataBean.getnCreateTime()));
        }

        ((NewsHolder1) holder).item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dataBean is effectively final, so each listener keeps the item bound at that
                // moment, and rebinding the holder installs a new listener.
                goToDetail(dataBean.getNurl());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns an ITEM_TYPE ordinal. A big image gives IMG01 (0). Otherwise nimage1 is split on
     * commas, so "u1" gives IMG1 (1), "u1,u2,u3" gives IMG3 (2), and "u1,u2" or an empty field
     * gives IMG0 (3).
     */
    @Override
    public int getItemViewType(int position) {
        NewsEntity.RowsDTO bean = list.get(position);
        if (!TextUtils.isEmpty(bean.getNbigimage())){
            return ITEM_TYPE.ITEM_TYPE_IMG01.ordinal();
        }else {
            if (!TextUtils.isEmpty(bean.getNimage1())){
                String [] images = bean.getNimage1().split(",");
                if (images!=null){
                    switch (images.length){
                        case 1:
                            return ITEM_TYPE.ITEM_TYPE_IMG1.ordinal();
                        case 3:
                            return ITEM_TYPE.ITEM_TYPE_IMG3.ordinal();
                        default:
                            return ITEM_TYPE.ITEM_TYPE_IMG0.ordinal();
                    }
                }else {
                    return ITEM_TYPE.ITEM_TYPE_IMG0.ordinal();
                }
            }else {
                return ITEM_TYPE.ITEM_TYPE_IMG0.ordinal();
            }
        }
    }

    /**
     * Wraps the URL and a fixed title in a WebInfoEntity, puts it in the intent as a Serializable
     * extra under the key "entity", and starts NativeWebActivity from the adapter's context.
     */
    public void goToDetail(String url){
        Intent intent = new Intent(mContext, NativeWebActivity.class);
        WebInfoEntity entity = new WebInfoEntity();
        entity.setOpenUrl(url);
        entity.setTitle("新闻详情");
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Caches the line_item0 container and the title, source, time and read-count views of a row
     * that has no image view.
     */
    static class NewsHolder0 extends RecyclerView.ViewHolder{
        TextView newsTitle;
        LinearLayout item0;
        TextView sourceTxt;

        TextView addTime;
        TextView readCount;
        NewsHolder0(@NonNull View itemView) {
            super(itemView);
            item0 = (LinearLayout) itemView.findViewById(R.id.line_item0);
            newsTitle = (TextView)itemView.findViewById(R.id.news_title);
            sourceTxt = itemView.findViewById(R.id.source);

            addTime = itemView.findViewById(R.id.time_date);
            readCount  = itemView.findViewById(R.id.read_count);
        }
    }

    /**
     * Looks up each row view once when the holder is created, so onBindViewHolder can set the
     * views directly.
     */
    static class NewsHolder1 extends RecyclerView.ViewHolder{
        TextView newsTitle;
        LinearLayout item1;
        ImageView imageView1;
        TextView sourceTxt;

        TextView addTime;
        TextView readCount;

        NewsHolder1(@NonNull View itemView) {
            super(itemView);

            item1 = itemView.findViewById(R.id.line_item1);
            newsTitle = itemView.findViewById(R.id.news_title);
            sourceTxt = itemView.findViewById(R.id.source);

            addTime = itemView.findViewById(R.id.time_date);
            readCount  = itemView.findViewById(R.id.read_count);

            imageView1 = itemView.findViewById(R.id.news_img1);

        }
    }

    //新闻RecyclerView itemType
    public enum ITEM_TYPE{
        /**
         * Order matters: getItemViewType returns ordinal(), so reordering these constants changes
         * the view-type numbers.
         */
        ITEM_TYPE_IMG01,        //大图
        ITEM_TYPE_IMG1,         //单张图
        ITEM_TYPE_IMG3,           //三张图

        ITEM_TYPE_IMG0,      //无图或其他
    }

}
