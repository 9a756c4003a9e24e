/*
 * Feeds a RecyclerView list of news records and picks one of four row layouts for each item.
 * getItemViewType turns each record's remark, its position and the from mode into an ITEM_TYPE
 * ordinal. onCreateViewHolder maps that ordinal to a layout and holder class, and onBindViewHolder
 * fills the holder by its class, loading images with Glide from a fixed URL prefix plus the
 * record's image names. Row clicks are passed, with the bound record, to the InnerClick given
 * through setItemClickListener. The list passed to the constructor is stored as is, so its
 * contents drive getItemCount and every bind.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NewsData;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context     context;
    /**
     * Indexed by adapter position in both getItemViewType and onBindViewHolder, so it must stay in
     * step with the item count the RecyclerView was last told about.
     */
    private List<NewsData.DataBean.RecordsBean> list;
    private LayoutInflater inflater;
    /**
     * Selects the row-type rules: "home", "news", or any other value, which gives every row the
     * single-image layout. It must not be null, because getItemViewType calls equals on it.
     */
    private String from;
    /**
     * Each row's click lambda reads this field at click time, so it may be set after binding but
     * must be set before a row is tapped.
     */
    private InnerClick   itemClickListener;

    public void setItemClickListener(InnerClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The inflater is built once from the given context and reused by every onCreateViewHolder
     * call.
     */
    public NewsAdapter(Context context, List<NewsData.DataBean.RecordsBean> list, String from) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.from = from;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
// viewType is the ordinal returned by getItemViewType, and both sides call ordinal(), so
// reordering the enum keeps them consistent. ITEM_TYPE_IMG0 and any unmatched value fall to the
// last branch and get news_item0 with NewsHolder0. Layouts are inflated with attachToRoot false
// because the RecyclerView attaches each row itself.
if (viewType == ITEM_TYPE.ITEM_TYPE_IMG01.ordinal()) {
            View layout = inflater.inflate(R.layout.news_item01, parent, false);
            return new NewsHolder01(layout);
        }else if (viewType == ITEM_TYPE.ITEM_TYPE_IMG3.ordinal()) {
            View layout = inflater.inflate(R.layout.news_item3, parent, false);
            return new NewsHolder3(layout);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_IMG1.ordinal()) {
            View layout = inflater.inflate(R.layout.news_item1, parent, false);
            return new NewsHolder1(layout);
        } else   {
            View layout = inflater.inflate(R.layout.news_item0, parent, false);
            return new NewsHolder0(layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one of the instanceof blocks below matches, since the four holder classes are
        // unrelated. Each block re-registers the click lambda, which captures this position's
        // record, so a recycled row reports the item it now shows. An empty source shows a fixed
        // placeholder label, and an empty time shows nothing.
        NewsData.DataBean.RecordsBean recordsBean = list.get(position);
        if (holder != null && holder instanceof NewsHolder3) {
            // The ExampleImage is loaded into imageView1; a non-empty img1 or img2 is loaded into
            // imageView2 or imageView3 respectively.
            String url = "https://img.news-portal.example/img/"+recordsBean.getExampleimage();
            // This one options object, with card_bg1 as the fallback drawable, is applied to all
            // three image loads in the row.
            RequestOptions requestOptions =new RequestOptions().fallback(R.drawable.card_bg1);
            RequestBuilder<Drawable> drawable = Glide.with(context)
                    .load(url)
                    .apply(requestOptions);
            // imageView2 and imageView3 get the static card_bg1 drawable below when img1 or img2
            // is empty.
            drawable.into(((NewsHolder3)holder).imageView1);
            if(!TextUtils.isEmpty(recordsBean.getImg1())){
                String url1 = "https://img.news-portal.example/img/"+recordsBean.getImg1();
                Glide.with(context)
                        .load(url1)
                        .apply(requestOptions)
                        .into(((NewsHolder3) holder).imageView2);
            }else{
                // Clearing cancels any request still pending for this recycled view, so an image
                // from a previous item cannot arrive after the placeholder is set.
                Glide.with(context).clear(((NewsHolder3) holder).imageView2);
                ((NewsHolder3)holder).imageView2.setImageResource(R.drawable.card_bg1);
            }
            if(!TextUtils.isEmpty(recordsBean.getImg2())){
                String url0 = "https://img.news-portal.example/img/"+recordsBean.getImg2();
                Glide.with(context)
                        .load(url0)
                        .apply(requestOptions)
                        .into(((NewsHolder3) holder).imageView3);
            }else{
                Glide.with(context).clear(((NewsHolder3) holder).imageView3);
                ((NewsHolder3)holder).imageView3.setImageResource(R.drawable.card_bg1);
            }
            ((NewsHolder3) holder).newsTitle.setText(recordsBean.getPositionname());
            ((NewsHolder3) holder).sourceTxt.setText(TextUtils.isEmpty(recordsBean.getSource())?"未知":recordsBean.getSource());
            ((NewsHolder3) holder).addTime.setText(TextUtils.isEmpty(recordsBean.getAddtime())?"":recordsBean.getAddtime());
            ((NewsHolder3) holder).readCount.setText(recordsBean.getReadcount() + "");
            ((NewsHolder3) holder).item3.setOnClickListener(view -> itemClickListener.onItemClickListener(view,recordsBean));
        }
        // The else branch sets imageView1 back to VISIBLE, since a recycled holder may have been
        // hidden by an earlier item with no image.
        if (holder instanceof NewsHolder1) {
            // With no main image the view is hidden and no Glide load is started; the title,
            // source, time and count are still filled below.
            if(TextUtils.isEmpty(recordsBean.getExampleimage())){
                ((NewsHolder1)holder).imageView1.setVisibility(View.GONE);
            }else{
            ((NewsHolder1)holder).imageView1.setVisibility(View.VISIBLE);
            String url = "https://img.news-portal.example/img/"+recordsBean.getExampleimage();
            RequestOptions requestOptions =new RequestOptions().fallback(R.drawable.card_bg1);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(((NewsHolder1)holder).imageView1);}
            ((NewsHolder1) holder).newsTitle.setText(recordsBean.getPositionname());
            ((NewsHolder1) holder).sourceTxt.setText(TextUtils.isEmpty(recordsBean.getSource())?"未知":recordsBean.getSource());
            ((NewsHolder1) holder).addTime.setText(TextUtils.isEmpty(recordsBean.getAddtime())?"":recordsBean.getAddtime());
            ((NewsHolder1) holder).readCount.setText(recordsBean.getReadcount() + "");
            ((NewsHolder1)holder).item1.setOnClickListener(view -> itemClickListener.onItemClickListener(view,recordsBean));
        }
        if (holder != null && holder instanceof NewsHolder0) {
            ((NewsHolder0) holder).newsTitle.setText(recordsBean.getPositionname());
            ((NewsHolder0) holder).sourceTxt.setText(TextUtils.isEmpty(recordsBean.getSource())?"未知":recordsBean.getSource());
            ((NewsHolder0) holder).addTime.setText(TextUtils.isEmpty(recordsBean.getAddtime())?"":recordsBean.getAddtime());
            ((NewsHolder0) holder).readCount.setText(recordsBean.getReadcount() + "");
            ((NewsHolder0)holder).item0.setOnClickListener(view -> itemClickListener.onItemClickListener(view,recordsBean));}
        // Follows the same hide-or-load rule as the single-image row. This holder has no
        // read-count view, so only the title, source and time are set.
        if (holder instanceof NewsHolder01) {
            if(TextUtils.isEmpty(recordsBean.getExampleimage())){
                ((NewsHolder01)holder).imageView1.setVisibility(View.GONE);
            }else{
                ((NewsHolder01)holder).imageView1.setVisibility(View.VISIBLE);
                String url = "https://img.news-portal.example/img/"+recordsBean.getExampleimage();
                RequestOptions requestOptions =new RequestOptions().fallback(R.drawable.card_bg1);
                Glide.with(context)
                        .load(url)
                        .apply(requestOptions)
                        .into(((NewsHolder01)holder).imageView1);}
            ((NewsHolder01) holder).newsTitle.setText(recordsBean.getPositionname());
            ((NewsHolder01) holder).sourceTxt.setText(TextUtils.isEmpty(recordsBean.getSource())?"未知":recordsBean.getSource());
            ((NewsHolder01) holder).addTime.setText(TextUtils.isEmpty(recordsBean.getAddtime())?"":recordsBean.getAddtime());
            ((NewsHolder01)holder).item01.setOnClickListener(view -> itemClickListener.onItemClickListener(view,recordsBean));}
    }

    @Override
    public int getItemViewType(int position) {
        // Example for "home": remark 3 gives ITEM_TYPE_IMG3, remark 1 gives ITEM_TYPE_IMG1, and
        // any other remark, such as 0, gives ITEM_TYPE_IMG0.
        if(from.equals("home")){
            if (list.get(position).getRemark() == 3) {
                return ITEM_TYPE.ITEM_TYPE_IMG3.ordinal();
            }else if (list.get(position).getRemark() == 1) {
                return ITEM_TYPE.ITEM_TYPE_IMG1.ordinal();
            } else {
                return ITEM_TYPE.ITEM_TYPE_IMG0.ordinal();
            }
        }else if(from.equals("news")){
            // In "news" mode position 0 is always ITEM_TYPE_IMG01 whatever its remark; a remark of
            // 3 at position 0 gives ITEM_TYPE_IMG01, while the same remark at position 2 gives
            // ITEM_TYPE_IMG3.
            if (position ==0) {
                return ITEM_TYPE.ITEM_TYPE_IMG01.ordinal();
            }else  if (list.get(position).getRemark() == 3) {
                return ITEM_TYPE.ITEM_TYPE_IMG3.ordinal();
            }else if (list.get(position).getRemark() == 1) {
                return ITEM_TYPE.ITEM_TYPE_IMG1.ordinal();
            }else {
                return ITEM_TYPE.ITEM_TYPE_IMG0.ordinal();
            }
        }else{
            // Any other from value gives every row ITEM_TYPE_IMG1, whose bind hides the image view
            // when the record has no main image.
            return ITEM_TYPE.ITEM_TYPE_IMG1.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the stored list directly, so any caller that changes that list must notify the
        // adapter.
        return list.size();
    }

    /**
     * Holds the views of news_item1: four text fields and one image view, with item1 as the click
     * target.
     */
    class NewsHolder1 extends RecyclerView.ViewHolder {
        TextView newsTitle, sourceTxt, addTime, readCount;
        ImageView imageView1;
        LinearLayout item1;

        NewsHolder1(View itemView) {
            super(itemView);
            item1 = itemView.findViewById(R.id.line_item1);
            newsTitle = (TextView) itemView.findViewById(R.id.news_title);
            sourceTxt = (TextView) itemView.findViewById(R.id.source);
            addTime = (TextView) itemView.findViewById(R.id.time_date);
            readCount = (TextView) itemView.findViewById(R.id.read_count);
            imageView1 = (ImageView) itemView.findViewById(R.id.news_img1);
        }
    }
    /**
     * Holds the views of news_item01, which is used only for position 0 in "news" mode; it has one
     * image view and no read-count view.
     */
    class NewsHolder01 extends RecyclerView.ViewHolder {
        TextView newsTitle,content, sourceTxt, addTime;
        ImageView imageView1;
        LinearLayout item01;

        NewsHolder01(View itemView) {
            super(itemView);
            item01 = itemView.findViewById(R.id.line_item01);
            newsTitle = (TextView) itemView.findViewById(R.id.news_title);
            content = (TextView) itemView.findViewById(R.id.news_content);
            imageView1 = (ImageView) itemView.findViewById(R.id.news_img1);
            sourceTxt = (TextView) itemView.findViewById(R.id.source);
            addTime = (TextView) itemView.findViewById(R.id.time_date);
        }
    }
    /**
     * Holds the views of news_item3, with three image views that bind fills from the record's main
     * image, img1 and img2.
     */
    class NewsHolder3 extends RecyclerView.ViewHolder {
        TextView newsTitle, sourceTxt, addTime, readCount;
        ImageView imageView1,imageView2,imageView3;
        LinearLayout item3;

        NewsHolder3(View itemView) {
            super(itemView);
            item3 = itemView.findViewById(R.id.line_item3);
            newsTitle = (TextView) itemView.findViewById(R.id.news_title);
            sourceTxt = (TextView) itemView.findViewById(R.id.source);
            addTime = (TextView) itemView.findViewById(R.id.time_date);
            readCount = (TextView) itemView.findViewById(R.id.read_count);
            imageView1 = (ImageView) itemView.findViewById(R.id.news_img1);
            imageView2 = (ImageView) itemView.findViewById(R.id.news_img2);
            imageView3 = (ImageView) itemView.findViewById(R.id.news_img3);
        }
    }

    /**
     * Holds the views of news_item0, which has text fields only and no image view.
     */
    class NewsHolder0 extends RecyclerView.ViewHolder {
        TextView newsTitle, sourceTxt, addTime, readCount;
        LinearLayout item0;

        NewsHolder0(View itemView) {
            super(itemView);
            item0 = itemView.findViewById(R.id.line_item0);
            newsTitle = (TextView) itemView.findViewById(R.id.news_title);
            sourceTxt = (TextView) itemView.findViewById(R.id.source);
            addTime = (TextView) itemView.findViewById(R.id.time_date);
            readCount = (TextView) itemView.findViewById(R.id.read_count);
        }
    }

    /**
     * Only the ordinals are used, as view-type ints, so the declaration order sets the numbers;
     * for example, ITEM_TYPE_IMG3 is 2.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_IMG01,ITEM_TYPE_IMG1, ITEM_TYPE_IMG3, ITEM_TYPE_IMG0
    }
    /**
     * Receives the tapped row view and the record bound to that row at its last bind.
     */
    public interface InnerClick{
        void onItemClickListener(View view, NewsData.DataBean.RecordsBean recordsBean);
    }
}
