package com.qualavel.loveyinchuan.take_picture.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.R;

/**
 * Binds the list and its state view by id. Both are required, so a missing view fails at binding
 * time rather than on later use.
 */
public class MyPicActivity_ViewBinding<T extends MyPicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyPicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.multiStateView = null;

    this.target = null;
  }
}
