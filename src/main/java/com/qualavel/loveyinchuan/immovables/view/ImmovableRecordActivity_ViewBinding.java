/*
 * Binds and releases the view fields of ImmovableRecordActivity. The constructor looks up both
 * views in the given root and assigns them onto the target; unbind clears them and drops the
 * target, so a second unbind throws instead of passing silently.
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

public class ImmovableRecordActivity_ViewBinding<T extends ImmovableRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ImmovableRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used in the error reported when the id is absent from the
        // layout or the view has another type.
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
