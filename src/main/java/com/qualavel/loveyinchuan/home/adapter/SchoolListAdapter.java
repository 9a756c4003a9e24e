/*
 * Shows a school directory as a mixed list of section titles and school tiles, where each
 * SchoolModelInfo's type field decides which. getItemViewType returns that field,
 * onCreateViewHolder maps 0 to a title holder and any other value to a content holder, and
 * onBindViewHolder fills whichever holder it receives. Content tiles wrap long names over two or
 * three lines and load the logo from logoPath through GlideUtils. A tap on a tile opens the school
 * detail screen with that school's schoolId.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.SchoolModelInfo;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * Purpose：学校适配器
 */
public class SchoolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<SchoolModelInfo> list;
    /**
     * Five tables of seven icon resources each, one table per school type.
     */
    private final int[] schoolIcons1 = new int[]{R.mipmap.school_type1_icon1, R.mipmap.school_type1_icon2,R.mipmap.school_type1_icon3,
            R.mipmap.school_type1_icon4, R.mipmap.school_type1_icon5,R.mipmap.school_type1_icon6, R.mipmap.school_type1_icon7};
    private final int[] schoolIcons2 = new int[]{R.mipmap.school_type2_icon1, R.mipmap.school_type2_icon2,R.mipmap.school_type2_icon3,
            R.mipmap.school_type2_icon4, R.mipmap.school_type2_icon5,R.mipmap.school_type2_icon6, R.mipmap.school_type2_icon7};
    private final int[] schoolIcons3 = new int[]{R.mipmap.school_type3_icon1, R.mipmap.school_type3_icon2,R.mipmap.school_type3_icon3,
            R.mipmap.school_type3_icon4, R.mipmap.school_type3_icon5,R.mipmap.school_type3_icon6, R.mipmap.school_type3_icon7};
    private final int[] schoolIcons4 = new int[]{R.mipmap.school_type4_icon1, R.mipmap.school_type4_icon2,R.mipmap.school_type4_icon3,
            R.mipmap.school_type4_icon4, R.mipmap.school_type4_icon5,R.mipmap.school_type4_icon6, R.mipmap.school_type4_icon7};
    private final int[] schoolIcons5 = new int[]{R.mipmap.school_type5_icon1, R.mipmap.school_type5_icon2,R.mipmap.school_type5_icon3,
            R.mipmap.school_type5_icon4, R.mipmap.school_type5_icon5,R.mipmap.school_type5_icon6, R.mipmap.school_type5_icon7};

    /**
     * Only this value selects the title layout; every other type value, not just 1, becomes a
     * content tile.
     */
    private static final int VIEW_TYPE_TITLE = 0;

    public SchoolListAdapter(Context context, ArrayList<SchoolModelInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == VIEW_TYPE_TITLE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_school_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_school_content, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SchoolModelInfo info = list.get(position);
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).tvTitle.setText(info.titleContent);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            // Names break every six characters. A name of 7 to 12 characters becomes two lines, so
            // a 10-character name splits into 6 then 4. A name of 13 to 20 characters becomes
            // three lines, so 15 splits into 6, 6 and 3. Names of 6 or fewer characters, or longer
            // than 20, are set on one line unchanged.
            if (info.schoolName.length() > 6 && info.schoolName.length() <= 12) {
                CharSequence firstLine = info.schoolName.subSequence(0, 6);
                String secondLine = info.schoolName.substring(6);
                viewHolder.tvName.setText(firstLine + "\n" + secondLine);
            } else if (info.schoolName.length() > 12 && info.schoolName.length() <= 20) {
                CharSequence firstLine = info.schoolName.subSequence(0, 6);
                CharSequence secondLine = info.schoolName.subSequence(6, 12);
                String thirdLine = info.schoolName.substring(12);
                viewHolder.tvName.setText(firstLine + "\n" + secondLine + "\n" + thirdLine);
            } else {
                viewHolder.tvName.setText(info.schoolName);
            }
            // The image comes from the model's logo path, not from the icon tables above.
            GlideUtils.getInstance().loadImage(context, viewHolder.ivIcon, info.logoPath);
            // Each tap passes the bound school's id, so a recycled tile opens the school it
            // currently shows.
            viewHolder.ll_item.setOnClickListener(v -> Navigator.instance().intoSchoolDetail(info.schoolId));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's raw type. The holder class created for this value is the one
        // onBindViewHolder tests for, so titles and tiles stay matched.
        return list.get(position).type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        LinearLayout ll_item;

        ContentViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
