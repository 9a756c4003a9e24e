/*
 * Shows the signed-in user's driving-licence details. initView fills the name and avatar from the
 * cached user info, then posts the user id to a licence endpoint. The callback switches a
 * MultiStateView between error and content and copies the returned fields into text views. Taps on
 * the state view act as a retry while it is neither loading nor showing content.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.home.model.DriverBean;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.kennyc.view.MultiStateView;

import okhttp3.Call;

@Route(path = "/home/driver_points",extras = 2)
public class DriverPointsActivity extends BaseActivity {

    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCleanDate)
    TextView tvCleanDate;
    @BindView(R.id.tvTimeLimit)
    TextView tvTimeLimit;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvMoreDate)
    TextView tvMoreDate;
    @BindView(R.id.tvDriverState)
    TextView tvDriverState;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_points;
    }

    @Override
    protected void initView() {
        setTitle("驾驶证信息",true);
        // With no cached user, the name and avatar stay empty but the request still goes out,
        // because it takes the id from CommonUtils rather than from userInfo.
        UserInfo userInfo = UserInfoLiveData.get().getValue();
        if (userInfo != null){
            tvName.setText(userInfo.nickName);
            GlideUtils.getInstance().loadHead(this,ivHead, userInfo.userAvatar);
        }
        // Retry handler: a tap during loading is ignored, and a tap once content is shown removes
        // this listener for good. Any other state, such as error after a failed load, switches to
        // loading and requests again.
        multiStateView.setOnClickListener(view -> {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING){
                return;
            }
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT){
                multiStateView.setOnClickListener(null);
                return;
            }
            //加载中
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        });
        // The first load does not set the loading state itself, so the view starts in whatever
        // state the layout gives it.
        loadData();
    }

    private void loadData() {
        OkHttpUtils
                .postString()
                .url("https://api.example:5000/loveyc-web/app/getDriverLicence")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new CommonResponseCallback<Result<DriverBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network failure leaves the error state showing, which is the state in
                        // which a tap triggers a new request.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<DriverBean> response, int id) {
                        super.onResponse(response, id);
                        // A reply the server marks as unsuccessful is treated like a network
                        // error, and no message is shown.
                        if (!response.success()){
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        // Nine licence fields are copied in one pass, and each goes through
                        // CommonUtils.getValue with a null second argument before it reaches its
                        // text view.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        tvNumber.setText(CommonUtils.getValue(response.data.SFZMHM,null));
                        tvPoints.setText(CommonUtils.getValue(response.data.LJJF,null));
                        tvType.setText(CommonUtils.getValue(response.data.ZJCX,null));
                        tvCleanDate.setText(CommonUtils.getValue(response.data.QFRQ,null));
                        tvTimeLimit.setText(CommonUtils.getValue(response.data.JZQX,null));
                        tvStartTime.setText(CommonUtils.getValue(response.data.YXQS,null));
                        tvEndTime.setText(CommonUtils.getValue(response.data.YXQZ,null));
                        tvMoreDate.setText(CommonUtils.getValue(response.data.CFRQ,null));
                        tvDriverState.setText(CommonUtils.getValue(response.data.ZT,null));
                    }
                });

    }
}
