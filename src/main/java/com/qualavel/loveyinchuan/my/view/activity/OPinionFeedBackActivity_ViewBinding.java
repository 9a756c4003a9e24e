package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Binds the feedback text field and its character count of an OPinionFeedBackActivity.
 */
public class OPinionFeedBackActivity_ViewBinding<T extends OPinionFeedBackActivity> implements Unbinder {

    protected T target;

    @UiThread
    public OPinionFeedBackActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.etContent = null;
        target.tvAmount = null;

        this.target = null;
    }

}
