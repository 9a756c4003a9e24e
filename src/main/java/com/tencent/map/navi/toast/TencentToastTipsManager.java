/*
 * Keeps at most one tips popup on screen. Each showTips call dismisses the previous window, builds
 * a new TipsPopupWindow for the state and day/night mode, and shows it. Errors while building or
 * showing are logged, not thrown.
 */
package com.tencent.map.navi.toast;

import android.content.Context;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.support.logutil.TLog;

public class TencentToastTipsManager {

	private TipsPopupWindow popupWindow;


	/**
	 * 展示提示窗口
	 * @param context 上下文
	 * @param state 状态
	 * @param message 提示信息
	 */
	public void showTips(Context context, int state, String message, DayNightMode dayNightMode) {
		// isSecond is false here, so the window is built without its animation style.
		showPopup(context, state, message, false, dayNightMode);
	}


	/**
	 * 关闭提示窗口
	 */
	public void dismissTips() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/** show TencentToastTips */
	private void showPopup(Context context, int state, String message, boolean isSecond, DayNightMode dayNightMode) {
		// Dismissing first means a new tip replaces the old one instead of stacking on it.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		try {
			popupWindow = new TipsPopupWindow(context, message, state, isSecond, dayNightMode);
			popupWindow.show();
		} catch (Exception e) {
			TLog.e("[navTips]", 1, "showTips err : " + e.getMessage());
		}
	}
}
