/*
 * Draws the home page's function sections, each as one of four card layouts chosen by
 * HomeFunctionItem.type. The type goes from getItemViewType into onCreateViewHolder, which picks
 * the layout and holder class. onBindViewHolder then fills whichever holder it gets. Each bind
 * makes one debounced listener, shared by every slot of that card, which sorts taps by view id
 * into the item's first to fourth slot. Each slot opens its action URL natively through ARouter or
 * in the browser. The more link of every card opens the more screen for the item's id.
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

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.HomeFunctionItem;

import java.util.ArrayList;

public class HomeFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match HomeFunctionItem.type. ITEM_TYPE_FOUR is not used in any switch, so
     * type 4 and any unknown type reach the default branch and get the four-slot layout.
     */
    private static final int ITEM_TYPE_SECOND = 2;
    private static final int ITEM_TYPE_THIRD = 3;
    private static final int ITEM_TYPE_FOUR = 4;
    private static final int ITEM_TYPE_FIVE = 5;

    /**
     * Used only to get a LayoutInflater when holders are created.
     */
    private Activity contect;
    /**
     * Stored by reference and indexed by adapter position, so the caller must notify the adapter
     * after changing it.
     */
    private ArrayList<HomeFunctionItem> list;

    public HomeFunctionAdapter(Activity contect, ArrayList<HomeFunctionItem> list) {
        this.contect = contect;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value back as viewType, and that value chooses the layout in
        // onCreateViewHolder.
        return list.get(position).type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, type 2 inflates the two-slot card, 3 the three-slot card and 5 the five
        // layout. Any other value, such as 4 or 7, falls to the four-slot card.
        switch (viewType) {
            case ITEM_TYPE_SECOND:
                View view2 = LayoutInflater.from(contect).inflate(R.layout.item_home_function_two2, parent, false);
                return new ItemOrTwoViewHolder(view2);
            case ITEM_TYPE_THIRD:
                View view3 = LayoutInflater.from(contect).inflate(R.layout.item_home_function_three, parent, false);
                return new ItemOrThreeViewHolder(view3);
            case ITEM_TYPE_FIVE:
                View view5 = LayoutInflater.from(contect).inflate(R.layout.item_home_function_five, parent, false);
                return new ItemOrFiveViewHolder(view5);
            default:
                // The four-slot layout is the fallback, so a new type value will show as a
                // four-slot card, never as an error.
                View view4 = LayoutInflater.from(contect).inflate(R.layout.item_home_function_four2, parent, false);
                return new ItemOrFourViewHolder(view4);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured by the listeners below, so each tap acts on the item bound at this moment.
        HomeFunctionItem item = list.get(position);
        // One ButterKnife debouncing listener serves every slot of this card. It drops repeat taps
        // that arrive before the first has been handled, so a double tap does not open the target
        // twice.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The card's slot containers use the ids rlItem1 to rlItem4, and each maps to the
                // item field with the same ordinal. A view with any other id falls through and
                // does nothing.
                switch (v.getId()) {
                    case R.id.rlItem1:
                        // Each slot has its own native flag. True sends the URL to ARouter as a
                        // route path. False opens it in the browser, titled with the slot's name.
                        if(item.isFirstJumpNative){
                            jumpNative(item.firstActionUrl);
                        }else{
                            Navigator.instance().intoBrowser(item.firstName, item.firstActionUrl);
                        }
                        break;
                    case R.id.rlItem2:
                        if(item.isSecondJumpNative){
                            jumpNative(item.secondActionUrl);
                        }else{
                            Navigator.instance().intoBrowser(item.secondName, item.secondActionUrl);
                        }
                        break;
                    case R.id.rlItem3:
                        if(item.isThirdJumpNative){
                            jumpNative(item.thirdActionUrl);
                        }else{
                            Navigator.instance().intoBrowser(item.thirdName, item.thirdActionUrl);
                        }
                        break;
                    case R.id.rlItem4:
                        if(item.isFourthJumpNative){
                            jumpNative(item.fourthActionUrl);
                        }else{
                            Navigator.instance().intoBrowser(item.fourthName, item.fourthActionUrl);
                        }
                        break;
                }
            }
        };
        // These instanceof checks are not chained with else, but the four holder classes are
        // unrelated, so exactly one branch runs for each holder.
        if (holder instanceof ItemOrTwoViewHolder) {
            ItemOrTwoViewHolder vh = (ItemOrTwoViewHolder) holder;
            vh.tvTitle.setText(item.title);
            vh.tvSubTitle.setText(item.subTitle);

            vh.tvName1.setText(item.firstName);
            vh.tvName2.setText(item.secondName);

            // The image fields hold drawable resource ids, not URLs, so they are set directly,
            // with no image loader.
            vh.ivIcon1.setImageResource(item.firstImageid);
            vh.ivIcon2.setImageResource(item.secondImageid);

            // The two-slot card attaches the listener only to rlItem1 and rlItem2, so the rlItem3
            // and rlItem4 cases never fire for it.
            vh.rlItem1.setOnClickListener(listener);
            vh.rlItem2.setOnClickListener(listener);

            // A new more-link listener is made on every bind, so a recycled holder always opens
            // the more screen for the item it now shows.
            vh.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.instance().intoHomeMore(item.id);
                }
            });
        }

        if (holder instanceof ItemOrThreeViewHolder) {
            ItemOrThreeViewHolder vh = (ItemOrThreeViewHolder) holder;
            vh.tvTitle.setText(item.title);

            vh.tvName1.setText(item.firstName);
            vh.tvName2.setText(item.secondName);
            vh.tvName3.setText(item.thirdName);

            vh.ivIcon1.setImageResource(item.firstImageid);
            vh.ivIcon2.setImageResource(item.secondImageid);
            vh.ivIcon3.setImageResource(item.thirdImageid);

            vh.rlItem1.setOnClickListener(listener);
            vh.rlItem2.setOnClickListener(listener);
            vh.rlItem3.setOnClickListener(listener);

            // The three-slot card is the only layout with a vertical bar. Its image is chosen from
            // the section title by getVertical.
            vh.ivVertical.setImageResource(getVertical(item.title)); //竖条logo颜色，需根据文字定制

            vh.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.instance().intoHomeMore(item.id);
                }
            });
        }

        if (holder instanceof ItemOrFourViewHolder) {
            ItemOrFourViewHolder vh = (ItemOrFourViewHolder) holder;
            vh.tvTitle.setText(item.title);
            vh.tvSubTitle.setText(item.subTitle);

            vh.tvName1.setText(item.firstName);
            vh.tvName2.setText(item.secondName);
            vh.tvName3.setText(item.thirdName);
            vh.tvName4.setText(item.fourthName);

            // Only the four-slot card has a second line of text under each slot name.
            vh.tvSubName1.setText(item.firstNameSub);
            vh.tvSubName2.setText(item.secondNameSub);
            vh.tvSubName3.setText(item.thirdNameSub);
            vh.tvSubName4.setText(item.fourthNameSub);

            vh.ivIcon1.setImageResource(item.firstImageid);
            vh.ivIcon2.setImageResource(item.secondImageid);
            vh.ivIcon3.setImageResource(item.thirdImageid);
            vh.ivIcon4.setImageResource(item.fourthImageid);

            vh.rlItem1.setOnClickListener(listener);
            vh.rlItem2.setOnClickListener(listener);
            vh.rlItem3.setOnClickListener(listener);
            vh.rlItem4.setOnClickListener(listener);

            vh.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.instance().intoHomeMore(item.id);
                }
            });
        }

        // This branch sets only the title, the subtitle and the click listeners. The holder looks
        // up ivIcon1 to ivIcon4, but nothing sets them here, so whatever the layout shows stays
        // unchanged.
        if (holder instanceof ItemOrFiveViewHolder) {
            ItemOrFiveViewHolder vh = (ItemOrFiveViewHolder) holder;
            vh.tvTitle.setText(item.title);
            vh.tvSubTitle.setText(item.subTitle);

            vh.rlItem1.setOnClickListener(listener);
            vh.rlItem2.setOnClickListener(listener);
            vh.rlItem3.setOnClickListener(listener);
            vh.rlItem4.setOnClickListener(listener);

            vh.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.instance().intoHomeMore(item.id);
                }
            });
        }
    }

    /**
     * 获取竖条logo颜色
     */
    private int getVertical(String title) {
        // Matches the title exactly. Any title not listed, including an empty one, gets
        // icon_ver_fea. A null title throws NullPointerException, because Java's switch on a null
        // String does.
        switch (title) {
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

    /**
     * 原生跳转
     */
    private void jumpNative(String actionUrl){
        // A null or empty URL is skipped, so the tap does nothing. Otherwise ARouter builds the
        // route from the path, and FunctionCallback gets the outcome of the navigation.
        if (!TextUtils.isEmpty(actionUrl)) {
            ARouter.getInstance().build(actionUrl).navigation(null, new DefaultFunctionConfig.FunctionCallback());
        }
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the adapter. It caches the
     * views of the two-slot card.
     */
    class ItemOrTwoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon1;
        ImageView ivIcon2;
        TextView tvName1;
        TextView tvName2;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvMore;
        RelativeLayout rlItem1;
        RelativeLayout rlItem2;

        ItemOrTwoViewHolder(View view) {
            super(view);
            ivIcon1 = view.findViewById(R.id.ivIcon1);
            ivIcon2 = view.findViewById(R.id.ivIcon2);
            tvName1 = view.findViewById(R.id.tvName1);
            tvName2 = view.findViewById(R.id.tvName2);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSubTitle = view.findViewById(R.id.tvSubTitle);
            tvMore = view.findViewById(R.id.tvMore);
            rlItem1 = view.findViewById(R.id.rlItem1);
            rlItem2 = view.findViewById(R.id.rlItem2);
        }
    }

    /**
     * Caches the views of the three-slot card, including the vertical bar image that getVertical
     * sets.
     */
    class ItemOrThreeViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon1;
        ImageView ivIcon2;
        ImageView ivIcon3;
        TextView tvName1;
        TextView tvName2;
        TextView tvName3;
        TextView tvTitle;
        TextView tvMore;
        RelativeLayout rlItem1;
        RelativeLayout rlItem2;
        RelativeLayout rlItem3;
        ImageView ivVertical;

        ItemOrThreeViewHolder(View view) {
            super(view);
            ivIcon1 = view.findViewById(R.id.ivIcon1);
            ivIcon2 = view.findViewById(R.id.ivIcon2);
            ivIcon3 = view.findViewById(R.id.ivIcon3);
            tvName1 = view.findViewById(R.id.tvName1);
            tvName2 = view.findViewById(R.id.tvName2);
            tvName3 = view.findViewById(R.id.tvName3);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvMore = view.findViewById(R.id.tvMore);
            rlItem1 = view.findViewById(R.id.rlItem1);
            rlItem2 = view.findViewById(R.id.rlItem2);
            rlItem3 = view.findViewById(R.id.rlItem3);
            ivVertical = view.findViewById(R.id.ivVertical);
        }
    }

    /**
     * Caches the views of the four-slot card, which is also the fallback layout for unknown types.
     */
    class ItemOrFourViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon1;
        ImageView ivIcon2;
        ImageView ivIcon3;
        ImageView ivIcon4;
        TextView tvName1;
        TextView tvName2;
        TextView tvName3;
        TextView tvName4;
        TextView tvSubName1;
        TextView tvSubName2;
        TextView tvSubName3;
        TextView tvSubName4;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvMore;
        RelativeLayout rlItem1;
        RelativeLayout rlItem2;
        RelativeLayout rlItem3;
        RelativeLayout rlItem4;

        ItemOrFourViewHolder(View view) {
            super(view);
            ivIcon1 = view.findViewById(R.id.ivIcon1);
            ivIcon2 = view.findViewById(R.id.ivIcon2);
            ivIcon3 = view.findViewById(R.id.ivIcon3);
            ivIcon4 = view.findViewById(R.id.ivIcon4);
            tvName1 = view.findViewById(R.id.tvName1);
            tvName2 = view.findViewById(R.id.tvName2);
            tvName3 = view.findViewById(R.id.tvName3);
            tvName4 = view.findViewById(R.id.tvName4);
            tvSubName1 = view.findViewById(R.id.tvSubName1);
            tvSubName2 = view.findViewById(R.id.tvSubName2);
            tvSubName3 = view.findViewById(R.id.tvSubName3);
            tvSubName4 = view.findViewById(R.id.tvSubName4);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSubTitle = view.findViewById(R.id.tvSubTitle);
            tvMore = view.findViewById(R.id.tvMore);
            rlItem1 = view.findViewById(R.id.rlItem1);
            rlItem2 = view.findViewById(R.id.rlItem2);
            rlItem3 = view.findViewById(R.id.rlItem3);
            rlItem4 = view.findViewById(R.id.rlItem4);
        }
    }

    /**
     * Caches the views of the five layout. Its onBindViewHolder branch uses only the title, the
     * subtitle, the more link and the four slot containers.
     */
    class ItemOrFiveViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon1;
        ImageView ivIcon2;
        ImageView ivIcon3;
        ImageView ivIcon4;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvMore;
        RelativeLayout rlItem1;
        RelativeLayout rlItem2;
        RelativeLayout rlItem3;
        RelativeLayout rlItem4;

        ItemOrFiveViewHolder(View view) {
            super(view);
            ivIcon1 = view.findViewById(R.id.ivIcon1);
            ivIcon2 = view.findViewById(R.id.ivIcon2);
            ivIcon3 = view.findViewById(R.id.ivIcon3);
            ivIcon4 = view.findViewById(R.id.ivIcon4);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSubTitle = view.findViewById(R.id.tvSubTitle);
            tvMore = view.findViewById(R.id.tvMore);
            rlItem1 = view.findViewById(R.id.rlItem1);
            rlItem2 = view.findViewById(R.id.rlItem2);
            rlItem3 = view.findViewById(R.id.rlItem3);
            rlItem4 = view.findViewById(R.id.rlItem4);
        }
    }
}
