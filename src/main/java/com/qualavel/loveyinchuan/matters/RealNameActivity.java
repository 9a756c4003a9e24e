/*
 * Lets the user pick four identity photos (ID front, ID back, hand-held licence and business
 * licence), each from the camera or the gallery, shows a preview of each and keeps a
 * further-compressed copy, then posts all four in one multipart form. A tap on a photo area goes
 * through the shared debounced listener to setImg with that slot's request code. The picker
 * returns through onActivityResult with the same code, which selects the ImageView and File field
 * to fill. The upload button reads isAgainUpload: when false it runs commonCheck and, if it
 * passes, builds and sends the form. When true it only switches back to the pick-photos layout. A
 * successful response shows a toast and closes the screen.
 */
package com.qualavel.loveyinchuan.matters;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostFormBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.compresshelper.CompressHelper;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/my/real_name")
public class RealNameActivity extends BaseActivity {
    /**
     * Request codes passed to the picker and matched again in onActivityResult, so each must be
     * distinct for a result to land in the right photo slot.
     */
    private static final int CODE_FRONT = 1111;//身份证正面
    private static final int CODE_REVERSE = 2222;//身份证反面
    private static final int CODE_HAND = 3333;//手持执照
    private static final int CODE_LICENSE = 4444;//营业执照
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.iv_hand)
    ImageView ivHand;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.ll_cause)
    LinearLayout llCause;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    /**
     * showUpload sets this to false and hideUpload sets it to true; it decides whether the upload
     * button submits or goes back to the pick layout.
     */
    private boolean isAgainUpload;//是否是重新上传
    /**
     * The compressed files that are uploaded, one per slot; each stays null until a photo is
     * picked for it, and commonCheck blocks submission while any is null.
     */
    private File frontFile;
    private File reverseFile;
    private File handFile;
    private File licenseFile;
    @BindView(R.id.rl_front)
    RelativeLayout rlFront;
    @BindView(R.id.rl_reverse)
    RelativeLayout rlReverse;
    @BindView(R.id.rl_hand)
    RelativeLayout rlHand;
    @BindView(R.id.rl_license)
    RelativeLayout rlLicense;
    @BindView(R.id.tv_front)
    TextView tvFront;
    @BindView(R.id.tv_reverse)
    TextView tvReverse;
    @BindView(R.id.tv_hand)
    TextView tvHand;
    @BindView(R.id.tv_license)
    TextView tvLicense;

    @Override
    protected void initView() {
        setTitle("实名认证", true);
        // The screen starts in the pick-photos layout, so the button's first tap acts as submit.
        showUpload();
        // All four areas share one debounced listener, which turns the view id into a request
        // code.
        rlFront.setOnClickListener(listener);
        rlReverse.setOnClickListener(listener);
        rlHand.setOnClickListener(listener);
        rlLicense.setOnClickListener(listener);
    }

    /**
     * 展示可上传界面
     */
    private void showUpload() {
        tvHand.setText("手持营业执照照片");
        rlFront.setVisibility(View.VISIBLE);
        rlReverse.setVisibility(View.VISIBLE);
        rlHand.setVisibility(View.VISIBLE);
        rlHand.setBackground(getResources().getDrawable(R.mipmap.bg_identity_hand2));
        rlLicense.setVisibility(View.VISIBLE);
        llTitle.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        llState.setVisibility(View.GONE);
        llCause.setVisibility(View.GONE);
        btnUpload.setText("上传照片");
        isAgainUpload = false;
    }

    /**
     * 展示已上传界面
     *
     * @param state 实名认证状态
     */
    private void hideUpload(String state) {
        rlFront.setVisibility(View.GONE);
        rlReverse.setVisibility(View.GONE);
        rlHand.setVisibility(View.GONE);
        rlLicense.setVisibility(View.GONE);
        llTitle.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        llState.setVisibility(View.VISIBLE);
        // The reason row is hidden only when state is exactly "1"; any other value, including
        // null, shows it.
        llCause.setVisibility("1".equals(state) ? View.GONE : View.VISIBLE);
        btnUpload.setText("重新上传");
        // The next button tap will then restore showUpload's layout instead of submitting.
        isAgainUpload = true;
    }

    /**
     * Shows a two-item chooser: index 0 opens the camera and any other index opens the gallery.
     * Both pass code on as the request code, so the result comes back to the matching slot.
     */
    private void setImg(int code) {
        final String[] items = {"相机", "相册"};
        new AlertDialog
                .Builder(this)
                .setItems(items, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (i == 0) {
                        openCamera(code);
                    } else {
                        openPhotoAlbum(code);
                    }
                })
                .show();
    }

    //打开相册
    private void openPhotoAlbum(int selectionMode) {
        //根据需求配置
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .forResult(selectionMode);
    }

    /**
     * 打开相机
     */
    private void openCamera(int requestCode) {
        // With compress(true), the picker fills in the compressed path that onActivityResult
        // reads.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves the slot's existing file and preview
        // unchanged.
        if (resultCode != RESULT_OK) return;
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // An OK result that carries no media only shows a toast; no field is changed.
        if (selectList == null || selectList.isEmpty()) {
            ToastUtils.showToast("拍照失败");
            return;
        }
        // Only the first item is used. The gallery is set up with a maximum of one selection.
        LocalMedia file = selectList.get(0);

        // The request code selects the slot. The preview loads from the picker's compressed path,
        // and CompressHelper compresses that file again into the field that is later uploaded. A
        // code outside the four leaves every field unchanged.
        if (requestCode == CODE_FRONT) {
            GlideUtils.getInstance().loadImage(this, ivFront, file.getCompressPath());
            frontFile = CompressHelper.getDefault(this).compressToFile(new File(file.getCompressPath()));
        }
        if (requestCode == CODE_REVERSE) {
            GlideUtils.getInstance().loadImage(this, ivReverse, file.getCompressPath());
            reverseFile = CompressHelper.getDefault(this).compressToFile(new File(file.getCompressPath()));
        }
        if (requestCode == CODE_HAND) {
            GlideUtils.getInstance().loadImage(this, ivHand, file.getCompressPath());
            handFile = CompressHelper.getDefault(this).compressToFile(new File(file.getCompressPath()));
        }
        if (requestCode == CODE_LICENSE) {
            GlideUtils.getInstance().loadImage(this, ivLicense, file.getCompressPath());
            licenseFile = CompressHelper.getDefault(this).compressToFile(new File(file.getCompressPath()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @OnClick(R.id.btn_upload)
    public void onViewClicked() {
        // When isAgainUpload is true, the tap only restores the pick layout. Otherwise commonCheck
        // must pass before the form is built and sent.
        if (isAgainUpload) {
            showUpload();
        } else {
            // commonCheck returns true when a photo is missing, so true here means stop.
            if (commonCheck()) return;
            doRequest(requestBuilder());
        }
    }

    /**
     * Builds the multipart form: account ids from CommonUtils, uploadType "1", and the four files
     * under fixed part names. It reads getName() on every File field, so it must run only after
     * commonCheck has passed.
     */
    protected PostFormBuilder requestBuilder() {
        String url = "https://upload-host.example:5000/loveyc-web/app/uploadImage";
        PostFormBuilder builder = OkHttpUtils.postForm().url(url);
        builder.addParams("entID", CommonUtils.getEntId());
        builder.addParams("iycUserId", String.valueOf(CommonUtils.getUserId()));
        builder.addParams("uploadType", "1");
        builder.addFile("frontFile", frontFile.getName(), frontFile);
        builder.addFile("reverseFile", reverseFile.getName(), reverseFile);
        builder.addFile("handFile", handFile.getName(), handFile);
        builder.addFile("licenseFile", licenseFile.getName(), licenseFile);
        return builder;
    }


    /**
     * Sends the form asynchronously. showLoading in onBefore and dismissDialog in onAfter bracket
     * the request.
     */
    protected void doRequest(@NonNull PostFormBuilder builder) {
        builder.build().execute(new CommonResponseCallback<Result<Void>>() {

            @Override
            public void onBefore(Request request, int id) {
                RealNameActivity.this.showLoading();
            }

            @Override
            public void onAfter(int id) {
                RealNameActivity.this.dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The screen adds no error handling of its own; the base callback handles the
                // error.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Result<Void> response, int id) {
                super.onResponse(response, id);
                // On success the screen closes through onBackPressed. On failure the server
                // message is shown and the chosen files are kept for another try.
                if (response.success()) {
                    ToastUtils.showToast("上传成功，请等待审核");
                    RealNameActivity.this.onBackPressed();
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        });
    }

    /**
     * 点击监听
     */
    private DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            // Each photo area maps to its own request code; clicks from any other view do nothing.
            switch (v.getId()) {
                case R.id.rl_front:
                    setImg(CODE_FRONT);
                    break;
                case R.id.rl_reverse:
                    setImg(CODE_REVERSE);
                    break;
                case R.id.rl_hand:
                    setImg(CODE_HAND);
                    break;
                case R.id.rl_license:
                    setImg(CODE_LICENSE);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Shows a toast and returns true for the first missing photo, checking in the order front,
     * reverse, hand, licence. It returns false only when all four files are set.
     */
    protected boolean commonCheck() {
        if (frontFile == null) {
            ToastUtils.showToast("请选择身份证正面照片");
            return true;
        }
        if (reverseFile == null) {
            ToastUtils.showToast("请选择身份证反面照片");
            return true;
        }
        if (handFile == null) {
            ToastUtils.showToast("请选择手持营业执照照片");
            return true;
        }
        if (licenseFile == null) {
            ToastUtils.showToast("请选择营业执执照照片");
            return true;
        }
        return false;
    }
}
