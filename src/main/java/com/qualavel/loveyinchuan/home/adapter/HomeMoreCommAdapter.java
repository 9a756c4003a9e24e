/*
 * Shows a list of function entries in which the one entry whose name equals a fixed string gets
 * its own layout, and every other entry shows its name, an icon and a delete button.
 * getItemViewType picks the layout from each entry's name, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it in. The list passed in is held by reference, so
 * the caller's changes appear once the adapter is notified. A tap on a delete button hands that
 * row's item to the OnDeleteClickListener, which decides what removal means.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HomeMoreCommAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                      context;
    private ArrayList<HomeMoreItem>      list;
    private final OnDeleteClickListener  listener;
    /**
     * View type for the entry whose name matches the fixed string; VIEW_TYPE_CONTENT covers every
     * other entry.
     */
    private static final int             VIEW_TYPE_MORE = 0;
    private static final int             VIEW_TYPE_CONTENT = 1;


    public HomeMoreCommAdapter(Context context, ArrayList<HomeMoreItem> list, OnDeleteClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact, case-sensitive match selects VIEW_TYPE_MORE. A null name falls through to
        // content, because equals is called on the literal.
        return "更多".equals(list.get(position).name) ? VIEW_TYPE_MORE : VIEW_TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = null;
        if (type != VIEW_TYPE_MORE){
            view = LayoutInflater.from(context).inflate(R.layout.item_home_more_content,viewGroup,false);
            return new HomeMoreCommAdapter.ItemViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_more,viewGroup,false);
            return new HomeMoreCommAdapter.MoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder , int i) {
        HomeMoreItem item = list.get(i);
        if (viewHolder instanceof HomeMoreCommAdapter.MoreViewHolder) {
            HomeMoreCommAdapter.MoreViewHolder holder = (HomeMoreCommAdapter.MoreViewHolder)viewHolder;
            // The special tile is hidden from index 7 onward. For example, with nine entries and
            // the tile last at index 8 it is GONE, while at index 6 it shows. Both branches set
            // visibility because a recycled holder keeps its last value.
            if (i > 6) {
                holder.rl_home_more_content.setVisibility(View.GONE);
            } else {
                holder.rl_home_more_content.setVisibility(View.VISIBLE);
            }
        }
        if (viewHolder instanceof HomeMoreCommAdapter.ItemViewHolder){
            HomeMoreCommAdapter.ItemViewHolder holder = (HomeMoreCommAdapter.ItemViewHolder) viewHolder;
            holder.tvContent.setText(item.name);
            GlideUtils.getInstance().loadImage(context, holder.ivIcon,
                    DefaultFunctionConfig.getMoreImageId(item.name));
            // The lambda captures this row's item, and rebinding a recycled holder replaces the
            // listener, so a tap reports the item the holder was last bound to.
            holder.ivDelete.setOnClickListener(v -> listener.onDelete(item));
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tvContent;
        ImageView ivIcon;
        RelativeLayout rlMmoreContent;
        ImageView ivDelete;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            rlMmoreContent = itemView.findViewById(R.id.rl_home_more_content);
            // The delete button is looked up under the iv_add id in the content layout.
            ivDelete = itemView.findViewById(R.id.iv_add);
        }
    }

    static class MoreViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_home_more_content;

        MoreViewHolder(View itemView) {
            super(itemView);
            rl_home_more_content = itemView.findViewById(R.id.rl_home_more_content);
        }
    }

    /**
     * Callback for delete taps; the adapter itself does not remove the item from the list.
     */
    public interface OnDeleteClickListener{
        void onDelete(HomeMoreItem item);
    }
}
