/*
 * Shows the more screen as a mix of section title rows and service tiles; the type field of each
 * HomeMoreItem picks which one. A tile shows a name, an icon loaded through Glide, and a badge
 * that switches between add and delete. Taps on the badge go to the caller's
 * OnCustomClickListener. Taps on the tile route natively or open the browser. setVisibility and
 * setEnabled only change the fields read during binding, so the caller has to refresh the list
 * before their effect shows.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.ArrayList;

public class HomeMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type 0 is a title row, and every other type value is treated as content.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_CONTENT = 1;

    private Context context;
    private ArrayList<HomeMoreItem> list;
    private final OnCustomClickListener listener;
    /**
     * Defaults to false, so the badge is hidden until setVisibility(true) is called and the rows
     * are bound again.
     */
    private boolean isVisibility;
    /**
     * Defaults to true, so tiles can be tapped unless setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * A single callback instance is reused for every native navigation from this adapter.
     */
    private NavigationCallback navigationCallback = new DefaultFunctionConfig.FunctionCallback();

    public HomeMoreAdapter(Context context, ArrayList<HomeMoreItem> list, final OnCustomClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old badge state until they
     * are bound again.
     */
    public void setVisibility(boolean isVisibility) {
        this.isVisibility = isVisibility;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than 0 gets the content layout, including values the adapter does not
        // define.
        if (viewType == VIEW_TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_more_title, parent, false);
            return new TitleViewHolder(view);
        } else { // VIEW_TYPE_CONTENT
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_more_content, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeMoreItem item = list.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder vh = (TitleViewHolder) holder;
            vh.tvTitle.setText(item.name);
            // The bar image comes from the title text, and unknown titles get the default bar.
            vh.ivVertical.setImageResource(getVertical(item.name));
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            vh.tvContent.setText(item.name);
            GlideUtils.getInstance().loadImage(context, vh.ivIcon, item.imageId);
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the tile.
            vh.iv_add.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
            // isDelete chooses the icon: the delete icon when true, the add icon when false.
            vh.iv_add.setImageResource(item.isDelete ? R.mipmap.icon_more_delete : R.mipmap.icon_more_add);
            // The adapter only reports the item. Changing the list and refreshing it are up to the
            // listener.
            vh.iv_add.setOnClickListener(v -> listener.onAddOrDelete(item));
            // A disabled view does not handle clicks, so while enabled is false the tile's click
            // listener never runs.
            vh.rlMmoreContent.setEnabled(enabled); //false为禁用
            vh.rlMmoreContent.setOnClickListener(v -> {
                if (item.jumpNative) {
                    jumpNative(item.actionUrl);
                } else {
                    String consultingComplaint = "https://portal.example:5000/app-web/view/consultingComplaint/conComList.html?userId=";
                    // When the URL equals this fixed address, the user id is appended. The result
                    // is written back into the item, so later taps no longer match and the id is
                    // not appended a second time.
                    if(consultingComplaint.equals(item.actionUrl)){
                        item.actionUrl = item.actionUrl + CommonUtils.getUserId(); //跳转咨询投诉时，特殊处理，需要拼接用户id
                    }
                    Navigator.instance().intoBrowser(item.name, item.actionUrl);
                }
            });
        }
    }

    /**
     * 获取竖条logo颜色
     */
    private int getVertical(String title){
        // Same mapping as the function cards. A null name would throw NullPointerException from
        // the String switch.
        switch (title){
            case "政务服务":
                return R.mipmap.icon_ver_heart;
            case "线上缴费":
                return R.mipmap.icon_ver_gov;
            case "专属服务":
                return R.mipmap.icon_ver_social;
            case "个人办事":
                return R.mipmap.icon_ver_live;
            case "生活百事通":
                return R.mipmap.icon_ver_eoc;
            default:
                return R.mipmap.icon_ver_fea;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on the item decides the row kind, so title entries must carry 0 and
        // content entries a nonzero value.
        HomeMoreItem item = list.get(position);
        return item.type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        ImageView ivVertical;

        TitleViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            ivVertical = view.findViewById(R.id.iv_vertical);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        ImageView ivIcon;
        RelativeLayout rlMmoreContent;
        ImageView iv_add;

        ItemViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            ivIcon = view.findViewById(R.id.iv_icon);
            rlMmoreContent = view.findViewById(R.id.rl_home_more_content);
            iv_add = view.findViewById(R.id.iv_add);
        }
    }


    /**
     * Implemented by the screen that owns the list. It is called with the item whose badge was
     * tapped, whether that badge shows add or delete.
     */
    public interface OnCustomClickListener {
        void onAddOrDelete(HomeMoreItem item);
    }

    /**
     * 原生跳转
     */
    private void jumpNative(String actionUrl){
        // A null or empty path is skipped. Otherwise the shared navigationCallback gets the
        // routing outcome.
        if (!TextUtils.isEmpty(actionUrl)) {
            ARouter.getInstance().build(actionUrl).navigation(null, navigationCallback);
        }
    }
}
