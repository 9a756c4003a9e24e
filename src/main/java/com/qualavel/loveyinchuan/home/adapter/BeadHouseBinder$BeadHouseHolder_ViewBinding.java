/*
 * Connects the seven view fields of a BeadHouseBinder.BeadHouseHolder to the views with matching
 * ids inside source, and later clears them. The constructor looks up and casts each view. unbind
 * nulls the same seven fields and drops target, so each binding may be cleared only once.
 */
package com.qualavel.loveyinchuan.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class BeadHouseBinder$BeadHouseHolder_ViewBinding<T extends BeadHouseBinder.BeadHouseHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BeadHouseBinder$BeadHouseHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // source or the view has a different class, so the layout must contain all seven ids.
    target.ivBead = Utils.findRequiredViewAsType(source, R.id.iv_bead, "field 'ivBead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBedNumber = Utils.findRequiredViewAsType(source, R.id.tv_bed_number, "field 'tvBedNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llBeadHouse = Utils.findRequiredViewAsType(source, R.id.ll_bead_house, "field 'llBeadHouse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBead = null;
    target.tvName = null;
    target.tvBedNumber = null;
    target.tvPrice = null;
    target.tvLocation = null;
    target.tvPhone = null;
    target.llBeadHouse = null;

    // Dropping target here is what makes a repeated unbind detectable above.
    this.target = null;
  }
}
