/*
 * Connects CCRecordDetailActivity's view fields to the views in the inflated layout and
 * disconnects them again. The constructor looks up each id in source and casts the view to the
 * field's declared type. unbind nulls every field and then the target, so a second unbind throws.
 */
package com.qualavel.loveyinchuan.complain;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.HorTwoItemLayout;

public class CCRecordDetailActivity_ViewBinding<T extends CCRecordDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CCRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so the layout must contain all ten ids.
    target.ccrdStatus = Utils.findRequiredViewAsType(source, R.id.ccrd_status, "field 'ccrdStatus'", TextView.class);
    target.ccrdTime = Utils.findRequiredViewAsType(source, R.id.ccrd_time, "field 'ccrdTime'", HorTwoItemLayout.class);
    target.ccrdType = Utils.findRequiredViewAsType(source, R.id.ccrd_type, "field 'ccrdType'", HorTwoItemLayout.class);
    target.ccrdTitle = Utils.findRequiredViewAsType(source, R.id.ccrd_title, "field 'ccrdTitle'", HorTwoItemLayout.class);
    target.ccrdContent = Utils.findRequiredViewAsType(source, R.id.ccrd_content, "field 'ccrdContent'", HorTwoItemLayout.class);
    target.ccrdPicRcv = Utils.findRequiredViewAsType(source, R.id.ccrd_pic_rcv, "field 'ccrdPicRcv'", RecyclerView.class);
    target.picDetailLl = Utils.findRequiredViewAsType(source, R.id.pic_detail_ll, "field 'picDetailLl'", LinearLayout.class);
    target.ccrpProcessLl = Utils.findRequiredViewAsType(source, R.id.ccrp_process_ll, "field 'ccrpProcessLl'", LinearLayout.class);
    target.ccrdResult = Utils.findRequiredViewAsType(source, R.id.ccrd_result, "field 'ccrdResult'", HorTwoItemLayout.class);
    target.ccrdProcessRcv = Utils.findRequiredViewAsType(source, R.id.ccrd_process_rcv, "field 'ccrdProcessRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a second call finds it null and fails
    // here instead of nulling the fields twice.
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
