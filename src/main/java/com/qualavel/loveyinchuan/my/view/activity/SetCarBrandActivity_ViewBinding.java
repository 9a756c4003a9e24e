/*
 * Binds SetCarBrandActivity's list, letter bar and dialog text from the root view, and routes
 * clicks on the close icon to onViewClicked. The click listener captures the constructor's target
 * rather than the field, so unbind detaches it before clearing references. After unbind each bound
 * field is null and a second unbind throws.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.customeview.MyCharView;

public class SetCarBrandActivity_ViewBinding<T extends SetCarBrandActivity> implements Unbinder {

    protected T target;

    private View ivCloseView;

    @UiThread
    public SetCarBrandActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.lvCars = Utils.findRequiredViewAsType(source, R.id.lv_cars, "field 'lvCars'", ListView.class);
        target.myLetterView = Utils.findRequiredViewAsType(source, R.id.my_letterview, "field 'myLetterView'", MyCharView.class);
        target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
        // Only the click needs this view, so it is kept here for unbind rather than stored on the
        // activity.
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // The debouncing listener drops further clicks that arrive in quick succession, so a
        // double tap calls onViewClicked once.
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

        target.lvCars = null;
        target.myLetterView = null;
        target.tvDialog = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }

}
