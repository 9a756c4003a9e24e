/*
 * Shows a modal dialog that explains a permission. The constructor stores the permission name, the
 * purpose text and a listener, and onCreate inflates the layout, sizes the window, fills the two
 * text views and wires the confirm and cancel buttons. Each button calls its listener method
 * first, when a listener is set, and then dismisses the dialog. Back presses and outside touches
 * are switched off, so only the two buttons close it.
 */
package com.qualavel.loveyinchuan.ui.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

/**
 * 权限说明弹窗
 */
public class PermissionExplainDialog extends Dialog {

    private String permissionName;
    private String permissionPurpose;
    /**
     * May be null; the buttons then only dismiss the dialog.
     */
    private OnPermissionExplainListener listener;

    public PermissionExplainDialog(Context context, String permissionName, String permissionPurpose, OnPermissionExplainListener listener) {
        super(context, R.style.alert_dialog);
        this.permissionName = permissionName;
        this.permissionPurpose = permissionPurpose;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_explain);

        Window window = getWindow();
        if (window != null) {
            // The transparent window background replaces the theme's window background, so only
            // the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is 85% of the screen width, cut to an int; for example, 1080 px gives 918
            // px.
            layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(layoutParams);
        }

        TextView tvPermissionName = findViewById(R.id.tv_permission_name);
        TextView tvPermissionPurpose = findViewById(R.id.tv_permission_purpose);
        Button btnConfirm = findViewById(R.id.btn_permission_confirm);
        Button btnCancel = findViewById(R.id.btn_permission_cancel);

        // A null name or purpose leaves the text set in the layout.
        if (permissionName != null) {
            tvPermissionName.setText(permissionName);
        }

        if (permissionPurpose != null) {
            tvPermissionPurpose.setText(permissionPurpose);
        }

        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            // The dialog is dismissed after the callback, so the listener runs while the dialog is
            // still showing.
            dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });

        // Blocks the Back key; the next line blocks outside touches.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 权限说明弹窗监听器
     */
    public interface OnPermissionExplainListener {
        /**
         * 用户点击确定按钮
         */
        void onConfirm();

        /**
         * 用户点击取消按钮
         */
        void onCancel();
    }
}
