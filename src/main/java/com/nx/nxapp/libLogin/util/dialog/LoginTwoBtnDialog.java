package com.nx.nxapp.libLogin.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.nx.nxapp.libLogin.R;

/**
 * A message with two buttons; setDissListener shows it, and the listener hears "left", "right", or
 * "cancel" when it is dismissed another way. Empty labels are "取消" / "确定".
 */
public class LoginTwoBtnDialog extends Dialog {
    private final TextView messageTv;
    private CommonTwoListener listener;
    /**
     * "cancel" stands for the back key or a touch outside. The buttons overwrite it before
     * dismissing.
     */
    private String result = "cancel";

    public interface CommonTwoListener {
        void onDismiss(String string);
    }

    public LoginTwoBtnDialog(Context context, String btnLeft, String btnRight) {
        super(context);
        setContentView(R.layout.nx_dialog_login_two_btn);
        messageTv = findViewById(R.id.login_dialog_message);
        TextView left = findViewById(R.id.login_dialog_left);
        TextView right = findViewById(R.id.login_dialog_right);
        left.setText(TextUtils.isEmpty(btnLeft) ? "取消" : btnLeft);
        right.setText(TextUtils.isEmpty(btnRight) ? "确定" : btnRight);
        left.setOnClickListener(v -> close("left"));
        right.setOnClickListener(v -> close("right"));
        // Every way of closing reports through this single listener, once for each dismissal.
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss(result);
            }
        });
    }

    private void close(String which) {
        // Set before dismiss, because the dismiss listener reads result.
        result = which;
        dismiss();
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    /**
     * Showing is part of setting the listener, so one call both wires and opens the dialog.
     */
    public void setDissListener(CommonTwoListener listener) {
        this.listener = listener;
        show();
    }
}
