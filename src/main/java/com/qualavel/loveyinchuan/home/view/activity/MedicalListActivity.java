/*
 * Lists the signed-in user's medical visits and moves a MultiStateView between loading, error,
 * empty and content states. initView records an access for the screen, attaches a retry listener
 * to the state view and an adapter over an empty list, then calls loadData. loadData posts the
 * user id only when that id is above zero and the network reports connected. Its callback switches
 * the state view and passes the returned records to the adapter. Tapping the state view in the
 * error or empty state retries the load, and the first tap in the content state removes the
 * listener.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.MedicalListAdapter;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.MedicalInfo;
import com.qualavel.loveyinchuan.utils.NetUtil;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

//就医信息列表页面
@Route(path = "/home/meidcal_list", extras = 2)
public class MedicalListActivity extends BaseActivity {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MedicalListAdapter adapter;
    /**
     * onBefore checks whether this list is empty to decide whether to switch to the loading state.
     */
    private List<MedicalInfo> list = new ArrayList<MedicalInfo>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_list;
    }

    @Override
    protected void initView() {
        setTitle("就医信息", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("就医信息"));
        // The listener turns taps on the error or empty view into retries.
        multiStateView.setOnClickListener(msvListener);
        adapter = new MedicalListAdapter(this, list);
        recycler.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        int userID = UserStateLiveData.get().getUserID();
        // With no signed-in user nothing is requested and the state view is not changed.
        if (userID <= 0) {
            return;
        }

        // When offline, loadData does nothing; the retry listener also checks the network before
        // calling it.
        if(NetUtil.getState().connecting){
            OkHttpUtils
                    .postString()
                    .url("https://server.example:5000/loveyc-web/app/medicalQuery")
                    .addParams("userId",String.valueOf(userID))
                    .build()
                    .execute(new CommonResponseCallback<Result<List<MedicalInfo>>>() {
                        @Override
                        public void onBefore(Request request, int id) {
                            // Loading is shown only while the list is empty, so items already
                            // listed stay visible during a reload.
                            if (list.isEmpty()) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            super.onAfter(id);
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            dismissDialog();
                            // Transport failures here and unsuccessful results in onResponse both
                            // end in the error state, which the retry listener responds to.
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }

                        @Override
                        public void onResponse(Result<List<MedicalInfo>> response, int id) {
                            super.onResponse(response, id);
                            if(!response.success()){
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                return;
                            }

                            // An empty result is kept apart from a failure, so the empty view
                            // shows rather than the error view.
                            if (response.data.isEmpty()) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            } else {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                adapter.setData(response.data);
                            }
                        }
                    });
        }
    }

    //点击事件监听
    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps during a load are ignored, so a second request does not start.
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) return;
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                // The first tap in the content state removes this listener, so the list area can
                // no longer trigger reloads.
                multiStateView.setOnClickListener(null);
                return;
            }
            if (UserStateLiveData.get().getUserID() <= 0 || !NetUtil.getState().connecting) return;
            // Set here before loadData so the loading view shows even when onBefore skips it
            // because list is not empty.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
