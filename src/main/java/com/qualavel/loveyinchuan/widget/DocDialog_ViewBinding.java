package com.qualavel.loveyinchuan.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class DocDialog_ViewBinding implements Unbinder {
  private DocDialog target;

  @UiThread
  public DocDialog_ViewBinding(DocDialog target) {
    // Binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocDialog_ViewBinding(DocDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    // The quoted name is used only in that error message.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.buttonUn = Utils.findRequiredViewAsType(source, R.id.un_agree, "field 'buttonUn'", Button.class);
    target.buttonAgree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'buttonAgree'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the field references are cleared so the dialog no longer holds its
    // views.
    DocDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogContent = null;
    target.buttonUn = null;
    target.buttonAgree = null;
  }
}
