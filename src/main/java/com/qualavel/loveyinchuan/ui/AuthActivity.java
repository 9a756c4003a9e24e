/*
 * Lets the user pick one authentication way from a server list and returns its mark to the caller.
 * initData fetches the ways through the token-bearing API. On a 200 response with non-empty data
 * it fills the list, and a row tap asks the adapter to check that position and redraw. The
 * adapter's checked callback stores that row's mark in the mark field and toasts the row's name.
 * The back button returns mark under the extra "mark" with result code 1225 and finishes, or
 * toasts and stays open if nothing was chosen.
 */
package com.qualavel.loveyinchuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.AuthWayAdapter;
import com.qualavel.loveyinchuan.adapter.OnItemClickListener;
import com.qualavel.loveyinchuan.adapter.ViewHolder;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.AuthWayBean;
import com.qualavel.loveyinchuan.base.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthActivity extends BaseActivity {


    @BindView(R.id.back_btn)
    Button backButton;
    @BindView(R.id.auth_way_list)
    RecyclerView authWayList;

    /**
     * Stays null until the adapter reports a checked row, and the back button refuses to finish
     * while it is empty.
     */
    private String mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        authWayList.setLayoutManager(layoutManager);
        initData();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get the selected auth way
                if (TextUtils.isEmpty(mark)) {
                    Toast.makeText(AuthActivity.this, "请选择一种方式开始认证", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("mark", mark);
                    // The starting activity receives the choice as result code 1225 with the
                    // "mark" extra.
                    AuthActivity.this.setResult(1225, intent);
                    AuthActivity.this.finish();
                }
            }
        });
    }

    /**
     * A non-200 code, an empty body or an empty list leaves the list without an adapter and tells
     * the user nothing. A failure only prints the stack trace.
     */
    public void initData() {
        NetUtils.getApiWithIycToken(this).getFaceRec()
                .enqueue(new Callback<AuthWayBean>() {
                    @Override
                    public void onResponse(Call<AuthWayBean> call, Response<AuthWayBean> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                List<AuthWayBean.Bean> data = response.body().getData();
                                if (data != null && data.size() > 0) {
                                    AuthWayAdapter adapter = new AuthWayAdapter(AuthActivity.this, data, false);
                                    authWayList.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new OnItemClickListener<AuthWayBean.Bean>() {
                                        @Override
                                        public void onItemClick(ViewHolder holder, AuthWayBean.Bean o, int position) {
                                            // Redraws all rows so the new checked state shows.
                                            adapter.setChecked(position);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                    adapter.setItemCheckedListener(new AuthWayAdapter.ItemCheckedListener() {
                                        @Override
                                        public void itemChecked(int position) {
                                            // position indexes the same data list that was handed
                                            // to the adapter, so it must be a position reported by
                                            // that adapter.
                                            AuthWayBean.Bean bean = data.get(position);
                                            mark = bean.getMark();
                                            Toast.makeText(AuthActivity.this, bean.getName(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthWayBean> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }
}
