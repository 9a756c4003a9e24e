/*
 * Shows a one-button message dialog and keeps the current one in the dialog field. The shorter
 * showDialog overloads fill in defaults and end in the six-argument one. That method either
 * rewrites the title and content of the dialog already showing, or builds a new one whose views
 * are set up in its onCreate. dismiss closes whatever the field holds.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

/**
 * 通用型dialog（确定）
 */
public class MyPushDialog {
    Dialog dialog;

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // Does nothing when no dialog was created or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 不带确定回调的提示框
     *
     * @param context
     * @param titleStr
     * @param contentStr
     */
    public void showDialog(Context context, String titleStr, String contentStr) {
        // Without a caller callback, the button's callback just dismisses the dialog held in the
        // field.
        showDialog(context, titleStr, contentStr, () -> {
            dialog.dismiss();
        });
    }

    /**
     * 普通提示框确定回调
     */
    public interface IDialogCallBack {
        void btnOk();
    }

    /**
     * 带确定回调的提示框
     *
     * @param context
     * @param titleStr
     * @param contentStr
     * @param iCallBack
     */
    public void showDialog(Context context, String titleStr, String contentStr, IDialogCallBack iCallBack) {
        // Defaults to the button text 确定 and a cancelable dialog.
        showDialog(context, titleStr, contentStr, "确定", true, iCallBack);
    }

    /**
     * 带确定回调的提示框
     *
     * @param context
     * @param titleStr
     * @param contentStr
     * @param btnOKStr
     * @param cancelable
     * @param iCallBack
     */
    public void
    showDialog(Context context, String titleStr, String contentStr, String btnOKStr, boolean cancelable, IDialogCallBack iCallBack
    ) {
        try {
            // When a dialog is showing, only the title and content change. This call's button
            // text, cancelable flag and callback are ignored, so the button keeps the first call's
            // callback.
            if (dialog != null && dialog.isShowing()) {
                TextView tv_title = dialog.findViewById(R.id.tv_pop_title);
                tv_title.setText(titleStr);
                TextView tv_content = dialog.findViewById(R.id.tv_pop_content);
                tv_content.setText(contentStr);
            } else {
                (dialog = new Dialog(context, R.style.MyDialogStyle) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // The texts are applied when show() first creates the dialog, since the
                        // views exist only after setContentView.
                        setContentView(R.layout.push_dialog);
                        // 标题
                        TextView tv_title = findViewById(R.id.tv_pop_title);
                        tv_title.setText(titleStr);
                        // 内容
                        TextView tv_content = findViewById(R.id.tv_pop_content);
                        tv_content.setText(contentStr);

                        // 确定
                        Button btnLeft = findViewById(R.id.btn_left);
                        btnLeft.setText(btnOKStr);
                        btnLeft.setOnClickListener(view -> {
                            if (iCallBack != null)
                                iCallBack.btnOk();
                            dismiss();
                        });
                    }

                }).setCancelable(cancelable);

                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                // Touches outside never cancel the dialog; the cancelable flag only governs the
                // back key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is printed and swallowed, so
            // callers get no error.
            e.printStackTrace();
        }
    }
}
