package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 识别页的提示文字
 */
public class OcrDetectTipsView extends TextView {

    public OcrDetectTipsView(Context context) {
        super(context);
    }

    public OcrDetectTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowText(String text) {
        setText(text);
    }
}
