/*
 * Binds the views of a MenuHealthActivity form layout to the activity's fields and sends commit
 * button taps to onCommit, then reverses that on unbind. The constructor looks up each id under
 * the given root and assigns the view to the matching field, including labels, container layouts,
 * a radio group and several check box sets, then attaches a debounced listener to the commit
 * button. unbind nulls the same fields in the same order and detaches the listener. The
 * constructor runs once on the UI thread after the layout is set, and unbind may run at most once.
 */
package com.qualavel.loveyinchuan.matters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MenuHealthActivity_ViewBinding<T extends MenuHealthActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as proof that it already ran.
   */
  protected T target;

  /**
   * Holds the commit button, which no target field keeps, so unbind can still reach it to remove
   * the listener.
   */
  private View view2131297293;

  /**
   * source must contain every id below; the constructor works on views, so it is limited to the UI
   * thread.
   */
  @UiThread
  public MenuHealthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException naming
    // the field, and the constructor stops there, so any field bound after that point keeps its
    // previous value.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etJydz = Utils.findRequiredViewAsType(source, R.id.etJydz, "field 'etJydz'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etJymj = Utils.findRequiredViewAsType(source, R.id.etJymj, "field 'etJymj'", EditText.class);
    target.etJyxm = Utils.findRequiredViewAsType(source, R.id.etJyxm, "field 'etJyxm'", EditText.class);
    target.etFzrName = Utils.findRequiredViewAsType(source, R.id.etFzrName, "field 'etFzrName'", EditText.class);
    target.etFzrID = Utils.findRequiredViewAsType(source, R.id.etFzrID, "field 'etFzrID'", EditText.class);
    target.etFzrPhone = Utils.findRequiredViewAsType(source, R.id.etFzrPhone, "field 'etFzrPhone'", EditText.class);
    target.etLxrName = Utils.findRequiredViewAsType(source, R.id.etLxrName, "field 'etLxrName'", EditText.class);
    target.etLxrID = Utils.findRequiredViewAsType(source, R.id.etLxrID, "field 'etLxrID'", EditText.class);
    target.etLxrPhone = Utils.findRequiredViewAsType(source, R.id.etLxrPhone, "field 'etLxrPhone'", EditText.class);
    // Labels are bound as TextView and their input boxes as EditText; binding a label id to the
    // wrong class fails at this point rather than later.
    target.tvWsxkz = Utils.findRequiredViewAsType(source, R.id.tvWsxkz, "field 'tvWsxkz'", TextView.class);
    target.tvXkzh = Utils.findRequiredViewAsType(source, R.id.tvXkzh, "field 'tvXkzh'", TextView.class);
    target.etXkzh = Utils.findRequiredViewAsType(source, R.id.etXkzh, "field 'etXkzh'", EditText.class);
    // The RelativeLayout and LinearLayout rows are bound as whole containers, not just their
    // children.
    target.rlXkzh = Utils.findRequiredViewAsType(source, R.id.rlXkzh, "field 'rlXkzh'", RelativeLayout.class);
    target.tvBgnr = Utils.findRequiredViewAsType(source, R.id.tvBgnr, "field 'tvBgnr'", TextView.class);
    target.llBgnr = Utils.findRequiredViewAsType(source, R.id.llBgnr, "field 'llBgnr'", LinearLayout.class);
    // These three check boxes are independent fields; any mix of them can be read from the
    // activity.
    target.cbDwmc = Utils.findRequiredViewAsType(source, R.id.cbDwmc, "field 'cbDwmc'", CheckBox.class);
    target.cbFddb = Utils.findRequiredViewAsType(source, R.id.cbFddb, "field 'cbFddb'", CheckBox.class);
    target.cbDzmc = Utils.findRequiredViewAsType(source, R.id.cbDzmc, "field 'cbDzmc'", CheckBox.class);
    target.tvBgqContent = Utils.findRequiredViewAsType(source, R.id.tvBgqContent, "field 'tvBgqContent'", TextView.class);
    target.etBgqContent = Utils.findRequiredViewAsType(source, R.id.etBgqContent, "field 'etBgqContent'", EditText.class);
    target.rlBgqContent = Utils.findRequiredViewAsType(source, R.id.rlBgqContent, "field 'rlBgqContent'", RelativeLayout.class);
    target.tvBghContent = Utils.findRequiredViewAsType(source, R.id.tvBghContent, "field 'tvBghContent'", TextView.class);
    target.etBghContent = Utils.findRequiredViewAsType(source, R.id.etBghContent, "field 'etBghContent'", EditText.class);
    target.rlBghContent = Utils.findRequiredViewAsType(source, R.id.rlBghContent, "field 'rlBghContent'", RelativeLayout.class);
    target.tvZxnr = Utils.findRequiredViewAsType(source, R.id.tvZxnr, "field 'tvZxnr'", TextView.class);
    // Both radio buttons and their RadioGroup are bound, so a choice can be read from the group or
    // from each button.
    target.rbWsxkz = Utils.findRequiredViewAsType(source, R.id.rbWsxkz, "field 'rbWsxkz'", RadioButton.class);
    target.rbJyxm = Utils.findRequiredViewAsType(source, R.id.rbJyxm, "field 'rbJyxm'", RadioButton.class);
    target.rgZxnr = Utils.findRequiredViewAsType(source, R.id.rgZxnr, "field 'rgZxnr'", RadioGroup.class);
    target.tvSqzxnr = Utils.findRequiredViewAsType(source, R.id.tvSqzxnr, "field 'tvSqzxnr'", TextView.class);
    target.etSqzxnr = Utils.findRequiredViewAsType(source, R.id.etSqzxnr, "field 'etSqzxnr'", EditText.class);
    target.rlZxnr = Utils.findRequiredViewAsType(source, R.id.rlZxnr, "field 'rlZxnr'", RelativeLayout.class);
    // Eight check boxes bound one per field, from cbFirst to cbEighth, each looked up by its own
    // id.
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cbFirst, "field 'cbFirst'", CheckBox.class);
    target.cbSecond = Utils.findRequiredViewAsType(source, R.id.cbSecond, "field 'cbSecond'", CheckBox.class);
    target.cbThird = Utils.findRequiredViewAsType(source, R.id.cbThird, "field 'cbThird'", CheckBox.class);
    target.cbFourth = Utils.findRequiredViewAsType(source, R.id.cbFourth, "field 'cbFourth'", CheckBox.class);
    target.cbFifth = Utils.findRequiredViewAsType(source, R.id.cbFifth, "field 'cbFifth'", CheckBox.class);
    target.cbSixth = Utils.findRequiredViewAsType(source, R.id.cbSixth, "field 'cbSixth'", CheckBox.class);
    target.cbSeventh = Utils.findRequiredViewAsType(source, R.id.cbSeventh, "field 'cbSeventh'", CheckBox.class);
    target.cbEighth = Utils.findRequiredViewAsType(source, R.id.cbEighth, "field 'cbEighth'", CheckBox.class);
    // The message names onCommit, the method the button drives, so a missing button reports that
    // method.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
    view2131297293 = view;
    // DebouncingOnClickListener drops further clicks until the main thread moves on, so rapid taps
    // call onCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than this.target, which unbind sets to null.
        target.onCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each view field lets the layout be freed even while the activity object is still
    // reachable.
    target.etCompanyName = null;
    target.etJydz = null;
    target.etIdCard = null;
    target.etJymj = null;
    target.etJyxm = null;
    target.etFzrName = null;
    target.etFzrID = null;
    target.etFzrPhone = null;
    target.etLxrName = null;
    target.etLxrID = null;
    target.etLxrPhone = null;
    target.tvWsxkz = null;
    target.tvXkzh = null;
    target.etXkzh = null;
    target.rlXkzh = null;
    target.tvBgnr = null;
    target.llBgnr = null;
    target.cbDwmc = null;
    target.cbFddb = null;
    target.cbDzmc = null;
    target.tvBgqContent = null;
    target.etBgqContent = null;
    target.rlBgqContent = null;
    target.tvBghContent = null;
    target.etBghContent = null;
    target.rlBghContent = null;
    target.tvZxnr = null;
    target.rbWsxkz = null;
    target.rbJyxm = null;
    target.rgZxnr = null;
    target.tvSqzxnr = null;
    target.etSqzxnr = null;
    target.rlZxnr = null;
    target.cbFirst = null;
    target.cbSecond = null;
    target.cbThird = null;
    target.cbFourth = null;
    target.cbFifth = null;
    target.cbSixth = null;
    target.cbSeventh = null;
    target.cbEighth = null;

    // Removing the listener cuts the button's link back to the target held by the anonymous
    // listener.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;

    // Nulled after everything else, so the check at the top rejects a later call.
    this.target = null;
  }
}
