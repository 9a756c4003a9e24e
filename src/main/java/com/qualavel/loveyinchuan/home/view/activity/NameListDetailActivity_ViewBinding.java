package com.qualavel.loveyinchuan.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;

/**
 * Binds the five detail TextViews by id; each lookup is required, so a layout missing any of these
 * ids fails here rather than later on a null field.
 */
public class NameListDetailActivity_ViewBinding<T extends NameListDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NameListDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the view is missing or of
        // another type.
        target.tvCompanyName = Utils_2.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvName = Utils_2.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils_2.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvReason = Utils_2.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvTime = Utils_2.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCompanyName = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvReason = null;
        target.tvTime = null;

        this.target = null;
    }
}
