package com.qualavel.loveyinchuan.ycgov.more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class HomeMoreActivity_ViewBinding<T extends HomeMoreActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HomeMoreActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if source has no R.id.rv_more view or that view is not a RecyclerView.
        target.rv_more = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rv_more'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the field drops the activity's reference to the view.
        target.rv_more = null;

        this.target = null;
    }
}
