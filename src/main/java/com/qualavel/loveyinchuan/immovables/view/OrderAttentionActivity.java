/*
 * Shows booking notes and keeps the start button disabled for fifteen seconds before it can be
 * used. initView starts a countdown that ticks once a second. Each tick greys and disables the
 * button and shows the seconds left, and the finish callback restores its style and enables it. A
 * tap then opens the appointment screen and closes this one, so going back does not return here.
 */
package com.qualavel.loveyinchuan.immovables.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.CountDownTimer;
import androidx.annotation.RequiresApi;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;

@Route(path = "/imm/order_attention")
public class OrderAttentionActivity extends BaseActivity {

    @BindView(R.id.tvStart)
    TextView tvStart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_attention;
    }

    @Override
    protected void initView() {
        setTitle("业务预约注意事项", true);

        // 15000 ms in total with 1000 ms ticks. The label uses integer division, so for example
        // 14980 ms left shows 14s.
        MyCountDownTimer timer = new MyCountDownTimer(15000, 1000);
        timer.start();

        tvStart.setOnClickListener(v -> {
            Navigator.instance().intoImmovableOrder();
            finish();
        });
    }

    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            tvStart.setText("接受并开始预约 " + millisUntilFinished / 1000 + "s");
            // Style and the disabled flag are reapplied on every tick, so the button stays
            // unusable for the whole countdown.
            tvStart.setBackground(tvStart.getResources().getDrawable(R.drawable.text_gray_radius100_bg));
            tvStart.setEnabled(false);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onFinish() {
            tvStart.setText("接受并开始预约");
            // Swaps the grey background for the active one and enables the button, which is the
            // only place the click listener becomes reachable.
            tvStart.setBackground(tvStart.getResources().getDrawable(R.drawable.text_ugly_bg));
            tvStart.setEnabled(true);
        }
    }
}
