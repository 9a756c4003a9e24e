/*
 * Maps a tip type code and a day/night mode to a TipsStyle holding icon, spacing, sizes, white
 * text colour and background drawable. Type 0 is a plain tip without an icon. Types 1, 2, 3 and 7
 * use the fail icon on red, and types 4, 5 and 6 use the success icon on green. Night mode picks
 * the night variant of each background.
 */
package com.tencent.map.navi.toast;

import android.content.Context;
import android.graphics.Color;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.NaviUtil;

public class TipsStyleFactory {

    /**
     * 通过toast的类型和日夜间模式 创建 style
     * @param context 上下文
     * @param type 提示类型
     * @param dayAndNightMode 日夜间模式
     * @return 提示样式
     */
    public static TipsPopupWindow.TipsStyle createStyle(Context context, int type, DayNightMode dayAndNightMode) {
        TipsPopupWindow.TipsStyle tipsStyle = new TipsPopupWindow.TipsStyle();

        switch (type) {
            // 无图标提示
            case 0:
                // With iconRes -1 and distance 0, IconWithTextView draws no icon, uses a fixed
                // 18dp band and starts the text at the left padding; the text size here is
                // converted with dp2px.
                tipsStyle.setDistance(0)
                        .setIconRes(-1)
                        .setBottomHeight((int) NaviUtil.dp2px(context, 16))
                        .setTextColor(Color.WHITE)
                        .setTextSize((int) NaviUtil.dp2px(context, 16))
                        .setBackgroundRes(dayAndNightMode == DayNightMode.NIGHT_MODE ? R.drawable.result_window_bg_bule_night : R.drawable.result_window_bg_bule);
                break;
            // 失败提示
            case 1:
            case 2:
            case 3:
            case 7:
                // The 18dp icon is taller than the 16dp bottom height, so the band is 18dp tall,
                // and the 8dp gap separates the icon from the text.
                tipsStyle.setDistance((int) NaviUtil.dp2px(context, 8))
                        .setIconRes(R.mipmap.request_window_fail)
                        .setIconWidth((int) NaviUtil.dp2px(context, 18))
                        .setIconHeight((int) NaviUtil.dp2px(context, 18))
                        .setBottomHeight((int) NaviUtil.dp2px(context, 16))
                        .setTextColor(Color.WHITE)
                        .setTextSize(NaviUtil.sp2px(context, 16))
                        .setBackgroundRes(dayAndNightMode == DayNightMode.NIGHT_MODE ? R.drawable.result_window_bg_red_night : R.drawable.result_window_bg_red);
                break;
            // 成功提示
            case 4:
            case 5:
            case 6:
                // Same metrics as the fail branch; only the icon and the background colour differ.
                tipsStyle.setDistance((int) NaviUtil.dp2px(context, 8))
                        .setIconRes(R.mipmap.result_window_suc_white)
                        .setIconWidth((int) NaviUtil.dp2px(context, 18))
                        .setIconHeight((int) NaviUtil.dp2px(context, 18))
                        .setBottomHeight((int) NaviUtil.dp2px(context, 16))
                        .setTextColor(Color.WHITE)
                        .setTextSize(NaviUtil.sp2px(context, 16))
                        .setBackgroundRes(dayAndNightMode == DayNightMode.NIGHT_MODE ? R.drawable.result_window_bg_green_night : R.drawable.result_window_bg_green);
                break;
            // Other types keep all fields at zero and text color 0: no icon, background resource
            // 0, and a text size of 0, which IconWithTextView replaces with 16sp.
            default:
                break;
        }
        return tipsStyle;
    }
}
