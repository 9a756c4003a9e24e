package com.qualavel.loveyinchuan.complain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.List;

/**
 * 投诉咨询详情的图片：三列正方形格子，格宽为列表宽度的三分之一；点击交给监听者（预览）。
 */
public class CCRPicAdapter extends RecyclerView.Adapter<CCRPicAdapter.PicHolder> {
    private final Context context;
    private final List<String> imageList;
    /**
     * A width of 0 or less leaves the cell size from item_ccr_pic.
     */
    private final int width;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * @param width 列表的宽度（像素），为 0 时格子按布局的大小
     */
    public CCRPicAdapter(Context context, List<String> imageList, int width) {
        this.context = context;
        this.imageList = imageList;
        this.width = width;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ccr_pic, parent, false);
        if (width > 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // For example, a width of 1080 gives 360 by 360 cells. Integer division drops the
            // remainder, so 1000 gives 333 and leaves 1 pixel unused.
            lp.width = width / 3;
            lp.height = width / 3;
            view.setLayoutParams(lp);
        }
        return new PicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, int position) {
        GlideUtils.getInstance().loadImage(context, holder.ivPic, imageList.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so it follows items that have moved since
                // binding. It can be NO_POSITION (-1) while the layout is changing.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no items instead of throwing.
        return imageList == null ? 0 : imageList.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;

        PicHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
        }
    }
}
