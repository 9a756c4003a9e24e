package com.qualavel.loveyinchuan.widget.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 以文字为行的滚轮适配器：子类给出行数和每行文字。itemResource 为 0 时每行是一个 TextView；
 * itemTextResource 为 0 时布局的根 View 就是 TextView，否则在布局中按该 id 找 TextView。
 */
public abstract class AbstractWheelTextAdapter {
    /**
     * A value of 0 means "no resource" for both ids. It selects a plain TextView row, or the
     * layout root as the text view.
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        // Created once and reused for every inflated row.
        this.inflater = LayoutInflater.from(context);
    }

    /** 行数 */
    public abstract int getItemsCount();

    /** 第 index 行的文字 */
    protected abstract CharSequence getItemText(int index);

    /** 第 index 行的 View；越界时返回 null */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = itemResourceId == TEXT_VIEW_ITEM_RESOURCE
                    ? new TextView(context)
                    : inflater.inflate(itemResourceId, parent, false);
        }
        // With itemTextResource 0 the root must be a TextView, or this cast throws.
        TextView textView = itemTextResourceId == TEXT_VIEW_ITEM_RESOURCE
                ? (TextView) convertView
                : (TextView) convertView.findViewById(itemTextResourceId);
        // A layout without the given id leaves the row text unset instead of failing.
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as an empty row.
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }
}
