/*
 * Binds the container views of the single-type news screen. The constructor finds the
 * MultiStateView, SwipeRefreshLayout and RecyclerView by ID in the source view and assigns them to
 * the activity's fields. It fails if any is absent or of another type. unbind sets them back to
 * null.
 */
package com.qualavel.loveyinchuan.news.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class NewsSingleActivity_ViewBinding<T extends NewsSingleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewsSingleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'msv'", MultiStateView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msv = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
