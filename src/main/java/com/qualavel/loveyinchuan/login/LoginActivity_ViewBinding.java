/*
 * Binds LoginActivity's tab strip and pager and wires click listeners for the register link and
 * the QQ and WeChat login icons. The constructor looks up each required view in the source tree
 * and keeps a reference to each view that gets a listener. Clicks go through a debouncing listener
 * to the activity's handlers. Both login icons share onClick, which tells them apart by view id.
 * unbind reverses all of this and can succeed only once.
 */
package com.qualavel.loveyinchuan.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.NoScrollViewPager;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131300246;

  private View view2131298310;

  private View view2131298345;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view2131300246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
    view2131298310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.viewPager = null;

    // Each stored view drops its listener, so it no longer refers to the activity through the
    // anonymous class.
    view2131300246.setOnClickListener(null);
    view2131300246 = null;
    view2131298310.setOnClickListener(null);
    view2131298310 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;

    this.target = null;
  }
}
