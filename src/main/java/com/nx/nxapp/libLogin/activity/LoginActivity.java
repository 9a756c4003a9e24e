/*
 * Runs a phone-number login screen for personal and legal-person accounts. Entering an 11-digit
 * number that starts with 1 sends a status check through the presenter. The reply either offers
 * registration or shows a header with buttons for password, SMS-code or face login. Every encoded
 * request starts with getSalt, which fetches a salt and uuid and then picks the next step from
 * shared flags: user-info fetch, code request, face login or login. Request bodies are Gson JSON
 * encoded by SaltUtils with that salt and uuid. Successful logins cache a token, fetch user info,
 * report through Login.getCallback() and finish, while EventBus strings from certification and
 * registration screens re-enter the same flow.
 */
package com.nx.nxapp.libLogin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nx.nxapp.libLogin.AppConstants;
import com.nx.nxapp.libLogin.LoginContract;
import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.authentication.AuthenticationActivity;
import com.nx.nxapp.libLogin.authentication.ChoseLegalActivity;
import com.nx.nxapp.libLogin.authentication.VerificationIDActivity;
import com.nx.nxapp.libLogin.base.BaseActivity;
import com.nx.nxapp.libLogin.bean.AppRegisterBean;
import com.nx.nxapp.libLogin.bean.LegalPersonBean;
import com.nx.nxapp.libLogin.bean.ChosenLegalPersonBean;
import com.nx.nxapp.libLogin.bean.LoginResultBean;
import com.nx.nxapp.libLogin.bean.LoginStatusBean;
import com.nx.nxapp.libLogin.bean.LoginSuccessBean;
import com.nx.nxapp.libLogin.bean.SaltBean;
import com.nx.nxapp.libLogin.bean.UserInfoBean;
import com.nx.nxapp.libLogin.helper.Login;
import com.nx.nxapp.libLogin.loginInterface.LoginInterFace;
import com.nx.nxapp.libLogin.presenter.LoginPresenter;
import com.nx.nxapp.libLogin.util.AndroidDes3Util;
import com.nx.nxapp.libLogin.util.ClickUtil;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.DeviceInfoUtil;
import com.nx.nxapp.libLogin.util.DialogUtils;
import com.nx.nxapp.libLogin.util.DisplayUtil;
import com.nx.nxapp.libLogin.util.LogUtil;
import com.nx.nxapp.libLogin.util.LoginUtils;
import com.nx.nxapp.libLogin.util.PictureUtil;
import com.nx.nxapp.libLogin.util.SaltUtils;
import com.nx.nxapp.libLogin.util.Sha256Util;
import com.nx.nxapp.libLogin.util.ToastUtil;
import com.nx.nxapp.libLogin.util.UserInfoUtils;
import com.nx.nxapp.libLogin.util.dialog.LoginTwoBtnDialog;
import com.nx.nxapp.libLogin.view.CustomCountDownTimer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登陆页面
 *
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    private RelativeLayout backLayout;
    /**
     * Read from the launching intent's "from" extra; FaceLoginSuccess sets
     * AppConstants.GO_Login_VC only when it equals "goLoginVC".
     */
    private String from;
    /**
     * Trimmed phone number, refreshed by the phone watcher and in onStart; checkPhone tests it,
     * and it is sent as mobileNo in the status, code and login requests.
     */
    private String phone;
    /**
     * Password text; login() sends its SHA-256 hash, never the plain value, and the login button
     * is enabled only when it has at least 8 characters.
     */
    private String paw;
    /**
     * SMS code, sent unhashed as userCode in code login; exactly 6 characters enable the login
     * button.
     */
    private String verificationCode;
    private EditText phoneEdt;
    private LinearLayout verificationLayout;
    private LinearLayout pawLayout;
    private LinearLayout pawVerificationLayout;
    private EditText pawEdt;
    private EditText verificationCodeEdt;
    private Button getCodeBtn;
    /**
     * Created on the first code request with a 60 000 ms span and a 1 000 ms tick, then reused for
     * later requests.
     */
    private CustomCountDownTimer countDownTimer;
    private TextView loginTv;
    private TextView toRegisterTv;
    private TextView changeLoginTypeTv;
    private LinearLayout personLayout;
    private TextView forgetPawTv;
    private TabLayout tabLayout;
    /**
     * Index of the selected user-type tab: 0 for the first label in tabTxt, 1 for the second.
     */
    private int tabPosition = 0;
    private String[] tabTxt = new String[]{"个人用户", "法人用户"};
    private LinearLayout inputPhoneLayout;
    private boolean isVerificationShow = false;//换个方式登陆中的登陆方式
    /**
     * Kept in step with userCodeType by tab selection; passed as registerType to RegisterActivity
     * and tested by FaceLoginSuccess to choose the legal-person branch.
     */
    private String loginType = "person";//注册类型，person:个人，legal_person:法人
    /**
     * Cleared on every login-button press; while true, the getSalt callback goes straight to the
     * user-info fetch.
     */
    private boolean isWxLogin = false;
    private TextView pawLoginTv;//密码登陆
    private boolean loginSuccess = false;//是否登陆成功
    /**
     * salt and uuId come from one getSalt round and both encode requests and decode user info;
     * personIdenStatus "-1" marks an unregistered number, and "0" in either status means not yet
     * certified.
     */
    private String salt, uuId, token, faceBase64, personIdenStatus, legalIdenStatus;//法人认证状态，0:没认证，1：认证
    /**
     * "3" is also set after certification events or a legal-person user-info fetch, so getSalt
     * then neither logs in nor requests a code.
     */
    private String pawOrVerification = "0";//0：密码登陆，1：验证码登陆，2：刷脸登陆
    /**
     * When true, the next getSalt result requests an SMS code instead of logging in;
     * getVerificationCode and both of its callbacks reset it.
     */
    private boolean isVerificationCcode = false;//是否点击了获取验证码按钮
    private LinearLayout forgetPawLayout;
    private TextView verificationCodeLoginTv;
    /**
     * The request codes hold distinct values 101 to 105 so onActivityResult can tell which
     * launched screen is returning.
     */
    private int FACE_LOGIN_REQUEST_CODE = 101;
    private int REQUEST_CODE_IDCardCamera = 102;

    private View topView;
    private TextView faceTv;//刷脸登陆
    private View lineOne, lineTwo;

    private LinearLayout headLayout, headBackLayout, fourBtnLayout;
    private ImageView loginHeadImg;
    private TextView loginPhoneTv;
    private RelativeLayout pawFourBtnLayout, phoneLayout;

    /**
     * 103 tags the legal certification screen; 104 and 105 tag registration started for a personal
     * or a legal-person account.
     */
    private int REQUEST_CODE_Authentication = 103;
    private int REQUEST_CODE_LOGIN_PERSON = 104;
    private int REQUEST_CODE_LOGIN_LEGAL = 105;
    /**
     * Overwritten in initView from the cached "loginType", which falls back to "1" when nothing is
     * cached.
     */
    private String userCodeType = "1";//1:个人，2：法人
    /**
     * Set by the header back button so the next initTabLayout call reselects a tab without adding
     * the two tabs again.
     */
    private boolean isHeadClick = false;//页面切换是否点击
    private String personIdenLevel;//个人认证等级
    private boolean isRegisterSuccess = false;//是否注册成功
    /**
     * Set by the "legal_authen_success" event; it makes getSalt fetch user info and makes
     * getUserInfoSuccess read the chosen legal person from the "legal_person_msg" cache entry.
     */
    private boolean isLegalAuthentication = false;//是否法人认证
    /**
     * Filled by cacheLegalInfo when login returns exactly one legal person; getUserInfoSuccess
     * copies its certificate number and corporation name into the success payload.
     */
    private LegalPersonBean legalBean;
    /**
     * True only while that single-legal-person case is in progress; cacheLegalInfo resets it to
     * false for empty or multi-entry lists.
     */
    private boolean isOnlyLegal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_login / activity_register are the app's own login screens' layouts (one resource table): this module's are nx_*
        setContentView(R.layout.nx_activity_login);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays, which
        // covers the phone, password and code fields.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Registered before any certification or registration screen can post an event; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        invoke();

        PictureUtil.mkdirMyPetRootDirectory(PictureUtil.getMyPetRootDirectory());
    }

    @Override
    protected void initView() {
        topView = findViewById(R.id.login_top_view);
        backLayout = findViewById(R.id.login_cancel);
        tabLayout = findViewById(R.id.login_tabLayout);
        phoneEdt = findViewById(R.id.login_phone_edt);
        pawVerificationLayout = findViewById(R.id.login_paw_verification_layout);
        verificationLayout = findViewById(R.id.login_verification_layout);
        pawLayout = findViewById(R.id.login_paw_layout);
        pawEdt = findViewById(R.id.login_paw_edt);
        verificationCodeEdt = findViewById(R.id.login_verification_code_edt);
        getCodeBtn = findViewById(R.id.login_get_verification_code);
        loginTv = findViewById(R.id.login_tv);
        toRegisterTv = findViewById(R.id.login_to_register);
        changeLoginTypeTv = findViewById(R.id.login_person_change_tv);
        personLayout = findViewById(R.id.login_person_layout);
        forgetPawTv = findViewById(R.id.login_forget_paw_tv);
        inputPhoneLayout = findViewById(R.id.login_phone_edt_layout);
        forgetPawLayout = findViewById(R.id.login_forget_paw_layout);
        verificationCodeLoginTv = findViewById(R.id.login_verification_tv);
        pawLoginTv = findViewById(R.id.login_by_paw_tv);
        faceTv = findViewById(R.id.login_face_tv);
        lineOne = findViewById(R.id.login_type_line_one);
        lineTwo = findViewById(R.id.login_type_line_two);

        headLayout = findViewById(R.id.login_head_layout);
        headBackLayout = findViewById(R.id.login_head_back_layout);
        loginHeadImg = findViewById(R.id.login_head_img);
        loginPhoneTv = findViewById(R.id.login_phone_tv);
        fourBtnLayout = findViewById(R.id.login_head_four_btn_layout);
        pawFourBtnLayout = findViewById(R.id.login_type_paw_layout);
        phoneLayout = findViewById(R.id.login_type_phone_layout);

        // Sizes the top spacer to the full screen width and the status-bar height, so the page
        // content starts below the status bar.
        DeviceInfoUtil.setViewLayoutParams(topView, DisplayUtil.getScreenWidth(this), DeviceInfoUtil.getStatusBarHeight(this));

        // This activity writes "1" or "2" under "loginType" after a login or certification, so the
        // tab the user last logged in with is preselected.
        String mLoginType = ContextUtils.mCache.getAsString("loginType");
        userCodeType = TextUtils.isEmpty(mLoginType) ? "1" : mLoginType;
        // Must run after userCodeType is set, because initTabLayout picks the tab to select from
        // it.
        initTabLayout();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
        }
        // Starts from the field's text, but a stored UserInfoBean replaces it, so a returning user
        // sees their own number prefilled.
        phone = phoneEdt.getText().toString().trim();
        UserInfoBean userInfo = UserInfoUtils.getUserInfo();
        if (userInfo != null) {
            phone = userInfo.getPhoneNo();
        }
        // Set before the watcher below is attached, so prefilling starts no status check here;
        // onStart makes that check once the screen is visible.
        phoneEdt.setText(TextUtils.isEmpty(phone) ? "" : phone);

        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves a valid number sends a fresh status request; typing the
                // eleventh digit of 13800000000 is one such edit.
                phone = s.toString().trim();
                if (checkPhone()) {
                    checkStatus();
                } else {
                    // An invalid number hides every login-mode view, so the user cannot pick a
                    // mode before a status answer exists.
                    pawVerificationLayout.setVisibility(View.GONE);
                    verificationLayout.setVisibility(View.GONE);
                    pawLoginTv.setVisibility(View.GONE);
                    changeLoginTypeTv.setVisibility(View.GONE);
                    isVerificationShow = false;//手机号输入不正确时隐藏登陆方式
                }
            }
        });

        verificationCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                verificationCode = s.toString().trim();
                // Exactly 6 characters: "123456" enables the button, while "12345" and "1234567"
                // disable it. This watcher and the password watcher drive the same button, so the
                // field edited last decides its state.
                if (!TextUtils.isEmpty(verificationCode) && verificationCode.length() == 6) {
                    loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_select));
                    loginTv.setClickable(true);
                } else {
                    loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_un_select));
                    loginTv.setClickable(false);
                }
            }
        });

        pawEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                paw = s.toString().trim();
                // At least 8 characters after trimming: "abc12345" enables the button and
                // "abc1234" leaves it disabled.
                if (!TextUtils.isEmpty(paw) && paw.length() >= 8) {
                    loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_select));
                    loginTv.setClickable(true);
                } else {
                    loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_un_select));
                    loginTv.setClickable(false);
                }
            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick blocks a repeated tap. Code "1000" tells the host callback the user
                // left before the activity closes.
                if (!ClickUtil.isFastClick()) {
                    Login.getCallback().loginFaild("1000", "用户离开登录页面");
                    finish();
                }
            }
        });

        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                if (!checkPhone()) return;
                // The countdown starts before the request goes out, so the button counts down even
                // if sending the code then fails.
                if (countDownTimer == null) {
                    countDownTimer = new CustomCountDownTimer(LoginActivity.this, 60 * 1000L, 1000L, getCodeBtn);
                }
                countDownTimer.onStart();
                countDownTimer.onTick(60 * 1000L);
                // Must be set before getSalt so that its callback calls getVerificationCode
                // instead of login().
                isVerificationCcode = true;
                getSalt();//获取验证码
            }
        });

        pawLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                hideKeyBord(pawLoginTv);
                showPawView();
            }
        });

        toRegisterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("registerType", loginType);
                startActivity(intent);
            }
        });

        changeLoginTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                hideKeyBord(changeLoginTypeTv);
                // The popup offers the two modes other than the current one: mode 0 offers code
                // and face, mode 1 offers password and face, mode 2 offers code and password. Any
                // other value, such as "3", leaves both labels empty.
                String firstStr = "";
                String secondStr = "";
                if ("0".equals(pawOrVerification)) {//密码登陆
                    secondStr = "刷脸登录";
                    firstStr = "验证码登录";
                } else if ("1".equals(pawOrVerification)) {//验证码登陆
                    firstStr = "账号密码登录";
                    secondStr = "刷脸登录";
                } else if ("2".equals(pawOrVerification)) {//刷脸登陆
                    secondStr = "账号密码登录";
                    firstStr = "验证码登录";
                }
                LoginUtils.showLoginBottomPopWindow(LoginActivity.this, "换个方式登录",
                        firstStr, secondStr, "", new LoginInterFace() {
                            @Override
                            public void changeLoginType(String type) {
                                // The chosen label is matched against the same literal strings
                                // passed to the popup, so a relabelled option must change in both
                                // places.
                                if (TextUtils.isEmpty(type)) return;
                                if ("验证码登录".equals(type)) {
                                    isVerificationShow = true;
                                    showVerificationView();
                                } else if ("账号密码登录".equals(type)) {
                                    isVerificationShow = false;
                                    showPawView();
                                } else if ("刷脸登录".equals(type)) {
                                    isVerificationShow = false;
                                    showFaceLoginView();
                                }
                            }
                        });

            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                hideKeyBord(loginTv);
                isWxLogin = false;
                paw = pawEdt.getText().toString().trim();
                ContextUtils.firstSaltTime = 0L;
                // In face mode the press goes no further here. In modes 0 and 1 the salt and uuid
                // are fetched first, because login() encodes its body with them, and the callback
                // then calls login().
                if (!"2".equals(pawOrVerification)) {//登陆前先获取盐和uuId
                    getSalt();
                }
            }
        });

        forgetPawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                // The password screen gets the phone, the user type and both certification
                // statuses from the last status check.
                Intent intent = new Intent(LoginActivity.this, PasswordActivity.class);
                intent.putExtra("from", "forgot_pwd");
                intent.putExtra("phone", phone);
                intent.putExtra("userCodeType", userCodeType);
                intent.putExtra("personIdenStatus", personIdenStatus);
                intent.putExtra("legalIdenStatus", legalIdenStatus);
                startActivity(intent);
            }
        });

        //验证码登陆
        verificationCodeLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                showVerificationView();
            }
        });

        //刷脸登陆
        faceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                showFaceLoginView();
            }
        });

        headBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                // Returns to phone entry. Clearing the phone field fires its watcher, which hides
                // the mode views because an empty number fails checkPhone.
                headLayout.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                personLayout.setVisibility(View.VISIBLE);
                inputPhoneLayout.setVisibility(View.VISIBLE);
                phoneEdt.setText("");
                pawEdt.setText("");
                verificationCodeEdt.setText("");
                // Set before initTabLayout so that the call reselects the tab from userCodeType
                // without adding the tabs again.
                isHeadClick = true;
                initTabLayout();
            }
        });

        pawFourBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                // Password mode chosen from the header: the phone input and mode buttons are
                // hidden, and the password field, forgot-password link and switch-to-code link are
                // shown.
                pawOrVerification = "0";
                headLayout.setVisibility(View.VISIBLE);
                headBackLayout.setVisibility(View.VISIBLE);
                fourBtnLayout.setVisibility(View.GONE);
                inputPhoneLayout.setVisibility(View.GONE);
                personLayout.setVisibility(View.VISIBLE);
                pawVerificationLayout.setVisibility(View.VISIBLE);
                verificationLayout.setVisibility(View.GONE);
                pawLayout.setVisibility(View.VISIBLE);
                forgetPawLayout.setVisibility(View.VISIBLE);
                verificationCodeLoginTv.setVisibility(View.VISIBLE);
                pawLoginTv.setVisibility(View.GONE);
                isShowThirdLayout();
            }
        });


        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                // Code mode chosen from the header: the same layout swap as password mode, but
                // with the code field and a switch-to-password link, and no forgot-password link.
                pawOrVerification = "1";
                headLayout.setVisibility(View.VISIBLE);
                headBackLayout.setVisibility(View.VISIBLE);
                fourBtnLayout.setVisibility(View.GONE);
                inputPhoneLayout.setVisibility(View.GONE);
                personLayout.setVisibility(View.VISIBLE);
                pawVerificationLayout.setVisibility(View.VISIBLE);
                verificationLayout.setVisibility(View.VISIBLE);
                pawLayout.setVisibility(View.GONE);
                forgetPawLayout.setVisibility(View.GONE);
                verificationCodeLoginTv.setVisibility(View.GONE);
                pawLoginTv.setVisibility(View.VISIBLE);
                isShowThirdLayout();
            }
        });
    }

    //用户类型选择
    private void initTabLayout() {
        // Tabs are built only on the first call; later calls reuse the existing two.
        if (!isHeadClick) {
            for (int i = 0; i < tabTxt.length; i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
            }
        }
        // "1" selects the first tab and "2" selects the second and sets loginType to legal_person;
        // any other value leaves the tab and loginType unchanged.
        if ("1".equals(userCodeType)) {
            tabPosition = 0;
            tabLayout.getTabAt(tabPosition).select();
        } else if ("2".equals(userCodeType)) {
            tabPosition = 1;
            loginType = "legal_person";
            tabLayout.getTabAt(tabPosition).select();
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab sets loginType and userCodeType together and repeats the status
                // check for the current phone. On the first call the select above runs before this
                // listener is attached, so it starts no check.
                tabPosition = tab.getPosition();
                if (tabPosition == 0) {//个人
                    tabPosition = 0;
                    loginType = "person";
                    userCodeType = "1";
                    checkStatus();
                } else if (tabPosition == 1) {//法人
                    tabPosition = 1;
                    loginType = "legal_person";
                    userCodeType = "2";
                    checkStatus();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears any custom view of the tab being left.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    //显示密码登陆
    private void showPawView() {
        // Switches to mode 0 and recomputes the button state from the existing password, because
        // changing modes does not fire the password watcher.
        pawOrVerification = "0";
        verificationLayout.setVisibility(View.GONE);
        pawLayout.setVisibility(View.VISIBLE);
        pawEdt.setVisibility(View.VISIBLE);
        loginTv.setText("登录");
        // Clearing the code field fires its watcher, which disables the button. The check at the
        // end of this method runs later and re-enables it from the password.
        verificationCodeEdt.setText("");
        forgetPawLayout.setVisibility(View.VISIBLE);
        verificationCodeLoginTv.setVisibility(View.VISIBLE);
        pawLoginTv.setVisibility(View.GONE);
        lineOne.setVisibility(View.GONE);
        paw = pawEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(paw) && paw.length() >= 8) {
            loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_select));
            loginTv.setClickable(true);
        } else {
            loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_un_select));
            loginTv.setClickable(false);
        }
    }

    //显示验证码登陆
    private void showVerificationView() {
        // Switches to mode 1 and hides the change-mode entry, then recomputes the button from the
        // code field.
        pawOrVerification = "1";
        changeLoginTypeTv.setVisibility(View.GONE);
        verificationLayout.setVisibility(View.VISIBLE);
        pawLayout.setVisibility(View.GONE);
        // Clearing the password fires its watcher and disables the button first; the 6-character
        // check below then decides the final state.
        pawEdt.setText("");
        loginTv.setText("登录");
        pawLoginTv.setVisibility(View.VISIBLE);
        verificationCodeLoginTv.setVisibility(View.GONE);
        lineOne.setVisibility(View.GONE);
        forgetPawLayout.setVisibility(View.GONE);
        verificationCode = verificationCodeEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(verificationCode) && verificationCode.length() == 6) {
            loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_select));
            loginTv.setClickable(true);
        } else {
            loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_un_select));
            loginTv.setClickable(false);
        }
    }

    //显示刷脸登陆
    private void showFaceLoginView() {
        // Face mode needs no typed input. Both fields are cleared first, and each clear fires a
        // watcher that disables the button.
        pawOrVerification = "2";
        pawEdt.setText("");
        verificationCodeEdt.setText("");
        loginTv.setText("刷脸登录");
        // Enabling the button after both clears matters; in the reverse order the watchers would
        // leave face login disabled.
        loginTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_select));
        loginTv.setClickable(true);
        pawLoginTv.setVisibility(View.VISIBLE);
        verificationCodeLoginTv.setVisibility(View.VISIBLE);
        lineOne.setVisibility(View.VISIBLE);
        faceTv.setVisibility(View.GONE);
        lineTwo.setVisibility(View.GONE);
        forgetPawLayout.setVisibility(View.GONE);
        changeLoginTypeTv.setVisibility(View.GONE);
        verificationLayout.setVisibility(View.GONE);
        pawEdt.setVisibility(View.GONE);
    }

    //检测手机号
    private boolean checkPhone() {
        // Valid only when the number is non-empty, exactly 11 characters and starts with "1":
        // "13800000000" passes, while "23800000000" and the 10-character "1380000000" fail.
        // Characters after the first are not inspected.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
            return false;
        }
        return true;
    }

    /**
     * Names the follow-up for the warning dialog's right button: "register", "person_auth" or
     * "legal_auth". It is set just before each showWarningDialog call.
     */
    private String toIntent;

    private void showWarningDialog(final String txt) {
        // Button labels are filled only for the register prompt; the certification prompts pass
        // empty labels to the dialog.
        String btnLeft = "";
        String btnRight = "";
        if ("register".equals(toIntent)) {
            btnLeft = "取消";
            btnRight = "去注册";
        }
        LoginTwoBtnDialog dialog = new LoginTwoBtnDialog(this, btnLeft, btnRight);
        dialog.setMessage(txt);
        dialog.setDissListener(new LoginTwoBtnDialog.CommonTwoListener() {
            @Override
            public void onDismiss(String status) {
                // The registration result code is chosen from loginType, so onActivityResult knows
                // whether a personal or a legal-person registration returned.
                if ("right".equals(status)) {
                    if (TextUtils.isEmpty(toIntent)) return;
                    if ("register".equals(toIntent)) {
                        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                        intent.putExtra("registerType", loginType);
                        intent.putExtra("phone", phone);
                        if ("person".equals(loginType)) {
                            startActivityForResult(intent, REQUEST_CODE_LOGIN_PERSON);
                        } else {
                            startActivityForResult(intent, REQUEST_CODE_LOGIN_LEGAL);
                        }
                    } else if ("person_auth".equals(toIntent)) {
                        // For person_auth, fromType is written only when loginType is
                        // legal_person; the legal_auth branch below writes it every time.
                        if ("legal_person".equals(loginType)){
                            ContextUtils.mCache.put("fromType", "login_person_auth");
                        }
                        Intent intent = new Intent(LoginActivity.this, VerificationIDActivity.class);
                        startActivity(intent);
                    } else if ("legal_auth".equals(toIntent)) {
                        ContextUtils.mCache.put("fromType", "login_person_auth");
                        Intent intent = new Intent(LoginActivity.this, AuthenticationActivity.class);
                        intent.putExtra("from", "Login");
                        startActivityForResult(intent, REQUEST_CODE_Authentication);
                    }
                } else {
                    // Any status other than "right" clears stored user info, but only for a
                    // legal-person login.
                    if ("2".equals(userCodeType)){
                        UserInfoUtils.clearCache();
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful certification closes the screen. Any other result drops the cached h5Back,
        // token and userInfo, so no partial login stays cached.
        if (requestCode == REQUEST_CODE_Authentication) {//认证成功回调
            if (resultCode == RESULT_OK){
                finish();
            } else {
                ContextUtils.mCache.remove("h5Back");
                ContextUtils.mCache.remove("token");
                ContextUtils.mCache.remove("userInfo");
            }

        } else if (requestCode == REQUEST_CODE_LOGIN_PERSON) {//从注册到登陆
            // After a personal registration the returned token is kept, and isRegisterSuccess
            // makes the getSalt callback fetch user info directly.
            if (data != null && resultCode == RESULT_OK) {
                token = data.getStringExtra("token");
                isRegisterSuccess = true;
                getSalt();
            }
        } else if (requestCode == REQUEST_CODE_LOGIN_LEGAL) {
            // A legal-person registration only refills the phone; setText fires the phone watcher,
            // which repeats the status check.
            if (data != null && resultCode == RESULT_OK) {
                token = data.getStringExtra("token");
                phone = data.getStringExtra("phone");
                phoneEdt.setText(phone);
            }
        }
    }

    //获取盐和uuId
    private void getSalt() {
        // The callback checks in a fixed order: any of the three flags leads to user info, then a
        // pending code request, then face mode, then login unless the mode is "3". After
        // "legal_authen_success", for example, the mode is "3" and isLegalAuthentication is true,
        // so it fetches user info.
        ContextUtils.getSaltAndUuid(new ContextUtils.SaltAndUuidCallBack() {
            @Override
            public void success(SaltBean saltBean) {
                salt = saltBean.salt;
                uuId = saltBean.uuid;
                // salt and uuId are stored before dispatch, because every later encode and
                // getUserInfoSuccess's decode read these fields.
                if (isWxLogin || isRegisterSuccess || isLegalAuthentication) {
                    getUserInfo(uuId);
                } else if (isVerificationCcode) {
                    getVerificationCode();//获取验证码
                } else if ("2".equals(pawOrVerification)) {
                    faceLogin(salt, uuId);
                } else if (!"3".equals(pawOrVerification)) {
                    login();
                }
            }

            @Override
            public void error(String error) {
            }
        });
    }

    //查询手机号状态
    private void checkStatus() {
        // Sent as plain parameters without salt encoding; the answer arrives in
        // LoginPhoneStatusSuccess or LoginPhoneStatusFail.
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", phone);
        params.put("clientId", ContextUtils.mClientId);
        getPresenter().checkStatus(params);
    }

    @Override
    public void LoginPhoneStatusSuccess(List list, LoginStatusBean bean) {
        hideKeyBord(phoneEdt);
        if (bean != null) {
            LogUtil.e("bean==" + bean.toString());
            personIdenStatus = bean.getPersonIdenStatus();
            legalIdenStatus = bean.getLegalIdenStatus();
            personIdenLevel = bean.personIdenLevel;
            // "-1" means the number is not registered: a register prompt is prepared, the tab area
            // stays visible and the login-mode area is hidden.
            if ("-1".equals(personIdenStatus)) {//未注册用户
                toIntent = "register";
                showWarningDialog("该用户不存在,是否前往注册");
                personLayout.setVisibility(View.VISIBLE);
                pawVerificationLayout.setVisibility(View.GONE);
            } else {
                // A registered number switches to the header, showing the phone and an icon
                // matching the current user type, plus the mode buttons.
                headLayout.setVisibility(View.VISIBLE);
                fourBtnLayout.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                personLayout.setVisibility(View.GONE);
                loginPhoneTv.setText(phone);
                if ("1".equals(userCodeType)){
                    loginHeadImg.setImageResource(R.mipmap.login_head_geren);
                } else {
                    loginHeadImg.setImageResource(R.mipmap.login_head_faren);
                }
            }
        }
    }

    @Override
    public void LoginPhoneStatusFail(String retCode, String msg) {

    }


    //获取验证码
    private void getVerificationCode() {
        // Only the phone is sent, as JSON encoded with the current salt and uuid.
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", phone);


        Gson gson = new Gson();
        String json = gson.toJson(params);
        Map<String, String> data = SaltUtils.desEncode(json, salt, uuId);
        getPresenter().getVerificationCode(data);
        // Cleared right after dispatch, so the next getSalt, such as a login-button press, logs in
        // instead of requesting another code.
        isVerificationCcode = false;
    }

    @Override
    public void LoginGetVerificationCodeSuccess(List list, Object result) {
        ToastUtil.myShow("验证码已发送");
        isVerificationCcode = false;
    }

    @Override
    public void LoginGetVerificationCodeFail(String retCode, String msg) {
        ToastUtil.myShow(msg);
        isVerificationCcode = false;
    }

    //登陆
    private void login() {
        // userCode is the SHA-256 of the password in mode 0 and the raw code in mode 1; the mode
        // string itself goes out as loginType.
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", phone);
        if ("0".equals(pawOrVerification)) {
            params.put("userCode", Sha256Util.getSHA256(paw));
        } else if ("1".equals(pawOrVerification)) {
            params.put("userCode", verificationCode);
        }

        // Only "0" or "1" reach this point, because face mode takes faceLogin and mode "3" is
        // skipped by getSalt.
        params.put("loginType", pawOrVerification);//0：密码登陆，1：验证码登陆，2：刷脸登陆
        params.put("userCodeType", userCodeType);//1:个人，2：法人
        params.put("clientId", ContextUtils.mClientId);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        Map<String, String> data = SaltUtils.desEncode(json, salt, uuId);
        DialogUtils.showLoading(this, "");
        getPresenter().login(data);
    }

    @Override
    public void LoginSuccess(List list, Object result) {
        // The presenter's result is turned back into JSON and parsed as LoginResultBean, so any
        // map-shaped result becomes typed. The token is cached under "token" before branching.
        if (result != null) {
            Gson gson = new Gson();
            String json = gson.toJson(result);
            LoginResultBean resultBean = new Gson().fromJson(json, LoginResultBean.class);
            token = resultBean.getAuthorization();
            ContextUtils.mCache.put("token", token);
            // Legal-person accounts are checked in order: missing personal certification, then
            // missing legal certification, then the legal-person list. Any other legalIdenStatus
            // stops here without a further step.
            if ("2".equals(userCodeType)) {//法人登陆
                if ("0".equals(personIdenStatus)) {//个人未实名认证
                    LoginUtils.getUserInfo(this, salt, uuId, "person_auth");
                    toIntent = "person_auth";
                    showWarningDialog("该用户未实名认证,请前往实名认证");
                } else if ("0".equals(legalIdenStatus)) {
                    LoginUtils.getUserInfo(this, salt, uuId, "legal_auth");
                    toIntent = "legal_auth";
                    showWarningDialog("该用户未法人认证,请前往法人认证");
                } else if ("1".equals(legalIdenStatus)) {
                    // A null legalPersonInfoList is logged as null and left to cacheLegalInfo's
                    // own null check.
                    LogUtil.e("legals==" + resultBean.legalPersonInfoList);
                    cacheLegalInfo(resultBean);//缓存法人信息
                }
            } else {
                // Personal accounts fix the type at "1" before the user-info fetch, so
                // getUserInfoSuccess caches loginType "1".
                userCodeType = "1";
                getUserInfo(uuId);//获取用户信息
            }
        }
    }

    @Override
    public void LoginFail(String retCode, String msg) {
        ToastUtil.myShow(msg);
    }

    //刷脸登陆
    private void faceLogin(String salt, String uuId) {
        Map<String, String> params = new HashMap<>();
        params.put("faceImg", faceBase64);
        params.put("phone", phone);
        params.put("userCodeType", userCodeType);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Map<String, String> data = SaltUtils.desEncode(json, salt, uuId);
        DialogUtils.showLoading(this, "");
        getPresenter().faceLogin(data);
    }

    @Override
    public void FaceLoginSuccess(List list, LoginResultBean resultBean) {
        // Mirrors LoginSuccess, but also clears the captured face image once it has been used.
        if (resultBean != null) {
            if (!TextUtils.isEmpty(from) && "goLoginVC".equals(from)){
                AppConstants.GO_Login_VC = true;
            }
            faceBase64 = null;
            Gson gson = new Gson();
            String json = gson.toJson(resultBean);
            LoginResultBean parsedResult = new Gson().fromJson(json, LoginResultBean.class);
            token = parsedResult.getAuthorization();
            ContextUtils.mCache.put("token", token);
            // This branch tests loginType, whereas LoginSuccess tests userCodeType; tab selection
            // changes both together.
            if ("legal_person".equals(loginType)) {//法人登陆
                if ("0".equals(personIdenStatus)) {//个人未实名认证
                    LoginUtils.getUserInfo(this, salt, uuId, "person_auth");
                    toIntent = "person_auth";
                    showWarningDialog("该用户未实名认证,请前往实名认证");

                } else if ("0".equals(legalIdenStatus)) {
                    LoginUtils.getUserInfo(this, salt, uuId, "legal_auth");
                    toIntent = "legal_auth";
                    showWarningDialog("该用户未法人认证,请前往法人认证");

                } else if ("1".equals(legalIdenStatus)) {
                    LogUtil.e("legals==" + parsedResult.legalPersonInfoList);
                    cacheLegalInfo(parsedResult);//缓存法人信息
                }
            } else {
                userCodeType = "1";
                getUserInfo(uuId);//获取用户信息
            }

        }
    }

    @Override
    public void FaceLoginFail(String retCode, String msg) {
        ToastUtil.myShow(msg);
    }

    /**
     * Handlers run on the main thread, so they can touch views and start activities. The name
     * checks are independent ifs, not else-ifs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String name) {
        if ("legal_authen_success".equals(name)) {
            // Mode "3" together with isLegalAuthentication makes getSalt fetch user info, and
            // getUserInfoSuccess then reads the chosen legal person from cache.
            pawOrVerification = "3";
            ContextUtils.mCache.put("loginType", "2");
            isLegalAuthentication = true;
            getSalt();
        }
        // A failed legal certification clears the cached session and reports "9997" but leaves
        // this screen open.
        if ("legal_authen_fail".equals(name)) {//法人认证失败
            legalIdenStatus = "1";
            isLegalAuthentication = false;
            ContextUtils.mCache.remove("h5Back");
            ContextUtils.mCache.remove("token");
            ContextUtils.mCache.remove("userInfo");
            Login.getCallback().loginFaild("9997","登陆失败");
        }
        // A successful personal certification records type "2" and closes the screen without a
        // user-info fetch here.
        if (name.equals("person_authen_success")) {
            pawOrVerification = "3";
            ContextUtils.mCache.put("loginType", "2");
            finish();
        }
        // A failed personal certification clears the cached session, reports "9998" and closes the
        // screen.
        if (name.equals("person_authen_fail")) {
            ContextUtils.mCache.remove("h5Back");
            ContextUtils.mCache.remove("token");
            ContextUtils.mCache.remove("userInfo");
            Login.getCallback().loginFaild("9998","登陆失败");
            finish();
        }
        // After either registration event the type becomes "1" and isRegisterSuccess sends getSalt
        // straight to the user-info fetch.
        if ("register_success_person".equals(name) || "register_authen_success_person".equals(name)) {
            ContextUtils.mCache.put("loginType", "1");
            isRegisterSuccess = true;
            getSalt();
        }
        if ("loginSuccessInForgetPassWord".equals(name)) {
            LogUtil.e("ForgetPasswordActivity页面登录成功");
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, for example after returning from
        // registration or the password screen, so the status check reflects the current number.
        phone = phoneEdt.getText().toString().trim();
        if (checkPhone()) {
            checkStatus();
        } else {
            pawVerificationLayout.setVisibility(View.GONE);
            verificationLayout.setVisibility(View.GONE);
            pawLoginTv.setVisibility(View.GONE);
            changeLoginTypeTv.setVisibility(View.GONE);
            isVerificationShow = false;//手机号输入不正确时隐藏登陆方式
        }
    }

    @Override
    public void onBackPressed() {
        // Reports the same "1000" leave code as the back button.
        super.onBackPressed();
        Login.getCallback().loginFaild("1000", "用户离开登录页面");
        finish();
    }

    private void isShowThirdLayout() {
        if ("L4".equals(personIdenLevel) && "2".equals(userCodeType)) {
        }
    }

    private String thirdLoginName;
    private String thirdLoginIconurl;
    private String thirdLoginUid;

    //第三方登陆
    private void checkThirdLogin() {
        // The third-party id comes from thirdLoginUid, with thirdType "0" and loginType "1"; the
        // answer arrives in ThirdLoginSuccess or ThirdLoginFail.
        Map<String, String> params = new HashMap<>();
        params.put("thirdType", "0");
        params.put("thirdId", thirdLoginUid);
        params.put("loginType", "1");

        getPresenter().checkThirdLogin(params);
    }

    @Override
    public void ThirdLoginSuccess(List list, AppRegisterBean bean) {
        // The token is cached, and the whole bean is encoded with AndroidDes3Util under "h5Back"
        // before the type is fixed at "1" and a salt round starts.
        token = bean.authorization;
        ContextUtils.mCache.put("token", token);
        try {
            String data = new Gson().toJson(bean);
            ContextUtils.mCache.put("h5Back", AndroidDes3Util.encode(data));
            userCodeType = "1";
            getSalt();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void ThirdLoginFail(String retCode, String msg) {
        LogUtil.e("ThirdLoginFail==" + msg);
        // Only retCode "12004" opens registration, passing the third-party name, icon and uid, and
        // then closes this screen; other codes are only logged.
        if ("12004".equals(retCode)) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("name", thirdLoginName);
            intent.putExtra("iconurl", thirdLoginIconurl);
            intent.putExtra("uid", thirdLoginUid);
            intent.putExtra("registerType", loginType);
            startActivity(intent);
            finish();
        }
    }


    private void getUserInfo(String uuId) {
        getPresenter().getUserInfo(uuId);
    }

    @Override
    public void getUserInfoSuccess(List list, String encryptedInfo) {
        // An empty payload is ignored. Decoding uses the salt from the same getSalt round, so salt
        // must not be replaced between that call and this callback.
        if (!TextUtils.isEmpty(encryptedInfo)) {
            Gson gson = new Gson();
            try {
                // Any exception from decoding through the callback is caught and printed, so a bad
                // payload neither reports success nor closes the screen.
                String data = SaltUtils.decodeString(encryptedInfo, salt);
                UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
                LogUtil.e("getUserInfo userInfoBean==" + userInfoBean.toString());
                String json = new Gson().toJson(userInfoBean);
                ContextUtils.mCache.put("userInfo", AndroidDes3Util.encode(json));
                if ("1".equals(userCodeType)){
                    ContextUtils.mCache.put("loginType", "1");
                } else {
                    pawOrVerification = "3";
                    ContextUtils.mCache.put("loginType", "2");
                }
                LoginSuccessBean loginSuccessBean = new LoginSuccessBean();
                loginSuccessBean.token = token;
                loginSuccessBean.userInfoBean = userInfoBean;
                loginSuccessBean.loginType = ContextUtils.mCache.getAsString("loginType");

                // Legal details come from the cached chosen legal person after certification, or
                // from legalBean when only one legal person exists; if both flags are set,
                // legalBean's values win because they are assigned last.
                if (isLegalAuthentication || isOnlyLegal) {
                    if (isLegalAuthentication){
                        String legalInfo = AndroidDes3Util.decode(ContextUtils.mCache.getAsString("legal_person_msg"));
                        ChosenLegalPersonBean chosenLegal = new Gson().fromJson(legalInfo, ChosenLegalPersonBean.class);
                        loginSuccessBean.certificateSno = chosenLegal.getCertificateSno();
                        loginSuccessBean.corpName = chosenLegal.getCorpName();
                    }
                    // Set only by cacheLegalInfo's single-entry case, in which legalBean has just
                    // been assigned.
                    if (isOnlyLegal){
                        loginSuccessBean.certificateSno = legalBean.certificateSno;
                        loginSuccessBean.corpName = legalBean.corpName;
                    }
                } else {
                    loginSuccessBean.certificateSno = "";
                    loginSuccessBean.corpName = "";
                }
                Login.getCallback().loginSuccess(new Gson().toJson(loginSuccessBean));
                ToastUtil.myShow("登陆成功");
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getUserInfoFail(String retCode, String msg) {
        // A failed fetch clears stored user info and passes the server's code and message to the
        // host callback; the screen stays open.
        LogUtil.e("getUserInfoFail retCode==" + retCode);
        UserInfoUtils.clearCache();
        Login.getCallback().loginFaild(retCode, msg);
        ToastUtil.myShow("登录失败,请稍后重试!");
    }

    private void hideKeyBord(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
    }

    //法人未选择时缓存法人信息并跳转
    private void cacheLegalInfo(LoginResultBean object) {
        // One legal person is chosen automatically; several open ChoseLegalActivity with the list
        // as JSON; a null or empty list opens it with no list.
        List<LegalPersonBean> legals = object.legalPersonInfoList;
        if (legals != null && legals.size() > 0) {
            // With a single entry the type becomes "2", so getUserInfoSuccess caches loginType "2"
            // and sets mode "3".
            if (legals.size() == 1) {
                isOnlyLegal = true;
                legalBean = legals.get(0);
                userCodeType = "2";
                getUserInfo(uuId);//获取用户信息
            } else {
                isOnlyLegal = false;
                Intent intent = new Intent(LoginActivity.this, ChoseLegalActivity.class);
                intent.putExtra("legalStr", new Gson().toJson(object.legalPersonInfoList));
                startActivity(intent);
            }
        } else {
            isOnlyLegal = false;
            startActivity(new Intent(LoginActivity.this, ChoseLegalActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
