package com.nx.nxapp.libLogin.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the module: shown while a request runs, closed by its result.
 */
public class DialogUtils {
    private static Dialog loadingDialog;

    public static void showLoading(Context context, String msg) {
        // Closes any earlier dialog first, so at most one is open and none is left showing without
        // a reference.
        closeLoadingDialog();
        // A finishing Activity cannot show a new window. A context that is not an Activity is not
        // checked.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp in pixels: a density of 2.0 gives 48 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        layout.addView(text);
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(layout);
        // Back does not close it; only closeLoadingDialog does, so every request path must end by
        // calling it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void closeLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                LogUtil.e("closeLoadingDialog " + e);
            }
            loadingDialog = null;
        }
    }
}
