/*
 * Connects five text views of the name-list detail screen to fields of the activity and later
 * detaches them. The constructor finds each view by id inside the source view and stores it in the
 * matching field of the target. unbind works once per binding: it clears those fields and then
 * drops its own target reference.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class NameListDetailActivity_ViewBinding<T extends NameListDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NameListDetailActivity_ViewBinding(T target, View source) {
        // The target is kept so unbind can reach the same activity; a null value afterwards marks
        // the binding as cleared.
        this.target = target;

        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCompanyName = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvReason = null;
        target.tvTime = null;

        this.target = null;
    }
}
