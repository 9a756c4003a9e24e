package com.qualavel.loveyinchuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.CommonUtils;

public class AdFullScreenAc extends BaseActivity {
    @BindView(R.id.time_button)
    TextView timeButton;
    @BindView(R.id.jump_layout)
    LinearLayout jumpLayout;
    public boolean canGo = true;

    /**
     * A message with what > 0 shows that number and posts what - 1 one second later. A message
     * with what <= 0 opens HomeActivity unless canGo has been cleared.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what > 0) {
                handler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                timeButton.setText(msg.what + "");
            } else {
                // canGo stops a timer message from opening HomeActivity again after the skip
                // button has already done so.
                if (canGo) {
                    Intent intent = new Intent(AdFullScreenAc.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_full_screen);
        ButterKnife.bind(this);

        jumpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip only runs when CommonUtils.isFastClick() returns true.
                if (CommonUtils.isFastClick()) {
                    Intent intent = new Intent(AdFullScreenAc.this, HomeActivity.class);
                    startActivity(intent);
                    // Cleared so that a timer message still queued does not start HomeActivity a
                    // second time.
                    canGo = false;
                    finish();
                }
            }
        });
        // Counts down from 3 and then opens HomeActivity.
        handler.sendEmptyMessage(3);
    }

    @Override
    protected void onDestroy() {
        // A screen left by back or skip leaves no countdown behind to open HomeActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getAdvertisement() {
    }
}
