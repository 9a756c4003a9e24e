/*
 * Looks up the auth-way list and the back button of an AuthActivity and stores them in its fields,
 * then clears them on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root view.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    public AuthActivity_ViewBinding(AuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthActivity_ViewBinding(AuthActivity target, View source) {
        this.target = target;

        target.authWayList = Utils.findRequiredViewAsType(source, R.id.auth_way_list, "field 'authWayList'", RecyclerView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backButton'", Button.class);
    }

    @Override
    public void unbind() {
        AuthActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.authWayList = null;
        target.backButton = null;
    }
}
