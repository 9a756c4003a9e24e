/*
 * Displays one of the user's move-car codes and lets the user delete it. After ARouter injects the
 * extras, qrCodeStr is used twice: it is parsed as JSON for the plate number and encoded as the QR
 * image. A non-zero id enables deletion. Delete asks for confirmation, posts the id to the server
 * and closes the screen. Tapping the image opens a details screen with the same string.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.home.model.QRCodeStrInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/my_qr", extras = 1)
public class MyQRActivity extends BaseActivity {
    @BindView(R.id.iv_QR)
    ImageView ivQR;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.iv_head_portrai)
    ImageView ivHeadPortrai;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * These three fields stay unset until inject runs at the start of initView.
     */
    @Autowired
    String qrCodeStr;
    @Autowired
    String phone;
    @Autowired
    int id;
    /**
     * Holds the generated QR image that ivQR displays.
     */
    private Bitmap mBitmap = null;
    @Override
    protected void initView() {
        // Injection has to come first, because every later step reads qrCodeStr, phone or id.
        ARouter.getInstance().inject(this);
        // The same text that gets encoded into the QR image is also read as JSON to get the plate
        // number.
        QRCodeStrInfo qrCodeStrInfo = JSON.parseObject(qrCodeStr,QRCodeStrInfo.class);
        setTitle("扫码挪车",true);
        // Renders a 400×400 QR code of the raw string with the app logo laid over it.
        mBitmap = CodeUtils.createImage(qrCodeStr, 400, 400,
                BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        ivQR.setImageBitmap(mBitmap);
        // A null or empty phone shows blank; any other number is masked by HideMobile before
        // display.
        tvPhoneNumber.setText(TextUtils.isEmpty(phone)?"":CommonUtils.HideMobile(phone));
        tvPlateNumber.setText(qrCodeStrInfo.getPlateNumber() ==null?"":qrCodeStrInfo.getPlateNumber());
        // An id of 0 hides the delete button, so no delete request can be sent with id 0.
        ivDelete.setVisibility(id==0?View.GONE:View.VISIBLE);
        // Unlike MoveCarActivity, a null user leaves the name and avatar as the layout defines
        // them.
        UserInfoLiveData.get().observe(this, (UserInfo userInfo) -> {
            if (userInfo != null) {
                tvUserName.setText(userInfo.nickName);
                GlideUtils.getInstance().loadUserHead(MyQRActivity.this, ivHeadPortrai, userInfo.userAvatar);
            }
        });
    }

    @OnClick({R.id.iv_delete, R.id.iv_QR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                DeleteQR();
                break;
            case R.id.iv_QR:
                Navigator.instance().intoQRDetails(qrCodeStr);
                break;
        }
    }

    private TextView getCustomView(){
        TextView tvMessage = (TextView) getLayoutInflater().inflate(R.layout.dialog_message,null).findViewById(R.id.tv_message);
        // dialog_message is shared with MyInfoDialog: the message view leaves its layout to become the dialog's view
        ((android.view.ViewGroup) tvMessage.getParent()).removeView(tvMessage);
        tvMessage.setText("删除后您申请的挪车码将不能使用");
        return tvMessage;
    }

    /**
     * Only the positive button sends the delete request; the negative button has no listener and
     * just dismisses the dialog.
     */
    private void DeleteQR() {
        new AlertDialog.Builder(this)
                .setTitle("确认要删除该挪车码？")
                .setView(getCustomView())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> params = new HashMap<>();
                        // The id is sent as an int inside the content map.
                        params.put("id",id);
                        OkHttpUtils.postString().url("https://app-server.example:5000/loveyc-web/app/delCarQRCode").content(params).build().execute(new ResponseCallback<BaseInfo>() {
                            @Override
                            public void onResponse(BaseInfo response, int request) {
                                // When the server responds, the callback shows the deleted toast
                                // and closes the screen.
                                ToastUtils.showToast(MyQRActivity.this,"已经删除挪车码");
                                MyQRActivity.this.finish();
                            }
                        });
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr;
    }
}
