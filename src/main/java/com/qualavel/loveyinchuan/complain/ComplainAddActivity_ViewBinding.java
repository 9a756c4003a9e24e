/*
 * Connects ComplainAddActivity's four view fields and the submit button's click to the inflated
 * layout, and unbind undoes both. A missing id or a wrong view type raises an exception when the
 * activity binds. A second unbind throws because the target has already been cleared.
 */
package com.qualavel.loveyinchuan.complain;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.EditTextWithDel;

public class ComplainAddActivity_ViewBinding<T extends ComplainAddActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so that unbind can remove its listener.
   */
  private View view2131297411;

  @UiThread
  public ComplainAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.complainConsultTitle = Utils.findRequiredViewAsType(source, R.id.complain_consult_title, "field 'complainConsultTitle'", EditTextWithDel.class);
    target.complainConsultContent = Utils.findRequiredViewAsType(source, R.id.complain_consult_content, "field 'complainConsultContent'", EditText.class);
    target.complainConsultNum = Utils.findRequiredViewAsType(source, R.id.complain_consult_num, "field 'complainConsultNum'", TextView.class);
    target.ccPicRcv = Utils.findRequiredViewAsType(source, R.id.cc_pic_rcv, "field 'ccPicRcv'", RecyclerView.class);
    view2131297411 = Utils.findRequiredView(source, R.id.cc_confirm, "method 'onViewClicked'");
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, which limits double submits through onViewClicked.
    view2131297411.setOnClickListener(new DebouncingOnClickListener() {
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

    target.complainConsultTitle = null;
    target.complainConsultContent = null;
    target.complainConsultNum = null;
    target.ccPicRcv = null;

    view2131297411.setOnClickListener(null);
    view2131297411 = null;

    this.target = null;
  }
}
