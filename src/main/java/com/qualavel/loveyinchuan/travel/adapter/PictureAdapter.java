/*
 * Shows PictureInfo entries in a RecyclerView, each row with a name and an image loaded through
 * GlideUtils from the entry's media path, and reports taps by adapter index to a single
 * OnItemClickListener. The adapter keeps the very list object the caller passes in, so the owner
 * changes that list and then calls the notify methods itself.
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
import com.qualavel.loveyinchuan.travel.model.PictureInfo;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PicHolder> {
    private final Context context;
    /**
     * Read on every count and bind, so its size at that moment decides how many rows exist.
     */
    private final List<PictureInfo> list;
    private OnItemClickListener listener;

    public PictureAdapter(Context context, List<PictureInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be set before the first tap on a row, because the click lambda calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches the view itself.
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.item_travel_pic_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvName.setText(list.get(position).getMediaName());
        GlideUtils.getInstance().loadImage(context, holder.ivImage, list.get(position).getMediaPath());
        // The lambda captures the position given at bind time, so a tap reports that index until
        // this holder is bound again.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    class PicHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ImageView ivImage;
        @NonNull
        private final TextView tvName;

        private PicHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
