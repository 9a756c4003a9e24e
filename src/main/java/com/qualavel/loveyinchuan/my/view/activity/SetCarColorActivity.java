/*
 * Shows car colours in a three-column grid and returns the tapped colour to the caller.
 * startActivity uses request code 3. A tap sets RESULT_OK with the colour string under
 * "return_data" and its index under "return_position", while the close button finishes without a
 * result.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.my.adapter.CarColorAdapter;
import com.qualavel.loveyinchuan.my.listener.OnCustomItemClickListener;
import com.qualavel.loveyinchuan.my.model.BackList;

public class SetCarColorActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    public static void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SetCarColorActivity.class), 3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_color;
    }

    @Override
    protected void initView() {
        CarColorAdapter colorAdapter = new CarColorAdapter(this, listener);
        recycler.setAdapter(colorAdapter);
        // With 3 spans, position 4 sits in the second row, middle column, and index 4 of
        // BackList.getCarColour() is what gets returned.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setHasFixedSize(true);
    }

    private OnCustomItemClickListener listener = new OnCustomItemClickListener() {

        @Override
        public void onItemClick(int position) {
            // The grid position is used directly as an index into BackList.getCarColour(), so the
            // adapter must show colours in that same order.
            String colour = BackList.getCarColour().get(position);
            Intent intent = new Intent();
            intent.putExtra("return_data", colour);
            intent.putExtra("return_position", position);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
