/*
 * Connects WeatherDetailsActivity2's tab and pager fields and its back click to views of the
 * inflated layout. Each lookup fails at once if the id is absent or the view has another type.
 * unbind clears the fields and the click listener and may run only once.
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

public class WeatherDetailsActivity2_ViewBinding<T extends WeatherDetailsActivity2> implements Unbinder {
    protected T target;
    private View ivBack;

    @UiThread
    public WeatherDetailsActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        ivBack = view;
        // Rapid repeated taps on ivBack are collapsed by the debouncing listener, so a quick
        // double tap calls back() once.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tabLayout = null;
        target.vpContent = null;

        // Removing the listener drops the anonymous class's hold on the activity through target.
        ivBack.setOnClickListener(null);
        ivBack = null;

        this.target = null;
    }
}
