/*
 * Finds each view field of IdentityStateActivity by id under the given root view and wires the
 * iv_back click to onViewClicked. unbind later clears all of this. Each lookup throws if the view
 * is missing or has the wrong type, and the error names the field or method through the quoted
 * description.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class IdentityStateActivity_ViewBinding<T extends IdentityStateActivity> implements Unbinder {
  /**
   * Held until unbind; the null that unbind leaves behind marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View view2131298227;

  @UiThread
  public IdentityStateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvAuthentication2 = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication2'", TextView.class);
    target.llAuthentication2 = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication2'", LinearLayout.class);
    target.ivBackGrey2 = Utils.findRequiredViewAsType(source, R.id.iv_back_grey, "field 'ivBackGrey2'", ImageView.class);
    target.ivState2 = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState2'", ImageView.class);
    target.tvAuthentication3 = Utils.findRequiredViewAsType(source, R.id.tv_authentication3, "field 'tvAuthentication3'", TextView.class);
    target.llAuthentication3 = Utils.findRequiredViewAsType(source, R.id.ll_authentication3, "field 'llAuthentication3'", LinearLayout.class);
    target.ivBackGrey3 = Utils.findRequiredViewAsType(source, R.id.iv_back_grey3, "field 'ivBackGrey3'", ImageView.class);
    target.ivState3 = Utils.findRequiredViewAsType(source, R.id.iv_state3, "field 'ivState3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131298227 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvName = null;
    target.tvGrade = null;
    target.progressBar = null;
    target.tvAuthentication2 = null;
    target.llAuthentication2 = null;
    target.ivBackGrey2 = null;
    target.ivState2 = null;
    target.tvAuthentication3 = null;
    target.llAuthentication3 = null;
    target.ivBackGrey3 = null;
    target.ivState3 = null;

    // Clearing the listener first stops the back view from keeping the activity reachable after
    // unbinding.
    view2131298227.setOnClickListener(null);
    view2131298227 = null;

    this.target = null;
  }
}
