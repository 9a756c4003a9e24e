/*
 * Shows a sorted list of car brands beside a letter bar and returns the tapped brand's name to the
 * calling activity. startActivity launches it for a result with request code 2. initView loads and
 * sorts the list, hands it to CarBrandAdapter and hooks up both the item click and the letter
 * slider, whose handler reads the adapter's alphaIndexer. Choosing a brand sets RESULT_OK with the
 * name under "return_data"; the close button finishes with no result set.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.my.adapter.CarBrandAdapter;
import com.qualavel.loveyinchuan.my.customeview.MyCharView;
import com.qualavel.loveyinchuan.my.model.CarInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.SpellComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetCarBrandActivity extends BaseActivity {
    @BindView(R.id.lv_cars)
    ListView lvCars;
    @BindView(R.id.my_letterview)
    MyCharView myLetterView;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;
    /**
     * Starts empty and is replaced in initView by what CommonUtils.getCarInfoList returns.
     */
    private List<CarInfo> list = new ArrayList<>();
    private CarBrandAdapter adapter;

    public static void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SetCarBrandActivity.class), 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_brand;
    }

    @Override
    protected void initView() {
        myLetterView.setTextView(tvDialog);
        list = CommonUtils.getCarInfoList(this, list);
        SpellComparator comparator = new SpellComparator();
        // Sorted before the adapter receives it, so the rows appear in SpellComparator order.
        Collections.sort(list, comparator);
        adapter = new CarBrandAdapter(this, list);
        adapter.setList(list);
        lvCars.setAdapter(adapter);
        lvCars.setOnItemClickListener(listener);

        setLetterView();
    }

    private void setLetterView() {
        myLetterView.setOnSlidingListener(new MyCharView.OnSlidingListener() {
            @Override
            public void sliding(String str) {
                // alphaIndexer may have no entry for a letter; checking for null first keeps the
                // unboxing to int below from throwing.
                if (adapter.alphaIndexer.get(str) != null) {
                    int position = adapter.alphaIndexer.get(str);
                    lvCars.setSelection(position);// 选择到首字母出现的位置
                }
                // The letter shows in the dialog even when no row matches it.
                tvDialog.setText(str);
            }
        });
    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast holds only while the adapter's items are CarInfo.
            CarInfo info = (CarInfo) parent.getAdapter().getItem(position);
            Intent intent = new Intent();
            intent.putExtra("return_data", info.getName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
