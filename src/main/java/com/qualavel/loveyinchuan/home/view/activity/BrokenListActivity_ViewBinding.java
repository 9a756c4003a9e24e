package com.qualavel.loveyinchuan.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the broken list screen's recycler, refresh layout and state view to the activity.
 */
public class BrokenListActivity_ViewBinding<T extends BrokenListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrokenListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or wrong type throws during binding rather than leaving null
    // fields.
    target.recycler = Utils_2.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils_2.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = Utils_2.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  /**
   * One call only; a second finds the target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.multiStateView = null;

    // Cleared last so a repeat unbind is detected.
    this.target = null;
  }
}
