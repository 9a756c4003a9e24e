/*
 * Lets the user search credit reports by name. The search button trims the keyword, rejects an
 * empty one with a toast, clears any shown results and sends a GET with the keyword as the name
 * parameter. CreditSearchCallback handles the response and fills items and the adapter only while
 * currentKeyword still equals the keyword its request was made for.
 */
package com.qualavel.loveyinchuan.home.view.activity;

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
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.CreditViewAdapter;
import com.qualavel.loveyinchuan.home.model.CreditListInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/credit_list")
public class CreditListActivity extends BaseActivity {

    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    CreditViewAdapter adapter;
    /**
     * Passed to the adapter in initView; the callback appends results here and then notifies the
     * adapter.
     */
    List<CreditListInfo> items = new ArrayList<>();
    /**
     * The last submitted keyword, which CreditSearchCallback compares against to drop responses
     * from earlier searches.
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
    public void keywordChanged(CharSequence sequence) {
        // The delete icon shows only while there is text; INVISIBLE keeps its space in the layout.
        if (sequence.length() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
        }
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
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        // Set before the request, so any earlier request still pending now counts as stale in its
        // callback.
        currentKeyword = keyword;
        // Old results are cleared now, so they disappear while the new search runs.
        if (!items.isEmpty()) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        loadData();
    }

    private void loadData() {
        String keyword = this.currentKeyword;
        OkHttpUtils.get().url("https://credit.example:5000/loveyc-web/app/findCreditReport").addParams("name", keyword).build().execute(new CreditSearchCallback(this, keyword));
    }
}
