/*
 * Binds SetCarTypeActivity's list view from the root view and sends close-icon clicks, debounced,
 * to onViewClicked; unbind undoes each step.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class SetCarTypeActivity_ViewBinding<T extends SetCarTypeActivity> implements Unbinder {

    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the activity never holds this view.
     */
    private View ivCloseView;

    @UiThread
    public SetCarTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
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
        // this.target doubles as the bound flag: it is null after the first unbind, so a repeat
        // call throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;

        // Removing the listener first keeps a late click from calling onViewClicked on an unbound
        // activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }

}
