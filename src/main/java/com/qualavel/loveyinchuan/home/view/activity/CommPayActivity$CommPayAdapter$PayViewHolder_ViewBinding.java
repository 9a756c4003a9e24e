/*
 * Binds a pay grid cell's container, icon and name views by id onto a PayViewHolder, and clears
 * them again in unbind. PayViewHolder's constructor starts this binding through ButterKnife.bind.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class CommPayActivity$CommPayAdapter$PayViewHolder_ViewBinding<T extends CommPayActivity.CommPayAdapter.PayViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommPayActivity$CommPayAdapter$PayViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_comm_pay, "field 'rlItem'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // tvName is bound to the tv_content id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlItem = null;
    target.ivIcon = null;
    target.tvName = null;

    this.target = null;
  }
}
