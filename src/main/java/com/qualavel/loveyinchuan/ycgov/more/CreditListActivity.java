/*
 * Searches credit records by a trimmed keyword and shows the results in a list, or an empty view
 * when there are none. clickSearch checks the keyword, stores it in currentKeyword, clears old
 * results and calls loadData, which captures the keyword when the request is made. Each callback
 * compares that captured value with the field and does nothing if a newer search has started
 * since. That way only the latest search updates the dialog, toasts and list. The delete icon
 * clears the input, and keywordChanged shows the icon only while there is text.
 */
package com.qualavel.loveyinchuan.ycgov.more;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.CreditViewAdapter;
import com.qualavel.loveyinchuan.home.model.CreditListInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 信用查询列表
 */
@Route(path = "/home/yc_credit_list")
public class CreditListActivity extends BaseActivity {

    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    /**
     * The adapter shares items, so changes to items need a matching notify call.
     */
    CreditViewAdapter adapter;

    List<CreditListInfo> items = new ArrayList<>();

    /**
     * The keyword of the most recent search; responses are judged stale by comparing against it.
     */
    String currentKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cred_list;
    }

    @Override
    protected void initView() {
        adapter = new CreditViewAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    @OnTextChanged(R.id.etKeyword)
    public void keywordChanged(CharSequence keyword) {
        // INVISIBLE hides the icon but keeps its space in the layout.
        if (keyword.length() > 0)
            ivDelete.setVisibility(View.VISIBLE);
        else
            ivDelete.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.ivDelete)
    public void clickDelete() {
        etKeyword.setText("");
    }

    @OnClick(R.id.ivBack)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tvSearch)
    public void clickSearch() {
        String keyword = etKeyword.getText().toString().trim();
        // Empty or whitespace-only input is rejected before any request, so currentKeyword never
        // holds an empty search.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        currentKeyword = keyword;

        // Old results are cleared before the request so that the new results are not added after
        // them.
        if (!items.isEmpty()) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        loadData();
    }

    private void loadData() {
        // This local copy shadows the field; the callbacks compare it to the field to tell whether
        // a newer search replaced this one.
        String currentKeyword = this.currentKeyword;

        OkHttpUtils.get().url("http://gov-api.example/YCCitizensHall-web/app/findCreditReport")
                .addParams("name", currentKeyword)
                .build()
                .execute(new ResponseCallback<Result<List<CreditListInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        // A stale request leaves the loading dialog to the newer request, which
                        // dismisses it when that request finishes.
                        if (!TextUtils.equals(CreditListActivity.this.currentKeyword, currentKeyword)) {
                            return;
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.equals(CreditListActivity.this.currentKeyword, currentKeyword)) {
                            return;
                        }
                        ToastUtils.showNetError();
                    }

                    @Override
                    public void onResponse(Result<List<CreditListInfo>> response, int id) {
                        if (!TextUtils.equals(CreditListActivity.this.currentKeyword, currentKeyword)) {
                            return;
                        }
                        // An unsuccessful result changes nothing on screen.
                        if(!response.success()){
                            return;
                        }
                        // Null or empty data shows the empty view and hides the list.
                        if (response.data == null || response.data.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            return;
                        }

                        List<CreditListInfo> data = response.data;
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The rows are inserted after a 100 ms delay. Because items was cleared
                        // when the search started, inserting from position 0 for items.size()
                        // covers exactly the new rows; for example, 5 results insert positions 0
                        // to 4.
                        recyclerView.postDelayed(() -> {
                            items.addAll(data);
                            adapter.notifyItemRangeInserted(0, items.size());
                        }, 100);

                    }
                });
    }
}
