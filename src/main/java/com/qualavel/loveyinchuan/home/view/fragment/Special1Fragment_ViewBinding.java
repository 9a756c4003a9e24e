package com.qualavel.loveyinchuan.home.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Binds Special1Fragment's refresh layout and list (written by hand in the generated shape; the
 * generated file was missing).
 */
public class Special1Fragment_ViewBinding<T extends Special1Fragment> implements Unbinder {
  /**
   * findRequiredViewAsType throws if swipeRefreshLayout or recyclerView is missing from the layout
   * or has the wrong type.
   */
  protected T target;

  @UiThread
  public Special1Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Calling unbind twice throws, because target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
