package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.R;

/**
 * Binds the status view and list of HousingPropertyActivity. findRequiredViewAsType throws if
 * either id is missing from the layout or has another type.
 */
public class HousingPropertyActivity_ViewBinding<T extends HousingPropertyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HousingPropertyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Clears the view fields so the activity holds no views after unbinding. A second call throws,
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
