package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Connects PapersActivity's tab strip and pager fields to views under a given root view and wires
 * the back icon to back through a debouncing listener. unbind nulls both fields, detaches the
 * listener and drops the target. After that, a second call throws IllegalStateException.
 */
public class PapersActivity_ViewBinding<T extends PapersActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can clear the listener on the same view.
   */
  private View view2131298184;

  @UiThread
  public PapersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;

    view2131298184.setOnClickListener(null);
    view2131298184 = null;

    this.target = null;
  }
}
