/*
 * Connects MenuFood1Activity's annotated view fields and its commit handler to the views under a
 * given root view, and later undoes that link. The constructor looks up each id in source,
 * requiring it to exist and to have the expected EditText or CheckBox type, and stores it straight
 * into the target's fields. The btn_commit view gets a debouncing listener that calls
 * onViewClicked. unbind reverses all of this and forgets the target, so calling it a second time
 * throws.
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

public class MenuFood1Activity_ViewBinding<T extends MenuFood1Activity> implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener it installed.
     */
    private View btnCommitView;

    @UiThread public MenuFood1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted description names the field in the error that the utility raises when the id
        // is missing from source or has another view type.
        target.etCompanyName =
            Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPlaceArea =
            Utils.findRequiredViewAsType(source, R.id.etPlaceArea, "field 'etPlaceArea'", EditText.class);
        target.etTerm = Utils.findRequiredViewAsType(source, R.id.etTerm, "field 'etTerm'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
        target.etPlace = Utils.findRequiredViewAsType(source, R.id.etPlace, "field 'etPlace'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.cbType1 = Utils.findRequiredViewAsType(source, R.id.cbType1, "field 'cbType1'", CheckBox.class);
        target.cbType2 = Utils.findRequiredViewAsType(source, R.id.cbType2, "field 'cbType2'", CheckBox.class);
        target.cbType3 = Utils.findRequiredViewAsType(source, R.id.cbType3, "field 'cbType3'", CheckBox.class);
        target.cbType4 = Utils.findRequiredViewAsType(source, R.id.cbType4, "field 'cbType4'", CheckBox.class);
        target.cbType5 = Utils.findRequiredViewAsType(source, R.id.cbType5, "field 'cbType5'", CheckBox.class);
        target.cbType6 = Utils.findRequiredViewAsType(source, R.id.cbType6, "field 'cbType6'", CheckBox.class);
        target.cbType7 = Utils.findRequiredViewAsType(source, R.id.cbType7, "field 'cbType7'", CheckBox.class);
        target.cbType8 = Utils.findRequiredViewAsType(source, R.id.cbType8, "field 'cbType8'", CheckBox.class);
        target.cbType9 = Utils.findRequiredViewAsType(source, R.id.cbType9, "field 'cbType9'", CheckBox.class);
        target.cbType10 = Utils.findRequiredViewAsType(source, R.id.cbType10, "field 'cbType10'", CheckBox.class);
        target.cbType11 = Utils.findRequiredViewAsType(source, R.id.cbType11, "field 'cbType11'", CheckBox.class);
        target.cbType12 = Utils.findRequiredViewAsType(source, R.id.cbType12, "field 'cbType12'", CheckBox.class);
        target.cbType13 = Utils.findRequiredViewAsType(source, R.id.cbType13, "field 'cbType13'", CheckBox.class);
        target.cbType14 = Utils.findRequiredViewAsType(source, R.id.cbType14, "field 'cbType14'", CheckBox.class);
        // The debouncing listener ignores clicks that arrive before a re-enable posted after the
        // previous click has run, which limits double submits from a fast double tap.
        btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Must be called once, after the activity no longer needs its views; it returns every bound
     * field to null.
     */
    @Override @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etCompanyName = null;
        target.etIdCard = null;
        target.etUserName = null;
        target.etPhone = null;
        target.etPlaceArea = null;
        target.etTerm = null;
        target.etNum = null;
        target.etPlace = null;
        target.etAddress = null;
        target.cbType1 = null;
        target.cbType2 = null;
        target.cbType3 = null;
        target.cbType4 = null;
        target.cbType5 = null;
        target.cbType6 = null;
        target.cbType7 = null;
        target.cbType8 = null;
        target.cbType9 = null;
        target.cbType10 = null;
        target.cbType11 = null;
        target.cbType12 = null;
        target.cbType13 = null;
        target.cbType14 = null;

        // The anonymous listener holds the target, so detaching it stops the button from keeping
        // the activity reachable after unbinding.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        this.target = null;
    }
}
