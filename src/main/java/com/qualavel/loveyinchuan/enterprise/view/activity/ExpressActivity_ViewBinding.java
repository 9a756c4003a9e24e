/*
 * Binds ExpressActivity to its inflated layout. The constructor stores the TabLayout and ViewPager
 * on the target and makes the back icon call back() through a debounced listener. unbind() nulls
 * both fields, detaches that listener and drops the target, and it throws if called again.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ExpressActivity_ViewBinding<T extends ExpressActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon, kept only so unbind() can remove its listener.
   */
  private View view2131298184;

  @UiThread
  public ExpressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    // ivBack has no field on the target, only a click binding.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view2131298184 = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;

    // The anonymous listener captures target, so it must be detached to release the activity.
    view2131298184.setOnClickListener(null);
    view2131298184 = null;

    this.target = null;
  }
}
