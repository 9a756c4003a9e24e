/*
 * Connects RealNameActivity's view fields to views in its layout and routes upload-button taps to
 * onViewClicked. unbind later clears all of it. The constructor looks up each id under source, and
 * a missing view or one of the wrong type fails at binding time. unbind nulls the same fields and
 * detaches the button listener, so the activity holds no views afterwards.
 */
package com.qualavel.loveyinchuan.matters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  /**
   * This is held until unbind runs; a null value afterwards marks the binding as already cleared.
   */
  protected T target;

  /**
   * The upload button is kept here so that unbind can detach its click listener.
   */
  private View view2131297318;

  @UiThread
  public RealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvFront = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tvFront'", TextView.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.rlFront = Utils.findRequiredViewAsType(source, R.id.rl_front, "field 'rlFront'", RelativeLayout.class);
    target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
    target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    target.rlReverse = Utils.findRequiredViewAsType(source, R.id.rl_reverse, "field 'rlReverse'", RelativeLayout.class);
    target.tvHand = Utils.findRequiredViewAsType(source, R.id.tv_hand, "field 'tvHand'", TextView.class);
    target.ivHand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'ivHand'", ImageView.class);
    target.rlHand = Utils.findRequiredViewAsType(source, R.id.rl_hand, "field 'rlHand'", RelativeLayout.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.rlLicense = Utils.findRequiredViewAsType(source, R.id.rl_license, "field 'rlLicense'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.llCause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'llCause'", LinearLayout.class);
    // The button is looked up once and used both for the btnUpload field and for attaching the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    view2131297318 = view;
    // The listener is debounced, so a repeat tap that comes within the debounce window does not
    // call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFront = null;
    target.ivFront = null;
    target.rlFront = null;
    target.tvReverse = null;
    target.ivReverse = null;
    target.rlReverse = null;
    target.tvHand = null;
    target.ivHand = null;
    target.rlHand = null;
    target.tvLicense = null;
    target.ivLicense = null;
    target.rlLicense = null;
    target.tvState = null;
    target.llState = null;
    target.tvCause = null;
    target.llCause = null;
    target.btnUpload = null;
    target.llTitle = null;
    target.llContent = null;

    // Detaching the listener stops a later tap from calling onViewClicked on an activity whose
    // view fields are now null.
    view2131297318.setOnClickListener(null);
    view2131297318 = null;

    this.target = null;
  }
}
