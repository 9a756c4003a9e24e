/*
 * Connects SpecialRouteActivity's annotated fields and its back click to the views of the inflated
 * layout. The constructor looks up each id and fails at once if a view is missing or has the wrong
 * type. unbind reverses the work, clearing the fields and the listener, and may be called only
 * once.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class SpecialRouteActivity_ViewBinding<T extends SpecialRouteActivity> implements Unbinder {
    protected T target;
    private View ivBack;

    @UiThread
    public SpecialRouteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        ivBack = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap calls
        // back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared
        // every reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tabLayout = null;
        target.vpContent = null;

        ivBack.setOnClickListener(null);
        ivBack = null;

        this.target = null;
    }
}
