package com.qualavel.loveyinchuan.news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;

/**
 * Binds the views of NewsActivity and routes back-button clicks to back().
 */
public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils_2.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils_2.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    View view;
    // The missing-view message names the method back, because this view exists only for its click
    // handler.
    view = Utils_2.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so back() is not called twice in quick
    // succession.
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
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;

    // Removing the listener drops its reference to target, so the activity can be
    // garbage-collected.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
