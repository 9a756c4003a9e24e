/*
 * Shows an order field as a key and value pair in two TextViews, inflated from
 * hro_two_item_layout. Each constructor reads the first two HorizontalTwoItem attributes into
 * fields and then inflates the layout. The visible text comes from the setters, each of which
 * replaces null or empty input with "" before calling setText. The value setter can also apply a
 * text color.
 */
package com.qualavel.loveyinchuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

/**
 * 自定义订单 View，设置左右两边内容
 */
public class HorTwoItemOrderLayout extends LinearLayout {

    private String cKeyText;
    private String cValueText;

    private TextView twoItemKey;
    private TextView twoItemValue;

    /**
     * Attributes are read before inflation; with this constructor there is no AttributeSet, so
     * both strings are null.
     */
    public HorTwoItemOrderLayout(Context context) {
        super(context);
        initTypedArray(context, null);
        initView(context);
    }

    public HorTwoItemOrderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initView(context);
    }

    public HorTwoItemOrderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initView(context);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalTwoItem);
        cKeyText = typedArray.getString(0);
        cValueText = typedArray.getString(1);
        typedArray.recycle();
    }

    /**
     * Inflates hro_two_item_layout; the views are looked up by the ids two_item_key and
     * two_item_value, which that layout must contain.
     */
    public void initView(Context context) {
        //把布局关联过来，参数说明：第一个参数：关联的布局文件，第二个参数：关联到那个View  第三个参数：是否加载进View
        LayoutInflater.from(context).inflate(R.layout.hro_two_item_layout, this, true);
        //然后将布局中的控件逐个找出来
        twoItemKey = findViewById(R.id.two_item_key);
        twoItemValue = findViewById(R.id.two_item_value);
    }

    /**
     * Updates only the key TextView.
     */
    public void setTypeText(String value) {
        String title = TextUtils.isEmpty(value) ? "" : value;
        twoItemKey.setText(title);
    }

    public void setMessage(String message) {
        String thisMessage = TextUtils.isEmpty(message) ? "" : message;
        twoItemValue.setText(thisMessage);
    }

    /**
     * Sets both sides in one call, each defaulting to "".
     */
    public void setKeyValue(String keyValue, String values) {
        String title = TextUtils.isEmpty(keyValue) ? "" : keyValue;
        twoItemKey.setText(title);
        String thisMessage = TextUtils.isEmpty(values) ? "" : values;
        twoItemValue.setText(thisMessage);
    }

    /**
     * color is a resolved color int, applied to the value text only.
     */
    public void setMessage(String message, int color) {
        String thisMessage = TextUtils.isEmpty(message) ? "" : message;
        twoItemValue.setText(thisMessage);
        twoItemValue.setTextColor(color);
    }

}
