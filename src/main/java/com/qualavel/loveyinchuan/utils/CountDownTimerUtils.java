package com.qualavel.loveyinchuan.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.MyApplication;

public class CountDownTimerUtils extends CountDownTimer {

      private TextView mTextView;

      /**

       * @param textView

       *      The TextView

       * @param millisInFuture

       *      The number of millis in the future from the call to {@link #start()}

       *      until the countdown is done and {@link #onFinish()} is called.

       * @param countDownInterval

       *      The interval along the way to receive

       *      {@link #onTick(long)} callbacks.

       */

      public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

            this.mTextView = textView;

      }

      @Override

      @SuppressLint("")

      public void onTick(long millisUntilFinished) {

            mTextView.setClickable(false); // 设置不可点击

            mTextView.setText(millisUntilFinished/ 1000+""); // 设置倒计时时间

            mTextView.setTextColor(ContextCompat.getColor(MyApplication.getGlobalApplication(),R.color.color_C3C3C3));

            mTextView.setBackground(mTextView.getResources().getDrawable(R.drawable.text_gray_bg));




      }

      @Override

      public void onFinish() {

            mTextView.setTextColor(ContextCompat.getColor(MyApplication.getGlobalApplication(),R.color.color_6AA3FC));

            mTextView.setBackground(mTextView.getResources().getDrawable(R.drawable.text_blue_rim_bg));

            mTextView.setText(""); // 重新獲得焦點  可點擊输入

            mTextView.setClickable(true);

      }



}
