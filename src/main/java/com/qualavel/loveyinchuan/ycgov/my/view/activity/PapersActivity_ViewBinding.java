package com.qualavel.loveyinchuan.ycgov.my.view.activity;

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
 * Binds PapersActivity's tab strip, pager and back button; all of them are required views.
 */
public class PapersActivity_ViewBinding<T extends PapersActivity> implements Unbinder {
  protected T target;

  /**
   * Retained for clearing the back button's listener on unbind.
   */
  private View view2131298184;

  @UiThread
  public PapersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils_2.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils_2.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    view = Utils_2.findRequiredView(source, R.id.ivBack, "method 'back'");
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
    // A repeat unbind throws, since the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;

    // Clearing the listener releases the anonymous class's hold on target.
    view2131298184.setOnClickListener(null);
    view2131298184 = null;

    this.target = null;
  }
}
