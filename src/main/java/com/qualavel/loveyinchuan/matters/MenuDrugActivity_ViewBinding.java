/*
 * Connects a MenuDrugActivity to the views inside a given root view, and later disconnects it. The
 * constructor looks up each required EditText and CheckBox by resource id and stores it in the
 * matching target field. It also wires the commit button so that a click calls target.onCommit().
 * unbind() undoes all of this: it nulls every field it filled, detaches the click listener and
 * drops the target. The constructor must finish before the activity reads those fields, and
 * unbind() may run only once.
 */
package com.qualavel.loveyinchuan.matters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Because the class is generic in T, the same binding can serve any subclass of MenuDrugActivity,
 * since every field it touches is reached through T.
 */
public class MenuDrugActivity_ViewBinding<T extends MenuDrugActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Holds the commit button so that unbind() can detach its listener without searching the view
   * tree again.
   */
  private View view2131297293;

  @UiThread
  public MenuDrugActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etJydz = Utils.findRequiredViewAsType(source, R.id.etJydz, "field 'etJydz'", EditText.class);
    target.etCkdz = Utils.findRequiredViewAsType(source, R.id.etCkdz, "field 'etCkdz'", EditText.class);
    target.etYymj = Utils.findRequiredViewAsType(source, R.id.etYymj, "field 'etYymj'", EditText.class);
    target.etCcmj = Utils.findRequiredViewAsType(source, R.id.etCcmj, "field 'etCcmj'", EditText.class);
    target.cbJyfwFirst = Utils.findRequiredViewAsType(source, R.id.cbJyfwFirst, "field 'cbJyfwFirst'", CheckBox.class);
    target.cbJyfwSecond = Utils.findRequiredViewAsType(source, R.id.cbJyfwSecond, "field 'cbJyfwSecond'", CheckBox.class);
    target.cbJyfwThird = Utils.findRequiredViewAsType(source, R.id.cbJyfwThird, "field 'cbJyfwThird'", CheckBox.class);
    target.cbJyfwFourth = Utils.findRequiredViewAsType(source, R.id.cbJyfwFourth, "field 'cbJyfwFourth'", CheckBox.class);
    target.cbJyfwFifth = Utils.findRequiredViewAsType(source, R.id.cbJyfwFifth, "field 'cbJyfwFifth'", CheckBox.class);
    target.cbJyfwAll = Utils.findRequiredViewAsType(source, R.id.cbJyfwAll, "field 'cbJyfwAll'", CheckBox.class);
    target.etJbr = Utils.findRequiredViewAsType(source, R.id.etJbr, "field 'etJbr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etFddbrName = Utils.findRequiredViewAsType(source, R.id.etFddbrName, "field 'etFddbrName'", EditText.class);
    target.etFddbrXl = Utils.findRequiredViewAsType(source, R.id.etFddbrXl, "field 'etFddbrXl'", EditText.class);
    target.etFddbrCyzg = Utils.findRequiredViewAsType(source, R.id.etFddbrCyzg, "field 'etFddbrCyzg'", EditText.class);
    target.etFddbrZgzh = Utils.findRequiredViewAsType(source, R.id.etFddbrZgzh, "field 'etFddbrZgzh'", EditText.class);
    target.etQyfzrName = Utils.findRequiredViewAsType(source, R.id.etQyfzrName, "field 'etQyfzrName'", EditText.class);
    target.etQyfzrXl = Utils.findRequiredViewAsType(source, R.id.etQyfzrXl, "field 'etQyfzrXl'", EditText.class);
    target.etQyfzrCyzg = Utils.findRequiredViewAsType(source, R.id.etQyfzrCyzg, "field 'etQyfzrCyzg'", EditText.class);
    target.etQyfzrZgzh = Utils.findRequiredViewAsType(source, R.id.etQyfzrZgzh, "field 'etQyfzrZgzh'", EditText.class);
    target.etZlfzrName = Utils.findRequiredViewAsType(source, R.id.etZlfzrName, "field 'etZlfzrName'", EditText.class);
    target.etZlfzrXl = Utils.findRequiredViewAsType(source, R.id.etZlfzrXl, "field 'etZlfzrXl'", EditText.class);
    target.etZlfzrCyzg = Utils.findRequiredViewAsType(source, R.id.etZlfzrCyzg, "field 'etZlfzrCyzg'", EditText.class);
    target.etZlfzrZgzh = Utils.findRequiredViewAsType(source, R.id.etZlfzrZgzh, "field 'etZlfzrZgzh'", EditText.class);
    target.etYsName = Utils.findRequiredViewAsType(source, R.id.etYsName, "field 'etYsName'", EditText.class);
    target.etYsXl = Utils.findRequiredViewAsType(source, R.id.etYsXl, "field 'etYsXl'", EditText.class);
    target.etYsCyzg = Utils.findRequiredViewAsType(source, R.id.etYsCyzg, "field 'etYsCyzg'", EditText.class);
    target.etYsZgzh = Utils.findRequiredViewAsType(source, R.id.etYsZgzh, "field 'etYsZgzh'", EditText.class);
    // This view is looked up only to attach a listener and is not stored on the target, which is
    // why its description names the handler method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
    view2131297293 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap submits once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so that the checks and assignments below all act on one
    // reference.
    T target = this.target;
    // A second call stops here, before it could call setOnClickListener on the already-cleared
    // button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the views be collected if the activity outlives its layout.
    target.etCompanyName = null;
    target.etIdCard = null;
    target.etJydz = null;
    target.etCkdz = null;
    target.etYymj = null;
    target.etCcmj = null;
    target.cbJyfwFirst = null;
    target.cbJyfwSecond = null;
    target.cbJyfwThird = null;
    target.cbJyfwFourth = null;
    target.cbJyfwFifth = null;
    target.cbJyfwAll = null;
    target.etJbr = null;
    target.etPhone = null;
    target.etFddbrName = null;
    target.etFddbrXl = null;
    target.etFddbrCyzg = null;
    target.etFddbrZgzh = null;
    target.etQyfzrName = null;
    target.etQyfzrXl = null;
    target.etQyfzrCyzg = null;
    target.etQyfzrZgzh = null;
    target.etZlfzrName = null;
    target.etZlfzrXl = null;
    target.etZlfzrCyzg = null;
    target.etZlfzrZgzh = null;
    target.etYsName = null;
    target.etYsXl = null;
    target.etYsCyzg = null;
    target.etYsZgzh = null;

    // Detaching the listener releases the anonymous class, which keeps its own reference to the
    // target.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;

    // This is cleared last, so that the null check above rejects any later call.
    this.target = null;
  }
}
