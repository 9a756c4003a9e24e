/*
 * Shows the user's points page: the point total, the status of three tasks (profile data, identity
 * check, invite), the sign-in streak and a row of five sign-in cells. The user-info observer
 * copies values into fields and calls setData to redraw the texts. loadInviteMsg asks the server
 * whether the invite task is done. Tapping an unfinished task opens its screen. Tapping the invite
 * task opens a share sheet whose link carries the user's phone number.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.my.model.SignInInfo;
import com.qualavel.loveyinchuan.my.model.inviteRegistInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.FaceUtils;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(extras = 1, path = "/my/integral")
public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_setting_data)
    TextView tvSettingData;
    @BindView(R.id.tv_setting_identity)
    TextView tvSettingIdentity;
    @BindView(R.id.tv_invite_register)
    TextView tvInviteRegister;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_continuous_sign_in)
    TextView tvContinuousSignIn;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_today_sign_in)
    TextView tvTodaySignIn;

    /**
     * points, isCptData, authorized, userSignDays and userSignFlag are copied from the latest user
     * info by the observer in initView and read by setData and the adapter.
     */
    private int points;
    private boolean isCptData;
    private boolean authorized;

    private int userSignDays;
    private boolean userSignFlag;

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initView() {

        tvTitle.setText("我的积分");

        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("我的积分"));

        //用户信息
        UserInfoLiveData.get().observe(this, info -> {
            if (info != null) {
                userSignDays = info.userSignDays;
                userSignFlag = info.userSignFlag;
                authorized = info.authorized;
                points = info.points;
                // Profile data counts as done only when all six fields are non-null. An empty
                // string still counts as filled.
                isCptData = info.userAvatar != null
                        && info.userSignature != null
                        && info.gender != null
                        && info.email != null
                        && info.birthday != null
                        && info.residence != null;
                setData();
            }
        });

        loadInviteMsg();

        // The adapter reads userSignDays when each cell is bound, so cells show whatever value the
        // field holds at that moment.
        recycler.setAdapter(new MyAdapter());
    }

    private void loadInviteMsg() {
        // The user id goes as a string form parameter. On failure or an unsuccessful result, the
        // invite text keeps its layout value.
        OkHttpUtils.postString().url("https://app-server.example:5000/loveyc-web/app/checkUserTask")
                .addParams("userID", String.valueOf(CommonUtils.getUserId()))
                .build().execute(new ResponseCallback<Result<inviteRegistInfo>>(){

            @Override
            public void onResponse(Result<inviteRegistInfo> response, int id) {
                if (response.success()) {
                    boolean isInviteRegist = response.data.isInviteRegist();
                    tvInviteRegister.setText(isInviteRegist ? "已完成" : "去完成");
                }
            }
        });
    }

    private void setData() {
        tvIntegral.setText(String.valueOf(points));
        tvSettingData.setText(isCptData ? "已完成" : "去完成");
        tvSettingData.setBackground(isCptData ? getResources().getDrawable(R.drawable.text_gray_rim_bg) : getResources().getDrawable(R.drawable.text_blue_rim_bg));
        tvSettingData.setTextColor(isCptData ? getResources().getColor(R.color.color_BEBEBE) : getResources().getColor(R.color.color_6AA3FC));
        // A finished task gets no click listener, so tapping it does nothing. The identity task
        // below follows the same rule.
        tvSettingData.setOnClickListener(isCptData ? null : dataListener);

        tvSettingIdentity.setText(authorized ? "已完成" : "去完成");
        tvSettingIdentity.setBackground(authorized ? getResources().getDrawable(R.drawable.text_gray_rim_bg) : getResources().getDrawable(R.drawable.text_blue_rim_bg));
        tvSettingIdentity.setTextColor(authorized ? getResources().getColor(R.color.color_BEBEBE) : getResources().getColor(R.color.color_6AA3FC));
        tvSettingIdentity.setOnClickListener(authorized ? null : identityListener);

        // The span runs from index 4, just after the four-character prefix, to length − 1, so only
        // the number is coloured. For 12 days, "连续签到12天" has length 7 and span [4, 6) covers "12".
        SpannableString spannableString = new SpannableString("连续签到" + userSignDays + "天");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#6AA3FC"));
        spannableString.setSpan(colorSpan, 4, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Caps the field itself at 5, so cells bound later light at most five. The streak text
        // above already holds the uncapped count. The next user-info update restores the real
        // value. Eight days gives "+5".
        int jfi = 5;
        if (userSignDays > jfi) {
            userSignDays = jfi;
        }
        SpannableString spannableString2 = new SpannableString("今日已签到+" + userSignDays + "!");
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#6AA3FC"));
        // Index 5 is the "+" after the five-character prefix, so "+N" is coloured and the trailing
        // "!" is not.
        spannableString2.setSpan(colorSpan2, 5, spannableString2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTodaySignIn.setText(!userSignFlag ? "今日未签到！" : spannableString2);
        tvContinuousSignIn.setText(spannableString);

        // The invite task stays clickable whatever its status, unlike the two tasks above.
        tvInviteRegister.setOnClickListener(shareListener);
    }

    private View.OnClickListener dataListener = view -> Navigator.instance().intoMyData();
    private View.OnClickListener identityListener = view -> FaceUtils.instance().identityVerify(MyIntegralActivity.this);
    private View.OnClickListener shareListener = view -> showShare();

    /**
     * A new list of five unsigned entries is built on every call, so the adapter always reports
     * five items and marks state on fresh objects.
     */
    private List<SignInInfo> getData() {
        List<SignInInfo> data = new ArrayList<>();
        data.add(new SignInInfo(false));
        data.add(new SignInInfo(false));
        data.add(new SignInInfo(false));
        data.add(new SignInInfo(false));
        data.add(new SignInInfo(false));

        return data;
    }

    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyViewHolder(View.inflate(MyIntegralActivity.this, R.layout.item_signin, null));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            SignInInfo info = getData().get(i);
            // Marks the first userSignDays cells as signed. With userSignDays = 3, cells 0 to 2
            // turn blue with a tick and cells 3 and 4 stay grey.
            if (i <= userSignDays - 1) {
                info.setSignIn(true);
            }
            myViewHolder.rl_bg.setBackground(info.isSignIn ? getResources().getDrawable(R.drawable.text_blue_radius4_bg) : getResources().getDrawable(R.drawable.text_gray_radius4_bg));
            // Cell i reads "+(i+1)" and "(i+1)天", so the cells run from +1/1天 to +5/5天.
            myViewHolder.tv_plus.setText("+" + (i + 1));
            myViewHolder.tv_plus.setTextColor(info.isSignIn ? getResources().getColor(R.color.color_FFFFFF) : getResources().getColor(R.color.color_746E6E));
            myViewHolder.iv_tick.setImageResource(info.isSignIn ? R.mipmap.tick : R.mipmap.integral);
            myViewHolder.tv_days.setText((i + 1) + "天");
        }

        @Override
        public int getItemCount() {
            return getData().size();
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_bg;
        private TextView tv_plus;
        private ImageView iv_tick;
        private TextView tv_days;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_bg = itemView.findViewById(R.id.rl_bg);
            tv_plus = itemView.findViewById(R.id.tv_plus);
            iv_tick = itemView.findViewById(R.id.iv_tick);
            tv_days = itemView.findViewById(R.id.tv_days);
        }
    }

    /**
     * Bound by id for the back button, rule, detail and mall entries. Any other id does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_integral_rule, R.id.tv_integral_detail, R.id.tv_integral_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_integral_rule:
                Navigator.instance().intoIntegralRule();
                break;
            case R.id.tv_integral_detail:
                Navigator.instance().intoIntegralDetail();
                break;
            case R.id.tv_integral_mall:
                intoMall();
                break;
        }
    }

    private void intoMall() {
        // The mall entry only shows a notice.
        ToastUtils.showToast("该功能暂未上线，敬请期待！");
    }

    private void showShare() {
        // Builds the share sheet on each tap, and content is set per platform in the callback
        // below. A platform not named there gets no content from this method.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            if("SinaWeibo".equals(platform.getName())) {
                // SinaWeibo gets the invite link inside the text, while Wechat and QQ get it as a
                // separate URL or title URL.
                paramsToShare.setText("邀请注册 http://invite-portal.example:28181/CityPortal-web/view/invite/welcome.html?phone=" + PreferenceUtils.getInstance().getUserPhone());
            }

            if("Wechat".equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);//网页类型
                paramsToShare.setTitle("邀请注册");//标题
                paramsToShare.setText("注册送积分");//内容
                paramsToShare.setUrl("http://invite-portal.example:28181/CityPortal-web/view/invite/welcome.html?phone=" + PreferenceUtils.getInstance().getUserPhone());//链接
            }
            if("QQ".equals(platform.getName())) {
                paramsToShare.setTitle("邀请注册");
                paramsToShare.setText("注册送积分");
                paramsToShare.setTitleUrl("http://invite-portal.example:28181/CityPortal-web/view/invite/welcome.html?phone=" + PreferenceUtils.getInstance().getUserPhone());
            }
        });

        // Each outcome of the share shows its own short toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(MyIntegralActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(MyIntegralActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(MyIntegralActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        // 启动分享GUI
        oks.show(MyIntegralActivity.this);
    }
}
