package com.qualavel.loveyinchuan.widget.expandview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的长文本：默认显示前几行，点“展开”显示全文，再点“收起”
 */
public class ExpandTextView extends LinearLayout {
    /**
     * Line cap while collapsed; expanded uses Integer.MAX_VALUE so the text is never clipped.
     */
    private static final int COLLAPSED_LINES = 4;
    private final TextView tvContent;
    private final TextView tvToggle;
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvToggle = new TextView(context);
        addView(tvContent);
        addView(tvToggle);
        tvToggle.setOnClickListener(v -> {
            expanded = !expanded;
            show();
        });
        // Applies the collapsed state at construction so the toggle reads 展开 before any content is
        // set.
        show();
    }

    public void setContent(String content) {
        tvContent.setText(content);
        // New content always starts collapsed, whatever state the previous text was in.
        expanded = false;
        show();
    }

    private void show() {
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        tvToggle.setText(expanded ? "收起" : "展开");
    }
}
