/*
 * Runs a two-page identity card capture step inside a contract signing flow, with one activity
 * class serving both pages. The first instance handles the portrait side. Its
 * camera-permission-gated OCR fills editable rows and saves the card picture and the avatar as
 * JPGs in the app cache directory. On confirm it may upload the picture with SJPX00, and
 * goNextUpload then packs the rows into an UploadIDcardModel and starts a second instance for the
 * emblem side. The second instance reads that model, captures and saves the back side, and then
 * does one of three things, chosen by the helper's type_sign_contract: it returns the OCR data, it
 * runs a face check through CommFaceModelVerify, or it chains SJPX00, SJPX01 and two
 * ZXQYFaceModelVerify rounds. Successful paths end in CcbUploadIDcardHelper.finishOpenActivitys,
 * and the first instance finishes when the second one returns to it.
 */
package com.symetor.framework.signcontract;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.symetor.cloudauthentication.R;
import com.symetor.common.log.MbsLogManager;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.async.UiResultListener;
import com.symetor.framework.ocr.CcbOcrIntentHelper;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideBackEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideFrontEntity;
import com.symetor.framework.permission.CcbPermissionDialogUtil;
import com.symetor.framework.permission.CcbPermissionHelper;
import com.symetor.framework.permission.ICcbPermissionListener;
import com.symetor.framework.permission.OnCcbPermissionDialogClickListener;
import com.symetor.framework.security.base.SimpleTitleActivity;
import com.symetor.framework.security.facerecognition.FaceModelForSignContractUtils;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.security.openservice.bean.OpenSuccessCustomInfoBean;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.framework.signcontract.model.UploadIDcardModel;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.indentityverify.CommFaceModelVerifyRequest;
import com.symetor.framework.transaction.indentityverify.CommFaceModelVerifyResponse;
import com.symetor.framework.transaction.signContract.EbsSJPX00Request;
import com.symetor.framework.transaction.signContract.EbsSJPX00Response;
import com.symetor.framework.transaction.signContract.EbsSJPX01Request;
import com.symetor.framework.transaction.signContract.EbsSJPX01Response;
import com.symetor.framework.transaction.signContract.ZXQYFaceModelVerifyRequest;
import com.symetor.framework.transaction.signContract.ZXQYFaceModelVerifyResponse;
import com.symetor.framework.ui.widget.CcbAutoLinearLayout;
import com.symetor.framework.ui.widget.CcbButtonGroupLinearLayout;
import com.symetor.framework.ui.widget.CcbImageView;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbRelativeLayout;
import com.symetor.framework.ui.widget.CcbSubTitleRelativeLayout;
import com.symetor.framework.ui.widget.CcbTextView;
import com.symetor.framework.util.Base64;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 上传身份证页面
 */
public class CcbUploadIDcardAct extends SimpleTitleActivity {
    private final static String TAG = CcbUploadIDcardAct.class.getSimpleName();
    /**
     * Values of the OCR_INTENT_TYPE extra. Every switch on mUploadType handles only these two, so
     * any other value gets no page-specific title, image or click handlers.
     */
    public static final String OCR_TYPE_CODE_IDCARD_SIDE_FRONT = "type_idcard_side_front";
    public static final String OCR_TYPE_CODE_IDCARD_SIDE_BACK = "type_idcard_side_back";
    public static final String OCR_INTENT_TYPE = "Ocr_type";
    /**
     * Extra key for the UploadIDcardModel Parcelable that the front page hands to the back page.
     */
    public static final String OCR_INTENT_MODEL = "MODEL";
    /**
     * Extra key for the serializable OpenSuccessCustomInfoBean, which is read only on the front
     * page.
     */
    public static final String SUCCESS_INFO_BEAN = "success_custom_info_bean";


    /**
     * 按钮
     */
    private CcbButtonGroupLinearLayout btng_upload_IDcard;

    /**
     * 标题
     */
    private CcbSubTitleRelativeLayout st_upload_IDcard_pic;
    /**
     * 整体（包括照片和资料）的背景
     */
    private CcbRelativeLayout rly_upload_IDcard_pic;
    /**
     * 照片的图片
     */
    private CcbImageView iv_upload_IDcard;
    /**
     * 所有资料
     */
    private CcbLinearLayout rly_upload_IDcard_data_front;
    /**
     * Portrait-side rows. goNextUpload reads their current text, so edits the user makes after OCR
     * are what travel to the next page.
     */
    private CcbAutoLinearLayout upload_IDcard_name;
    private CcbAutoLinearLayout upload_IDcard_sex;
    private CcbAutoLinearLayout upload_IDcard_nation;
    private CcbAutoLinearLayout upload_IDcard_birthday;
    private CcbAutoLinearLayout upload_IDcard_address;
    private CcbAutoLinearLayout upload_IDcard_number;

    /**
     * Back-side container and rows. resetBackViews makes the container visible and fills the rows,
     * and UploadData reads them back into mUploadIDcardModel.
     */
    private CcbLinearLayout rly_upload_IDcard_data_back;
    private CcbAutoLinearLayout upload_IDcard_office;
    private CcbAutoLinearLayout upload_IDcard_begin_time;
    private CcbAutoLinearLayout upload_IDcard_end_time;


    /**
     * Read once in onCreate from the intent. It chooses the prompt and placeholder image, the
     * click handlers, and whether the back key ends the whole flow.
     */
    private String mUploadType;



    /**
     * On the front page this stays null until goNextUpload creates it. On the back page it is the
     * Parcelable from the intent, and it gains the back-side fields before any request is sent.
     */
    private UploadIDcardModel mUploadIDcardModel;

    /**
     * On the front page these come from the info bean. In FULL_PROCESS or OCR_ONLY mode,
     * resetFrontViews replaces the number and name with OCR results. The back page copies all of
     * them from the model.
     */
    private String UserIDCardNum;
    private String UserName;
    private String UserID;
    private String UserP6ID;
    private OpenSuccessCustomInfoBean successCustomInfoBean;
    /**
     * Files the OCR pictures were saved to, set by resetFrontViews and resetBackViews. Only their
     * names travel onward, and readers rebuild the path from IMAGE_STOR_PATH.
     */
    private File IDcard_front;
    private File IDcard_back;

    private String mBranchId;
    /**
     * Bare file name, with no directory, of the saved avatar JPG. getAvatarImage resolves it
     * against IMAGE_STOR_PATH.
     */
    private String IDcard_avatar;
    /**
     * The application cache directory, read when the activity object is constructed. Every JPG
     * this page saves lives directly inside it.
     */
    private final String IMAGE_STOR_PATH = CcbApplication.getInstance().getCacheDir().getPath();
    /**
     * Stays null until the second ZXQYFaceModelVerify round passes. Once it is set, the back-side
     * confirm button re-sends finishOpenActivitys with it instead of repeating the request chain.
     */
    private SignContractSJPX03Model signContractSJPX03Model;
    /**
     * Suffixes that getFileName places before .jpg to tell the saved pictures apart.
     */
    private String front = "ZM";
    private String back = "FM";
    private String avatar = "avatar";

    /**
     * Card type code carried through the model and sent as Crdt_TpCd in SJPX01 and
     * ZXQYFaceModelVerify.
     */
    private String mCardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_idcard);

        // The switch below on a String needs a non-null value. Both startUploadIDcardAct variants
        // and startUploadIDcardActToNext put this extra.
        mUploadType = getIntent().getStringExtra(OCR_INTENT_TYPE);

        switch (mUploadType) {
            case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
                // 获取用户信息
                successCustomInfoBean = (OpenSuccessCustomInfoBean) getIntent().getSerializableExtra(SUCCESS_INFO_BEAN);
                // The bean is optional. startUploadIDcardAct(Context) omits it, which leaves every
                // user field below null.
                CcbLogger.info(TAG, "successCustomInfoBean:" + successCustomInfoBean);
                if (successCustomInfoBean != null) {
                    UserName = successCustomInfoBean.getUserName();
                    UserIDCardNum = successCustomInfoBean.getCardId();
                    UserID = successCustomInfoBean.getUserId();
                    UserP6ID = successCustomInfoBean.getEcifNo();

                    mBranchId = successCustomInfoBean.getmBranchId();

                    mCardType = successCustomInfoBean.getCardType();
                }
                // Registers the front page under the open_sign_contract string, the same resource
                // the OCR_ONLY path passes to backToTag.
                setPageTag(mContext.getResources().getString(R.string.open_sign_contract));
                break;
            case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
                // On the back page every value comes from the model built by goNextUpload on the
                // front page. A null model leaves them all null.
                mUploadIDcardModel = getIntent().getParcelableExtra(OCR_INTENT_MODEL);
                CcbLogger.info(TAG, "UploadIDcardModel:" + mUploadIDcardModel);
                if (mUploadIDcardModel != null) {
                    UserName = mUploadIDcardModel.getIDCardName();
                    UserIDCardNum = mUploadIDcardModel.getIDCardID();
                    UserID = mUploadIDcardModel.getUserId();
                    UserP6ID = mUploadIDcardModel.getUserP6Id();

                    IDcard_avatar = mUploadIDcardModel.getIDCardAvatar();

                    mBranchId = mUploadIDcardModel.getBranchId();

                    mCardType = mUploadIDcardModel.getIDcardType();
                }
                break;
        }
        // Views must be bound before initView and initListener use them, and the click handlers
        // also read the fields filled above.
        bindViews();
        initView(mUploadType);
        initListener(mUploadType);
    }

    /**
     * 上传身份证图
     *
     * @param context
     * @param successCustomInfoBean
     */
    public static void startUploadIDcardAct(Context context, OpenSuccessCustomInfoBean successCustomInfoBean) {

        Intent intent = new Intent(context, CcbUploadIDcardAct.class);
        intent.putExtra(OCR_INTENT_TYPE, OCR_TYPE_CODE_IDCARD_SIDE_FRONT);
        intent.putExtra(SUCCESS_INFO_BEAN, successCustomInfoBean);
        context.startActivity(intent);
    }

    /**
     * With no bean, UserName, UserIDCardNum, UserID, UserP6ID, mBranchId and mCardType stay null.
     * Only FULL_PROCESS or OCR_ONLY mode refills the number and name, from OCR.
     */
    public static void startUploadIDcardAct(Context context) {

        Intent intent = new Intent(context, CcbUploadIDcardAct.class);
        intent.putExtra(OCR_INTENT_TYPE, OCR_TYPE_CODE_IDCARD_SIDE_FRONT);
        context.startActivity(intent);
    }

    /**
     * Starts the back page with request code 1. onActivityResult matches that code to finish this
     * front page once the back page closes. The cast requires mContext to be an Activity.
     */
    private void startUploadIDcardActToNext(UploadIDcardModel uploadModel) {

        Intent intent = new Intent(mContext, CcbUploadIDcardAct.class);
        intent.putExtra(OCR_INTENT_TYPE, OCR_TYPE_CODE_IDCARD_SIDE_BACK);
        intent.putExtra(OCR_INTENT_MODEL, uploadModel);
        /**
         * 使用startActivityForResult以便本界面结束
         */
        ((Activity) mContext).startActivityForResult(intent, 1);
    }


    private void bindViews() {

        // 按钮
        btng_upload_IDcard = (CcbButtonGroupLinearLayout) findViewById(R.id.btng_upload_IDcard);

        // 照片的标题
        st_upload_IDcard_pic = (CcbSubTitleRelativeLayout) findViewById(R.id.st_upload_IDcard_pic);
        // 照片和资料
        rly_upload_IDcard_pic = (CcbRelativeLayout) findViewById(R.id.rly_upload_IDcard_pic);
        // 照片
        iv_upload_IDcard = (CcbImageView) findViewById(R.id.iv_upload_IDcard);
        // 资料
        rly_upload_IDcard_data_front = (CcbLinearLayout) findViewById(R.id.rly_upload_IDcard_data_front);
        upload_IDcard_name = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_name);
        upload_IDcard_sex = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_sex);
        upload_IDcard_nation = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_nation);
        upload_IDcard_birthday = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_birthday);
        upload_IDcard_address = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_address);
        upload_IDcard_number = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_number);

        rly_upload_IDcard_data_back = (CcbLinearLayout) findViewById(R.id.rly_upload_IDcard_data_back);
        upload_IDcard_office = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_office);
        upload_IDcard_begin_time = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_begin_time);
        upload_IDcard_end_time = (CcbAutoLinearLayout) findViewById(R.id.upload_IDcard_end_time);

        CcbLogger.info(TAG, "bindViews:success");
    }

    /**
     * 人像面页面点击返回键时，取消本次流程
     */
    @Override
    protected void handleBack() {
        // Base back handling runs first. Only on the front page does the helper then hear that the
        // flow ended with a false flag and an empty model; on the back page, only the base
        // handling runs.
        super.handleBack();
        if (OCR_TYPE_CODE_IDCARD_SIDE_FRONT.equals(mUploadType)) {
            CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(false, new SignContractSJPX03Model());

            CcbLogger.info(TAG, "handleBack:success;" + mUploadType);
        }
    }



    //监听
    private void initListener(String uploadType) {
        // Both branches follow the same camera flow. If CAMERA is already granted, OCR starts at
        // once; otherwise the permission is requested and OCR starts only after it is granted. A
        // refusal shows the denied dialog, whose cancel shows a toast on the front page and only
        // logs on the back page.
        switch (uploadType) {
            case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
                iv_upload_IDcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cameraPermission = Manifest.permission.CAMERA;
                        boolean cameraSucc = CcbUtils.hasAppPermission(cameraPermission);
                        if (cameraSucc) {
                            CcbOcrIntentHelper.getInstance().startOcrIDcardSideFront(mContext, new CcbOcrIntentHelper.OcrIntentListener<OcrIDCardSideFrontEntity>() {
                                @Override
                                public void onSuccess(OcrIDCardSideFrontEntity result) {
                                    resetFrontViews(result);
                                }
                            });
                        } else {
                            CcbPermissionHelper.getInstance().requestPermission(mContext, new ICcbPermissionListener() {
                                @Override
                                public void onPermissionRequestSuccess(String... strings) {
                                    CcbOcrIntentHelper.getInstance().startOcrIDcardSideFront(mContext, new CcbOcrIntentHelper.OcrIntentListener<OcrIDCardSideFrontEntity>() {
                                        @Override
                                        public void onSuccess(OcrIDCardSideFrontEntity entity) {
                                            resetFrontViews(entity);
                                        }
                                    });
                                }

                                @Override
                                public void onPermissionRequestFailed(String... strings) {
                                    CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(mContext, new OnCcbPermissionDialogClickListener() {
                                        @Override
                                        public void onCancelClick() {
                                            Toast.makeText(mContext, "用户取消权限", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }, Manifest.permission.CAMERA);
                        }

                    }
                });
                // Passes the saved front JPG on. IDcard_front is set only after a front OCR has
                // returned a result.
                btng_upload_IDcard.getBtnRight1().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UploadData(uploadType, IDcard_front);
                    }
                });
                CcbLogger.info(TAG, "initListener:success;" + mUploadType);
                break;
            case OCR_TYPE_CODE_IDCARD_SIDE_BACK:

                iv_upload_IDcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cameraPermission = Manifest.permission.CAMERA;
                        boolean cameraSucc = CcbUtils.hasAppPermission(cameraPermission);
                        if (cameraSucc) {
                            CcbOcrIntentHelper.getInstance().startOcrIDcardSideBack(mContext, new CcbOcrIntentHelper.OcrIntentListener<OcrIDCardSideBackEntity>() {
                                @Override
                                public void onSuccess(OcrIDCardSideBackEntity result) {
                                    resetBackViews(result);
                                }
                            });
                        } else {
                            CcbPermissionHelper.getInstance().requestPermission(mContext, new ICcbPermissionListener() {
                                @Override
                                public void onPermissionRequestSuccess(String... strings) {
                                    CcbOcrIntentHelper.getInstance().startOcrIDcardSideBack(mContext, new CcbOcrIntentHelper.OcrIntentListener<OcrIDCardSideBackEntity>() {
                                        @Override
                                        public void onSuccess(OcrIDCardSideBackEntity entity) {
                                            resetBackViews(entity);
                                        }
                                    });
                                }

                                @Override
                                public void onPermissionRequestFailed(String... strings) {
                                    CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(mContext, new OnCcbPermissionDialogClickListener() {
                                        @Override
                                        public void onCancelClick() {
                                            Log.i(TAG, "onCancelClick: 用户取消权限");
                                        }
                                    });
                                }
                            }, Manifest.permission.CAMERA);
                        }

                    }
                });

                btng_upload_IDcard.getBtnRight1().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Null means the request chain has not yet completed here. After the
                        // second ZXQYFaceModelVerify round succeeds, another tap only repeats
                        // finishOpenActivitys with the stored model.
                        if (signContractSJPX03Model == null) {
                            UploadData(uploadType, IDcard_back);
                        } else {
                            Log.w(TAG, "CcbUploadIDcardHelper: Resend SJPX03");
                            CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(true, signContractSJPX03Model);
                        }
                    }
                });
                CcbLogger.info(TAG, "initListener:success;" + mUploadType);
                break;
        }
    }

    //初始化
    private void initView(String uploadType) {

        // The default title is set first, so a non-empty custom title from the helper overwrites
        // its text.
        useDefaultTitleLeftBackRightAssis("在线身份核查");
        if (!TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getmCustomSignContractTitle())) {
            CcbTextView ccb_title_text = getCcb_title_text();
            String title = CcbUploadIDcardHelper.INSTANCE.getmCustomSignContractTitle();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title);

            ccb_title_text.setText(stringBuilder);
        }
        //自定义标题栏背景颜色
        if (!TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getColorString())) {
            // Applied only when the helper holds a non-empty color string; otherwise the default
            // title bar color stays.
            setTitleColor(CcbUploadIDcardHelper.INSTANCE.getColorString());
        }

        CcbLogger.info(TAG, "initView:success;" + mUploadType);

        switch (uploadType) {
            case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
                // Per-side prompt and placeholder drawable. resetFrontViews or resetBackViews
                // later clears this image and shows the captured picture as the background.
                st_upload_IDcard_pic.setTitleText("请上传二代身份证人像面");

                iv_upload_IDcard.setImageResource(R.drawable.sign_contract_idcard_zm);
                break;

            case OCR_TYPE_CODE_IDCARD_SIDE_BACK:

                st_upload_IDcard_pic.setTitleText("请上传二代身份证国徽面");

                iv_upload_IDcard.setImageResource(R.drawable.sign_contract_idcard_fm);
                break;
        }
    }


    /**
     * Confirm handler for both pages. FULL_PROCESS and OCR_ONLY, compared ignoring case, skip the
     * SJPX00 upload. Any other mode value, including an empty one, uploads the given JPG first and
     * moves on only after a successful reply. For example, with mode "ocr_only" on the back page,
     * the rows are copied into the model and OCR_ONLY handling runs with no request sent from
     * here.
     */
    private void UploadData(final String uploadType, File IDcard) {

        if (!TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()) && ("FULL_PROCESS".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
                || "OCR_ONLY".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()))) {
            switch (uploadType) {
                case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
                    goNextUpload();
                    break;
                case OCR_TYPE_CODE_IDCARD_SIDE_BACK:

                    // Copies the back-side rows, including any user edits, into the model, so
                    // later steps see the confirmed text rather than the raw OCR.
                    mUploadIDcardModel.setIDCardAuthority(upload_IDcard_office.getMiddleEditText());
                    mUploadIDcardModel.setIDCardValidBegin(upload_IDcard_begin_time.getMiddleEditText());
                    mUploadIDcardModel.setIDCardValidEnd(upload_IDcard_end_time.getMiddleEditText());
                    mUploadIDcardModel.setIDCardBackPicture(IDcard_back.getName());

                    CcbLogger.info("ocr", mUploadIDcardModel.toString());
                    // FULL_PROCESS moves on to face capture and CommFaceModelVerify. OCR_ONLY
                    // hands the OCR data to the helper at once, with no face check.
                    if ("FULL_PROCESS".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())) {
                        getUserFace();
                    } else if ("OCR_ONLY".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())) {
                        Bundle bundle = new Bundle();
                        // Returns to the page tagged open_sign_contract, then builds the OCR-only
                        // model and passes it to the helper with a true flag.
                        CcbActivityManager.getInstance().backToTag(mContext.getResources().getString(R.string.open_sign_contract), bundle);

                        SignContractSJPX03Model signContractSJPX03Model = new SignContractSJPX03Model();
                        signContractSJPX03Model.setCrdt_No(mUploadIDcardModel.getIDCardID());
                        signContractSJPX03Model.setCst_Nm(mUploadIDcardModel.getIDCardName());
                        signContractSJPX03Model.setIDCardAddress(mUploadIDcardModel.getIDCardAddress());
                        signContractSJPX03Model.setIDCardSex(mUploadIDcardModel.getIDCardSex());
                        signContractSJPX03Model.setIDCardNation(mUploadIDcardModel.getIDCardNation());
                        signContractSJPX03Model.setIDCardBirthday(mUploadIDcardModel.getIDCardBirthday());
                        signContractSJPX03Model.setIDCardAuthority(mUploadIDcardModel.getIDCardAuthority());
                        signContractSJPX03Model.setIDCardValidBegin(mUploadIDcardModel.getIDCardValidBegin());
                        signContractSJPX03Model.setIDCardValidEnd(mUploadIDcardModel.getIDCardValidEnd());
                        CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(true, signContractSJPX03Model);
                    }
                    break;
            }
        } else {
            // Upload path for every other mode. It sends the saved JPG with a card number, the
            // branch, and today's date formatted as yyyyMMdd.
            EbsSJPX00Request request = new EbsSJPX00Request();
            request.File_Nm = IDcard;

            if (OCR_TYPE_CODE_IDCARD_SIDE_FRONT.equalsIgnoreCase(uploadType)) {
                // The front page sends the number currently shown in the number row. The back page
                // sends the number carried in the model.
                request.cardId = upload_IDcard_number.getMiddleEditText();
            } else if (OCR_TYPE_CODE_IDCARD_SIDE_BACK.equalsIgnoreCase(uploadType)) {
                request.cardId = UserIDCardNum;
            }

            request.File_Date = getSystemTime("yyyyMMdd");

            request.BRANCHID = mBranchId;

            request.send(new RunUiThreadResultListener<EbsSJPX00Response>(mContext) {
                @Override
                public void onResult(EbsSJPX00Response response, Exception err) {
                    // onResult is entered whether or not the call failed. A failed call stops
                    // here, so the next step runs only after a successful upload.
                    if (err != null) {
                        return;
                    }
                    CcbLogger.info(TAG, "UploadData:SJPX00,success;" + mUploadType);

                    // On success the front page moves on to the back page. The back page stores
                    // its rows into the model and starts SJPX01.
                    switch (uploadType) {
                        case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
                            goNextUpload();
                            break;

                        case OCR_TYPE_CODE_IDCARD_SIDE_BACK:

                            mUploadIDcardModel.setIDCardAuthority(upload_IDcard_office.getMiddleEditText());
                            mUploadIDcardModel.setIDCardValidBegin(upload_IDcard_begin_time.getMiddleEditText());
                            mUploadIDcardModel.setIDCardValidEnd(upload_IDcard_end_time.getMiddleEditText());
                            mUploadIDcardModel.setIDCardBackPicture(IDcard_back.getName());

                            CcbLogger.info("ocr", mUploadIDcardModel.toString());
                            sendSJPX01();
                            break;
                    }
                }

                @Override
                protected void showErrDialog(Context context, String errCode, String message) {
                    // Rewrites one error case: a code equal to the request's TXCODE followed by a
                    // single dot. For a TXCODE of T, an errCode of "T." becomes "T.MCLWa00108001",
                    // and the message becomes a server-busy notice. Any other code and message
                    // pass through unchanged.
                    if ((request.TXCODE + ".").equals(errCode)) {
                        errCode = errCode + "MCLWa00108001";
                        message = "服务器忙，请稍后再试。";
                        super.showErrDialog(context, errCode, message);
                    } else {
                        super.showErrDialog(context, errCode, message);
                    }
                }
            });
        }
    }

    /**
     * 发送SJPX01
     */
    private void sendSJPX01() {
        // Sends the combined card data. Personal fields come from the model, and the identity
        // numbers are the ones held on this page. The front and back picture file names that
        // SJPX00 uploaded earlier go in File_Nm and Upload_FlNm. Only success is handled here, and
        // its PLAT_FLOW_NO starts the first ZXQYFaceModelVerify round.
        EbsSJPX01Request request = new EbsSJPX01Request();

        request.Cst_Nm = UserName;
        request.Crdt_No = UserIDCardNum;
        request.Crdt_TpCd = mCardType;
        // The current mode string travels with the request as StrUsInd_2; ZXQYFaceModelVerify
        // sends it the same way.
        request.StrUsInd_2 = CcbUploadIDcardHelper.INSTANCE.getType_sign_contract();
        //性别，民族，出生日期，有效期
        request.Gnd_Cd = mUploadIDcardModel.getIDCardSex();
        request.Ethnct_Cd = mUploadIDcardModel.getIDCardNation();
        request.Brth_Dt = mUploadIDcardModel.getIDCardBirthday();
        request.AvlDt_Dt = mUploadIDcardModel.getIDCardValidBegin();
        request.AvlDt_EdDt = mUploadIDcardModel.getIDCardValidEnd();
        //签发单位，详细地址，cst_id，渠道id
        request.Inst_Chn_FullNm = mUploadIDcardModel.getIDCardAuthority();
        request.Dtl_Adr = mUploadIDcardModel.getIDCardAddress();

        request.Cst_ID = UserP6ID;
        request.CHNL_CUST_NO = UserID;

        // Bare file names, not paths, matching the file names sent with SJPX00.
        request.File_Nm = mUploadIDcardModel.getIDCardPicture();
        request.Upload_FlNm = mUploadIDcardModel.getIDCardBackPicture();
        request.BRANCHID = mBranchId;
        request.USERID = UserID;
        request.send(new UiResultListener<EbsSJPX01Response>() {
            @Override
            protected void onSuccess(EbsSJPX01Response response) {
                CcbLogger.info(TAG, "UploadData:SJPX01,success;");
                sendZXQYFaceModelVerify(response.PLAT_FLOW_NO,1,null);
            }
        });
    }

    /**
     * Runs one of two verification rounds under the same PLAT_FLOW_NO. Round 1 sends the avatar
     * JPG saved from the front-side OCR, and round 2 sends the face image captured by
     * getUserFace(String). Any sendCount other than 1 is treated as round 2, so the passed byte
     * array is used.
     */
    private void sendZXQYFaceModelVerify(String PLAT_FLOW_NO,int sendCount,byte[] Ecrp_Txn_Inf){
        ZXQYFaceModelVerifyRequest request = new ZXQYFaceModelVerifyRequest();
        // Current time to the second, in yyyyMMddHHmmss form.
        request.SYSTEM_TIME = getSystemTime("yyyyMMddHHmmss");
        request.Cst_Nm = UserName;
        request.Crdt_TpCd = mCardType;
        request.Crdt_No = UserIDCardNum;
        request.Cst_ID = UserP6ID;
        request.CHNL_CUST_NO = UserID;
        request.StrUsInd_2 = CcbUploadIDcardHelper.INSTANCE.getType_sign_contract();
        //本次签约流水号
        request.PLAT_FLOW_NO = PLAT_FLOW_NO;
        //人脸图片base64
        if(1 == sendCount){
            // Round 1 reads the avatar file from disk, while round 2 encodes the bytes it was
            // given.
            request.base64_Ecrp_Txn_Inf = getAvatarImage();
        }else{
            request.base64_Ecrp_Txn_Inf = Base64.Encode(Ecrp_Txn_Inf);
        }

        request.send(new RunUiThreadResultListener<ZXQYFaceModelVerifyResponse>(mContext) {
            @Override
            public void onResult(ZXQYFaceModelVerifyResponse response, Exception err) {
                ZXQYFaceModelVerifyResponse.ZXQYFaceModelVerifyTextBean subJsonBean = response == null ? null : response.getSubJsonBean();
                // StrUsInd_1 equal to "0" is the only success value. A missing response or
                // sub-bean is treated as a failure.
                if(subJsonBean != null && "0".equals(subJsonBean.StrUsInd_1)){
                    CcbLogger.info(TAG, "UploadData: ZXQYFaceModel,success;"+"count = "+sendCount);
                    // A passing round 1 leads to live face capture. A passing round 2 ends the
                    // flow and keeps the model in the field, so a later confirm tap re-sends it.
                    if(1 == sendCount){
                        getUserFace(PLAT_FLOW_NO);
                    }else {
                        signContractSJPX03Model = new SignContractSJPX03Model();
                        CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(true, signContractSJPX03Model);
                    }
                }else{
                    // Each round shows its own code and message, one for a failed identity check
                    // and one for a face mismatch. The page stays open, and because
                    // signContractSJPX03Model is still null, a later confirm tap repeats the chain
                    // from SJPX00.
                    if(1 == sendCount){
                        showErrDialog(mContext,"MCLWa00108004","您的身份核查不通过，请到柜面签约。");
                    }else{
                        showErrDialog(mContext,"MCLWa13012000","您的脸部信息不匹配。");
                    }
                }
            }
        });
    }

    /**
     * Face capture for round 2. Only a success callback is supplied, and its image bytes go to
     * round 2 under the same PLAT_FLOW_NO.
     */
    private void getUserFace(final String PLAT_FLOW_NO) {
//        刷脸
        FaceModelForSignContractUtils.verify(mContext, new FaceModelForSignContractUtils.ISignContractResultListener() {
            @Override
            public void success(@NonNull IFaceRecognitionListener.SuccessResult mVerifyResult) {
                byte[] faceInfoImgByte = mVerifyResult.getFaceInfoImgByte();
                sendZXQYFaceModelVerify(PLAT_FLOW_NO,2,faceInfoImgByte);
            }
        });
    }

    /**
     * Face capture for FULL_PROCESS. Unlike the round-2 variant, it also supplies the helper's
     * faceActionParamBean as the initial action parameters. The captured bytes go to
     * sendIdentityVerify.
     */
    private void getUserFace() {
//        刷脸
        FaceModelForSignContractUtils.verify(mContext, new FaceModelForSignContractUtils.ISignContractResultListener() {
            @Override
            public void success(@NonNull IFaceRecognitionListener.SuccessResult mVerifyResult) {
                byte[] faceInfoImgByte = mVerifyResult.getFaceInfoImgByte();
                sendIdentityVerify(faceInfoImgByte);
            }

            @Override
            public IFaceRecognitionListener.FaceActionParamBean getInitFaceActionParamBean() {
                return CcbUploadIDcardHelper.INSTANCE.faceActionParamBean;
            }
        });
    }

    /**
     * FULL_PROCESS verification. It sends the captured face, Base64 encoded, with the name, card
     * number, the helper's Comm_Auth_Fields and Rmrk_1_Rcrd_Cntnt, and fixed channel, card type
     * and branch values.
     */
    private void sendIdentityVerify(byte[] faceInfoImgByte) {
        MbsLogManager.logI("sendIdentityVerify");
        // Anonymous subclass whose overrideParams only calls the parent, so its parameter handling
        // is that of CommFaceModelVerifyRequest.
        CommFaceModelVerifyRequest request = new CommFaceModelVerifyRequest() {
            @Override
            protected void overrideParams() {
                super.overrideParams();
            }
        };
        request.SYSTEM_TIME = getSystemTime("yyyyMMddHHmmss");
        request.Comm_Auth_Fields = CcbUploadIDcardHelper.INSTANCE.getComm_Auth_Fields();
        request.Stm_Chnl_ID = "1297";
        request.Stm_Chnl_Txn_CD = "FACE-NXZW";
        request.Cst_Nm = UserName;
        request.CrdTp_Cd = "1010";
        request.Crdt_No = UserIDCardNum;
        request.Br_ID = "510000000";
        request.Rmrk_1_Rcrd_Cntnt = CcbUploadIDcardHelper.INSTANCE.getRmrk_1_Rcrd_Cntnt();
        request.base64_Ecrp_Txn_Inf = Base64.Encode(faceInfoImgByte);

        request.send(new RunUiThreadResultListener<CommFaceModelVerifyResponse>(mContext) {

            @Override
            public void onResult(CommFaceModelVerifyResponse commFaceModelVerifyResponse, Exception e) {
                // A null response or a missing sub-bean returns early and the page stays open. The
                // error argument is not read otherwise, so any response with a sub-bean goes on.
                if (commFaceModelVerifyResponse == null || commFaceModelVerifyResponse.getSubJsonBean() == null) {
                    return;
                }
                CommFaceModelVerifyResponse.SubBean subJsonBean = commFaceModelVerifyResponse.getSubJsonBean();

                CcbLogger.info(TAG, "IdentityVerify: CommFaceModelVerifyResponse,success");
                Bundle bundle = new Bundle();
                // Result code 1 is set and the back page finishes before the model is built. The
                // front page's onActivityResult then finishes too, since it checks only the
                // request code.
                setResult(1);
                finish();

                // The comparison results come from the reply, the name and number from this page,
                // and the other card fields from the model filled in UploadData.
                SignContractSJPX03Model signContractSJPX03Model = new SignContractSJPX03Model();
                signContractSJPX03Model.setEnc_Rslt_Info(subJsonBean.Enc_Rslt_Info);
                signContractSJPX03Model.setCmp_Rslt_Ind(subJsonBean.Cmp_Rslt_Ind);
                signContractSJPX03Model.setSmlr_Dgr_Cmnt(subJsonBean.Smlr_Dgr_Cmnt);
                signContractSJPX03Model.setCrdt_No(UserIDCardNum);
                signContractSJPX03Model.setCst_Nm(UserName);
                signContractSJPX03Model.setIDCardAddress(mUploadIDcardModel.getIDCardAddress());
                signContractSJPX03Model.setIDCardSex(mUploadIDcardModel.getIDCardSex());
                signContractSJPX03Model.setIDCardNation(mUploadIDcardModel.getIDCardNation());
                signContractSJPX03Model.setIDCardBirthday(mUploadIDcardModel.getIDCardBirthday());
                signContractSJPX03Model.setIDCardAuthority(mUploadIDcardModel.getIDCardAuthority());
                signContractSJPX03Model.setIDCardValidBegin(mUploadIDcardModel.getIDCardValidBegin());
                signContractSJPX03Model.setIDCardValidEnd(mUploadIDcardModel.getIDCardValidEnd());
                CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(true, signContractSJPX03Model);

            }

        });


    }

    /**
     * Reads the whole avatar file in 1024-byte chunks and returns it Base64 encoded. If the file
     * cannot be opened or read, the stack trace is printed and the still-null byte array is what
     * reaches Base64.Encode.
     */
    private String getAvatarImage() {
        byte[] bytes = null;
        try {
            File ff = new File(IMAGE_STOR_PATH + "/" + IDcard_avatar);

            FileInputStream ggg = new FileInputStream(ff);
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            byte[] b = new byte[1024];
            int n;

            while ((n = ggg.read(b)) != -1) {
                output.write(b, 0, n);
            }

            ggg.close();
            output.close();

            bytes = output.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Base64.Encode(bytes);
    }


    /**
     * Same chunked read and encode as getAvatarImage, applied to the front picture whose name the
     * model holds.
     */
    private String getIDCardFrontImage() {
        byte[] bytes = null;
        try {
            File ff = new File(IMAGE_STOR_PATH + "/" + mUploadIDcardModel.getIDCardPicture());

            FileInputStream ggg = new FileInputStream(ff);
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            byte[] b = new byte[1024];
            int n;

            while ((n = ggg.read(b)) != -1) {
                output.write(b, 0, n);
            }

            ggg.close();
            output.close();

            bytes = output.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Base64.Encode(bytes);
    }

    /**
     * Same chunked read and encode, applied to the back picture whose name UploadData stored in
     * the model.
     */
    private String getIDCardBackImage() {
        byte[] bytes = null;
        try {
            File ff = new File(IMAGE_STOR_PATH + "/" + mUploadIDcardModel.getIDCardBackPicture());

            FileInputStream ggg = new FileInputStream(ff);
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            byte[] b = new byte[1024];
            int n;

            while ((n = ggg.read(b)) != -1) {
                output.write(b, 0, n);
            }

            ggg.close();
            output.close();

            bytes = output.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Base64.Encode(bytes);
    }


    //下一步
    private void goNextUpload() {

        // Builds a fresh model from the rows as displayed, so user edits to the OCR text are kept.
        // The birthday is read from a text view, not an edit text.
        mUploadIDcardModel = new UploadIDcardModel();

        mUploadIDcardModel.setIDCardID(upload_IDcard_number.getMiddleEditText());
        mUploadIDcardModel.setIDCardName(upload_IDcard_name.getMiddleEditText());

        mUploadIDcardModel.setIDCardSex(upload_IDcard_sex.getMiddleEditText());
        //出生日期
        mUploadIDcardModel.setIDCardBirthday(upload_IDcard_birthday.getTextViewContent());
        mUploadIDcardModel.setIDCardAddress(upload_IDcard_address.getMiddleEditText());
        mUploadIDcardModel.setIDCardNation(upload_IDcard_nation.getMiddleEditText());

        // Requires IDcard_front, which only a front OCR result sets. Only its name is stored.
        mUploadIDcardModel.setIDCardPicture(IDcard_front.getName());

        // User, branch, avatar and card type values are passed through unchanged, so the back page
        // can send them in its requests.
        mUploadIDcardModel.setUserId(UserID);
        mUploadIDcardModel.setUserP6Id(UserP6ID);

        mUploadIDcardModel.setIDCardAvatar(IDcard_avatar);
        mUploadIDcardModel.setBranchId(mBranchId);
        mUploadIDcardModel.setIDcardType(mCardType);

        startUploadIDcardActToNext(mUploadIDcardModel);

    }

    /**
     * Shows the back-side OCR result. The placeholder image is cleared, the captured picture
     * becomes the view background, and the button row and back data rows become visible.
     */
    private void resetBackViews(OcrIDCardSideBackEntity ocrIDCardSideBackEntity) {

        rly_upload_IDcard_pic.setBackgroundResource(R.color.white);
        iv_upload_IDcard.setImageResource(0);
        iv_upload_IDcard.setBackgroundDrawable(new BitmapDrawable(ocrIDCardSideBackEntity.getIDCardBackPicture()));
        btng_upload_IDcard.setVisibility(View.VISIBLE);
        rly_upload_IDcard_data_back.setVisibility(View.VISIBLE);

        upload_IDcard_office.setMiddleEditTextStr(ocrIDCardSideBackEntity.getIDCardAuthority());

        // Expects the validity text to hold a '-' between begin and end. For "A-B", the begin row
        // shows A and the end row shows B, and both switch to number-only input.
        String[] ss = ocrIDCardSideBackEntity.getIDCardValid().split("-");
        upload_IDcard_begin_time.setMiddleEditTextStr(ss[0]);
        upload_IDcard_begin_time.getMiddleEdittext().setInputType(InputType.TYPE_CLASS_NUMBER);
        upload_IDcard_end_time.setMiddleEditTextStr(ss[1]);
        upload_IDcard_end_time.getMiddleEdittext().setInputType(InputType.TYPE_CLASS_NUMBER);

        // getFileName builds a new timestamped name in the cache directory for each capture.
        IDcard_back = new File(getFileName(UserIDCardNum, back));

        try {
            // A save failure is only logged, and IDcard_back still points to the intended file.
            saveBitmapToJPG(ocrIDCardSideBackEntity.getIDCardBackPicture(), IDcard_back);
        } catch (IOException e) {
            CcbLogger.info(TAG, "save IDcard back pic error");
            e.printStackTrace();
        }

    }

    /**
     * Shows the front-side OCR result and saves both the card picture and the cut-out avatar as
     * JPGs.
     */
    private void resetFrontViews(OcrIDCardSideFrontEntity ocrIDCardSideFrontEntity) {
        MbsLogManager.logD(ocrIDCardSideFrontEntity.toString());
        // In FULL_PROCESS or OCR_ONLY mode, the number and name come from OCR and replace any bean
        // values. In other modes the bean values stay, and the rows below show them.
        if(!TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()) && ("FULL_PROCESS".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
                || "OCR_ONLY".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()))){
            UserIDCardNum = ocrIDCardSideFrontEntity.getIDCardID();
            UserName = ocrIDCardSideFrontEntity.getIDCardName();
        }

        rly_upload_IDcard_pic.setBackgroundResource(R.color.white);
        iv_upload_IDcard.setImageResource(0);
        iv_upload_IDcard.setBackgroundDrawable(new BitmapDrawable(ocrIDCardSideFrontEntity.getIDCardPicture()));

        rly_upload_IDcard_data_front.setVisibility(View.VISIBLE);
        // type_sign_contract ：FULL_PROCESS:全流程  OCR_ONLY:仅OCR
        if(!TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()) && ("FULL_PROCESS".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
                || "OCR_ONLY".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()))){
            // The name row uses the OCR name in those two modes and the bean name otherwise. The
            // number row further down always shows UserIDCardNum as settled above.
            upload_IDcard_name.setMiddleEditTextStr(ocrIDCardSideFrontEntity.getIDCardName());
        }else {
            upload_IDcard_name.setMiddleEditTextStr(UserName);
        }

        // Sex, nation, birthday and address always come from OCR, whatever the mode.
        upload_IDcard_sex.setMiddleEditTextStr(ocrIDCardSideFrontEntity.getIDCardSex());
        upload_IDcard_nation.setMiddleEditTextStr(ocrIDCardSideFrontEntity.getIDCardNation());
        //出生日期
        upload_IDcard_birthday.setMiddleTextViewStr(ocrIDCardSideFrontEntity.getIDCardBirthday());
        upload_IDcard_address.setMiddleEditTextStr(ocrIDCardSideFrontEntity.getIDCardAddress());
        upload_IDcard_number.setMiddleEditTextStr(UserIDCardNum);

        btng_upload_IDcard.setVisibility(View.VISIBLE);


        // Both files are named from the same card number, each with its own suffix. Once
        // IDcard_front is set, the confirm button has a file to pass on.
        IDcard_front = new File(getFileName(UserIDCardNum, front));
        File dest = new File(getFileName(UserIDCardNum, avatar));

        // If saving the front picture throws, the avatar save is skipped, yet IDcard_avatar below
        // is still set to the avatar file name.
        try {
            saveBitmapToJPG(ocrIDCardSideFrontEntity.getIDCardPicture(), IDcard_front);
            saveBitmapToJPG(ocrIDCardSideFrontEntity.getIDCardAvatar(), dest);
        } catch (IOException e) {
            CcbLogger.info(TAG, "save IDcard front pic error");
            e.printStackTrace();
        }

        // Only the name is kept; getAvatarImage adds IMAGE_STOR_PATH back.
        IDcard_avatar = dest.getName();
    }

    /**
     * 将位图保存为JPG文件
     *
     * @param bitmap :位图对象
     * @param dest   :文件存放地址
     * @throws IOException
     */
    private void saveBitmapToJPG(Bitmap bitmap, File dest) throws IOException {
        //保证传入的bitmap不为null.
        if (bitmap == null)
            return;

        //为了解决透明区域变成黑色
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The white fill sits under the source pixels, so areas where the source is transparent
        // come out white once JPEG, which has no alpha channel, is written.
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // If the file cannot be created, FileNotFoundException, an IOException, reaches the
        // caller, which logs it.
        OutputStream out = new FileOutputStream(dest);
        // JPEG at quality 80; the stream is closed right after writing.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
    }


    /**
     * Formats the current moment with the given SimpleDateFormat pattern, in the default locale
     * and time zone.
     */
    private String getSystemTime(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long currentMillis = System.currentTimeMillis();
        Date date = new Date(currentMillis);
        return sdf.format(date);
    }

    /**
     * Builds an absolute path in the cache directory. For card number 123 and the front suffix,
     * the result is IMAGE_STOR_PATH, then "/", then the time in the yyyyMMddHHmmSS pattern, then
     * "_123_ZM.jpg".
     */
    private String getFileName(String cardID, String frontOrBack) {

        return IMAGE_STOR_PATH + "/" + getSystemTime("yyyyMMddHHmmSS") + "_" + cardID + "_" + frontOrBack + ".jpg";
    }

    /**
     * Deletes each regular file in the cache directory whose name contains .jpg. It returns early
     * when the path is missing or is not a directory.
     */
    private void clearImageCache() {
        File f = new File(IMAGE_STOR_PATH);
        if (!(f.exists() && f.isDirectory()))
            return;
        File[] files = f.listFiles();
        for (File ff : files) {
            if (ff.isFile() && ff.getName().contains(".jpg"))
                ff.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the back page started by startUploadIDcardActToNext. Whatever its
        // result code, this page finishes as well.
        if(1 == requestCode){
            finish();
        }
    }
}
