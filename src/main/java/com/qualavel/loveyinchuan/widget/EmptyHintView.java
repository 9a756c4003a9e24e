/*
 * Compound view for empty-state screens. It inflates a layout holding a hint text, an image and an
 * action button, and exposes setters for text, image, visibility and click handling. Every
 * constructor ends in initView, so the three child fields are filled before any setter can be
 * called.
 */
package com.qualavel.loveyinchuan.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.qualavel.loveyinchuan.R;

public class EmptyHintView extends LinearLayout {

    private TextView tv_empty_hint;
    private ImageView iv_empty_image;
    private TextView btn_empty_go;

    public EmptyHintView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the parent attaches the inflated layout to this LinearLayout. The
        // returned view is therefore this view itself, and the lookups search its new children.
        View view = View.inflate(context, R.layout.view_empty_hint, this);
        tv_empty_hint = view.findViewById(R.id.tv_empty_hint);
        iv_empty_image = view.findViewById(R.id.iv_empty_image);
        btn_empty_go = view.findViewById(R.id.btn_empty_go);
    }

    public void setHintContent(SpannableStringBuilder s){
        tv_empty_hint.setText(s);
    }

    public void setVisibleImage(boolean isVisible) {
        iv_empty_image.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setVisibleButton(boolean isVisible) {
        btn_empty_go.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Setting a handler also makes the button visible, so callers do not need
     * setVisibleButton(true) first.
     */
    public void setClickButtonLister(String name, OnClickListener onClickListener) {
        setVisibleButton(true);
        btn_empty_go.setText(name);
        btn_empty_go.setOnClickListener(onClickListener);
    }

    public void setHintContent(String s) {
        tv_empty_hint.setText(s);
    }

    public void setHintContent(@StringRes int res) {
        tv_empty_hint.setText(res);
    }

    /**
     * Listens for taps on the whole view, separately from the button's own listener.
     */
    public void addClickListener(OnClickListener onClickListener){
        setOnClickListener(onClickListener);
    }

    public void setImageBg(@DrawableRes int res){
        iv_empty_image.setImageResource(res);
    }
}
