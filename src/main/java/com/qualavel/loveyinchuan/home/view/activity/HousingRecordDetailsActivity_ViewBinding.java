/*
 * Looks up the ten TextViews of the housing record details layout from a root view and stores them
 * in the matching fields of the details activity, so that initView can write to them. Each lookup
 * is required and typed, so a missing id or a view of another class makes the constructor throw.
 * No listeners are registered, because this screen only displays data. unbind nulls all ten fields
 * and the target.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * The type parameter lets one binding serve the details activity and any subclass of it.
 */
public class HousingRecordDetailsActivity_ViewBinding<T extends HousingRecordDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HousingRecordDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvBcardName = Utils.findRequiredViewAsType(source, R.id.tv_bcard_name, "field 'tvBcardName'", TextView.class);
    target.tvBcardNum = Utils.findRequiredViewAsType(source, R.id.tv_bcard_num, "field 'tvBcardNum'", TextView.class);
    target.tvBtel = Utils.findRequiredViewAsType(source, R.id.tv_btel, "field 'tvBtel'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvContractArea = Utils.findRequiredViewAsType(source, R.id.tv_contract_area, "field 'tvContractArea'", TextView.class);
    target.tvContractValue = Utils.findRequiredViewAsType(source, R.id.tv_contract_value, "field 'tvContractValue'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so this guard makes unbinding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContractNum = null;
    target.tvBuyerName = null;
    target.tvBcardName = null;
    target.tvBcardNum = null;
    target.tvBtel = null;
    target.tvLocation = null;
    target.tvContractArea = null;
    target.tvContractValue = null;
    target.tvState = null;
    target.tvUpdateDate = null;

    // Dropping the target last means a failure partway through the loop of assignments above would
    // still leave the guard able to run again.
    this.target = null;
  }
}
