/*
 * Profile editing screen for nickname, email, signature, residence, gender, birthday and avatar.
 * Its fields are filled from UserInfoLiveData, which also supplies the baseline that edits are
 * compared against. The submit button starts grey and disabled. It is enabled by a text edit that
 * differs from the baseline, a gender choice, a date choice or a picked image. Submitting requires
 * a nickname and, if an email is entered, a matching email pattern. It then posts a form with an
 * optional compressed avatar, and on success notifies UserInfoLiveData and closes. The shared
 * ImagePicker is set to single cropped picks during initView and reset in onDestroy.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostFormBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.compresshelper.CompressHelper;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

@Route(path = "/my/data", extras = 1)
public class MyDataActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Request code for the image picker; onActivityResult accepts images only for this code.
     */
    private static final int CODE_PICK_IMAGE = 1024;
    @BindView(R.id.iv_user_tab)
    ImageView ivUserTab;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.et_residence)
    EditText etResidence;

    private UserInfo userInfo;
    /**
     * Value sent as "gender": 1 for 男, 0 for 女, and -1 when the stored gender is null.
     */
    private int genderIndex;
    /**
     * The avatar picked in this session; null means no new avatar, so commitData adds no file
     * part.
     */
    private File file = null;

    @Override
    protected void initView() {
        setTitle("我的资料 ", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("我的资料"));
        setRightView("提交", rightListener);
        // Submit stays grey and disabled until something changes.
        tv_right.setTextColor(getResources().getColor(R.color.color_C3C3C3));
        tv_right.setEnabled(false);
        // Runs on every emission while this screen is active. userInfo is assigned before the
        // setText calls, so the text watcher compares against the new values.
        UserInfoLiveData.get().observe(this, userInfo -> {
            if (userInfo != null) {
                MyDataActivity.this.userInfo = userInfo;
                etNickName.setText(userInfo.nickName);
                etResidence.setText(userInfo.residence);
                etEmail.setText(userInfo.email);
                etSignature.setText(userInfo.userSignature);
                // Maps the stored code to a label: "0" gives 女, "1" gives 男, and anything else,
                // including null, gives an empty label.
                tvGender.setText((userInfo.gender != null ? "0".equals(userInfo.gender) ? "女" : "1".equals(userInfo.gender) ? "男" : "" : ""));
                genderIndex = userInfo.gender == null ? -1 : Integer.parseInt(userInfo.gender);
                tvBirthday.setText(userInfo.birthday);
                GlideUtils.getInstance().loadUserHead(this, ivUserTab,userInfo.userAvatar);
            }
        });
        // ImagePicker is a shared singleton, so these single-pick crop settings apply to every
        // picker use until onDestroy changes them.
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setMultiMode(false);

        etNickName.addTextChangedListener(textWatcher);
        etSignature.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
        etResidence.addTextChangedListener(textWatcher);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sets crop off and multi-select on again when this screen is destroyed, so other screens
        // using the singleton get those settings.
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setMultiMode(true);

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only ever enables submit: typing text back to its original value leaves the button
        // enabled. Edits made before userInfo arrives are ignored.
        @Override
        public void afterTextChanged(Editable s) {
            if (userInfo == null) return;
            boolean isSameNick = etNickName.getText().toString().trim().equals(userInfo.nickName);
            boolean isSameSignature = etSignature.getText().toString().trim().equals(userInfo.userSignature);
            boolean isSameEmail = etEmail.getText().toString().trim().equals(userInfo.email);
            boolean isSameResidence = etResidence.getText().toString().trim().equals(userInfo.residence);
            // A difference in any one of the four trimmed fields is enough to enable submit.
            if (!isSameNick || !isSameSignature || !isSameEmail || !isSameResidence) {
                tv_right.setTextColor(getResources().getColor(R.color.text_active_primary));
                tv_right.setEnabled(true);
            }
        }
    };

    private View.OnClickListener rightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (etNickName.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请输入昵称");
                return;
            }
            // Email is optional and checked only when non-empty. Because find() is used rather
            // than matches(), the pattern only has to occur somewhere in the text.
            if (!TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
                Matcher matcher = pattern.matcher(etEmail.getText().toString().trim());
                if (!matcher.find()) {
                    ToastUtils.showToast("请输入正确的邮箱");
                    return;
                }
            }
            commitData();
        }
    };


    private void commitData() {
        // Every text value is trimmed. gender is sent as genderIndex, so "-1" when no gender is
        // set, and birthday is sent as the displayed text.
        PostFormBuilder postFormBuilder = OkHttpUtils.postForm()
                .url("https://api.service.example:5000/loveyc-web/app/updateUser")
                .addParams("userId", CommonUtils.getUserId() + "")
                .addParams("nickName", etNickName.getText().toString().trim())
                .addParams("birthday", tvBirthday.getText().toString().trim())
                .addParams("gender", genderIndex + "")
                .addParams("email", etEmail.getText().toString().trim())
                .addParams("userSignature", etSignature.getText().toString().trim())
                .addParams("residence", etResidence.getText().toString().trim());
        // Uploads the copy returned by CompressHelper, under the part name "file" and that copy's
        // file name.
        if (file != null) {
            File newFile = CompressHelper.getDefault(this).compressToFile(file);
            postFormBuilder.addFile("file", newFile.getName(), newFile);
        }
        postFormBuilder
                .build()
                .execute(new CommonResponseCallback<Result>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // showLoading and dismissLoading are paired through onBefore and onAfter
                        // for the whole request.
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(Result result, int id) {
                        super.onResponse(result, id);
                        if (result.success()) {
                            // Notifies observers so they refresh the user data, then closes this
                            // screen and confirms with a toast.
                            UserInfoLiveData.get().notifyUserInfoChanged();
                            onBackPressed();
                            ToastUtils.showToast("修改成功");
                        } else {
                            ToastUtils.showToast("修改失败");
                        }
                    }
                });
    }


    @OnClick({R.id.iv_user_tab, R.id.tv_gender, R.id.tv_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_tab:
                setTab();
                break;
            case R.id.tv_gender:
                setGenderIndex();
                break;
            case R.id.tv_birthday:
                setDate();
                break;
        }
    }

    private void setGenderIndex() {
        final String[] gender = {"男", "女"};
        // Choosing either item enables submit, even if it matches the current gender.
        new AlertDialog.Builder(this).setItems(gender, (dialog, which) -> {
            tvGender.setText(gender[which]);
            // item 0 is male ("1"), item 1 is female ("0")
            genderIndex = which == 0 ? 1 : 0;
            tv_right.setTextColor(getResources().getColor(R.color.text_active_primary));
            tv_right.setEnabled(true);
        }).show();
    }

    private void setDate() {
        //解析
        String birthday = tvBirthday.getText().toString().trim();
        int year;
        int month;
        int day;
        // Falls back to today when no birthday is shown. Otherwise it parses the "year-month-day"
        // text that onDateSet writes: "1990-3-7" gives year 1990, month 2 (zero-based) and day 7.
        if (TextUtils.isEmpty(birthday) || !birthday.contains("-")) {
            Calendar calendar = Calendar.getInstance();
             year = calendar.get(Calendar.YEAR);
             month = calendar.get(Calendar.MONTH);
             day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            String[] split = birthday.split("-");
            year = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]) - 1;
            day =Integer.valueOf(split[2]);
        }
        // The activity is passed inside MyOnDateSetListener, which holds it only weakly.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new MyOnDateSetListener(this), year, month, day);
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1. There is no zero padding, so 7 March
        // 1990 becomes "1990-3-7", the form setDate parses back.
        tvBirthday.setText(year + "-" + (month + 1) + "-" + day);
        tv_right.setTextColor(getResources().getColor(R.color.text_active_primary));
        tv_right.setEnabled(true);
    }

    /**
     * 设置图像
     */
    private void setTab() {
        // Both options open ImageGridActivity limited to one cropped image; the "TAKE" extra is
        // set only for the camera option.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("请选择")
                .setItems(new String[]{"拍照", "相册"}, (dialog, which) -> {
                    //设置选中上限
                    ImagePicker.getInstance().setSelectLimit(1);
                    ImagePicker.getInstance().setCrop(true);
                    Intent intent = new Intent(MyDataActivity.this, ImageGridActivity.class);
                    if (which == 0) {
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, CODE_PICK_IMAGE);
                    } else {
                        startActivityForResult(intent, CODE_PICK_IMAGE);
                    }
                })
                .create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the picker's RESULT_CODE_ITEMS with this screen's request code. It previews
        // the first item's path and keeps it as the file to upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == CODE_PICK_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String url = images.get(0).path;
                GlideUtils.getInstance().loadHead(this, ivUserTab, url);
                file = new File(url);
                tv_right.setTextColor(getResources().getColor(R.color.text_active_primary));
                tv_right.setEnabled(true);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_message;
    }

    /**
     * Forwards onDateSet to a weakly held listener; if that listener has been collected, the
     * callback is dropped.
     */
    private static class MyOnDateSetListener implements DatePickerDialog.OnDateSetListener {

        private WeakReference<DatePickerDialog.OnDateSetListener> listener;

        MyOnDateSetListener(DatePickerDialog.OnDateSetListener l) {
            listener = new WeakReference<>(l);
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            if (listener != null && listener.get() != null)
                listener.get().onDateSet(datePicker, year, month, day);
        }
    }
}
