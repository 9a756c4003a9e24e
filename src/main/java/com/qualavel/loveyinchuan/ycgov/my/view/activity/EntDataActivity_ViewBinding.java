/*
 * Connects EntDataActivity's annotated fields and its confirm handler to views found under a given
 * root view, and later disconnects them. The constructor looks up each required view by id and
 * casts it to the field's type. It then attaches a debouncing click listener to the confirm button
 * that calls commitData. unbind clears every field, detaches that listener and drops the target.
 * Because the target is nulled, unbind works only once, and a second call throws
 * IllegalStateException.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class EntDataActivity_ViewBinding<T extends EntDataActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can remove the listener from the same view it was set on.
   */
  private View view2131297295;

  @UiThread
  public EntDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist in source; the quoted text names the field in the
    // error raised when it does not.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.et_deliveryAddress, "field 'etDeliveryAddress'", EditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
    target.etReceiverTel = Utils.findRequiredViewAsType(source, R.id.et_receiverTel, "field 'etReceiverTel'", EditText.class);
    target.tvUniqueCode = Utils.findRequiredViewAsType(source, R.id.tv_unique_code, "field 'tvUniqueCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'commitData'");
    view2131297295 = view;
    // The debouncing listener ignores taps that arrive right after one it has just handled, so a
    // quick double tap on confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvID = null;
    target.tvAddress = null;
    target.etEmail = null;
    target.etReceiver = null;
    target.etDeliveryAddress = null;
    target.etPostcode = null;
    target.etReceiverTel = null;
    target.tvUniqueCode = null;

    // Removing the listener stops a late tap from calling commitData on an activity whose fields
    // are already null.
    view2131297295.setOnClickListener(null);
    view2131297295 = null;

    this.target = null;
  }
}
