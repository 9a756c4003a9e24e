/*
 * Shows a school list of section titles and school tiles, drawing each tile's icon from local
 * resources rather than loading a logo. Each SchoolModelInfoTest's type decides between the title
 * and content layouts. Content tiles pick one of five seven-icon tables by school type and cycle
 * through it by the school's position. Every content tile opens the school detail screen with the
 * fixed argument 1, whichever school it shows.
 */
package com.qualavel.loveyinchuan.home.adapter;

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
import com.qualavel.loveyinchuan.home.model.SchoolModelInfoTest;

import java.util.ArrayList;

/**
 * Purpose：学校测适配器
 */
public class SchoolTestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<SchoolModelInfoTest> list;
    /**
     * Icon tables for school types 0 to 4, each holding seven resources chosen by the school's
     * position modulo 7.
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
     * Type 0 gives a title row; any other value gives a content tile.
     */
    private static final int VIEW_TYPE_TITLE = 0;

    public SchoolTestListAdapter(Context context, ArrayList<SchoolModelInfoTest> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == VIEW_TYPE_TITLE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_school_title, parent, false);
            return new SchoolTestListAdapter.TitleViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_school_content, parent, false);
            return new SchoolTestListAdapter.ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SchoolModelInfoTest info = list.get(position);
        if (holder instanceof SchoolTestListAdapter.TitleViewHolder) {
            ((TitleViewHolder) holder).tvTitle.setText(info.getTitleContent());
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            viewHolder.tvName.setText(info.getName());
            // School type chooses the table and schoolPosition % 7 chooses the entry. Type 2 with
            // position 9 picks schoolIcons3[2], and position 7 wraps back to the first icon.
            // Positions must be zero or more, since a negative remainder would index outside the
            // table. A type outside 0 to 4 matches no case and sets no image, so the view keeps
            // what it showed before.
            switch (info.getSchoolType()){
                case 0:
                    viewHolder.ivIcon.setImageResource(schoolIcons1[info.getSchoolPosition() % 7]);
                    break;
                case 1:
                    viewHolder.ivIcon.setImageResource(schoolIcons2[info.getSchoolPosition() % 7]);
                    break;
                case 2:
                    viewHolder.ivIcon.setImageResource(schoolIcons3[info.getSchoolPosition() % 7]);
                    break;
                case 3:
                    viewHolder.ivIcon.setImageResource(schoolIcons4[info.getSchoolPosition() % 7]);
                    break;
                case 4:
                    viewHolder.ivIcon.setImageResource(schoolIcons5[info.getSchoolPosition() % 7]);
                    break;
            }
            // The argument is the constant 1, not a value taken from info.
            viewHolder.ll_item.setOnClickListener(v -> Navigator.instance().intoSchoolDetail(1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The holder class created for this value is the one onBindViewHolder checks for, which
        // keeps titles and tiles matched.
        return list.get(position).getType();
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
