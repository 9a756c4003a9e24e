/*
 * Binds the housing record query screen to its activity. The constructor looks up the contract
 * number and phone inputs and the delete icon from a root view and stores them in the activity's
 * fields. It also wires the delete icon and the query button to onDelete and onQuery through
 * debouncing click listeners. unbind reverses all of this and can run only once.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class HousingRecordActivity_ViewBinding<T extends HousingRecordActivity> implements Unbinder {
  protected T target;

  private View ivDeleteView;
  /**
   * The query button has no activity field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View btnQueryView;

  @UiThread
  public HousingRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.et_contract_num, "field 'etContractNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView throws if the id is absent from source, and the text argument names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDelete'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQuery'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContractNum = null;
    target.etPhone = null;
    target.ivDelete = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the views no longer
    // keep the activity reachable.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;

    this.target = null;
  }
}
