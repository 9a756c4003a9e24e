/*
 * A LinearLayout that shows a key and a value side by side in two TextViews. The initial text
 * comes from the first two attributes of the HorizontalTwoItem styleable. Every constructor reads
 * the attributes into fields first, then initView inflates the layout and writes those fields into
 * the views. This order is needed because initView reads the fields. Every setter turns null or
 * empty input into "", so the views never receive null.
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

public class HorTwoItemLayout extends LinearLayout {

    /**
     * Hold the attribute strings between initTypedArray and initView; they are null when an
     * attribute is not set.
     */
    private String cKeyText;
    private String cValueText;

    private TextView twoItemKey;
    private TextView twoItemValue;

    public HorTwoItemLayout(Context context) {
        super(context);
        initTypedArray(context, null);
        initView(context);
    }

    public HorTwoItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initView(context);
    }

    public HorTwoItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initView(context);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        // With attrs null, as in the one-argument constructor, both strings come back null and are
        // shown as "".
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalTwoItem);
        cKeyText = typedArray.getString(0);
        cValueText = typedArray.getString(1);
        // The strings are kept in fields; initView writes them into the TextViews.
        typedArray.recycle();
    }

    /**
     * Public, but it is already called by every constructor. Calling it again inflates a second
     * copy of the layout into this view.
     */
    public void initView(Context context) {
        //把布局关联过来，参数说明：第一个参数：关联的布局文件，第二个参数：关联到那个View  第三个参数：是否加载进View
        LayoutInflater.from(context).inflate(R.layout.hro_two_item_layout_1, this, true);
        //然后将布局中的控件逐个找出来
        twoItemKey = (TextView) findViewById(R.id.two_item_key);
        twoItemValue = (TextView) findViewById(R.id.two_item_value);
        // Fills the views with the attribute text read just before.
        setKeyValue(cKeyText, cValueText);
    }

    /**
     * Changes only the key side; the value keeps its text.
     */
    public void setTypeText(String value) {
        String title = TextUtils.isEmpty(value) ? "" : value;
        twoItemKey.setText(title);
    }

    public void setMessage(String message) {
        String thisMessage = TextUtils.isEmpty(message) ? "" : message;
        twoItemValue.setText(thisMessage);
    }

    public void setKeyValue(String keyValue, String values) {
        String title = TextUtils.isEmpty(keyValue) ? "" : keyValue;
        twoItemKey.setText(title);
        String thisMessage = TextUtils.isEmpty(values) ? "" : values;
        twoItemValue.setText(thisMessage);
    }

    /**
     * color is a resolved color int passed to setTextColor, not a color resource id.
     */
    public void setMessage(String message, int color) {
        String thisMessage = TextUtils.isEmpty(message) ? "" : message;
        twoItemValue.setText(thisMessage);
        twoItemValue.setTextColor(color);
    }

}
