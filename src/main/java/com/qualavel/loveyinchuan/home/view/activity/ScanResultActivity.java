/*
 * Lets a user who scanned a car's move-request code reach the owner in one of three ways: push a
 * notification, send a text message, or get a temporary relay number and open the dialer. initView
 * asks for permissions, reads the plate number and owner id from the intent, starts watching
 * location updates and loads today's remaining call and message counts. Those counts are reloaded
 * on every resume and after each successful request. The location fields are written only by the
 * observer and read by pushMsg, which will not send until a first update has arrived. Server
 * replies are handled according to their numeric codes.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import androidx.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.home.model.ResidualTimeInfo;
import com.qualavel.loveyinchuan.home.model.VirtualPhoneInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.location.LocationLiveData;
import com.qualavel.loveyinchuan.utils.location.MyLocation;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 1、推送车主消息
 * 2、给车主打电话
 */
public class ScanResultActivity extends BaseActivity {

    /**
     * The plate number and owner id come from the launch intent and are sent with every call and
     * message request.
     */
    private String plateNumber;
    private String userId;
    @BindView(R.id.tv_residual_time)
    TextView tvResidualTime;
    /**
     * These are updated by the location observer and stay 0.0 until the first update, which is why
     * pushMsg checks cityLocation instead.
     */
    private double longitude;
    private double latitude;
    private String cityLocation;

    /**
     * The qrCode argument is stored under the "userId" extra, and initView reads it back into
     * userId, so the scanned code value is what the server receives as the owner id.
     */
    public static void startActivity(Activity activity, String plateNumber, String qrCode) {
        Intent intent = new Intent(activity, ScanResultActivity.class);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("userId", qrCode);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        getPersimmions();
        setTitle("扫码挪车", true);
        plateNumber = getIntent().getStringExtra("plateNumber");
        userId = getIntent().getStringExtra("userId");
        // 监听定位数据
        LocationLiveData.get().observe(ScanResultActivity.this, new Observer<MyLocation>() {
            @Override
            public void onChanged(@Nullable MyLocation myLocation) {
                longitude = myLocation.longitude;
                latitude = myLocation.latitude;
                cityLocation = myLocation.address.address;
            }
        });
        loadResidualTimes();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts when the user returns to the screen, for example from the dialer.
        loadResidualTimes();
    }

    /**
     * 查询打电话剩余次数、发短信剩余次数
     */
    private void loadResidualTimes() {
        // Posts the current user's id. Only a successful reply that carries data updates the text;
        // an error or any other reply leaves the old text in place.
        OkHttpUtils
                .postString()
                .url("https://service.example:5000/loveyc-web/app/queryResidualTimes")
                .addParams("currentUserId",String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new CommonResponseCallback<Result<ResidualTimeInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Result<ResidualTimeInfo> response, int id) {
                        super.onResponse(response, id);
                        if (response.success() && response.data != null) {
                            int msgResidualTimes = response.data.msgResidualTimes;
                            int phoneResidualTimes = response.data.phoneResidualTimes;
                            // The text before the call count is ten characters long, so the call
                            // count always starts at index 10, and the fixed offsets below assume
                            // each count has one or two digits. With 3 calls and 5 messages the
                            // text is 35 characters long; the first span runs from 10 to 13 and
                            // the second from 24 to 27, each colouring the count, the following
                            // "次" and the space.
                            SpannableString sp = new SpannableString("温馨提示：您今日还有" + phoneResidualTimes
                                    + "次 打电话的次数!今日还有" + msgResidualTimes + "次 发送短信的次数!");
                            // The first span's end is measured back from the end of the string, so
                            // it must subtract one more when the message count has two digits.
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#55D0FF")), 10,
                                    msgResidualTimes>=10?sp.length() - 23:sp.length()-22,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The second span's start moves right by one when the call count has
                            // two digits.
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#55D0FF")), phoneResidualTimes>=10?25:24,
                                    sp.length()-8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvResidualTime.setText(sp);
                        }
                    }

                });
    }

    /**
     * permissionInfo holds text notes appended by getPersimmions, and SDK_PERMISSION_REQUEST tags
     * the permission request.
     */
    private String permissionInfo;
    private final int SDK_PERMISSION_REQUEST = 127;

    private void getPersimmions() {
        // Runtime permission requests exist only from API 23, so older versions skip this whole
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /*** Android 6.0 以上需要动态申请的权限, 6.0 以下的不用管*/
            //定位权限
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            //存取权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo +=
                        "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            //读写手机信息权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo +=
                        "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // All missing permissions are requested in one dialog, and nothing is requested when
            // the list is empty.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        SDK_PERMISSION_REQUEST);
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Returns true, without queueing, when the permission is already granted or when a
        // rationale should be shown. Only a denied permission with no rationale is added to the
        // list, and then the method returns false.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    /**
     * Taps on the three views arrive here through the binding and are told apart by view id.
     */
    @OnClick({R.id.rl_phone, R.id.tv_push, R.id.tv_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                // The dialog asks the user to confirm that their account number matches this
                // phone; only the positive button goes on to request the relay number.
                new AlertDialog.Builder(this)
                        .setTitle("请确认您的账号与本机号码一致，否则无法联系到车主")
                        .setPositiveButton("继续联系", (DialogInterface di, int i) -> {
                            virtualPhone();
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_push:
                // "1" asks for an in-app push and "0" for a text message; pushMsg uses the same
                // values to choose its toast texts.
                pushMsg("1");
                break;
            case R.id.tv_sms:
                pushMsg("0");
                break;
            default:
                break;
        }
    }

    /**
     * 获取虚拟号码
     */
    private void virtualPhone() {
        // Sends the current user, the plate number and the owner id. Code 1002 means no owner
        // number was found. Code 0 returns the relay number and how many minutes it stays valid.
        // Any other code shows the server's message.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("currentUserId", String.valueOf(CommonUtils.getUserId()));
        hashMap.put("plateNumber", plateNumber);
        hashMap.put("userId", userId);
        OkHttpUtils
                .postString()
                .url("https://service.example:5000/loveyc-web/app/queryMovingCarVirtualNumber")
                .content(hashMap)
                .build()
                .execute(new ResponseCallback<VirtualPhoneInfo>() {
                    @Override
                    public void onResponse(VirtualPhoneInfo response, int id) {
                        if (response.getCode() == 1002) {
                            ToastUtils.showToast("未查询到车主号码，挪车码可能已经被删除");
                        } else if (response.getCode() == 0) {
                            VirtualPhoneInfo.DataBean data = response.getData();
                            int bindTime = data.getBindTime();
                            String virtualMobile = data.getVirtualMobile();
                            // Opens the dialer with the number filled in rather than placing the
                            // call, and the counts are then reloaded because one call has been
                            // used.
                            call(virtualMobile);
                            ToastUtils.showToast(ScanResultActivity.this, "请在" + bindTime + "分钟内拨打，否则号码失效");
                            loadResidualTimes();
                        } else {
                            ToastUtils.showToast(ScanResultActivity.this, response.getMsg());
                        }
                    }
                });
    }

    private void pushMsg(String type) {
        // Without a known address the request is not sent at all, so nothing is posted until the
        // location observer has delivered an update.
        if (cityLocation == null) {
            ToastUtils.showToast(this, "获取位置信息失败");
            return;
        }
        // The progress dialog is dismissed in both onError and onResponse, so it closes whether
        // the request fails or returns.
        showDialog(ScanResultActivity.this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("plateNumber", plateNumber);
        hashMap.put("longitude", longitude + "");
        hashMap.put("msgType", type);
        hashMap.put("currentUserId", String.valueOf(CommonUtils.getUserId()));
        hashMap.put("location", cityLocation);
        hashMap.put("latitude", latitude + "");
        OkHttpUtils
                .postString()
                .url("https://service.example:5000/loveyc-web/app/sendMovingCarMsg")
                .content(hashMap)
                .build()
                .execute(new ResponseCallback<BaseInfo>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        dismissDialog();
                        // Code 1001 means the daily scan limit has been exceeded, 1002 that the
                        // owner was not found, and 0 success; any other code shows a failure toast
                        // worded by message type.
                        if (response.getCode() == 1001) {
                            ToastUtils.showToast("扫码挪车次数超过限制");
                        } else if (response.getCode() == 1002) {
                            ToastUtils.showToast("未查询到车主号码，该挪车码可能已经被删除");
                        } else if (response.getCode() == 0) {
                            if ("0".equals(type)) {
                                ToastUtils.showToast(ScanResultActivity.this, "发送成功");
                            } else {
                                ToastUtils.showToast(ScanResultActivity.this, "推送成功");
                            }
                            loadResidualTimes();
                        } else {
                            if ("0".equals(type)) {
                                ToastUtils.showToast(ScanResultActivity.this, "发送失败");
                            } else {
                                ToastUtils.showToast(ScanResultActivity.this, "推送失败，请通过电话或者短信的方式联系车主");
                            }
                        }
                    }
                });
    }

    private void call(String phone) {
        try {
            // If no app can handle the dial intent, the exception is caught and only printed, and
            // the user is not told.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }


    }
}
