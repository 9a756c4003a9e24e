package com.qualavel.loveyinchuan.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分隔线：每个条目下方 height 像素，左侧留 16dp 的 bgColor 缩进，其余为 color
 */
public class LineDivider extends RecyclerView.ItemDecoration {
    private final int height;
    private final int inset;
    private final Paint bgPaint = new Paint();
    private final Paint linePaint = new Paint();

    public LineDivider(Context context, int bgColor, int height, int color) {
        this.height = height;
        // This is 16dp in pixels. At density 2.0 the inset is 32 px.
        this.inset = (int) (16 * context.getResources().getDisplayMetrics().density);
        bgPaint.setColor(bgColor);
        linePaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves height px below every item, including the last.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Lines span the parent's padded width, not the child's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // The first inset px use bgColor so the line looks indented; the rest uses color.
            c.drawRect(left, top, left + inset, top + height, bgPaint);
            c.drawRect(left + inset, top, right, top + height, linePaint);
        }
    }
}
