package com.qualavel.loveyinchuan.ycgov.discover.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;

public class SearchContentActivity_ViewBinding<T extends SearchContentActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public SearchContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils_2.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils_2.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    backView = Utils_2.findRequiredView(source, R.id.iv_back, "method 'back'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
