/*
 * Shows a verification-code dialog that displays a phone number, runs a 60-second countdown on the
 * resend button and passes a non-empty entered code to a callback. If showDialog is called while
 * the dialog is still showing, it only refreshes the phone text and rebinds the verify button to
 * the new context and callback, leaving the countdown as it is. Otherwise it builds a new Dialog
 * whose onCreate, run by show, inflates the layout and starts a fresh timer. That timer is kept in
 * the shared countDownTimer field.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualavel.loveyinchuan.R;

public class CodeDialog {
    Dialog dialog;

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Any exception while building or updating the dialog is printed and swallowed, so the caller
     * gets no sign of failure.
     */
    public void showDialog(Context context, String contentStr, boolean cancelOut, IDialogCallBack callBack) {

        try {
            if (dialog != null && dialog.isShowing()) {

                //设置手机号
                TextView phone = dialog.findViewById(R.id.phone);

                phone.setText(contentStr);
                Button timer = dialog.findViewById(R.id.timer);
                EditText codeEdit = dialog.findViewById(R.id.code_edit);
                Button btn_verify = dialog.findViewById(R.id.btn_verify);
                // Replaces the earlier listener, so only the latest callback receives the code.
                btn_verify.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(codeEdit.getText())) {
                        Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String codeStr = codeEdit.getText().toString();
                    if (callBack != null) {
                        callBack.btnOk(codeStr);
                    }
                });
            } else {
                dialog = new Dialog(context, R.style.MyDialogStyle){
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        setContentView(R.layout.phone_code_dialog);

                        //设置手机号
                        TextView phone = dialog.findViewById(R.id.phone);

                        // onCreate runs inside dialog.show, after the field has been assigned, so
                        // the dialog field used for these lookups is this same instance.
                        phone.setText(contentStr);
                        Button timer = dialog.findViewById(R.id.timer);
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division floors the seconds; for example, 59,400 ms left
                                // shows 59秒.
                                long s = millisUntilFinished/1000;
                                timer.setEnabled(false);
                                timer.setText(s + "秒");
                            }
                            @Override
                            public void onFinish() {
                                timer.setEnabled(true);
                                timer.setText("重新发送");
                                // Only the timer still stored in the field clears it, so an older
                                // timer finishing cannot cancel a newer one.
                                if (countDownTimer == this) {
                                    cancelTimer();
                                }
                            }
                        };

                        //验证码倒计时
                        countDownTimer.start();
                        EditText codeEdit = dialog.findViewById(R.id.code_edit);
                        Button btn_verify = dialog.findViewById(R.id.btn_verify);
                        btn_verify.setOnClickListener(v -> {
                            if (TextUtils.isEmpty(codeEdit.getText())) {
                                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String codeStr = codeEdit.getText().toString();
                            if (callBack != null) {
                                callBack.btnOk(codeStr);
                            }
                        });
                    }
                };

                dialog.setCancelable(cancelOut);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Taps outside never cancel the dialog; cancelOut alone decides whether the back
                // key does.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void cancelTimer() {
        // Cancels the timer and drops the reference, so the finished timer is not kept.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Timer of the most recently created dialog. It is set in onCreate and cleared when it
     * finishes.
     */
    CountDownTimer countDownTimer;


    public interface IDialogCallBack {
        void btnOk(String value);
    }


}
