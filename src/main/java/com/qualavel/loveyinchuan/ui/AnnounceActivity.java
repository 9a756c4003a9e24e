/*
 * Shows the first page of notices of type "tzgg" in a vertical list and opens a tapped notice in
 * NativeWebActivity. onCreate binds the views, shows the loading dialog and calls initData. The
 * asynchronous callback of initData dismisses that dialog on both success and failure. Only a 200
 * response with a non-empty rows list fills the list and hides the empty view. Every other outcome
 * shows a short toast. A tapped row passes a WebInfoEntity under the key "entity", carrying its
 * URL or, failing that, its HTML content.
 */
package com.qualavel.loveyinchuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.AnnounceItemAdapter;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.AnnounceBean;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.widget.LoadingApngDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnounceActivity extends BaseActivity {


    @BindView(R.id.announce_list)
    RecyclerView announceList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Both values are sent as they are and nothing here changes them, so only page 1 with 10 rows
     * is ever requested.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    LoadingApngDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce);
        ButterKnife.bind(this);
        dialog = new LoadingApngDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        announceList.setLayoutManager(layoutManager);
        // The dialog is shown before the request is queued so that either callback can dismiss it.
        dialog.show();
        initData();
    }

    private void initData() {
        NetUtils.getApiNoToken().queryNewsByType("tzgg", pageNum, pageSize).enqueue(new Callback<AnnounceBean>() {
            @Override
            public void onResponse(Call<AnnounceBean> call, Response<AnnounceBean> response) {
                dialog.dismiss();
                if (200 == response.code()) {
                    if (response.body() != null) {
                        List<AnnounceBean.RowsDTO> rows = response.body().getRows();
                        // A null or empty rows list leaves emptyView in its laid-out state and
                        // only shows a toast.
                        if (rows != null && rows.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            // A new adapter is built for each response and replaces any earlier
                            // one on the list.
                            AnnounceItemAdapter adapter = new AnnounceItemAdapter(AnnounceActivity.this, rows, true);
                            announceList.setAdapter(adapter);
                            adapter.setOnItemClickListener((holder, o, position) -> {
                                Intent mIntent = new Intent(AnnounceActivity.this, NativeWebActivity.class);
                                WebInfoEntity mWebInfoEntity = new WebInfoEntity();
                                mWebInfoEntity.setTitle("公告详情");
                                // The URL wins over the HTML body. A row with neither is ignored
                                // without feedback, because the return only leaves the click
                                // lambda.
                                if (!TextUtils.isEmpty(o.getNurl())) {
                                    mWebInfoEntity.setOpenUrl(o.getNurl());
                                } else if (!TextUtils.isEmpty(o.getNcentent())) {
                                    mWebInfoEntity.setHtmlContent(o.getNcentent());
                                } else {
                                    return;
                                }
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("entity", mWebInfoEntity);
                                mIntent.putExtras(mBundle);
                                startActivity(mIntent);
                            });
                        } else {
                            Toast.makeText(AnnounceActivity.this, "暂无内容", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AnnounceActivity.this, "暂无内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AnnounceActivity.this, "暂无内容", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AnnounceBean> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                // The error is printed and the user sees a generic failure toast. No retry is
                // made.
                Toast.makeText(AnnounceActivity.this, "通知公告获取异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
