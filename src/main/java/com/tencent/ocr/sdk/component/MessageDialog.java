package com.tencent.ocr.sdk.component;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

/**
 * 出错提示：标题、说明和一个按钮，点按钮关闭并通知 listener
 */
public class MessageDialog extends Dialog {
    public String title;
    public String message;
    public String buttonText;
    public OnActionListener listener;

    public MessageDialog(Activity activity) {
        super(activity, R.style.SDKDialog);
        setOwnerActivity(activity);
        // Back and outside touches do not close it; only the button does.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txy_ocr_message_dialog);
    }

    @Override
    protected void onStart() {
        // The fields are read on each start, so values changed before show() take effect every
        // time it is shown.
        super.onStart();
        ((TextView) findViewById(R.id.txy_message_title)).setText(title);
        ((TextView) findViewById(R.id.txy_message_text)).setText(message);
        Button button = findViewById(R.id.txy_message_button);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            // Dismissed before the callback, so the listener may finish the activity or show
            // another dialog.
            dismiss();
            if (listener != null) {
                listener.onAction();
            }
        });
    }

    public interface OnActionListener {
        /**
         * Does nothing by default; a null listener is also skipped.
         */
        default void onAction() {
        }
    }
}
