/*
 * Finds the four views NewFragment marks with @BindView in the inflated root and assigns them to
 * its fields, failing at once if an id is missing or a view has the wrong type. unbind nulls those
 * fields and drops the target; a second call throws. After unbind, NewFragment's request callbacks
 * find multiStateView null and return early.
 */
package com.qualavel.loveyinchuan.news.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class NewFragment_ViewBinding<T extends NewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", ViewPager.class);
    // Bound as a plain View with no type check, since only its visibility is changed.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;
    target.ivBack = null;
    target.multiStateView = null;

    this.target = null;
  }
}
