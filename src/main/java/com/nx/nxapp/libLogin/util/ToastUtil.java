package com.nx.nxapp.libLogin.util;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the module's context.
 */
public class ToastUtil {
    public static void myShow(String msg) {
        // Does nothing before ContextUtils has a context, and for null or empty messages.
        if (ContextUtils.mContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(ContextUtils.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
