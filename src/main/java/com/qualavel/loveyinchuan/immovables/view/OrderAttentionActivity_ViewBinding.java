package com.qualavel.loveyinchuan.immovables.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Binds the tvStart text of OrderAttentionActivity. Construction throws if tvStart is missing or
 * is not a TextView.
 */
public class OrderAttentionActivity_ViewBinding<T extends OrderAttentionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OrderAttentionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    }

    /**
     * Nulls tvStart and the target. A second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvStart = null;

        this.target = null;
    }
}
