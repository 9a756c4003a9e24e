/*
 * Makes TabLayout tabs fill equal widths with fixed side margins. It reaches the tab strip through
 * reflection and then resets the padding and layout params of each tab view.
 */
package com.qualavel.loveyinchuan.utils;

import android.content.res.Resources;
import com.google.android.material.tabs.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * 利用反射机制将TabLayout指示线(indictor)拉长的工具类
 */
public class IndicatorLineUtil {
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip){
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class of tabs itself. If the field is
            // absent, the exception is only printed and tabStrip stays null for the next line.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // dip values are converted with the system display metrics: 16 dip at density 3 gives 48
        // px, and the cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);

            // Width 0 with weight 1 gives each tab an equal share of the strip's width, less the
            // left and right margins set next.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);

            child.invalidate();
        }
    }
}
