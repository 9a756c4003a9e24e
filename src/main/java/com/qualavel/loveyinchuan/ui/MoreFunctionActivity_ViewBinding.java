/*
 * Connects MoreFunctionActivity's four bound view fields to views in its layout and later clears
 * them. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under the given root. unbind nulls every field and may run only
 * once.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.MyTitle;

public class MoreFunctionActivity_ViewBinding implements Unbinder {
  private MoreFunctionActivity target;

  @UiThread
  public MoreFunctionActivity_ViewBinding(MoreFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFunctionActivity_ViewBinding(MoreFunctionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // exception names the field so the layout mismatch is easy to find.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.vt_tab, "field 'mTab'", ListView.class);
    target.childListView = Utils.findRequiredViewAsType(source, R.id.more_child, "field 'childListView'", RecyclerView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'myTitle'", MyTitle.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFunctionActivity target = this.target;
    // A second unbind call fails here, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.mTab = null;
    target.childListView = null;
    target.myTitle = null;
    target.subTitle = null;
  }
}
