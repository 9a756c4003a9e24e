package com.qualavel.loveyinchuan.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示 visibleItems 行，当前行居中（高亮），点击某行通知 OnWheelClickedListener，
 * 上下拖动按行高切换当前行。cyclic 时首尾相接。
 */
public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean cyclic = false;
    private boolean drawShadows = true;
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private float downY;
    /**
     * Set once a drag has moved the wheel by a row. It suppresses the click the same gesture would
     * otherwise fire.
     */
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.viewAdapter = adapter;
        rebuild();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 设置当前行；animated 只影响动画，结果相同。越界时 cyclic 取模，否则忽略。
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        // With no adapter or no rows, the index is only stored (negatives become 0) and nothing is
        // rebuilt. The stored index is used once rows exist.
        if (count == 0) {
            currentItem = Math.max(0, index);
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Floor-style modulo keeps negatives in range. With count 10, index -1 gives 9 and
            // index 12 gives 2.
            index = ((index % count) + count) % count;
        }
        // The same index skips the rebuild.
        if (index != currentItem) {
            currentItem = index;
            rebuild();
        }
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.cyclic = isCyclic;
        rebuild();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        rebuild();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyClickListenersAboutClick(int item) {
        // Iterates a copy, so a listener may add or remove listeners during its callback.
        for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
            listener.onItemClicked(this, item);
        }
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** 当前行放在第 (visibleItems-1)/2 个位置，其余行按下标排在上下 */
    private void rebuild() {
        // Rows are recreated from scratch each time; the adapter always gets a null convertView.
        removeAllViews();
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // visibleItems 5 and currentItem 7 give first 5, so rows 5..9 with 7 in the middle slot.
        // With an even count of 4, the current row takes the second slot.
        int first = currentItem - (visibleItems - 1) / 2;
        for (int i = 0; i < visibleItems; i++) {
            int index = first + i;
            // Only cyclic wheels wrap; otherwise out-of-range slots stay blank.
            if (cyclic) {
                index = ((index % count) + count) % count;
            }
            View row = index >= 0 && index < count ? viewAdapter.getItem(index, null, this) : null;
            // A blank spacer keeps the current row in its slot near the ends of a non-cyclic list,
            // or where the adapter returns null.
            if (row == null) {
                row = new View(getContext());
                row.setMinimumHeight(rowHeightGuess());
            } else {
                // Captures the data index, which in a cyclic wheel differs from the slot position.
                final int itemIndex = index;
                row.setOnClickListener(v -> {
                    if (!dragged) {
                        notifyClickListenersAboutClick(itemIndex);
                    }
                });
                // Rows other than the current one are dimmed to half alpha unless shadows are off.
                row.setAlpha(index == currentItem || !drawShadows ? 1f : 0.5f);
                // The selected state lets row selectors highlight the current row.
                row.setSelected(index == currentItem);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            addView(row, lp);
        }
    }

    /**
     * Uses the first laid-out child's height, else 40dp in pixels (80 px at density 2.0).
     */
    private int rowHeightGuess() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getHeight() > 0) {
                return getChildAt(i).getHeight();
            }
        }
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded here too, because once the gesture is intercepted, onTouchEvent gets MOVE
            // events without the DOWN.
            downY = ev.getY();
            dragged = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - downY) > rowHeightGuess() / 2f) {
            // Takes the gesture from the rows only after moving more than half a row, so short
            // taps still reach a row's click listener.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragged = false;
                // Returning true on DOWN keeps later MOVE events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which advances to later rows. With row height
                // 100, moving up 250 px gives rows 2.
                int rows = (int) ((downY - event.getY()) / rowHeightGuess());
                if (rows != 0) {
                    dragged = true;
                    // Keeps the leftover movement: moving 250 px with rows 2 leaves 50 px toward
                    // the next step.
                    downY -= rows * rowHeightGuess();
                    // On a non-cyclic wheel, a step that would land out of range is ignored whole,
                    // not clamped.
                    setCurrentItem(currentItem + rows, true);
                }
                return true;
            default:
                return true;
        }
    }
}
