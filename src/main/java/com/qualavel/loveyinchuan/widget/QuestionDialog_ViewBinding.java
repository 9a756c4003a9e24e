package com.qualavel.loveyinchuan.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class QuestionDialog_ViewBinding implements Unbinder {
  private QuestionDialog target;

  @UiThread
  public QuestionDialog_ViewBinding(QuestionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDialog_ViewBinding(QuestionDialog target, View source) {
    this.target = target;

    target.closeDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'closeDialog'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeDialog = null;
    target.recyclerView = null;
    target.subTitle = null;
    target.btnSure = null;
  }
}
