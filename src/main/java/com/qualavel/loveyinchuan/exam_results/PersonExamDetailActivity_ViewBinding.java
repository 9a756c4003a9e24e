/*
 * Wires the views of a detail screen into fields of a PersonExamDetailActivity and later detaches
 * them. The constructor takes the activity and a root view, looks up 72 views by resource ID under
 * that root, and stores each one in a matching field of the activity. The views come in 24 rows of
 * key label, value label and enclosing LinearLayout: five rows for name, ID, fN, company and
 * stations, and nineteen for numbered scores. The activity is kept in target, the only state the
 * two methods share. unbind may run once after construction; it nulls every field the constructor
 * filled and then drops target, so a second call fails.
 */
package com.qualavel.loveyinchuan.exam_results;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

/**
 * Implements ButterKnife's Unbinder so whoever holds this object can release all 72 views with one
 * call. The generic bound lets a subclass of the activity use the same binding, because every
 * field is reached through the PersonExamDetailActivity type and so must be visible to this class
 * rather than private.
 */
public class PersonExamDetailActivity_ViewBinding<T extends PersonExamDetailActivity> implements Unbinder {
  /**
   * Set once by the constructor and cleared at the end of unbind. A null value is how unbind tells
   * that the views were already released. It is protected, so a subclass binding can reach the
   * same activity in its own constructor or unbind.
   */
  protected T target;

  @UiThread
  public PersonExamDetailActivity_ViewBinding(T target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor never returns an object,
    // so this field only matters to unbind on a fully built binding.
    this.target = target;

    // Each lookup searches the view tree under source for the ID and casts the view to the given
    // class. ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the quoted
    // field, when the ID is absent or the view has another type. So the layout under source must
    // hold all 72 views. The first failing lookup stops the constructor, with the earlier fields
    // of target already set.
    target.tvPedNameKey = Utils.findRequiredViewAsType(source, R.id.tv_ped_name_key, "field 'tvPedNameKey'", TextView.class);
    target.tvPedNameValue = Utils.findRequiredViewAsType(source, R.id.tv_ped_name_value, "field 'tvPedNameValue'", TextView.class);
    // Every row keeps the same order: key TextView, value TextView, then the LinearLayout that
    // wraps them. A row's container is therefore assigned right after its two labels.
    target.llPedName = Utils.findRequiredViewAsType(source, R.id.ll_ped_name, "field 'llPedName'", LinearLayout.class);
    target.tvPedIDKey = Utils.findRequiredViewAsType(source, R.id.tv_ped_ID_key, "field 'tvPedIDKey'", TextView.class);
    target.tvPedIDValue = Utils.findRequiredViewAsType(source, R.id.tv_ped_ID_value, "field 'tvPedIDValue'", TextView.class);
    target.llPedID = Utils.findRequiredViewAsType(source, R.id.ll_ped_ID, "field 'llPedID'", LinearLayout.class);
    target.tvPedFNKey = Utils.findRequiredViewAsType(source, R.id.tv_ped_fN_key, "field 'tvPedFNKey'", TextView.class);
    target.tvPedFNValue = Utils.findRequiredViewAsType(source, R.id.tv_ped_fN_value, "field 'tvPedFNValue'", TextView.class);
    target.llPedFN = Utils.findRequiredViewAsType(source, R.id.ll_ped_fN, "field 'llPedFN'", LinearLayout.class);
    target.tvPedCompanyKey = Utils.findRequiredViewAsType(source, R.id.tv_ped_company_key, "field 'tvPedCompanyKey'", TextView.class);
    target.tvPedCompanyValue = Utils.findRequiredViewAsType(source, R.id.tv_ped_company_value, "field 'tvPedCompanyValue'", TextView.class);
    target.llPedCompany = Utils.findRequiredViewAsType(source, R.id.ll_ped_company, "field 'llPedCompany'", LinearLayout.class);
    target.tvPedStationsKey = Utils.findRequiredViewAsType(source, R.id.tv_ped_stations_key, "field 'tvPedStationsKey'", TextView.class);
    target.tvPedStationsValue = Utils.findRequiredViewAsType(source, R.id.tv_ped_stations_value, "field 'tvPedStationsValue'", TextView.class);
    target.llPedStations = Utils.findRequiredViewAsType(source, R.id.ll_ped_stations, "field 'llPedStations'", LinearLayout.class);
    // Score rows 1 through 19 repeat that three-line pattern, with the number built into both the
    // ID and the field name. For example, row 7 maps R.id.tv_ped_score7_value to tvPedScore7Value.
    // Adding a score row needs new IDs in the layout, three new fields on the activity, and
    // matching lines both here and in unbind.
    target.tvPedScore1Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score1_key, "field 'tvPedScore1Key'", TextView.class);
    target.tvPedScore1Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score1_value, "field 'tvPedScore1Value'", TextView.class);
    target.llPedScore1 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score1, "field 'llPedScore1'", LinearLayout.class);
    target.tvPedScore2Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score2_key, "field 'tvPedScore2Key'", TextView.class);
    target.tvPedScore2Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score2_value, "field 'tvPedScore2Value'", TextView.class);
    target.llPedScore2 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score2, "field 'llPedScore2'", LinearLayout.class);
    target.tvPedScore3Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score3_key, "field 'tvPedScore3Key'", TextView.class);
    target.tvPedScore3Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score3_value, "field 'tvPedScore3Value'", TextView.class);
    target.llPedScore3 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score3, "field 'llPedScore3'", LinearLayout.class);
    target.tvPedScore4Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score4_key, "field 'tvPedScore4Key'", TextView.class);
    target.tvPedScore4Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score4_value, "field 'tvPedScore4Value'", TextView.class);
    target.llPedScore4 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score4, "field 'llPedScore4'", LinearLayout.class);
    target.tvPedScore5Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score5_key, "field 'tvPedScore5Key'", TextView.class);
    target.tvPedScore5Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score5_value, "field 'tvPedScore5Value'", TextView.class);
    target.llPedScore5 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score5, "field 'llPedScore5'", LinearLayout.class);
    target.tvPedScore6Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score6_key, "field 'tvPedScore6Key'", TextView.class);
    target.tvPedScore6Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score6_value, "field 'tvPedScore6Value'", TextView.class);
    target.llPedScore6 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score6, "field 'llPedScore6'", LinearLayout.class);
    target.tvPedScore7Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score7_key, "field 'tvPedScore7Key'", TextView.class);
    target.tvPedScore7Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score7_value, "field 'tvPedScore7Value'", TextView.class);
    target.llPedScore7 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score7, "field 'llPedScore7'", LinearLayout.class);
    target.tvPedScore8Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score8_key, "field 'tvPedScore8Key'", TextView.class);
    target.tvPedScore8Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score8_value, "field 'tvPedScore8Value'", TextView.class);
    target.llPedScore8 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score8, "field 'llPedScore8'", LinearLayout.class);
    target.tvPedScore9Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score9_key, "field 'tvPedScore9Key'", TextView.class);
    target.tvPedScore9Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score9_value, "field 'tvPedScore9Value'", TextView.class);
    target.llPedScore9 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score9, "field 'llPedScore9'", LinearLayout.class);
    target.tvPedScore10Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score10_key, "field 'tvPedScore10Key'", TextView.class);
    target.tvPedScore10Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score10_value, "field 'tvPedScore10Value'", TextView.class);
    target.llPedScore10 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score10, "field 'llPedScore10'", LinearLayout.class);
    target.tvPedScore11Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score11_key, "field 'tvPedScore11Key'", TextView.class);
    target.tvPedScore11Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score11_value, "field 'tvPedScore11Value'", TextView.class);
    target.llPedScore11 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score11, "field 'llPedScore11'", LinearLayout.class);
    target.tvPedScore12Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score12_key, "field 'tvPedScore12Key'", TextView.class);
    target.tvPedScore12Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score12_value, "field 'tvPedScore12Value'", TextView.class);
    target.llPedScore12 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score12, "field 'llPedScore12'", LinearLayout.class);
    target.tvPedScore13Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score13_key, "field 'tvPedScore13Key'", TextView.class);
    target.tvPedScore13Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score13_value, "field 'tvPedScore13Value'", TextView.class);
    target.llPedScore13 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score13, "field 'llPedScore13'", LinearLayout.class);
    target.tvPedScore14Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score14_key, "field 'tvPedScore14Key'", TextView.class);
    target.tvPedScore14Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score14_value, "field 'tvPedScore14Value'", TextView.class);
    target.llPedScore14 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score14, "field 'llPedScore14'", LinearLayout.class);
    target.tvPedScore15Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score15_key, "field 'tvPedScore15Key'", TextView.class);
    target.tvPedScore15Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score15_value, "field 'tvPedScore15Value'", TextView.class);
    target.llPedScore15 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score15, "field 'llPedScore15'", LinearLayout.class);
    target.tvPedScore16Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score16_key, "field 'tvPedScore16Key'", TextView.class);
    target.tvPedScore16Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score16_value, "field 'tvPedScore16Value'", TextView.class);
    target.llPedScore16 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score16, "field 'llPedScore16'", LinearLayout.class);
    target.tvPedScore17Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score17_key, "field 'tvPedScore17Key'", TextView.class);
    target.tvPedScore17Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score17_value, "field 'tvPedScore17Value'", TextView.class);
    target.llPedScore17 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score17, "field 'llPedScore17'", LinearLayout.class);
    target.tvPedScore18Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score18_key, "field 'tvPedScore18Key'", TextView.class);
    target.tvPedScore18Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score18_value, "field 'tvPedScore18Value'", TextView.class);
    target.llPedScore18 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score18, "field 'llPedScore18'", LinearLayout.class);
    target.tvPedScore19Key = Utils.findRequiredViewAsType(source, R.id.tv_ped_score19_key, "field 'tvPedScore19Key'", TextView.class);
    target.tvPedScore19Value = Utils.findRequiredViewAsType(source, R.id.tv_ped_score19_value, "field 'tvPedScore19Value'", TextView.class);
    // The last of the 72 lookups. After it, every field the activity exposes for this screen
    // refers to a view under source.
    target.llPedScore19 = Utils.findRequiredViewAsType(source, R.id.ll_ped_score19, "field 'llPedScore19'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the clearing below act on one reference, even though
    // the field itself is reset at the end of the method.
    T target = this.target;
    // A second call finds target already null and throws here, before any field is touched. So
    // unbind is not idempotent, and callers must release the binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fields in the same order the constructor filled them, so the activity holds no
    // view once unbind returns. Any activity code that reads these fields afterwards sees null and
    // must check for it.
    target.tvPedNameKey = null;
    target.tvPedNameValue = null;
    target.llPedName = null;
    target.tvPedIDKey = null;
    target.tvPedIDValue = null;
    target.llPedID = null;
    target.tvPedFNKey = null;
    target.tvPedFNValue = null;
    target.llPedFN = null;
    target.tvPedCompanyKey = null;
    target.tvPedCompanyValue = null;
    target.llPedCompany = null;
    target.tvPedStationsKey = null;
    target.tvPedStationsValue = null;
    target.llPedStations = null;
    // The score rows are cleared with the same key, value and container pattern as in the
    // constructor. A row left out here would keep its three views referenced by the activity after
    // unbind.
    target.tvPedScore1Key = null;
    target.tvPedScore1Value = null;
    target.llPedScore1 = null;
    target.tvPedScore2Key = null;
    target.tvPedScore2Value = null;
    target.llPedScore2 = null;
    target.tvPedScore3Key = null;
    target.tvPedScore3Value = null;
    target.llPedScore3 = null;
    target.tvPedScore4Key = null;
    target.tvPedScore4Value = null;
    target.llPedScore4 = null;
    target.tvPedScore5Key = null;
    target.tvPedScore5Value = null;
    target.llPedScore5 = null;
    target.tvPedScore6Key = null;
    target.tvPedScore6Value = null;
    target.llPedScore6 = null;
    target.tvPedScore7Key = null;
    target.tvPedScore7Value = null;
    target.llPedScore7 = null;
    target.tvPedScore8Key = null;
    target.tvPedScore8Value = null;
    target.llPedScore8 = null;
    target.tvPedScore9Key = null;
    target.tvPedScore9Value = null;
    target.llPedScore9 = null;
    target.tvPedScore10Key = null;
    target.tvPedScore10Value = null;
    target.llPedScore10 = null;
    target.tvPedScore11Key = null;
    target.tvPedScore11Value = null;
    target.llPedScore11 = null;
    target.tvPedScore12Key = null;
    target.tvPedScore12Value = null;
    target.llPedScore12 = null;
    target.tvPedScore13Key = null;
    target.tvPedScore13Value = null;
    target.llPedScore13 = null;
    target.tvPedScore14Key = null;
    target.tvPedScore14Value = null;
    target.llPedScore14 = null;
    target.tvPedScore15Key = null;
    target.tvPedScore15Value = null;
    target.llPedScore15 = null;
    target.tvPedScore16Key = null;
    target.tvPedScore16Value = null;
    target.llPedScore16 = null;
    target.tvPedScore17Key = null;
    target.tvPedScore17Value = null;
    target.llPedScore17 = null;
    target.tvPedScore18Key = null;
    target.tvPedScore18Value = null;
    target.llPedScore18 = null;
    // The last row, score 19. After it, all 72 fields set in the constructor have been reset.
    target.tvPedScore19Key = null;
    target.tvPedScore19Value = null;
    target.llPedScore19 = null;

    // Done only after every field is cleared. From here on the binding no longer keeps the
    // activity reachable, and the check at the top rejects any further call.
    this.target = null;
  }
}
