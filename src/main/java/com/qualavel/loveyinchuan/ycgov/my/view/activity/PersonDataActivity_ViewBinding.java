/*
 * Connects PersonDataActivity's head image and nine text fields to views found by id under a
 * layout root, and clears them on unbind. Every field is set in the constructor and nulled in
 * unbind, which may run only once because it also drops the activity reference.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class PersonDataActivity_ViewBinding<T extends PersonDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the stated type, so a layout
    // without one of these ten ids cannot be bound.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The et_ fields are bound as TextView, so the layout views need only be TextViews or
    // subclasses of it.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextView.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", TextView.class);
    target.etDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.et_deliveryAddress, "field 'etDeliveryAddress'", TextView.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", TextView.class);
    target.etReceiverTel = Utils.findRequiredViewAsType(source, R.id.et_receiverTel, "field 'etReceiverTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other.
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

    // Releasing the activity reference also marks the binding as cleared for the check above.
    this.target = null;
  }
}
