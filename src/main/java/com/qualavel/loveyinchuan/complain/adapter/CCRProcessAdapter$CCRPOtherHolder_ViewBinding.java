/*
 * Binds the same five view ids as the first-row holder, this time for holders of every later row,
 * and sets them on their fields. With no listeners to detach, unbind only clears the fields and
 * then the target; calling it again throws.
 */
package com.qualavel.loveyinchuan.complain.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class CCRProcessAdapter$CCRPOtherHolder_ViewBinding<T extends CCRProcessAdapter.CCRPOtherHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CCRProcessAdapter$CCRPOtherHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing, so item_ccr_process_other must keep all
    // five ids that the first-row layout uses.
    target.ccrProcessIv = Utils.findRequiredViewAsType(source, R.id.ccr_process_iv, "field 'ccrProcessIv'", ImageView.class);
    target.ccrpStatus = Utils.findRequiredViewAsType(source, R.id.ccrp_status, "field 'ccrpStatus'", TextView.class);
    target.ccrpTime = Utils.findRequiredViewAsType(source, R.id.ccrp_time, "field 'ccrpTime'", TextView.class);
    target.ccrpUnit = Utils.findRequiredViewAsType(source, R.id.ccrp_unit, "field 'ccrpUnit'", TextView.class);
    target.ccrpHandleContent = Utils.findRequiredViewAsType(source, R.id.ccrp_handle_content, "field 'ccrpHandleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccrProcessIv = null;
    target.ccrpStatus = null;
    target.ccrpTime = null;
    target.ccrpUnit = null;
    target.ccrpHandleContent = null;

    this.target = null;
  }
}
