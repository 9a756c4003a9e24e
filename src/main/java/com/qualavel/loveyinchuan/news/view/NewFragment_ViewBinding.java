package com.qualavel.loveyinchuan.news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the view fields of NewFragment from the inflated layout.
 */
public class NewFragment_ViewBinding<T extends NewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type, so the layout must contain every one of
    // these ids.
    target.tabLayout = Utils_2.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils_2.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    target.ivBack = Utils_2.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.multiStateView = Utils_2.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;
    target.ivBack = null;
    target.multiStateView = null;

    this.target = null;
  }
}
