package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.tencent.ocr.sdk.common.CustomConfigUi;

/**
 * 提示对话框的内容：标题、正文、左右两个按钮
 */
public class OcrDialogView extends LinearLayout {
    public final TextView titleView;
    public final TextView secondTextView;
    public final Button leftButton;
    public final Button rightButton;
    private int maxHeight;

    public OcrDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.txy_ocr_dialog_view, this, true);
        titleView = findViewById(R.id.txy_dialog_title);
        secondTextView = findViewById(R.id.txy_dialog_text);
        leftButton = findViewById(R.id.txy_dialog_left);
        rightButton = findViewById(R.id.txy_dialog_right);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 右边按钮 */
    public void setButton(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /** 左边按钮 */
    public void setCancelButton(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /** 定制的正文（空则不变） */
    public void setContextText(String text) {
        if (text != null && !text.isEmpty()) {
            secondTextView.setText(text);
        }
    }

    /** 定制的确认按钮颜色（未设置则不变） */
    public void setPositiveTextColor(int color) {
        if (color != CustomConfigUi.getInitIntValue()) {
            rightButton.setTextColor(color);
        }
    }
}
