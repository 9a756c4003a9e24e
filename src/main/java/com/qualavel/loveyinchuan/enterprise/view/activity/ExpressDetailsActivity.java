/*
 * Shows a shipment's details and its tracking trail. `initView` injects the `ExpressInfo` passed
 * through the router, writes its fields into the text views, then posts the tracking number to the
 * trail endpoint. The returned entries are appended to a list shared with `ExpressDetailsAdapter`,
 * and a `MultiStateView` switches between loading, error, empty and content. `initView` must
 * inject before anything reads `expressInfo`, and tapping the state view retries the load until
 * content has been shown.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.enterprise.adapter.ExpressDetailsAdapter;
import com.qualavel.loveyinchuan.enterprise.model.ExpressDetailsInfo;
import com.qualavel.loveyinchuan.enterprise.model.ExpressInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/home/express_detail")
public class ExpressDetailsActivity extends BaseActivity {

    @BindView(R.id.tvExpressNumValue)
    TextView tvExpressNumValue;
    @BindView(R.id.tvLogisticsValue)
    TextView tvLogisticsValue;
    @BindView(R.id.tvRecipientsValue)
    TextView tvRecipientsValue;
    @BindView(R.id.tvShippingAddressValue)
    TextView tvShippingAddressValue;
    @BindView(R.id.tvPostcodeValue)
    TextView tvPostcodeValue;
    @BindView(R.id.tvSenderValue)
    TextView tvSenderValue;
    @BindView(R.id.tvMailingAddressValue)
    TextView tvMailingAddressValue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView msv;

    @Autowired
    ExpressInfo expressInfo;

    List<ExpressDetailsInfo> list = new ArrayList<>();
    ExpressDetailsAdapter adapter;

    @Override
    protected void initView() {
        // Must run first, because `setExpressData` and `loadData` both dereference `expressInfo`;
        // without the injection it is still null and the first getter call throws.
        ARouter.getInstance().inject(this);
        setTitle("快递详情", true);
        setExpressData();

        // Retry on tap: a tap while loading is ignored. Once content is showing, the listener
        // removes itself. From the error or empty state it switches to loading and requests again.
        msv.setOnClickListener(v -> {
            if (msv.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            }
            if (msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                msv.setOnClickListener(null);
                return;
            }
            msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        });

        // The adapter is given this same list instance, so appending to `list` and calling
        // `notifyDataSetChanged` is enough to refresh the rows.
        adapter = new ExpressDetailsAdapter(this, list);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    /**
     * 发货信息
     */
    private void setExpressData() {
        // Each value passes through `CommonUtils.getValue` with a null second argument before it
        // is displayed.
        tvExpressNumValue.setText(CommonUtils.getValue(expressInfo.getTxLogisticID(), null));
        tvRecipientsValue.setText(CommonUtils.getValue(expressInfo.getName(), null));
        tvShippingAddressValue.setText(
                CommonUtils.getValue(expressInfo.getAddress(), null));
        tvPostcodeValue.setText(CommonUtils.getValue(expressInfo.getPostCode(), null));
        tvSenderValue.setText(CommonUtils.getValue(expressInfo.getMailingPhone(), null));
        tvMailingAddressValue.setText(
                CommonUtils.getValue(expressInfo.getMailingAddress(), null));
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The request carries only the tracking number; the response is parsed as a `Result`
        // wrapping a list of trail entries.
        OkHttpUtils.postString().url("https://api.server.example:5000/loveyc-web/app/getExpressTrail")
                .addParams("txLogisticID",expressInfo.getTxLogisticID())
                .build()
                .execute(new CommonResponseCallback<Result<List<ExpressDetailsInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The loading dialog opens before the request is sent and is dismissed in
                        // `onAfter`.
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Result<List<ExpressDetailsInfo>> response, int id) {
                        super.onResponse(response, id);
                        // A failed result shows the server message and the error state, and that
                        // state lets a tap on the view retry.
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        // A successful result with no entries shows the empty state, which also
                        // stays tappable for a retry.
                        if (response.data.isEmpty()) {
                            msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                        List<ExpressDetailsInfo> data = response.data;
                        // Reverses the returned list in place, so server order [A, B, C] is
                        // displayed as [C, B, A].
                        Collections.reverse(data);
                        // `list` is never cleared. This appends without duplicates because data is
                        // added only on the way into the content state, and after that the retry
                        // listener is removed.
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the views bound by the `@BindView` fields above.
        return R.layout.activity_express_details;
    }
}
