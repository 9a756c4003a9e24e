/*
 * Shows the signed-in user's move-car QR code alongside their nickname and avatar. The static
 * startActivity puts the code string in the intent under "qrCodeStr". initView reads it back under
 * the same key, so both keys must stay equal. It then draws the string as a 400×400 px bitmap with
 * the app logo in the middle and fills the name and avatar from the user-info live data. Taps on
 * the back arrow, the complete button and the QR image are routed to one click handler.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class GetMoveCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_QR)
    ImageView ivQR;
    @BindView(R.id.iv_head_portrai)
    ImageView ivHeadPortrai;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Read from the intent in initView and kept so that a tap on the QR image can pass the same
     * string to the details screen.
     */
    private String qrCodeStr;

    /**
     * Entry point for callers; the extra key written here is the one initView reads.
     */
    public static void startActivity(Activity activity, String qrCodeStr) {
        Intent intent = new Intent(activity, GetMoveCodeActivity.class);
        intent.putExtra("qrCodeStr", qrCodeStr);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_move_code;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的挪车码");
        qrCodeStr = getIntent().getStringExtra("qrCodeStr");
        //参数分别为内容  宽(px)   高(px)，中间的 logo
        Bitmap bitmap = CodeUtils.createImage(qrCodeStr, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        //设置 imageview 图片
        ivQR.setImageBitmap(bitmap);
        // Observing with this activity as owner ties updates to its lifecycle; a null user info
        // leaves the name and avatar views unchanged.
        UserInfoLiveData.get().observe(this, userInfo -> {
            if (userInfo != null) {
                tvUserName.setText(userInfo.nickName);
                GlideUtils.getInstance().loadHead(this, ivHeadPortrai, userInfo.userAvatar);
            }
        });
    }

    /**
     * One handler serves all three views, which are told apart by their view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_complete,R.id.iv_QR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                Navigator.instance().intoHomeMoveCar();
                // Finishing after navigating keeps this screen from coming back when the user
                // presses back on the move-car screen.
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_QR:
                // The activity stays open here, so returning from the details screen lands back on
                // this code.
                Navigator.instance().intoQRDetails(qrCodeStr);
                break;
        }
    }

}
