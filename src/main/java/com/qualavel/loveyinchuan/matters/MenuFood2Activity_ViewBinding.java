/*
 * Binds the views of a MenuFood2Activity layout to the activity's fields and sends taps on the
 * commit button to the activity, then reverses both on unbind. The constructor finds each view by
 * id under the given root, assigns it to the matching target field and attaches a debounced click
 * listener. unbind clears the same fields and the listener. The constructor runs once the layout
 * exists, and unbind may run at most once after that.
 */
package com.qualavel.loveyinchuan.matters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class MenuFood2Activity_ViewBinding<T extends MenuFood2Activity> implements Unbinder {
  /**
   * Set from construction until unbind, which uses a null value here to detect a second call.
   */
  protected T target;

  /**
   * Keeps the commit button so unbind can remove its listener without searching the view tree
   * again.
   */
  private View view2131297293;

  /**
   * Runs on the UI thread because it reads views; source must be the root whose subtree holds
   * every id looked up below.
   */
  @UiThread
  public MenuFood2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // stated class, and the message names the field; a failure stops the constructor, so every
    // field after it keeps its old value.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etProduceAddress = Utils.findRequiredViewAsType(source, R.id.etProduceAddress, "field 'etProduceAddress'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etConstant = Utils.findRequiredViewAsType(source, R.id.etConstant, "field 'etConstant'", EditText.class);
    target.etFaxPhone = Utils.findRequiredViewAsType(source, R.id.etFaxPhone, "field 'etFaxPhone'", EditText.class);
    target.etConstantPhone = Utils.findRequiredViewAsType(source, R.id.etConstantPhone, "field 'etConstantPhone'", EditText.class);
    target.etFoodType = Utils.findRequiredViewAsType(source, R.id.etFoodType, "field 'etFoodType'", EditText.class);
    target.etExeStandard = Utils.findRequiredViewAsType(source, R.id.etExeStandard, "field 'etExeStandard'", EditText.class);
    target.etIdentification = Utils.findRequiredViewAsType(source, R.id.etIdentification, "field 'etIdentification'", EditText.class);
    target.etPlaceArea = Utils.findRequiredViewAsType(source, R.id.etPlaceArea, "field 'etPlaceArea'", EditText.class);
    target.etWareArea = Utils.findRequiredViewAsType(source, R.id.etWareArea, "field 'etWareArea'", EditText.class);
    target.etMainPerson1 = Utils.findRequiredViewAsType(source, R.id.etMainPerson1, "field 'etMainPerson1'", EditText.class);
    target.etMainPersonId1 = Utils.findRequiredViewAsType(source, R.id.etMainPersonId1, "field 'etMainPersonId1'", EditText.class);
    // The Y and N buttons for each person are separate fields and no group is bound, so reading a
    // choice means checking each button.
    target.rbHealthY1 = Utils.findRequiredViewAsType(source, R.id.rbHealthY1, "field 'rbHealthY1'", RadioButton.class);
    target.rbHealthN1 = Utils.findRequiredViewAsType(source, R.id.rbHealthN1, "field 'rbHealthN1'", RadioButton.class);
    target.etMainPerson2 = Utils.findRequiredViewAsType(source, R.id.etMainPerson2, "field 'etMainPerson2'", EditText.class);
    target.etMainPersonId2 = Utils.findRequiredViewAsType(source, R.id.etMainPersonId2, "field 'etMainPersonId2'", EditText.class);
    target.rbHealthY2 = Utils.findRequiredViewAsType(source, R.id.rbHealthY2, "field 'rbHealthY2'", RadioButton.class);
    target.rbHealthN2 = Utils.findRequiredViewAsType(source, R.id.rbHealthN2, "field 'rbHealthN2'", RadioButton.class);
    target.etfacility = Utils.findRequiredViewAsType(source, R.id.etfacility, "field 'etfacility'", EditText.class);
    target.etMaterials = Utils.findRequiredViewAsType(source, R.id.etMaterials, "field 'etMaterials'", EditText.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.etPlace, "field 'etPlace'", EditText.class);
    target.etPersonAll = Utils.findRequiredViewAsType(source, R.id.etPersonAll, "field 'etPersonAll'", EditText.class);
    target.cbType1 = Utils.findRequiredViewAsType(source, R.id.cbType1, "field 'cbType1'", CheckBox.class);
    target.cbType2 = Utils.findRequiredViewAsType(source, R.id.cbType2, "field 'cbType2'", CheckBox.class);
    target.cbType3 = Utils.findRequiredViewAsType(source, R.id.cbType3, "field 'cbType3'", CheckBox.class);
    target.cbType4 = Utils.findRequiredViewAsType(source, R.id.cbType4, "field 'cbType4'", CheckBox.class);
    target.cbType5 = Utils.findRequiredViewAsType(source, R.id.cbType5, "field 'cbType5'", CheckBox.class);
    target.cbType6 = Utils.findRequiredViewAsType(source, R.id.cbType6, "field 'cbType6'", CheckBox.class);
    // The button is not stored in any target field; its message names the handler method, so a
    // missing button fails the same way a missing field does.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131297293 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's final target, not this.target.
        target.onViewClicked();
      }
    });
  }

  /**
   * A subclass that overrides this must call it, or the fields and listener set above stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be freed even if the activity object lives on.
    target.etCompanyName = null;
    target.etProduceAddress = null;
    target.etUserName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.etConstant = null;
    target.etFaxPhone = null;
    target.etConstantPhone = null;
    target.etFoodType = null;
    target.etExeStandard = null;
    target.etIdentification = null;
    target.etPlaceArea = null;
    target.etWareArea = null;
    target.etMainPerson1 = null;
    target.etMainPersonId1 = null;
    target.rbHealthY1 = null;
    target.rbHealthN1 = null;
    target.etMainPerson2 = null;
    target.etMainPersonId2 = null;
    target.rbHealthY2 = null;
    target.rbHealthN2 = null;
    target.etfacility = null;
    target.etMaterials = null;
    target.etPlace = null;
    target.etPersonAll = null;
    target.cbType1 = null;
    target.cbType2 = null;
    target.cbType3 = null;
    target.cbType4 = null;
    target.cbType5 = null;
    target.cbType6 = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // target.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;

    // Cleared last, after the fields and the listener, so the guard above rejects any repeat call.
    this.target = null;
  }
}
