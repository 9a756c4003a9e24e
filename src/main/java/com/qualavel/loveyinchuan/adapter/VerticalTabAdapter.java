/*
 * Shows a vertical list of tab titles, taken from MoreDataBean.ChildOne.ChildTwo items, in a list
 * view and highlights the row whose position equals the checked index. Callers set a listener and
 * then call setChecked with a position. That call stores the index and notifies the listener, and
 * the row colours follow the next time getView runs for those rows. Rows are recycled through a
 * ViewHolder kept in each row view's tag.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.MoreDataBean;

import java.util.List;

public class VerticalTabAdapter extends BaseAdapter {
    List<MoreDataBean.ChildOne.ChildTwo> list;
    LayoutInflater inflater;
    Context context;

    public VerticalTabAdapter(List<MoreDataBean.ChildOne.ChildTwo> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * ItemCheckedListener默认为null，如果用户调用了这个方法，当你左边listview某个item被选择时，在会触发这个方法
     *
     * @param itemCheckedListener
     */
    public void setItemCheckedListener(ItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;

    }

    ItemCheckedListener itemCheckedListener;

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until
     * setChecked is called.
     */
    private int mChecked = -1;

    /**
     * 标识当前点击的position
     *
     * @param checked
     */
    public void setChecked(int checked) {
        // The listener must be set before this call, because it starts as null and is invoked
        // without a check. The stored index alone does not redraw rows.
        mChecked = checked;
        itemCheckedListener.itemChecked(mChecked);
    }

    public interface ItemCheckedListener {

        void itemChecked(int position);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound only when no recycled view is offered. Otherwise the
        // holder is read back from the tag set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.more_tab_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.indicatorTextView.setText(list.get(position).getIsmTitle());

        // Both branches set all three colours. A recycled row that was highlighted is therefore
        // fully reset when it is reused for another position.
        if (position == mChecked) {
            holder.indicatorTextView.setTextColor(ContextCompat.getColor(context,R.color.indicator_text_color));
            holder.indicatorView.setBackgroundColor(ContextCompat.getColor(context,R.color.indicator_color));
            holder.indicatorTextView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));

        } else {
            holder.indicatorTextView.setTextColor(ContextCompat.getColor(context,R.color.indicator_text_color_no));
            holder.indicatorView.setBackgroundColor(ContextCompat.getColor(context,R.color.indicator_color_no));
            holder.indicatorTextView.setBackgroundColor(ContextCompat.getColor(context,R.color.indicator_color_no));

        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.more_tab_indicator)
        View indicatorView;
        @BindView(R.id.indicator_text)
        TextView indicatorTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
