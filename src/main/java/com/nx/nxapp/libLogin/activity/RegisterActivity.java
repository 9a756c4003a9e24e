/*
 * Runs a phone-number registration screen that can also bind a third-party account to a phone when
 * the launching intent carries a uid. The phone and code watchers, the agreement checkbox and the
 * existence-check callback all end in setSubmitBtn, which enables submit only when every condition
 * holds. Submitting first fetches a salt and uuid, then register() builds a parameter map,
 * encrypts its JSON with them and passes it to the presenter. The presenter answers through the
 * RegisterView callbacks; on success the token is cached and a dialog chooses between identity
 * verification and closing the screen.
 */
package com.nx.nxapp.libLogin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.nx.nxapp.libLogin.LoginContract;
import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.authentication.VerificationIDActivity;
import com.nx.nxapp.libLogin.base.BaseActivity;
import com.nx.nxapp.libLogin.bean.AppRegisterBean;
import com.nx.nxapp.libLogin.bean.LoginStatusBean;
import com.nx.nxapp.libLogin.bean.SaltBean;
import com.nx.nxapp.libLogin.presenter.RegisterPresenter;
import com.nx.nxapp.libLogin.util.ActivityManager;
import com.nx.nxapp.libLogin.util.AndroidDes3Util;
import com.nx.nxapp.libLogin.util.BitmapUtil;
import com.nx.nxapp.libLogin.util.ClickUtil;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.DeviceInfoUtil;
import com.nx.nxapp.libLogin.util.DialogUtils;
import com.nx.nxapp.libLogin.util.DisplayUtil;
import com.nx.nxapp.libLogin.util.LogUtil;
import com.nx.nxapp.libLogin.util.LoginUtils;
import com.nx.nxapp.libLogin.util.SaltUtils;
import com.nx.nxapp.libLogin.util.ToastUtil;
import com.nx.nxapp.libLogin.util.dialog.LoginTwoBtnDialog;
import com.nx.nxapp.libLogin.view.CustomCountDownTimer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements LoginContract.RegisterView {

    private final String TAG = "RegisterActivity";
    private RelativeLayout topBack;
    private View topView;
    private EditText phoneEdt, verifyCodeEdt;
    private Button getCodeBtn;
    private ImageView registerCheckbox;
    private TextView submitBtn, tvRegisterAgreement;
    private boolean agreementChecked = false;
    /**
     * Filled by getSalt just before register(); register, both success callbacks and the dialog
     * reuse them for encryption and user-info requests, so they stay null until submit has been
     * pressed once.
     */
    private String salt;
    private String uuId;
    private CustomCountDownTimer countDownTimer;
    private String registerType, phoneNum;
    private TextView tvLoginRegisterTitle;
    /**
     * Set by checkUserExistSucceed. While true and not binding, both buttons show a toast instead
     * of sending a request, and checkSubmitBtnClickable keeps submit disabled.
     */
    private boolean userExists = false;
    /**
     * True only when the intent carries a non-empty uid. It changes the title, the button text and
     * the request fields, and it makes the existence check always report the user as absent.
     */
    private boolean isWxLogin = false;
    private String name;
    private String uid;
    private String iconBase64;
    /**
     * Written by the existence check only when registerType is "person". The bind success callback
     * reads it, and any value other than "1", including null when no check has answered, leads to
     * the verification dialog.
     */
    String personIdenStatus;
    String legalIdenStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_register is the app's own register screen's layout (one resource table): this module's is nx_activity_register
        setContentView(R.layout.nx_activity_register);
        //禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        invoke();
    }

    @Override
    protected void initView() {
        topView = findViewById(R.id.register_top_view);
        topBack = findViewById(R.id.register_top_back);
        phoneEdt = findViewById(R.id.register_phone_edt);
        verifyCodeEdt = findViewById(R.id.register_verification_code_edt);
        getCodeBtn = findViewById(R.id.register_get_verification_code);
        tvRegisterAgreement = findViewById(R.id.tv_register_agreement);
        tvLoginRegisterTitle = findViewById(R.id.tv_login_register_title);
        registerCheckbox = findViewById(R.id.register_checkbox);
        submitBtn = findViewById(R.id.register_submit);

        // Gives the top spacer the full screen width and the status bar's height, so the screen
        // content starts below the status bar.
        DeviceInfoUtil.setViewLayoutParams(topView, DisplayUtil.getScreenWidth(this), DeviceInfoUtil.getStatusBarHeight(this));
        topView.setBackgroundColor(ContextCompat.getColor(this, R.color.White)); // 顶部View颜色值设置

        // Two clickable spans cover fixed character ranges of the agreement string: 6 to 14, and
        // 15 to its end. These indexes must stay in step with the string resource, or the links
        // will land on the wrong words.
        SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string.register_agreement));
        // Without LinkMovementMethod the spans are drawn but never receive taps.
        tvRegisterAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Skips the action when ClickUtil reports a fast click, so a burst of taps does
                // not open several web pages.
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(RegisterActivity.this, LoginWebViewActivity.class);
                    intent.putExtra("url", "https://portal.example/web/#/privacy_agreement");
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState without calling super drops the default link styling,
                // including the underline, and applies only this color.
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.count_color));//设置字体颜色
            }
        }, 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(RegisterActivity.this, LoginWebViewActivity.class);
                    intent.putExtra("url", "https://portal.example/web/#/user_agreement");
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.count_color));//设置字体颜色
            }
        }, 15, getString(R.string.register_agreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegisterAgreement.setText(spannable);

        // 扩大点击区域
        expandViewTouchDelegate(registerCheckbox, 10, 10, 15, 5);
        // The checkbox starts unchecked, so this first call always leaves submit disabled.
        setSubmitBtn();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // registerType decides which identity status the existence check reads, and which cache
        // key and cleanup the dialog uses.
        registerType = intent.getStringExtra("registerType");
        phoneNum = intent.getStringExtra("phone");
        phoneEdt.setText(TextUtils.isEmpty(phoneNum) ? "" : phoneNum);
        // This runs before the phone watcher is attached, so a pre-filled valid number enables the
        // code button but triggers no existence check.
        if (!TextUtils.isEmpty(phoneNum) && isMobileNum(phoneNum)) {
            getCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.count_color));
            getCodeBtn.setClickable(true);
        }
        name = intent.getStringExtra("name");
        String iconurl = intent.getStringExtra("iconurl");
        uid = intent.getStringExtra("uid");
        if (!TextUtils.isEmpty(uid)) {
            isWxLogin = true;
            tvLoginRegisterTitle.setText("绑定手机号");
            submitBtn.setText("绑定");
            if (TextUtils.isEmpty(iconurl)) {
                // With no icon URL, iconBase64 is encoded from the bundled default face image
                // right away.
                iconBase64 = BitmapUtil.bitmapToBase64(BitmapFactory.decodeResource(getResources(), R.mipmap.default_face));
            } else {
                // The remote icon loads asynchronously, and iconBase64 is set only when onSuccess
                // runs.
                BitmapUtil.urlToBitMap(iconurl, new BitmapUtil.LoadBitmapCallback() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        iconBase64 = BitmapUtil.bitmapToBase64(bitmap);
                    }
                });
            }
        }

        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most 11 characters. For example, pasting 13 digits keeps the first 11
                // and clamps the cursor to position 11. setText fires this watcher again, but that
                // nested pass sees length 11 and changes nothing.
                Editable editable = phoneEdt.getText();
                int len = editable.length();
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                if (len > 11) {
                    str = str.substring(0, 11);
                    phoneEdt.setText(str);
                    editable = phoneEdt.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Under 11 characters the code button is disabled. At 11 characters it is enabled,
                // and the existence check runs, only for a valid number; an invalid 11-character
                // entry leaves the button as it was.
                if (s.length() < 11) {
                    getCodeBtn.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.city_select_sub_describe));
                    getCodeBtn.setClickable(false);
                } else {
                    if (isMobileNum(s.toString())) {
                        checkUserExist();
                        getCodeBtn.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.count_color));
                        getCodeBtn.setClickable(true);
                    }
                }

                setSubmitBtn();
            }
        });

        verifyCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitBtn();
            }
        });

        // 提交
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    // Uses the same gate as the code button: a user already known outside the bind
                    // flow gets a toast and no request.
                    if (userExists && !isWxLogin) {
                        ToastUtil.myShow("用户已存在，请前往登录");
                        return;
                    }
                    // Submission takes two asynchronous steps. The salt is fetched first, and
                    // register runs only inside its success callback.
                    getSalt();
                }
            }
        });

        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()){
                    if (userExists && !isWxLogin) {
                        ToastUtil.myShow("用户已存在，请前往登录");
                        return;
                    }
                    requestVerifyCode();
                }
            }
        });

        registerCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    // The flag and the image are toggled together; setSubmitBtn then re-evaluates
                    // with the new flag.
                    if (agreementChecked) {
                        agreementChecked = false;
                        registerCheckbox.setImageResource(R.mipmap.checkbox_blank);
                    } else {
                        agreementChecked = true;
                        registerCheckbox.setImageResource(R.mipmap.checkbox_selected);
                    }
                    setSubmitBtn();
                }
            }
        });

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Both variants send clientId, the URL-encoded mobile number (unchanged for 11 digits) and the
     * plain code. The bind variant also adds name, face image, thirdType "0" and thirdId. The map
     * is serialized to JSON and encrypted by SaltUtils.desEncode with the salt and uuId from
     * getSalt, so those must be set first.
     */
    private void register(){
        String phone = phoneEdt.getText().toString().trim();
        String verifyCode = verifyCodeEdt.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        DialogUtils.showLoading(this,"");
        params.put("clientId", ContextUtils.mClientId);
        if (isWxLogin){
            try {
                params.put("mobileNo", URLEncoder.encode(phone,"UTF-8"));
                params.put("verifyCode", verifyCode);
                params.put("custName", name);
                params.put("faceImg", iconBase64);
                params.put("thirdType", "0");
                params.put("thirdId", uid);
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the map lacks mobileNo and verifyCode, but the request is
                // still encrypted and sent.
                e.printStackTrace();
            }
            Map<String, String> encryData = SaltUtils.desEncode(new Gson().toJson(params), salt, uuId);
            getPresenter().registerWithWechat(encryData);
        }else {
            try {
                params.put("mobileNo", URLEncoder.encode(phone,"UTF-8"));
                params.put("verifyCode", verifyCode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Map<String, String> encryData = SaltUtils.desEncode(new Gson().toJson(params), salt, uuId);
            getPresenter().registerWithPhoneNum(encryData);
        }
    }

    @Override
    public void registerWithPhoneNumSucceed(List<AppRegisterBean> appRegisterBeans, AppRegisterBean appRegisterBean) {
        // The token is cached under "token". The dialog's cancel branch removes it again for
        // legal_person registrations.
        String autorization = appRegisterBean.authorization;
        //本地存Authorization
        ContextUtils.mCache.put("token", autorization);
        showWarningDialog("注册成功！请前往实名认证。");
    }

    @Override
    public void registerWithPhoneNumFailed(String status, String msg) {
        ToastUtil.myShow(msg);
    }

    @Override
    public void registerWithWechatSucceed(List<AppRegisterBean> appRegisterBeans, AppRegisterBean appRegisterBean) {
        String autorization = appRegisterBean.authorization;
        //本地存Authorization
        ContextUtils.mCache.put("token", autorization);
        //保存用户信息
        try {
            // The bind path also stores the whole response bean, serialized to JSON and encoded by
            // AndroidDes3Util, under "h5Back". An encoding failure is only logged, and the flow
            // continues.
            ContextUtils.mCache.put("h5Back", AndroidDes3Util.encode(new Gson().toJson(appRegisterBean)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A personal status of "1" skips the dialog: user info is fetched and LoginActivity is
        // closed, but this activity is not finished here.
        if (!"1".equals(personIdenStatus)) {
            showWarningDialog("注册成功！请前往实名认证。");
        } else {
            LoginUtils.getUserInfo(this, salt, uuId,"");
            ActivityManager.getActivityManager().finishActivityClass(LoginActivity.class);
        }
    }

    @Override
    public void registerWithWechatFailed(String status, String msg) {
        ToastUtil.myShow(msg);
    }

    /**
     * The "right" choice records fromType, fetches user info, opens VerificationIDActivity and
     * finishes. Any other choice clears the cached login data for legal_person, or posts
     * "register_success_person" on EventBus for other types, and then finishes.
     */
    private void showWarningDialog(String string) {
        LoginTwoBtnDialog dialog = new LoginTwoBtnDialog(RegisterActivity.this, "", "");
        dialog.setMessage(string);
        dialog.setDissListener(new LoginTwoBtnDialog.CommonTwoListener() {
            @Override
            public void onDismiss(String string) {
                if ("right".equals(string)){
                    if ("legal_person".equals(registerType)) {
                        //刚注册成功
                        ContextUtils.mCache.put("fromType", "login_person_auth");
                    } else {
                        //刚注册成功
                        ContextUtils.mCache.put("fromType", "login_people_auth");
                    }
                    LoginUtils.getUserInfo(RegisterActivity.this, salt, uuId,"register_success_person");
                    Intent intent = new Intent(RegisterActivity.this, VerificationIDActivity.class);
                    startActivity(intent);
                    RegisterActivity.this.finish();
                }else {
                    if ("legal_person".equals(registerType)) {
                        //清除缓存的登录信息
                        ContextUtils.mCache.remove("h5Back");
                        ContextUtils.mCache.remove("token");
                        ContextUtils.mCache.remove("userInfo");
                    } else {
                        sendEventBusToLogin("register_success_person");
                    }
                    RegisterActivity.this.finish();
                }
            }
        });
    }

    private void getSalt(){
        ContextUtils.getSaltAndUuid(new ContextUtils.SaltAndUuidCallBack() {
            @Override
            public void success(SaltBean saltBean) {
                // A null bean stops the flow with a toast, and register is never called.
                if (saltBean == null) {
                    LogUtil.e(TAG + "salt获取为空");
                    ToastUtil.myShow("注册出现问题");
                    return;
                }
                salt = saltBean.salt;
                uuId = saltBean.uuid;
                register();
            }

            @Override
            public void error(String status) {
                LogUtil.e(TAG + status);
                ToastUtil.myShow("注册出现问题");
            }
        });
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        Map<String, String> params = new HashMap<>();
        String phone = phoneEdt.getText().toString().trim();
        params.put("mobileNo", phone);
        params.put("clientId", ContextUtils.mClientId);
        getPresenter().requestVerifyCode(params);

        // The button is disabled as soon as the request is sent, and only the success or failure
        // callback changes it again.
        getCodeBtn.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.city_select_sub_describe));
        getCodeBtn.setClickable(false);
    }

    @Override
    public void requestVerifyCodeSucceed() {
        // The timer is created once and reused on later sends, running 60 000 ms in 1 000 ms steps
        // bound to getCodeBtn. onTick is also called directly with the full 60 000 ms right after
        // start.
        if (countDownTimer == null) {
            countDownTimer = new CustomCountDownTimer(this, 60 * 1000L, 1000L, getCodeBtn);
        }
        countDownTimer.onStart();
        countDownTimer.onTick(60 * 1000L);
        getCodeBtn.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.city_select_sub_describe));
        getCodeBtn.setClickable(false);

        ToastUtil.myShow("验证码已发送");
    }

    @Override
    public void requestVerifyCodeFailed(String status, String msg) {
        // Re-enables the button so the user can retry after a failed send.
        getCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.count_color));
        getCodeBtn.setClickable(true);

        ToastUtil.myShow("验证码获取失败");
        LogUtil.e(TAG + status + ":" + msg);
    }

    /**
     * 校验用户是否存在
     */
    private void checkUserExist() {
        String phone = phoneEdt.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", phone);
        params.put("clientId", ContextUtils.mClientId);
        getPresenter().checkUserExist(params);
    }

    @Override
    public void checkUserExistSucceed(List<LoginStatusBean> loginStatusBeans, LoginStatusBean loginStatusBean) {
        // A null bean leaves userExists and the identity statuses as they were.
        if (loginStatusBean == null) {
            LogUtil.e(TAG + ": 用户查询返回值为空");
            return;
        }
        LogUtil.e("bean==" + loginStatusBean.toString());
        // "person" reads the personal status; any other registerType, including null, reads the
        // legal-person status. "-1" or the bind flow counts as a new user, and any other status,
        // including null, counts as existing.
        if ("person".equals(registerType)) {
            personIdenStatus = loginStatusBean.getPersonIdenStatus();
            if ("-1".equals(personIdenStatus)|| isWxLogin){//用户不存在自然人
                userExists = false;
            }else {
                userExists = true;
                ToastUtil.myShow("该用户已存在,请前往登录。");
            }
        } else {
            legalIdenStatus = loginStatusBean.getLegalIdenStatus();
            if ("-1".equals(legalIdenStatus)||isWxLogin ){// 用户不存在法人
                userExists = false;
            }else {
                userExists = true;
                ToastUtil.myShow("该用户已存在,请前往登录。");
            }
        }
        setSubmitBtn();
    }

    @Override
    public void checkUserExistFailed(String status, String msg) {
        LogUtil.e(TAG + status + ":" + msg);
    }

    /**
     * 判断提交按钮是否可用
     *
     * @return true-可执行，反之不可
     */
    private boolean checkSubmitBtnClickable() {
        // Example: agreement checked, user not existing, code "123456" and phone "13800000000"
        // give true. A five-character code, or an unchecked box, gives false.
        String verifyCode = verifyCodeEdt.getText().toString().trim();
        String phone = phoneEdt.getText().toString().trim();
        if (!agreementChecked || userExists || verifyCode.length() != 6 || !isMobileNum(phone)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断手机号是否正确
     *
     * @param mobileNum
     *            手机号
     * @return 正确-true，反之-false
     */
    public static boolean isMobileNum(String mobileNum) {
        // The length is checked before the regex, which then requires a leading 1 followed by ten
        // digits. For example, "13800000000" passes and "23800000000" fails. A null argument would
        // throw, so callers pass field text or check for emptiness first.
        if (mobileNum.length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[1]\\d{10}$");
        Matcher matcher = pattern.matcher(mobileNum);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    private void setSubmitBtn() {
        // Appearance and clickability always change together, so the button never looks enabled
        // while ignoring taps.
        if (checkSubmitBtnClickable()) {
            submitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_select));
            submitBtn.setClickable(true);
        } else {
            submitBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_un_select));
            submitBtn.setClickable(false);
        }
    }

    private void sendEventBusToLogin(String event) {
        EventBus.getDefault().post(event);
    }

    /**
     * description 加大view可点击区域
     * param view 需要扩大的view
     * param top view上边界距Y轴距离
     * param bottom view下边界距Y轴距离
     * param left view左边界距X轴距离
     * param right view右边界距X轴距离
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // This runs from a post on the parent, after pending layout, so getHitRect returns
                // laid-out bounds. Example: a hit rect of (0,0,40,40) with top 10, bottom 10, left
                // 15 and right 5 becomes (-15,-10,45,50).
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                // A view holds one TouchDelegate, so expanding another child of the same parent
                // would replace this one.
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }
}
