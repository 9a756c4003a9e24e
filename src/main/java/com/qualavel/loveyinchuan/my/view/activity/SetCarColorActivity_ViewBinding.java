/*
 * Binds SetCarColorActivity's recycler from the root view and sends close-icon clicks, debounced,
 * to onViewClicked. unbind clears the field, detaches the click listener and nulls the target, so
 * calling it twice throws.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class SetCarColorActivity_ViewBinding<T extends SetCarColorActivity> implements Unbinder {

    protected T target;

    private View ivCloseView;

    @UiThread
    public SetCarColorActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Throws if the layout lacks this id or the view is not a RecyclerView.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // target is the final constructor parameter, so this listener keeps calling the activity
        // until unbind removes it.
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.recycler = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }

}
