/*
 * Full-width popup, anchored to the bottom, that shows one tip built from a TipsStyle chosen by
 * type and day/night mode. The constructor inflates the layout and configures the window. show
 * displays it and schedules an automatic dismiss after 3 seconds, and tapping the background
 * dismisses it earlier. The isShow flag, checked by show, the tap handler and the timer, stops a
 * repeated show from displaying twice and lets the timer skip a window that has already closed.
 */
package com.tencent.map.navi.toast;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navisdk.R;

public class TipsPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Context context;
    private View contentView;
    private boolean isShow;
    private String tipsText;
    /**
     * When true, the window uses the popup animation style; TencentToastTipsManager passes its
     * isSecond flag here.
     */
    private boolean animated;
    /**
     * Tip type code handed to TipsStyleFactory to pick the icon, colours and background.
     */
    private int type;

    public TipsPopupWindow(Context context, String tipsText, int type, boolean animated, DayNightMode dayNightMode) {
        this.context = context;
        this.tipsText = tipsText;
        this.animated = animated;
        this.type = type;
        setupView(dayNightMode);
    }

    private void setupView(DayNightMode dayNightMode) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the width
        // and height set on the window below govern its size.
        contentView = LayoutInflater.from(context).inflate(R.layout.result_window_layout, null);

        //根据类型及日夜间模式，获取提示样式
        TipsStyle style = TipsStyleFactory.createStyle(context, type, dayNightMode).setText(tipsText);

        //设置背景
        View layout = contentView.findViewById(R.id.request_view_layout);
        layout.setBackgroundResource(style.getBackgroundRes());

        // 设置图标 字体和文案等
        IconWithTextView tipsView = (IconWithTextView) contentView.findViewById(R.id.tips_view);
        // setUiStyle derives the icon and text metrics before the window is measured.
        tipsView.setUiStyle(style);

        //点击背景弹条收起
        View v = contentView.findViewById(R.id.result_window_back_layout);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag check stops a second dismiss after the timer or an earlier tap has
                // already closed the window.
                if (isShow) {
                    isShow = false;
                    dismiss();
                }
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 触摸popupwindow外部是否关闭自己
        setOutsideTouchable(false);
        setFocusable(false);

        if (animated) {
            setAnimationStyle(R.style.navi_report_popup_window_anim);
        }
    }

    @Override
    public void onDismiss() {
        isShow = false;
    }

    public void show() {
        if (isShow) {
            return;
        }

        // Gravity BOTTOM with zero offsets pins the popup to the bottom edge.
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        isShow = true;
        /** 3S后自动隐藏弹窗 */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    isShow = false;
                    dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Style holder filled by TipsStyleFactory through chained setters. Sizes are in pixels, and an
     * iconRes of 0 or less means no icon. The text is set separately by the window.
     */
    public static class TipsStyle {
        String text;
        int distance;
        int iconRes;
        int iconWidth;
        int iconHeight;
        int bottomHeight;
        int textColor;
        int backgroundRes;
        int textSize;

        public int getDistance() {
            return distance;
        }

        public TipsStyle setDistance(int distance) {
            this.distance = distance;
            return this;
        }

        public int getIconRes() {
            return iconRes;
        }

        public TipsStyle setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public TipsStyle setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
            return this;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public TipsStyle setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
            return this;
        }

        public String getText() {
            return text;
        }

        public TipsStyle setText(String text) {
            this.text = text;
            return this;
        }

        public int getBottomHeight() {
            return bottomHeight;
        }

        public TipsStyle setBottomHeight(int bottomHeight) {
            this.bottomHeight = bottomHeight;
            return this;
        }

        public int getTextColor() {
            return textColor;
        }

        public TipsStyle setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public int getTextSize() {
            return textSize;
        }

        public TipsStyle setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public TipsStyle setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }
    }
}
