package com.qualavel.loveyinchuan.widget.bageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 未读数角标的拖拽清除：按住角标拖动，松手时拖出超过约 80dp 则角标消失（onDisappear），否则弹回原处（onReset）
 */
public abstract class GooViewListener implements View.OnTouchListener {
    private final float maxDistance;
    private final int touchSlop;
    private float downX;
    private float downY;

    public GooViewListener(Context context) {
        // 80dp in pixels, e.g. 240px at density 3.
        maxDistance = 80 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the reference fixed while the view itself is
                // translated.
                downX = event.getRawX();
                downY = event.getRawY();
                // 拖拽期间不让列表（及侧滑菜单）拦截事件
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true on DOWN is what makes MOVE and UP arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(event.getRawX() - downX);
                view.setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // The view snaps back before any callback, so onDisappear sees it untranslated and
                // already hidden.
                view.setTranslationX(0);
                view.setTranslationY(0);
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                double distance = Math.hypot(dx, dy);
                // Only a real UP farther than maxDistance clears the badge; exactly maxDistance
                // does not. CANCEL always falls through to onReset.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && distance > maxDistance) {
                    view.setVisibility(View.GONE);
                    onDisappear(view);
                } else if (distance <= touchSlop && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // 没有拖动：当作点了所在的行
                    if (view.getParent() instanceof View) {
                        ((View) view.getParent()).performClick();
                    }
                } else {
                    // Reached on CANCEL, or on UP between touchSlop and maxDistance.
                    onReset(view);
                }
                return true;
            default:
                return false;
        }
    }

    /** 角标被拖离并松手，已隐藏 */
    public abstract void onDisappear(View view);

    /** 拖得不够远，角标回到原处 */
    public void onReset(View view) {
    }
}
