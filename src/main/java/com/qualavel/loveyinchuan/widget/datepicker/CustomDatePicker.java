package com.qualavel.loveyinchuan.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.qualavel.loveyinchuan.R;

import java.util.Calendar;

/**
 * 底部弹出的日期（可带时分）选择框：可选范围在开始与结束时间戳之间，点“确定”回调所选时间的毫秒时间戳。
 */
public class CustomDatePicker implements View.OnClickListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBeginTime, mEndTime, mSelectedTime;
    private boolean mCanDialogShow;

    private Dialog mPickerDialog;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    private boolean mCanShowPreciseTime;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;

    /**
     * @param beginTimestamp 最小可选时间（毫秒）
     * @param endTimestamp   最大可选时间（毫秒）
     */
    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        // Invalid arguments leave the dialog unbuilt. canShow then stays false, and every public
        // method does nothing.
        if (context == null || callback == null || beginTimestamp <= 0 || beginTimestamp >= endTimestamp) {
            mCanDialogShow = false;
            mContext = context;
            mCallback = callback;
            // One shared Calendar fills all three final fields; no dialog exists in this state.
            mBeginTime = mEndTime = mSelectedTime = Calendar.getInstance();
            return;
        }
        mContext = context;
        mCallback = callback;
        mBeginTime = Calendar.getInstance();
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(endTimestamp);
        mSelectedTime = Calendar.getInstance();

        initView();
        // Set only after initView has built the dialog.
        mCanDialogShow = true;
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_date_picker);

        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        mDatePicker = mPickerDialog.findViewById(R.id.dp_date);
        mTimePicker = mPickerDialog.findViewById(R.id.tp_time);
        mTimePicker.setIs24HourView(true);
        // Limits the date wheel to the given begin and end timestamps.
        mDatePicker.setMinDate(mBeginTime.getTimeInMillis());
        mDatePicker.setMaxDate(mEndTime.getTimeInMillis());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm && mCallback != null) {
            // clear resets time, seconds and milliseconds, so date-only mode returns 00:00 of the
            // chosen day in the default time zone.
            mSelectedTime.clear();
            mSelectedTime.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            if (mCanShowPreciseTime) {
                mSelectedTime.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
                mSelectedTime.set(Calendar.MINUTE, mTimePicker.getMinute());
            }
            mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
        }
        // Confirm and cancel both close the dialog.
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    /**
     * 展示日期选择器
     *
     * @param dateStr 日期字符串，格式为 yyyy-MM-dd 或 yyyy-MM-dd HH:mm
     */
    public void show(String dateStr) {
        // A null string, or a picker that cannot be shown, does nothing.
        if (!canShow() || dateStr == null) return;
        // 弹窗时，考虑用户体验，不展示滚动动画
        if (setSelectedTime(dateStr, false)) {
            mPickerDialog.show();
        }
    }

    private boolean canShow() {
        return mCanDialogShow && mPickerDialog != null;
    }

    /**
     * 设置所选时间，超出范围时取最近的边界
     */
    private boolean setSelectedTime(String dateStr, boolean showAnim) {
        if (!canShow()) return false;
        // The pattern follows mCanShowPreciseTime, so call setCanShowPreciseTime before show. In
        // precise mode a date-only string fails to parse and nothing is shown. In date-only mode a
        // "yyyy-MM-dd HH:mm" string keeps only its date.
        long time = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        if (time <= 0) return false;
        // Clamped to the range. For example, with begin 1000 and end 5000, a time of 7000 becomes
        // 5000.
        time = Math.max(mBeginTime.getTimeInMillis(), Math.min(mEndTime.getTimeInMillis(), time));
        mSelectedTime.setTimeInMillis(time);
        mDatePicker.updateDate(mSelectedTime.get(Calendar.YEAR), mSelectedTime.get(Calendar.MONTH),
                mSelectedTime.get(Calendar.DAY_OF_MONTH));
        // TimePicker setHour and getHour need API 23 or later.
        mTimePicker.setHour(mSelectedTime.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(mSelectedTime.get(Calendar.MINUTE));
        return true;
    }

    /**
     * 设置是否允许点击屏幕或物理返回键关闭
     */
    public void setCancelable(boolean cancelable) {
        if (!canShow()) return;
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * 设置日期控件是否显示时和分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        if (!canShow()) return;
        mCanShowPreciseTime = canShowPreciseTime;
        // The time wheel is hidden unless precise time is on.
        mTimePicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置日期控件是否可以循环滚动（系统日期控件的滚轮总是循环，此值只作记录）
     */
    public void setScrollLoop(boolean canLoop) {
        if (!canShow()) return;
        mScrollLoop = canLoop;
    }

    /**
     * 设置弹出框是否展示动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShow()) return;
        mCanShowAnim = canShowAnim;
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // 0 means no window animation.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }
}
