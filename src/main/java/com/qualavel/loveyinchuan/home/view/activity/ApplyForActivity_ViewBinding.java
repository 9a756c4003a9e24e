/*
 * Connects ApplyForActivity's views and click handlers by id. The constructor looks up each view
 * in source, stores it in the target's fields, and attaches a debouncing listener to the three
 * clickable views. Those listeners forward to onViewClicked or numberSelect. The clickable views
 * are kept in fields so that unbind can detach them. unbind clears the target's fields and the
 * listeners, and a second call throws.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class ApplyForActivity_ViewBinding<T extends ApplyForActivity> implements Unbinder {
  protected T target;

  private View view2131300265;

  private View view2131300231;

  private View view2131297300;

  @UiThread
  public ApplyForActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etMessageCode = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'etMessageCode'", EditText.class);
    // tv_send_code and btn_move_code both call onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131300265 = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plate_number, "field 'tvPlateNumber' and method 'numberSelect'");
    target.tvPlateNumber = Utils.castView(view, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    view2131300231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numberSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_move_code, "method 'onViewClicked'");
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etPhoneNumber = null;
    target.etMessageCode = null;
    target.tvSendCode = null;
    target.tvPlateNumber = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    view2131300265.setOnClickListener(null);
    view2131300265 = null;
    view2131300231.setOnClickListener(null);
    view2131300231 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;

    // Clearing target last means any later call hits the check above.
    this.target = null;
  }
}
