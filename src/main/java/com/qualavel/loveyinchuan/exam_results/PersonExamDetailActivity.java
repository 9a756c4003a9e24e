/*
 * Shows one person's exam result as rows of label and value. It reads a list of ExamDetailsInfo
 * records that the launching Intent passes under the key "examInfos". initView pairs the first two
 * records field by field and writes them into fixed rows of TextViews. A row is made visible only
 * when both records carry that field. getLayoutId names the layout whose view ids the ButterKnife
 * fields refer to, and initView uses those fields directly, so the binding has to be done before
 * it runs.
 */
package com.qualavel.loveyinchuan.exam_results;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.exam_results.model.ExamDetailsInfo;

import java.util.List;

/**
 * Other screens reach this activity through ARouter by this exact path string, so renaming it
 * breaks any navigation call that still uses the old path.
 */
@Route(path = "/exam_results/details")
public class PersonExamDetailActivity extends BaseActivity {


    /**
     * Each LinearLayout wraps one label and value pair. initView only ever sets these to VISIBLE
     * and never to GONE or INVISIBLE. Any row whose data is missing therefore keeps whatever
     * visibility the layout gives it.
     */
    @BindView(R.id.ll_ped_name)
    LinearLayout llPedName;
    @BindView(R.id.ll_ped_ID)
    LinearLayout llPedID;
    @BindView(R.id.ll_ped_fN)
    LinearLayout llPedFN;
    @BindView(R.id.ll_ped_company)
    LinearLayout llPedCompany;
    @BindView(R.id.ll_ped_stations)
    LinearLayout llPedStations;
    @BindView(R.id.ll_ped_score1)
    LinearLayout llPedScore1;
    @BindView(R.id.ll_ped_score2)
    LinearLayout llPedScore2;
    @BindView(R.id.ll_ped_score3)
    LinearLayout llPedScore3;
    @BindView(R.id.ll_ped_score4)
    LinearLayout llPedScore4;
    @BindView(R.id.ll_ped_score5)
    LinearLayout llPedScore5;
    @BindView(R.id.ll_ped_score6)
    LinearLayout llPedScore6;
    @BindView(R.id.ll_ped_score7)
    LinearLayout llPedScore7;
    @BindView(R.id.ll_ped_score8)
    LinearLayout llPedScore8;
    @BindView(R.id.ll_ped_score9)
    LinearLayout llPedScore9;
    @BindView(R.id.ll_ped_score10)
    LinearLayout llPedScore10;
    @BindView(R.id.ll_ped_score11)
    LinearLayout llPedScore11;
    @BindView(R.id.ll_ped_score12)
    LinearLayout llPedScore12;
    @BindView(R.id.ll_ped_score13)
    LinearLayout llPedScore13;
    @BindView(R.id.ll_ped_score14)
    LinearLayout llPedScore14;
    @BindView(R.id.ll_ped_score15)
    LinearLayout llPedScore15;
    @BindView(R.id.ll_ped_score16)
    LinearLayout llPedScore16;
    @BindView(R.id.ll_ped_score17)
    LinearLayout llPedScore17;
    @BindView(R.id.ll_ped_score18)
    LinearLayout llPedScore18;
    @BindView(R.id.ll_ped_score19)
    LinearLayout llPedScore19;
    /**
     * Every row has a key TextView and a value TextView. The key view gets the text from the first
     * list entry and the value view gets the same field from the second entry.
     */
    @BindView(R.id.tv_ped_name_key)
    TextView tvPedNameKey;
    @BindView(R.id.tv_ped_name_value)
    TextView tvPedNameValue;
    @BindView(R.id.tv_ped_ID_key)
    TextView tvPedIDKey;
    @BindView(R.id.tv_ped_ID_value)
    TextView tvPedIDValue;
    @BindView(R.id.tv_ped_fN_key)
    TextView tvPedFNKey;
    @BindView(R.id.tv_ped_fN_value)
    TextView tvPedFNValue;
    @BindView(R.id.tv_ped_company_key)
    TextView tvPedCompanyKey;
    @BindView(R.id.tv_ped_company_value)
    TextView tvPedCompanyValue;
    @BindView(R.id.tv_ped_stations_key)
    TextView tvPedStationsKey;
    @BindView(R.id.tv_ped_stations_value)
    TextView tvPedStationsValue;
    @BindView(R.id.tv_ped_score1_key)
    TextView tvPedScore1Key;
    @BindView(R.id.tv_ped_score1_value)
    TextView tvPedScore1Value;
    @BindView(R.id.tv_ped_score2_key)
    TextView tvPedScore2Key;
    @BindView(R.id.tv_ped_score2_value)
    TextView tvPedScore2Value;
    @BindView(R.id.tv_ped_score3_key)
    TextView tvPedScore3Key;
    @BindView(R.id.tv_ped_score3_value)
    TextView tvPedScore3Value;
    @BindView(R.id.tv_ped_score4_key)
    TextView tvPedScore4Key;
    @BindView(R.id.tv_ped_score4_value)
    TextView tvPedScore4Value;
    @BindView(R.id.tv_ped_score5_key)
    TextView tvPedScore5Key;
    @BindView(R.id.tv_ped_score5_value)
    TextView tvPedScore5Value;
    @BindView(R.id.tv_ped_score6_key)
    TextView tvPedScore6Key;
    @BindView(R.id.tv_ped_score6_value)
    TextView tvPedScore6Value;
    @BindView(R.id.tv_ped_score7_key)
    TextView tvPedScore7Key;
    @BindView(R.id.tv_ped_score7_value)
    TextView tvPedScore7Value;
    @BindView(R.id.tv_ped_score8_key)
    TextView tvPedScore8Key;
    @BindView(R.id.tv_ped_score8_value)
    TextView tvPedScore8Value;
    @BindView(R.id.tv_ped_score9_key)
    TextView tvPedScore9Key;
    @BindView(R.id.tv_ped_score9_value)
    TextView tvPedScore9Value;
    @BindView(R.id.tv_ped_score10_key)
    TextView tvPedScore10Key;
    @BindView(R.id.tv_ped_score10_value)
    TextView tvPedScore10Value;
    @BindView(R.id.tv_ped_score11_key)
    TextView tvPedScore11Key;
    @BindView(R.id.tv_ped_score11_value)
    TextView tvPedScore11Value;
    @BindView(R.id.tv_ped_score12_key)
    TextView tvPedScore12Key;
    @BindView(R.id.tv_ped_score12_value)
    TextView tvPedScore12Value;
    @BindView(R.id.tv_ped_score13_key)
    TextView tvPedScore13Key;
    @BindView(R.id.tv_ped_score13_value)
    TextView tvPedScore13Value;
    @BindView(R.id.tv_ped_score14_key)
    TextView tvPedScore14Key;
    @BindView(R.id.tv_ped_score14_value)
    TextView tvPedScore14Value;
    @BindView(R.id.tv_ped_score15_key)
    TextView tvPedScore15Key;
    @BindView(R.id.tv_ped_score15_value)
    TextView tvPedScore15Value;
    @BindView(R.id.tv_ped_score16_key)
    TextView tvPedScore16Key;
    @BindView(R.id.tv_ped_score16_value)
    TextView tvPedScore16Value;
    @BindView(R.id.tv_ped_score17_key)
    TextView tvPedScore17Key;
    @BindView(R.id.tv_ped_score17_value)
    TextView tvPedScore17Value;
    @BindView(R.id.tv_ped_score18_key)
    TextView tvPedScore18Key;
    @BindView(R.id.tv_ped_score18_value)
    TextView tvPedScore18Value;
    @BindView(R.id.tv_ped_score19_key)
    TextView tvPedScore19Key;
    @BindView(R.id.tv_ped_score19_value)
    TextView tvPedScore19Value;

    /**
     * This is filled from the Intent in initView and may be null when the extra is absent. Only
     * indexes 0 and 1 are ever read, so any further entries have no effect on the screen.
     */
    List<ExamDetailsInfo> examInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_exam_detail;
    }


    @Override
    protected void initView() {
        setTitle("成绩详情", true);
        // getParcelableArrayListExtra returns null when the Intent has no extra under this key.
        // The sender must put ExamDetailsInfo as Parcelable objects under the same "examInfos"
        // key.
        examInfos = getIntent().getParcelableArrayListExtra("examInfos");
        // With a null list, or one holding a single entry (size 1 < 2), the method returns before
        // touching any view. Every row then stays as the layout defines it, and the title set
        // above remains.
        if (examInfos == null || examInfos.size() < 2) {
            return;
        }
        // The first entry supplies the row labels, the second the matching values
        ExamDetailsInfo ed1 = examInfos.get(0);
        ExamDetailsInfo ed2 = examInfos.get(1);
        // Each field gets its own check, so rows appear or stay hidden independently. Both entries
        // must be non-null for a row to show. For example, if ed1.name is set but ed2.name is
        // null, the row is skipped. An empty string is not null, so it shows the row with blank
        // text.
        if (ed1.name != null && ed2.name != null) {
            llPedName.setVisibility(View.VISIBLE);
            tvPedNameKey.setText(ed1.name);
            tvPedNameValue.setText(ed2.name);
        }
        // The identify field fills the row bound to the ll_ped_ID ids.
        if (ed1.identify != null && ed2.identify != null) {
            llPedID.setVisibility(View.VISIBLE);
            tvPedIDKey.setText(ed1.identify);
            tvPedIDValue.setText(ed2.identify);
        }
        // The aid field fills the row bound to the ll_ped_fN ids, so the field name and the view
        // id name do not match here.
        if (ed1.aid != null && ed2.aid != null) {
            llPedFN.setVisibility(View.VISIBLE);
            tvPedFNKey.setText(ed1.aid);
            tvPedFNValue.setText(ed2.aid);
        }
        // The company and stations fields (this block and the next) follow the same rule: both
        // entries must hold a non-null value.
        if (ed1.company != null && ed2.company != null) {
            llPedCompany.setVisibility(View.VISIBLE);
            tvPedCompanyKey.setText(ed1.company);
            tvPedCompanyValue.setText(ed2.company);
        }
        if (ed1.stations != null && ed2.stations != null) {
            llPedStations.setVisibility(View.VISIBLE);
            tvPedStationsKey.setText(ed1.stations);
            tvPedStationsValue.setText(ed2.stations);
        }
        // score1 through score19 map one to one onto the numbered score rows, and each uses the
        // same null check. Adding another score row needs four matching pieces: a field in
        // ExamDetailsInfo, the layout ids, the @BindView fields and a block like these.
        if (ed1.score1 != null && ed2.score1 != null) {
            llPedScore1.setVisibility(View.VISIBLE);
            tvPedScore1Key.setText(ed1.score1);
            tvPedScore1Value.setText(ed2.score1);
        }
        if (ed1.score2 != null && ed2.score2 != null) {
            llPedScore2.setVisibility(View.VISIBLE);
            tvPedScore2Key.setText(ed1.score2);
            tvPedScore2Value.setText(ed2.score2);
        }
        if (ed1.score3 != null && ed2.score3 != null) {
            llPedScore3.setVisibility(View.VISIBLE);
            tvPedScore3Key.setText(ed1.score3);
            tvPedScore3Value.setText(ed2.score3);
        }
        if (ed1.score4 != null && ed2.score4 != null) {
            llPedScore4.setVisibility(View.VISIBLE);
            tvPedScore4Key.setText(ed1.score4);
            tvPedScore4Value.setText(ed2.score4);
        }
        // The numbers must line up across model field, container and text views. Pointing a block
        // at the wrong index would show one score's text in another row.
        if (ed1.score5 != null && ed2.score5 != null) {
            llPedScore5.setVisibility(View.VISIBLE);
            tvPedScore5Key.setText(ed1.score5);
            tvPedScore5Value.setText(ed2.score5);
        }
        if (ed1.score6 != null && ed2.score6 != null) {
            llPedScore6.setVisibility(View.VISIBLE);
            tvPedScore6Key.setText(ed1.score6);
            tvPedScore6Value.setText(ed2.score6);
        }
        if (ed1.score7 != null && ed2.score7 != null) {
            llPedScore7.setVisibility(View.VISIBLE);
            tvPedScore7Key.setText(ed1.score7);
            tvPedScore7Value.setText(ed2.score7);
        }
        if (ed1.score8 != null && ed2.score8 != null) {
            llPedScore8.setVisibility(View.VISIBLE);
            tvPedScore8Key.setText(ed1.score8);
            tvPedScore8Value.setText(ed2.score8);
        }
        if (ed1.score9 != null && ed2.score9 != null) {
            llPedScore9.setVisibility(View.VISIBLE);
            tvPedScore9Key.setText(ed1.score9);
            tvPedScore9Value.setText(ed2.score9);
        }
        // Score rows are not checked in order. For example, score10 can show while score9 stays
        // hidden if only score9 is null in either entry.
        if (ed1.score10 != null && ed2.score10 != null) {
            llPedScore10.setVisibility(View.VISIBLE);
            tvPedScore10Key.setText(ed1.score10);
            tvPedScore10Value.setText(ed2.score10);
        }
        if (ed1.score11 != null && ed2.score11 != null) {
            llPedScore11.setVisibility(View.VISIBLE);
            tvPedScore11Key.setText(ed1.score11);
            tvPedScore11Value.setText(ed2.score11);
        }
        if (ed1.score12 != null && ed2.score12 != null) {
            llPedScore12.setVisibility(View.VISIBLE);
            tvPedScore12Key.setText(ed1.score12);
            tvPedScore12Value.setText(ed2.score12);
        }
        if (ed1.score13 != null && ed2.score13 != null) {
            llPedScore13.setVisibility(View.VISIBLE);
            tvPedScore13Key.setText(ed1.score13);
            tvPedScore13Value.setText(ed2.score13);
        }
        if (ed1.score14 != null && ed2.score14 != null) {
            llPedScore14.setVisibility(View.VISIBLE);
            tvPedScore14Key.setText(ed1.score14);
            tvPedScore14Value.setText(ed2.score14);
        }
        // The same pairing continues: ed1 supplies the label text and ed2 the displayed result for
        // this slot.
        if (ed1.score15 != null && ed2.score15 != null) {
            llPedScore15.setVisibility(View.VISIBLE);
            tvPedScore15Key.setText(ed1.score15);
            tvPedScore15Value.setText(ed2.score15);
        }
        if (ed1.score16 != null && ed2.score16 != null) {
            llPedScore16.setVisibility(View.VISIBLE);
            tvPedScore16Key.setText(ed1.score16);
            tvPedScore16Value.setText(ed2.score16);
        }
        if (ed1.score17 != null && ed2.score17 != null) {
            llPedScore17.setVisibility(View.VISIBLE);
            tvPedScore17Key.setText(ed1.score17);
            tvPedScore17Value.setText(ed2.score17);
        }
        if (ed1.score18 != null && ed2.score18 != null) {
            llPedScore18.setVisibility(View.VISIBLE);
            tvPedScore18Key.setText(ed1.score18);
            tvPedScore18Value.setText(ed2.score18);
        }
        // This is the last pair the screen supports. Any data the model may carry beyond score19
        // is not displayed anywhere.
        if (ed1.score19 != null && ed2.score19 != null) {
            // No block has an else branch. A row made visible here stays visible for the life of
            // the activity, because initView does not hide it again.
            llPedScore19.setVisibility(View.VISIBLE);
            tvPedScore19Key.setText(ed1.score19);
            tvPedScore19Value.setText(ed2.score19);
        }
    }
}
