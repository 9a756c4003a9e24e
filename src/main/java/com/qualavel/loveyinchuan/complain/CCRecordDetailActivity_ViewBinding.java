package com.qualavel.loveyinchuan.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.HorTwoItemLayout;

public class CCRecordDetailActivity_ViewBinding<T extends CCRecordDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CCRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout and fields
    // must stay in step.
    target.ccrdStatus = Utils_2.findRequiredViewAsType(source, R.id.ccrd_status, "field 'ccrdStatus'", TextView.class);
    target.ccrdTime = Utils_2.findRequiredViewAsType(source, R.id.ccrd_time, "field 'ccrdTime'", HorTwoItemLayout.class);
    target.ccrdType = Utils_2.findRequiredViewAsType(source, R.id.ccrd_type, "field 'ccrdType'", HorTwoItemLayout.class);
    target.ccrdTitle = Utils_2.findRequiredViewAsType(source, R.id.ccrd_title, "field 'ccrdTitle'", HorTwoItemLayout.class);
    target.ccrdContent = Utils_2.findRequiredViewAsType(source, R.id.ccrd_content, "field 'ccrdContent'", HorTwoItemLayout.class);
    target.ccrdPicRcv = Utils_2.findRequiredViewAsType(source, R.id.ccrd_pic_rcv, "field 'ccrdPicRcv'", RecyclerView.class);
    target.picDetailLl = Utils_2.findRequiredViewAsType(source, R.id.pic_detail_ll, "field 'picDetailLl'", LinearLayout.class);
    target.ccrpProcessLl = Utils_2.findRequiredViewAsType(source, R.id.ccrp_process_ll, "field 'ccrpProcessLl'", LinearLayout.class);
    target.ccrdResult = Utils_2.findRequiredViewAsType(source, R.id.ccrd_result, "field 'ccrdResult'", HorTwoItemLayout.class);
    target.ccrdProcessRcv = Utils_2.findRequiredViewAsType(source, R.id.ccrd_process_rcv, "field 'ccrdProcessRcv'", RecyclerView.class);
  }

  /**
   * Clears every bound field so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccrdStatus = null;
    target.ccrdTime = null;
    target.ccrdType = null;
    target.ccrdTitle = null;
    target.ccrdContent = null;
    target.ccrdPicRcv = null;
    target.picDetailLl = null;
    target.ccrpProcessLl = null;
    target.ccrdResult = null;
    target.ccrdProcessRcv = null;

    this.target = null;
  }
}
