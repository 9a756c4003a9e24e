package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

/**
 * 加载中：转圈与文字
 */
public class LoadingView extends LinearLayout {
    private final TextView textView;

    public LoadingView(Context context) {
        // Inflates into itself, so textView is ready once the constructor returns.
        super(context);
        LayoutInflater.from(context).inflate(R.layout.txy_ocr_loading_view, this, true);
        textView = findViewById(R.id.txy_loading_text);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
