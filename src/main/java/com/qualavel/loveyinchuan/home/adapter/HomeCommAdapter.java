/*
 * Shows a flat list of HomeMoreItem entries as tiles that all use one layout, each with a name and
 * an icon. The icon, the native-or-web choice and the target are all looked up in
 * DefaultFunctionConfig by the item's name, not read from the item. A click opens the more screen
 * for the "/home/more" target, routes native targets through ARouter, and opens everything else in
 * the in-app browser under the item's name.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HomeCommAdapter extends RecyclerView.Adapter<HomeCommAdapter.ItemViewHolder> {

    private Activity context;
    /**
     * Stored by reference, not copied, so changes made by the caller show only after the caller
     * notifies the adapter.
     */
    private ArrayList<HomeMoreItem> list;

    public HomeCommAdapter(Activity context, ArrayList<HomeMoreItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_comm_content, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ItemViewHolder holder, int position) {
        HomeMoreItem item = list.get(position);
        holder.tvContent.setText(item.name);
        // The icon is found by the item's name, so two items with the same name always get the
        // same icon.
        holder.ivIcon.setImageResource(DefaultFunctionConfig.getHomeImageId(item.name));
        // The listener captures this item, and binding a recycled holder replaces it, so a click
        // always uses the tile's current item.
        holder.rlHomeComm.setOnClickListener(v -> {  //点击跳转链接
            boolean jumpNative = DefaultFunctionConfig.isJumpNative(item.name);
            String homeActionUrl = DefaultFunctionConfig.getHomeActionUrl(item.name);
            if(jumpNative){
                // This target opens the more screen with argument 0 directly and never goes
                // through ARouter.
                if("/home/more".equals(homeActionUrl)){
                    Navigator.instance().intoHomeMore(0);
                }else{
                    jumpNative(homeActionUrl);
                }
            }else{
                Navigator.instance().intoBrowser(item.name, homeActionUrl);
            }
        });
    }

    /**
     * 原生跳转
     */
    private void jumpNative(String actionUrl){
        // A null or empty path does nothing, so the click has no effect.
        if (!TextUtils.isEmpty(actionUrl)) {
            ARouter.getInstance().build(actionUrl).navigation(null, new DefaultFunctionConfig.FunctionCallback());
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView ivIcon;
        RelativeLayout rlHomeComm;

        ItemViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            ivIcon = view.findViewById(R.id.iv_icon);
            rlHomeComm = view.findViewById(R.id.rl_home_comm);
        }
    }
}
