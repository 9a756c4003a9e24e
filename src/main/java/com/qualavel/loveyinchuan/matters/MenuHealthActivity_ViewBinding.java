package com.qualavel.loveyinchuan.matters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import butterknife.internal.Utils_2;

import com.qualavel.loveyinchuan.R;

/**
 * Binds the views of a MenuHealthActivity layout to its fields and the commit button to onCommit.
 * It follows the same bind and unbind rules as the other form binding.
 */
public class MenuHealthActivity_ViewBinding<T extends MenuHealthActivity> implements Unbinder {
  protected T target;

  /**
   * Same id as the commit button in the other form binding, since both layouts use btn_commit. It
   * is kept only so unbind can detach the listener.
   */
  private View view2131297293;

  @UiThread
  public MenuHealthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etCompanyName = Utils_2.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etJydz = Utils_2.findRequiredViewAsType(source, R.id.etJydz, "field 'etJydz'", EditText.class);
    target.etIdCard = Utils_2.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etJymj = Utils_2.findRequiredViewAsType(source, R.id.etJymj, "field 'etJymj'", EditText.class);
    target.etJyxm = Utils_2.findRequiredViewAsType(source, R.id.etJyxm, "field 'etJyxm'", EditText.class);
    target.etFzrName = Utils_2.findRequiredViewAsType(source, R.id.etFzrName, "field 'etFzrName'", EditText.class);
    target.etFzrID = Utils_2.findRequiredViewAsType(source, R.id.etFzrID, "field 'etFzrID'", EditText.class);
    target.etFzrPhone = Utils_2.findRequiredViewAsType(source, R.id.etFzrPhone, "field 'etFzrPhone'", EditText.class);
    target.etLxrName = Utils_2.findRequiredViewAsType(source, R.id.etLxrName, "field 'etLxrName'", EditText.class);
    target.etLxrID = Utils_2.findRequiredViewAsType(source, R.id.etLxrID, "field 'etLxrID'", EditText.class);
    target.etLxrPhone = Utils_2.findRequiredViewAsType(source, R.id.etLxrPhone, "field 'etLxrPhone'", EditText.class);
    target.tvWsxkz = Utils_2.findRequiredViewAsType(source, R.id.tvWsxkz, "field 'tvWsxkz'", TextView.class);
    target.tvXkzh = Utils_2.findRequiredViewAsType(source, R.id.tvXkzh, "field 'tvXkzh'", TextView.class);
    target.etXkzh = Utils_2.findRequiredViewAsType(source, R.id.etXkzh, "field 'etXkzh'", EditText.class);
    // Containers are bound with their exact layout class. Changing a RelativeLayout or
    // LinearLayout in the XML to another type makes this cast check fail at bind time.
    target.rlXkzh = Utils_2.findRequiredViewAsType(source, R.id.rlXkzh, "field 'rlXkzh'", RelativeLayout.class);
    target.tvBgnr = Utils_2.findRequiredViewAsType(source, R.id.tvBgnr, "field 'tvBgnr'", TextView.class);
    target.llBgnr = Utils_2.findRequiredViewAsType(source, R.id.llBgnr, "field 'llBgnr'", LinearLayout.class);
    target.cbDwmc = Utils_2.findRequiredViewAsType(source, R.id.cbDwmc, "field 'cbDwmc'", CheckBox.class);
    target.cbFddb = Utils_2.findRequiredViewAsType(source, R.id.cbFddb, "field 'cbFddb'", CheckBox.class);
    target.cbDzmc = Utils_2.findRequiredViewAsType(source, R.id.cbDzmc, "field 'cbDzmc'", CheckBox.class);
    target.tvBgqContent = Utils_2.findRequiredViewAsType(source, R.id.tvBgqContent, "field 'tvBgqContent'", TextView.class);
    target.etBgqContent = Utils_2.findRequiredViewAsType(source, R.id.etBgqContent, "field 'etBgqContent'", EditText.class);
    target.rlBgqContent = Utils_2.findRequiredViewAsType(source, R.id.rlBgqContent, "field 'rlBgqContent'", RelativeLayout.class);
    target.tvBghContent = Utils_2.findRequiredViewAsType(source, R.id.tvBghContent, "field 'tvBghContent'", TextView.class);
    target.etBghContent = Utils_2.findRequiredViewAsType(source, R.id.etBghContent, "field 'etBghContent'", EditText.class);
    target.rlBghContent = Utils_2.findRequiredViewAsType(source, R.id.rlBghContent, "field 'rlBghContent'", RelativeLayout.class);
    target.tvZxnr = Utils_2.findRequiredViewAsType(source, R.id.tvZxnr, "field 'tvZxnr'", TextView.class);
    target.rbWsxkz = Utils_2.findRequiredViewAsType(source, R.id.rbWsxkz, "field 'rbWsxkz'", RadioButton.class);
    target.rbJyxm = Utils_2.findRequiredViewAsType(source, R.id.rbJyxm, "field 'rbJyxm'", RadioButton.class);
    // The radio group is bound separately from its buttons rbWsxkz and rbJyxm. A change to either
    // the group or a button id needs the matching field kept in step here and in unbind.
    target.rgZxnr = Utils_2.findRequiredViewAsType(source, R.id.rgZxnr, "field 'rgZxnr'", RadioGroup.class);
    target.tvSqzxnr = Utils_2.findRequiredViewAsType(source, R.id.tvSqzxnr, "field 'tvSqzxnr'", TextView.class);
    target.etSqzxnr = Utils_2.findRequiredViewAsType(source, R.id.etSqzxnr, "field 'etSqzxnr'", EditText.class);
    target.rlZxnr = Utils_2.findRequiredViewAsType(source, R.id.rlZxnr, "field 'rlZxnr'", RelativeLayout.class);
    target.cbFirst = Utils_2.findRequiredViewAsType(source, R.id.cbFirst, "field 'cbFirst'", CheckBox.class);
    target.cbSecond = Utils_2.findRequiredViewAsType(source, R.id.cbSecond, "field 'cbSecond'", CheckBox.class);
    target.cbThird = Utils_2.findRequiredViewAsType(source, R.id.cbThird, "field 'cbThird'", CheckBox.class);
    target.cbFourth = Utils_2.findRequiredViewAsType(source, R.id.cbFourth, "field 'cbFourth'", CheckBox.class);
    target.cbFifth = Utils_2.findRequiredViewAsType(source, R.id.cbFifth, "field 'cbFifth'", CheckBox.class);
    target.cbSixth = Utils_2.findRequiredViewAsType(source, R.id.cbSixth, "field 'cbSixth'", CheckBox.class);
    target.cbSeventh = Utils_2.findRequiredViewAsType(source, R.id.cbSeventh, "field 'cbSeventh'", CheckBox.class);
    target.cbEighth = Utils_2.findRequiredViewAsType(source, R.id.cbEighth, "field 'cbEighth'", CheckBox.class);
    // The string only describes the binding for the missing-view error. It does not select which
    // method is called; doClick below does that.
    View view = Utils_2.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target captured at construction is used, not this.target. Removing the listener in
        // unbind is what stops clicks reaching the activity after teardown.
        target.onCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind is allowed once per binding. A repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor must also be cleared here. A field added above but not
    // here keeps its view reachable from the activity.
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

    // The listener is removed before the reference is dropped, since afterwards there is no handle
    // to the button.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;

    this.target = null;
  }
}
