/*
 * Not an Activity: startActivity forwards to Navigator's browser route with title before url, and
 * context goes unused.
 */
package com.qualavel.loveyinchuan.base;

import android.content.Context;

public class CommonWebActivity {

    public static void startActivity(Context context, String url, String title){
        Navigator.instance().intoBrowser(title,url);
    }
}
