/*
 * Shows one reusable message dialog with a title, content text and a single confirm button, and
 * keeps it in the `dialog` field. If that dialog is already showing, a new call only replaces the
 * title and content text. The button label, cancelable flag and callback from the first call stay
 * in force. Otherwise a fresh Dialog is built, and its onCreate inflates the layout and wires the
 * button to run the callback and then dismiss. The shorter overloads default the label to "确定" and
 * cancelable to true, and the two-string overload uses a callback that just dismisses.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

public class MyInfoDialog {
    /**
     * Null until the first showDialog; it is kept after dismissal, so later calls test isShowing
     * rather than null.
     */
    Dialog dialog;

    /**
     * Does nothing when no dialog has been built or it is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * Called when the confirm button is pressed, before the dialog dismisses itself.
     */
    public interface IDialogCallBack {
        void btnOk();
    }

    public void showDialog(Context context, String titleStr, String contentStr) {
        // The lambda reads the field at click time, so it acts on whichever dialog is stored then.
        showDialog(context, titleStr, contentStr, () -> dialog.dismiss());
    }

    public void showDialog(Context context, String titleStr, String contentStr, IDialogCallBack iCallBack) {
        showDialog(context, titleStr, contentStr, "确定", true, iCallBack);
    }

    /**
     * 弹出对话框
     *
     * @param btnOKStr 确定按钮
     */
    public void showDialog(Context context, String titleStr, String contentStr, String btnOKStr, final boolean cancelable, final IDialogCallBack iCallBack) {
        try {
            // Reuse path: btnOKStr, cancelable and iCallBack passed on this call are ignored.
            if (dialog != null && dialog.isShowing()) {
                TextView title = dialog.findViewById(R.id.tv_pop_title);
                title.setText(titleStr);
                TextView content = dialog.findViewById(R.id.tv_pop_content);
                content.setText(contentStr);
            } else {
                (dialog = new Dialog(context, R.style.MyDialogStyle) {

                    // onCreate runs during the first show() below, so the views only exist from
                    // then on; it captures this call's strings and callback.
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        setContentView(R.layout.dialog_message);

                        TextView title = findViewById(R.id.tv_pop_title);
                        title.setText(titleStr);
                        TextView content = findViewById(R.id.tv_pop_content);
                        content.setText(contentStr);
                        Button btn_left = findViewById(R.id.btn_left);
                        btn_left.setText(btnOKStr);
                        //确定
                        btn_left.setOnClickListener(v -> {
                            if (null != iCallBack) {
                                iCallBack.btnOk();
                            }
                            // The inner Dialog's own dismiss, so it runs even when the callback
                            // also dismisses.
                            dismiss();
                        });

                    }


                }).setCancelable(cancelable);
                //去掉Dialog圆角黑色背景
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Outside touches never close it, even when cancelable is true; cancelable governs
                // only the back key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the caller gets no signal that nothing
            // appeared.
            e.printStackTrace();
        }
    }
}
