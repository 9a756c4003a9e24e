/*
 * Lists car brands with their name and asset logo, and shows a letter header above the first brand
 * of each initial. The list is expected to be grouped by initial. setMap records the first index
 * of each initial in alphaIndexer. getView decides whether to show a header by asking
 * getPositionForSection for the first position whose initial matches.
 */
package com.qualavel.loveyinchuan.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.model.CarInfo;
import com.qualavel.loveyinchuan.utils.BaseListAdapter;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ViewHolderUtil;

import java.util.HashMap;
import java.util.List;

public class CarBrandAdapter extends BaseListAdapter<CarInfo> {

      private List<CarInfo> list;
      public HashMap<String, Integer> alphaIndexer;

      public CarBrandAdapter(Context context, List<CarInfo> list) {
        super(context);
        this.alphaIndexer = new HashMap<>();
        this.list = list;
        setMap(list);
      }

      /**
       * An index is recorded only when the initial differs from the one before it; for initials A,
       * A, B this gives A→0 and B→2. If the same initial appears again later, its later index
       * overwrites the earlier one.
       */
      private void setMap(List<CarInfo> list){
        for (int i = 0; i < list.size(); i++) {
          String name = list.get(i).getInitial();
          String pre = (i-1) >= 0 ? list.get(i-1).getInitial(): "";
          if (!pre.equals(name)) {
            alphaIndexer.put(name, i);
          }
        }
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
          if (convertView == null) convertView = View.inflate(mContext, R.layout.item_car, null);
          TextView text = (TextView) ViewHolderUtil.get(convertView,R.id.tv_name);//全称
          ImageView imageView = (ImageView) ViewHolderUtil.get(convertView,R.id.iv_logo);

          LinearLayout ll_stick = (LinearLayout) ViewHolderUtil.get(convertView,R.id.stick_container);
          TextView tvTitle = (TextView) ViewHolderUtil.get(convertView,R.id.header);//标题
          CarInfo name = getItem(position);
          String currentStr = name.getInitial();
          text.setText(name.getName());
          imageView.setImageBitmap(CommonUtils.getImageFromAssetsFile(mContext,name.getLogo()));

          // The header is shown only on the first row carrying this initial's letter, so brands
          // starting with A at positions 0 and 1 get one header, at 0.
          if (position == getPositionForSection(name.getInitial().charAt(0))) {
            ll_stick.setVisibility(View.VISIBLE);
            tvTitle.setText(currentStr);
          } else {
            ll_stick.setVisibility(View.GONE);
          }

          return convertView;
      }

    /**
     * 得到该字母所在的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan over getCount() rows that reads from the constructor list, compares each
        // upper-cased first character with section, and returns -1 when no row matches.
        for (int j = 0; j < getCount(); j++) {
            if (list.get(j).getInitial().toUpperCase().charAt(0) == section) {
                return j;
            }
        }
        return -1;
    }
}
