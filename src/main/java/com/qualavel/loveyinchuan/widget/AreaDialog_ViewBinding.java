/*
 * Connects an AreaDialog's annotated fields and its onClick handler to the views in the dialog's
 * layout, and undoes all of it in unbind. A lookup fails at once when an id is missing. The close
 * and OK views get listeners that forward to target.onClick.
 */
package com.qualavel.loveyinchuan.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.wheel.WheelView;

import mylibrary.SpinKitView;

public class AreaDialog_ViewBinding implements Unbinder {
    private AreaDialog target;

    private View closeView;
    private View okView;

    public AreaDialog_ViewBinding(AreaDialog target) {
        // Looks views up in the window's decor view, so the content view must already be set;
        // AreaDialog.onCreate binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AreaDialog_ViewBinding(final AreaDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
        target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", TextView.class);
        closeView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one fast double tap cannot
        // fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'onClick'");
        target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'mWheelView'", WheelView.class);
        target.mLoginPro = Utils.findRequiredViewAsType(source, R.id.login_pro, "field 'mLoginPro'", SpinKitView.class);
    }

    @Override
    public void unbind() {
        AreaDialog target = this.target;
        // A second unbind throws, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.mTitle = null;
        target.mOk = null;
        target.mWheelView = null;
        target.mLoginPro = null;

        // Clearing the listeners drops their references to the dialog, so the views no longer hold
        // it.
        closeView.setOnClickListener(null);
        closeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
