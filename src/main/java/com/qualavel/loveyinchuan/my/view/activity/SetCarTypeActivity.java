/*
 * Lists car types from BackList.getCarType() and returns the tapped one to the caller.
 * startActivity uses request code 1. A tap sets RESULT_OK with the type string under "return_data"
 * and its index under "position", unlike the colour picker's "return_position" key, and the close
 * button finishes without a result.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.my.adapter.CarTypeAdapter;
import com.qualavel.loveyinchuan.my.model.BackList;

public class SetCarTypeActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    private CarTypeAdapter adapter;

    public static void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SetCarTypeActivity.class), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void initView() {
        adapter = new CarTypeAdapter(this);
        adapter.setList(BackList.getCarType());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast needs CarTypeAdapter.getItem to return a String; any other item type throws
            // ClassCastException here.
            String data = (String) parent.getAdapter().getItem(position);
            Intent intent = new Intent();
            intent.putExtra("return_data", data);
            intent.putExtra("position", position);
            setResult(Activity.RESULT_OK, intent);
            // finish after setResult delivers the result to the caller's onActivityResult.
            finish();
        }
    };

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
