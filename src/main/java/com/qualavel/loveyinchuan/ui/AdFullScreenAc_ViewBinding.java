/*
 * Looks up the countdown text and the skip layout of an AdFullScreenAc and stores them in its
 * fields, then clears them on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root view.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class AdFullScreenAc_ViewBinding implements Unbinder {
    private AdFullScreenAc target;

    public AdFullScreenAc_ViewBinding(AdFullScreenAc target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdFullScreenAc_ViewBinding(AdFullScreenAc target, View source) {
        this.target = target;

        target.timeButton = Utils.findRequiredViewAsType(source, R.id.time_button, "field 'timeButton'", TextView.class);
        target.jumpLayout = Utils.findRequiredViewAsType(source, R.id.jump_layout, "field 'jumpLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdFullScreenAc target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeButton = null;
        target.jumpLayout = null;
    }
}
