/*
 * Binds and releases the view fields of MyImmovableOrderActivity. The constructor resolves both
 * views from the root and writes them onto the target; unbind nulls them and forgets the target,
 * so calling unbind twice throws.
 */
package com.qualavel.loveyinchuan.immovables.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class MyImmovableOrderActivity_ViewBinding<T extends MyImmovableOrderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyImmovableOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used in the error reported if the id is missing from the layout
        // or resolves to another view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.multiStateView = null;

        this.target = null;
    }
}
