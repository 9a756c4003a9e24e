/*
 * Keeps at most one message dialog, with a title, a content text and a single confirm button. When
 * the current dialog is still showing, a new showDialog call only swaps its title and content. The
 * button text, the cancelable flag and the callback from the first call stay in effect. Otherwise
 * a new Dialog is built, and its content is created in its own onCreate, which runs when show is
 * called.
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

public class FaceErrorInfoDialog {
    /**
     * Holds the last dialog created. It is not cleared on dismissal, so isShowing decides whether
     * it is reused.
     */
    Dialog dialog;

    /**
     * 销毁对话框
     */
    public void dismiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }


    public void showDialog(Context context,final String titleStr,final String contentStr) {
        // The default callback reads the field at tap time and dismisses the dialog. The button
        // handler then dismisses it again, which has no effect on a dialog that is already closed.
        showDialog(context,titleStr,contentStr, () -> dialog.dismiss());
    }

    /**
     * Uses 确定 as the button label and lets the back key close the dialog.
     */
    public void showDialog(Context context,final String titleStr,final String contentStr,IDialogCallBack callBack) {
        showDialog(context, titleStr, contentStr,
                "确定", true, callBack);
    }

    /**
     * 显示自定义dialog
     * @param context                       上下文
     * @param titleStr　　　                提示框标题
     * @param contentStr　　　              提示框信息内容
     * @param btnOKStr　　                  提示框按钮１
     * @param cancelable　　                是否可关闭，按返回键关闭
     * @param iCallBack　　                 设置完成后调用派发接口
     */
    public void showDialog(Context context, final String titleStr,
                           final String contentStr, final String btnOKStr,
                           final boolean cancelable, final IDialogCallBack iCallBack) {
        // Any exception while updating, building or showing is caught and printed, so the caller
        // gets no signal of a failure.
        try {
            if (dialog != null && dialog.isShowing()){
                TextView tv_title = dialog.findViewById(R.id.tv_pop_title);
                tv_title.setText(titleStr);
                TextView tv_contentPop = dialog.findViewById(R.id.tv_pop_content);
                tv_contentPop.setText(contentStr);
            }else {
                (dialog = new Dialog(context,
                        R.style.MyDialogStyle){
                    // Title and content come from the final parameters captured when this
                    // particular dialog was created.
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        setContentView(R.layout.face_error_dialog);
                        TextView tv_title =  findViewById(R.id.tv_pop_title);
                        tv_title.setText(titleStr);
                        TextView tv_contentPop =  findViewById(R.id.tv_pop_content);
                        tv_contentPop.setText(contentStr);
                        Button btnOk = findViewById(R.id.btn_left);
                        btnOk.setText(btnOKStr);
                        // The callback runs before dismiss. Here dismiss resolves to this Dialog's
                        // own method, not to FaceErrorInfoDialog.dismiss.
                        btnOk.setOnClickListener(view -> {
                            // 派发消息到目标位置
                            if (iCallBack != null) {
                                iCallBack.btnOk();
                            }
                            dismiss();
                        });
                    }
                }).setCancelable(cancelable);
                // Window setup happens before show, so the dialog appears with a transparent
                // background and ignores outside taps from the start.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface IDialogCallBack {
        void btnOk();
    }
}
