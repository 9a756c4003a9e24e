/*
 * Binds `ExpressFragment`'s list, swipe-refresh layout and state view by id onto its fields.
 * `unbind` nulls those fields and the target, so it can run only once.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class ExpressFragment_ViewBinding<T extends ExpressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in `source` with the stated view class, otherwise
    // binding fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated `unbind` throws because `target` was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.multiStateView = null;

    this.target = null;
  }
}
