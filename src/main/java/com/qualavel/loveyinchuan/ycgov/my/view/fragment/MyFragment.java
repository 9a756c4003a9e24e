/*
 * A "my" page fragment that shows the signed-in user's name and real-name status and sends each
 * tap to another screen. initView observes UserInfoLiveData and switches the header between a
 * logged-in and a logged-out state, hiding the fund row when there is no user. The matter,
 * appointment, complaint and praise rows share one gate: AuthorityUtil.checkAuthority("") must
 * pass, then a null or unauthorized user is sent to face identity verification, and otherwise a
 * browser screen opens at a fixed URL. The real-name row skips the checkAuthority step and only
 * shows a dialog once the user is authorized. The head tap opens enterprise data when
 * EntInfoLiveData holds a value and personal data otherwise.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.authority.AuthorityUtil;
import com.qualavel.loveyinchuan.base.BaseLazyFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.EntInfo;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.FaceUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

public class MyFragment extends BaseLazyFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_aut_state)
    TextView tvAutState;
    @BindView(R.id.rl_my_fund)
    RelativeLayout rlMyFund;

    private static final String TAG = "TAG";

    /**
     * Stores str under the "args" key of the argument bundle, so it survives fragment re-creation.
     */
    public static MyFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        MyFragment fragment = new MyFragment();
        bundle.putString("args", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    protected void initView() {
        //检测登录状态
        UserInfoLiveData.get().observe(this, userInfo -> {
            // The observer is bound to this fragment's lifecycle, so it runs again on every user
            // change while the fragment is active, including on logout when the value becomes
            // null.
            if (userInfo != null) {
                tvName.setText(userInfo.name);
                // Clears the login listener set in the logged-out branch; otherwise tapping the
                // user's own name would still open the login screen.
                tvName.setOnClickListener(null);
                tvAutState.setText(userInfo.authorized ? "已认证" : "未认证");
                // Authorized users get grey text and unauthorized users red, matching the "已认证"
                // and "未认证" labels above.
                tvAutState.setTextColor(
                        userInfo.authorized
                                ? getResources().getColor(R.color.color_999999)
                                : getResources().getColor(R.color.color_FF5252)
                );
                rlMyFund.setVisibility(View.VISIBLE);
            } else {
                tvName.setText("登录");
                // Only in the logged-out state does tapping the name lead to login.
                tvName.setOnClickListener(view -> Navigator.instance().intoLogin());
                tvAutState.setText("");
                // The fund row is hidden without a user, so intoMyFund can only be reached while
                // someone is logged in.
                rlMyFund.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.rl_my_fund)
    void intoMyFund() {
        //跳转至公积金详情界面
        Navigator.instance().intoYcFundDetail();
    }

    @OnClick(R.id.iv_head)
    void intoMyData() {
        // Reads the current snapshot instead of observing, so the choice reflects whatever
        // enterprise info is loaded at the moment of the tap.
        EntInfo entInfo = EntInfoLiveData.get().getValue();
        if (entInfo != null) {
            Navigator.instance().intoYcEntData();
        } else {
            Navigator.instance().intoPersonData();
        }
    }

    @OnClick({R.id.rl_my_matter,
            R.id.rl_my_appointment,
            R.id.rl_my_complain,
            R.id.rl_my_praise,
            R.id.rl_my_papers,
            R.id.rl_real_name
    })
    public void onViewClicked(View view) {
        // All six rows share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.rl_my_matter:
                //我的事项
                setMatter();
                break;
            case R.id.rl_my_appointment:
                //我的预约
                setAppointment();
                break;
            case R.id.rl_my_complain:
                //我的倾诉
                setComplain();
                break;
            case R.id.rl_my_praise:
                //我的点赞
                setPraise();
                break;
            case R.id.rl_my_papers:
                //我的证件
                intoPapers();
                break;
            case R.id.rl_real_name:
                //实名认证
                intoRealName();
                break;
            default:
                break;
        }
    }

    private void intoPapers() {
        Navigator.instance().intoPapers();
    }

    private void setPraise() {
        // When checkAuthority fails, the method returns without navigating or verifying.
        if (AuthorityUtil.checkAuthority("")) {
            UserInfo userInfo = UserInfoLiveData.get().getValue();
            // A missing user and an unauthorized user are treated alike: both go to face
            // verification before any personal list opens.
            if (userInfo == null || !userInfo.authorized) {
                intoFace();
            } else {
                Navigator.instance().intoBrowserMatter(
                        "我的点赞",
                        "https://portal.example:5000/loveyc-web/YC_citizensHall/views/interactive/consultingList.html?reportType=4&userId=");
            }
        }
    }

    /**
     * The praise and complaint URLs carry reportType values 4 and 2, matching PRAISE and COMPLAIN.
     */
    public static final int CONSULT = 1;
    public static final int COMPLAIN = 2;
    public static final int SUGGEST = 3;
    public static final int PRAISE = 4;

    private void setComplain() {
        if (AuthorityUtil.checkAuthority("")) {
            UserInfo userInfo = UserInfoLiveData.get().getValue();
            if (userInfo == null || !userInfo.authorized) {
                intoFace();
            } else {
                Navigator.instance().intoBrowserMatter(
                        "我的倾诉",
                        "https://portal.example:5000/loveyc-web/YC_citizensHall/views/interactive/consultingList.html?reportType=2&userId="
                );
            }
        }
    }

    private void setAppointment() {
        if (AuthorityUtil.checkAuthority("")) {
            UserInfo userInfo = UserInfoLiveData.get().getValue();
            if (userInfo == null || !userInfo.authorized) {
                intoFace();
            } else {
                Navigator.instance().intoBrowserMatter(
                        "我的预约",
                        "https://portal.example:5000/loveyc-web/YC_citizensHall/views/service/myReservation/Reservation_home.html?userId=");
            }
        }
    }

    private void setMatter() {
        if (AuthorityUtil.checkAuthority("")) {
            UserInfo userInfo = UserInfoLiveData.get().getValue();
            if (userInfo == null || !userInfo.authorized) {
                intoFace();
            } else {
                Navigator.instance().intoBrowserMatter(
                        "我的事项",
                        "https://portal.example:5000/loveyc-web/YC_citizensHall/views/service/runQuery/queryList.html?userId="
                );
            }
        }
    }

    /**
     * Unlike the other rows there is no checkAuthority gate here, so face verification starts even
     * with no logged-in user.
     */
    private void intoRealName() {
        UserInfo userInfo = UserInfoLiveData.get().getValue();
        if (userInfo == null || !userInfo.authorized) {
            intoFace();
        } else {
            // An already authorized user only sees this notice; the OK button just dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("温馨提示");
            builder.setMessage("您已经完成实名认证");
            builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Every unauthorized path in this class funnels through here.
     */
    private void intoFace() {
        FaceUtils.instance().identityVerify(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yc_my;
    }
}
