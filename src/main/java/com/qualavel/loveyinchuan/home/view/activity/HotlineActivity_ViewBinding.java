/*
 * Binds HotlineActivity's recycler1, recycler2 and multiStateView fields from the given root view,
 * failing if any of the three views is missing. unbind sets them back to null.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.kennyc.view.MultiStateView;

public class HotlineActivity_ViewBinding<T extends HotlineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotlineActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target last means any later unbind call throws IllegalStateException rather than
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler1 = null;
    target.recycler2 = null;
    target.multiStateView = null;

    this.target = null;
  }
}
