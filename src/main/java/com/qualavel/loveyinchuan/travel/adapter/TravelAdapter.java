/*
 * Binds TravelInfo entries to RecyclerView rows showing the spot name, the introduction text and a
 * cover image loaded through GlideUtils from the first picture path. Each holder installs one
 * click listener when it is created. That listener reports the holder's layout position at tap
 * time to the adapter's OnItemClickListener. The list passed to the constructor is read directly
 * for every count and bind.
 */
package com.qualavel.loveyinchuan.travel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.travel.listener.OnItemClickListener;
import com.qualavel.loveyinchuan.travel.model.TravelInfo;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.List;

public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.MyViewHolder> {
    private final Context context;
    private final List<TravelInfo> list;
    private OnItemClickListener listener;

    public TravelAdapter(Context context, List<TravelInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trave_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the name, introduction and first picture are shown here; simpleIntro, commentNum
        // and spotID are not read.
        TravelInfo data = list.get(position);
        holder.tvName.setText(data.getSpotName());
        holder.tvContent.setText(data.getIntroduction());
        GlideUtils.getInstance().loadImage(context, holder.ivCover, data.getFirstPicture());
    }

    /**
     * The field is read when a row is tapped, not when it is bound, so it can be set after the
     * adapter is attached, but it must be non-null by the first tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        ImageView ivCover;

        MyViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            // Set once per holder rather than on each bind; getLayoutPosition is read at tap time,
            // so a holder rebound from position 2 to 7 reports 7.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }
    }
}
