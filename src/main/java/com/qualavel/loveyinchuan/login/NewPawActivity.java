/*
 * Lets a user set a new password once an earlier step has supplied a phone number and a
 * verification code through ARouter injection. initView must call inject before confirm reads
 * phone and code. The confirm button checks both fields, hashes the trimmed new password with
 * Md5Util, and posts phone, code and hash; the server's result code picks the toast and, on zero,
 * closes the screen. Two eye icons each switch one field between hidden and visible text, each
 * with its own flag.
 */
package com.qualavel.loveyinchuan.login;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.utils.Md5Util;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

@Route(path = "/app/new_pwd")
public class NewPawActivity extends BaseActivity {


    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.iv_new_eye)
    ImageView ivNewEye;
    @BindView(R.id.iv_confirm_eye)
    ImageView ivConfirmEye;
    /**
     * Filled by ARouter.inject in initView from the route extras; until then it is null, and it is
     * sent to the reset request unchanged, as is code below.
     */
    @Autowired
    String phone;
    @Autowired
    String code;
    /**
     * True while the new-password field shows its text; confiemFlag does the same for the confirm
     * field, and each flips on every tap so the next tap takes the other branch.
     */
    private boolean eyeFlag = false;
    private boolean confiemFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_pwa;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        setTitle("找回密码", true);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        confirm();
    }


    private void confirm() {
        // Only the new field is tested for emptiness; a blank confirm field then fails the
        // equality test below. Both sides are trimmed first, so " abc " and "abc" count as equal.
        if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast("请输入新密码！");
        } else if (!etConfirmPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast("两次密码输入不一致，请重新输入！");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", code);
            // The same trimmed text that was just compared is hashed, so params carries only the
            // hash, never the typed password.
            params.put("newPassword", Md5Util.encrypt(etNewPwd.getText().toString().trim()));
            OkHttpUtils
                    .postString()
                    .url("https://server.example:5000/loveyc-web/app/resetPassword")
                    .content(params)
                    .build()
                    .execute(new ResponseCallback<BaseInfo>() {
                        @Override
                        public void onResponse(BaseInfo info, int id) {
                            // Codes 111 and 0 get fixed messages and any other code shows the
                            // server's msg; only code 0 closes the screen.
                            if (info.getCode() == 111) {
                                ToastUtils.showToast("该用户不存在");
                            } else if (info.getCode() == 0) {
                                finish();
                                ToastUtils.showToast("修改成功");
                            }else {
                                ToastUtils.showToast(info.getMsg());
                            }

                        }
                    });
        }
    }

    @OnClick(R.id.iv_new_eye)
    void chageEyeStatus() {
        if (eyeFlag) {
            ivNewEye.setBackgroundResource(R.mipmap.eye_close);
            etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivNewEye.setBackgroundResource(R.mipmap.eye_open);
            etNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        }
        // Flipped after the input type is set, so the flag records the state just shown.
        eyeFlag = !eyeFlag;
        // Changing the input type can move the cursor, so it is put back at the end of the trimmed
        // text; skipped when the field is blank.
        if (!TextUtils.isEmpty(etNewPwd.getText().toString().trim())){
            etNewPwd.setSelection(etNewPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.iv_confirm_eye)
    void chageAffirmEyeStatus() {
        if (confiemFlag) {
            ivConfirmEye.setBackgroundResource(R.mipmap.eye_close);
            etConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivConfirmEye.setBackgroundResource(R.mipmap.eye_open);
            etConfirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        }
        // Mirrors chageEyeStatus for the confirm field, with its own flag so the two icons toggle
        // independently.
        confiemFlag = !confiemFlag;
        if (!TextUtils.isEmpty(etConfirmPwd.getText().toString().trim())){
            etConfirmPwd.setSelection(etConfirmPwd.getText().toString().trim().length());
        }

    }
}
