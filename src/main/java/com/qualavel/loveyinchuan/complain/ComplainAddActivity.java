/*
 * Lets the user file a complaint or consultation with a title, at least 10 characters of content
 * and at least one photo, then posts it as a multipart form. initView sets up the content counter
 * and the photo grid. The grid's add tile opens a chooser for the gallery or the camera, and the
 * results come back through onActivityResult into mediaItemList, which the grid adapter shows. On
 * submit, clickReport validates the input and compressImageAndReport recompresses each photo.
 * doImageReport then uploads the files and closes the screen when the reply is successful.
 */
package com.qualavel.loveyinchuan.complain;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostFormBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.take_picture.adapter.GridImageAdapter;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.compresshelper.CompressHelper;
import com.qualavel.loveyinchuan.widget.EditTextWithDel;
import com.qualavel.loveyinchuan.widget.recyclerview.GridDividerItemDecoration;
import com.qualavel.loveyinchuan.widget.recyclerview.layout_manager.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 投诉咨询界面
 */

@Route(path = "/complain/consult/page", extras = 1)
public class ComplainAddActivity extends BaseActivity {

    @BindView(R.id.complain_consult_title)//标题
            EditTextWithDel complainConsultTitle;
    @BindView(R.id.complain_consult_content)//投诉内容
            EditText complainConsultContent;
    @BindView(R.id.complain_consult_num)//字数
            TextView complainConsultNum;
    @BindView(R.id.cc_pic_rcv)
    RecyclerView ccPicRcv;
    /**
     * Created in initView and used for both gallery and camera picks, so neither picker may open
     * before initView has run.
     */
    private PictureSelector selector;
    private int themeId;
    /**
     * The current selection, shared by the grid adapter, the preview and the upload. A gallery
     * result replaces it and a camera result is appended to it.
     */
    private List<LocalMedia> mediaItemList = new ArrayList<>();
    /**
     * The same cap is passed to the grid adapter and to the gallery picker.
     */
    private int maxSelectNum = 6;
    private GridImageAdapter adapter;
    private String mAddress;

    @Override
    protected void initView() {
        setTitle("投诉咨询", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("投诉咨询"));
        themeId = R.style.picture_default_style;
        selector = PictureSelector.create(this);
        complainConsultContent.addTextChangedListener(contentWatcher);
        initRcv();
    }

    /**
     * Shown when the adapter's add tile is tapped. Dialog index 0 opens the gallery and index 1
     * opens the camera, both limited to images.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {//图片选择
        @Override
        public void onAddPicClick() {
            new AlertDialog.Builder(ComplainAddActivity.this)
                    .setTitle("请选择")
                    .setItems(new String[]{"相册", "相机"}, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The 'which' argument contains the index position
                            // of the selected item
                            switch (which) {
                                case 0:
                                    openGallery(PictureMimeType.ofImage());
                                    break;
                                case 1:
                                    openCamera(PictureMimeType.ofImage());
                                    break;
                            }
                        }
                    }).create().show();
        }
    };

    private void initRcv() {
        ccPicRcv.setLayoutManager(new FullyGridLayoutManager(this, 3));
        ccPicRcv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(this, 6), 0));
        adapter = new GridImageAdapter(ComplainAddActivity.this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        ccPicRcv.setAdapter(adapter);
        // The position indexes mediaItemList directly, and the size check keeps an empty list from
        // being indexed. Only media whose type maps to 1 opens the full-screen preview; other
        // types do nothing on tap.
        adapter.setOnItemClickListener((position, v) -> {
            if (mediaItemList.size() > 0) {
                LocalMedia media = mediaItemList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(ComplainAddActivity.this).themeStyle(themeId).openExternalPreview(position, mediaItemList);
                        break;
                }
            }
        });
        initPermissions();
    }

    private void initPermissions() {
        // Asks for write access to external storage. If it is granted, the picture selector's
        // cache directory is emptied; if it is denied, a toast shows the picture_jurisdiction
        // message. Errors and completion are ignored.
        new RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(ComplainAddActivity.this);
                } else {
                    Toast.makeText(ComplainAddActivity.this,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void openGallery(int mimeType) {
        // Images use multiple selection and other types use single selection. Passing
        // mediaItemList back pre-checks the photos already chosen, so the returned list is the
        // whole new selection, which is why onActivityResult clears the list first for this
        // request.
        selector.openGallery(mimeType)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(mimeType == PictureMimeType.ofImage() ?
                        PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .selectionMedia(mediaItemList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera(int mimeType) {
        // The capture returns through REQUEST_CAMERA, and its photos are added to the existing
        // selection instead of replacing it.
        selector.openCamera(mimeType)
                .theme(themeId)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .imageFormat(PictureMimeType.JPEG)
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(30)//视频秒数录制
                .videoQuality(1)// 视频录制质量 0 or 1
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("DefaultLocale")
        @Override
        public void afterTextChanged(Editable s) {
            int strLen = s.toString().trim().length();
            complainConsultNum.setText(String.format("%d/%d", strLen, 500));
        }
    };

    /**
     * Runs on the calling thread and visits mediaList in order, so the uploaded files keep the
     * grid's order. It reads each item's compress path (both picker calls enable compression) and
     * recompresses that file with CompressHelper.
     */
    private void compressImageAndReport(String title, String content, List<LocalMedia> mediaList) {
        List<File> files = new ArrayList<>();

        CompressHelper compressHelper = CompressHelper.getDefault(this);
        for (LocalMedia media : mediaList) {
            File compressToFile = compressHelper.compressToFile(new File(media.getCompressPath()));
            files.add(compressToFile);
        }
        doImageReport(files, title, content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick, meaning any result code other than RESULT_OK, leaves the
        // selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mediaItemList.clear();
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.isEmpty()) return;

                    adapter.setSelectMax(maxSelectNum);
                    mediaItemList.addAll(selectList);
                    adapter.setList(mediaItemList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.cc_confirm)
    public void onViewClicked() {
        clickReport();
    }

    /**
     * Checks run in this order: title non-empty, content non-empty, content at least 10
     * characters, at least one photo. The first failure shows a toast and stops. Both fields are
     * trimmed first, so "  abc  " counts as 3 characters and fails the length check.
     */
    public void clickReport() {
        String title = complainConsultTitle.getText().toString().trim();
        String content = complainConsultContent.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空");
            return;
        }
        if (content.length() < 10) {
            ToastUtils.showToast("稍微多写点呗，最少10个字哦..");
            return;
        }
        // This is the same list object as mediaItemList, not a copy.
        List<LocalMedia> mediaList = mediaItemList;
        if (mediaList.isEmpty()) {
            ToastUtils.showToast("先拍两张照片呗..");
            return;
        }
        compressImageAndReport(title, content, mediaList);
    }

    /**
     * Sends userId, Title, Content and the fixed sourceId, plus one "ImageList" part for each file
     * in list order. A loading dialog shows from onBefore until onAfter.
     */
    private void doImageReport(List<File> files, String title, String content) {
        PostFormBuilder formBuilder = OkHttpUtils.postForm()
                .url("https://api.example:5000/loveyc-web/app/KXTDataPut")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("Title", title)
                .addParams("Content", content)
                .addParams("sourceId", "2");//来源码固定为2
        for (File file : files) {
            formBuilder.addFile("ImageList", file.getName(), file);
        }
        formBuilder.build()
                .execute(new CommonResponseCallback<Result<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Result<String> response, int id) {
                        super.onResponse(response, id);
                        // The server's msg is shown in both cases, but only a successful result
                        // closes the screen. A failed submit keeps the entered text and photos, so
                        // the user can retry.
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                        } else {
                            ToastUtils.showToast(response.msg);
                            finish();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_add;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        complainConsultContent.removeTextChangedListener(contentWatcher);
    }
}
