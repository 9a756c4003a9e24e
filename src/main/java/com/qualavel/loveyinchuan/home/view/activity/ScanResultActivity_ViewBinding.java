/*
 * Binds ScanResultActivity's remaining-count text view and sends taps on the push, text-message
 * and phone views to its onViewClicked. Each of the three views is looked up by id, given a
 * debouncing listener that passes the tapped view on, and remembered so unbind can detach it.
 * unbind clears the text view field, removes all three listeners and then the target, and fails if
 * it is called again.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ScanResultActivity_ViewBinding<T extends ScanResultActivity> implements Unbinder {
    protected T target;

    private View tvPushView;
    private View tvSmsView;
    private View rlPhoneView;

    @UiThread
    public ScanResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvResidualTime = Utils.findRequiredViewAsType(source, R.id.tv_residual_time, "field 'tvResidualTime'", TextView.class);
        View view;
        // Only the click handler uses this view, so no field of the activity is set, but the
        // lookup still fails if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
        tvPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The tapped view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sms, "method 'onViewClicked'");
        tvSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvResidualTime = null;

        // The listeners are removed before the references are dropped, so later taps cannot reach
        // a released activity.
        tvPushView.setOnClickListener(null);
        tvPushView = null;
        tvSmsView.setOnClickListener(null);
        tvSmsView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;

        this.target = null;
    }
}
