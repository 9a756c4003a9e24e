/*
 * Fills each row of the top-ten points ranking with rank, nickname and points, and shows a medal
 * image in place of the number for ranks 1 to 3. The rank view's original background is kept in
 * its tag, so a recycled row can get it back.
 */
package com.qualavel.loveyinchuan.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.model.PointsInfo;
import com.qualavel.loveyinchuan.utils.BaseListAdapter;

public class PointsAdapter  extends BaseListAdapter<PointsInfo.TopTenListBean> {
    public PointsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PointsInfo.TopTenListBean info = getItem(position);
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_potens, null);
            View rankingView = view.findViewById(R.id.tv_ranking);
            // Saved once, at inflation, so the tag holds the layout's own background from before
            // any medal could replace it.
            rankingView.setTag(rankingView.getBackground());
        }
        TextView  tv_ranking = view.findViewById(R.id.tv_ranking);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_integral = view.findViewById(R.id.tv_integral);

        tv_ranking.setText(String.valueOf(info.getRanking()));
        tv_name.setText(info.getNickName());
        tv_integral.setText(String.valueOf(info.getPoints()));
        // Each of ranks 1, 2 and 3 has its own mipmap background. Other ranks get the
        // background the view had when it was inflated.
        if (info.getRanking() == 1) {
            // The number is cleared because the medal image stands for the rank; e.g. rank 2 shows
            // ranking2 with no text.
            tv_ranking.setText("");
            tv_ranking.setBackground(mContext.getResources().getDrawable(R.mipmap.ranking1));
        } else if (info.getRanking() == 2) {
            tv_ranking.setText("");
            tv_ranking.setBackground(mContext.getResources().getDrawable(R.mipmap.ranking2));
        } else if (info.getRanking() == 3) {
            tv_ranking.setText("");
            tv_ranking.setBackground(mContext.getResources().getDrawable(R.mipmap.ranking3));
        } else {
            // A recycled row that last showed ranks 1 to 3 still has a medal background, so it has
            // to be reset here; its text already holds the rank number from the setText above.
            tv_ranking.setBackground((Drawable) tv_ranking.getTag());
        }
        return view;
    }
}
