/*
 * Binds SearchContentActivity's tab strip, pager and back button to views in its layout, and
 * clears them again on unbind. The constructor sets the fields and the click handler, and unbind
 * reverses both. A binding can be cleared only once.
 */
package com.qualavel.loveyinchuan.ycgov.discover.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class SearchContentActivity_ViewBinding<T extends SearchContentActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public SearchContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The debouncing listener ignores rapid repeat taps, so back() is not called twice for one
    // quick double tap.
    backView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
