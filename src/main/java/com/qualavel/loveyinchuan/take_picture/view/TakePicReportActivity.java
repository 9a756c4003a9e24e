/*
 * Lets the user write a text post with either several photos or one video, tagged with the
 * observed location, and uploads it as a multipart form. Media come from a four-choice dialog that
 * opens the picture library's gallery or camera, and onActivityResult rebuilds the shared items
 * list that the grid adapter shows. The publish button runs clickReport, which validates location,
 * text and media, Base64-encodes the text and calls compressImageAndReport. Images are compressed
 * inline and sent by doImageReport. A video is compressed on a worker thread, and the handler then
 * runs doVideoReport on the UI thread with the compressVideoFile and videoImg fields that worker
 * set.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostFormBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.take_picture.adapter.GridImageAdapter;
import com.qualavel.loveyinchuan.utils.Base64Utils;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.ThreadM;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.compresshelper.CompressHelper;
import com.qualavel.loveyinchuan.utils.compresshelper.StringUtil;
import com.qualavel.loveyinchuan.utils.location.LocationLiveData;
import com.qualavel.loveyinchuan.utils.location.MyLocation;
import com.qualavel.loveyinchuan.widget.recyclerview.layout_manager.FullyGridLayoutManager;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@Route(path = "/take_pic/report", extras = 1)
public class TakePicReportActivity extends BaseActivity {
    /**
     * Used both as the input length filter and as the denominator of the counter, so the two
     * cannot disagree.
     */
    private static final int CONTENT_MAX_COUNT = 200;
    /**
     * Message code the handler checks before starting a video upload.
     */
    private static final int MSG_ACTION_CCALLBACK = 0;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.recycler)
    RecyclerView rvImages;

    private GridImageAdapter adapter;
    //压缩后的视频文件
    private File compressVideoFile;
    //上传视频略缩图文件
    private File videoImg;


    /**
     * One list shared by the adapter, the picker (as preselected media) and clickReport;
     * onActivityResult mutates it in place and then notifies the adapter.
     */
    private List<LocalMedia> items = new ArrayList<>();
    /**
     * Stays null until LocationLiveData first emits; clickReport refuses to publish while it is
     * null, because both upload methods dereference it.
     */
    private MyLocation location;
    // 最大选择个数
    private int maxSelectNum = 6;
    private int themeId;
    private PictureSelector selector;

    @Autowired
    String pictureType = "0";

    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        @SuppressLint("DefaultLocale")
        public void afterTextChanged(Editable editable) {
            // Counts trimmed text while the length filter counts raw text, so "  abc  " shows
            // 3/200 even though it uses 7 of the 200 allowed characters.
            tvCount.setText(String.format("%d/%d", editable.toString().trim().length(), CONTENT_MAX_COUNT));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_pic_report;
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void initView() {
        // Must run before any upload reads pictureType, so it comes first in initView.
        ARouter.getInstance().inject(this);

        setTitle("发布内容", true);

        setRightView("发布", view -> clickReport());

        themeId = R.style .picture_default_style;
        selector = PictureSelector.create(this);
        tvCount.setText(String.format("%d/%d", 0, CONTENT_MAX_COUNT));
        // Caps the raw text at 200 characters; pasted input longer than that is cut to the limit.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CONTENT_MAX_COUNT)});
        etContent.addTextChangedListener(contentWatcher);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(manager);

        // The add-tile listener opens the media choice dialog; the adapter receives the same items
        // list reference, not a copy.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(items);
        adapter.setSelectMax(maxSelectNum);
        rvImages.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the lookup; position indexes straight into items, which the adapter
                // displays.
                if (items.size() > 0) {
                    LocalMedia media = items.get(position);
                    String pictureType = media.getPictureType();
                    // The library's pictureToVideo maps the MIME string to a kind; only values 1
                    // to 3 open a preview, anything else does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TakePicReportActivity.this).themeStyle(themeId).openExternalPreview(position, items);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TakePicReportActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TakePicReportActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        initPermissions();

        // 监听经纬度变化
        LocationLiveData.get().observe(this, location -> {
            TakePicReportActivity.this.location = location;
            // When the address contains "中国" anywhere, its first two characters are dropped. An
            // address without it is shown unchanged.
            tvAddress.setText(location.address.address.contains("中国") ? location.address.address.substring(2) : location.address.address);
        });
    }

    private void initPermissions() {
        // 显式请求让用户同意使用读写文件的动态权限
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On grant, the picture library's cache directory is cleared. On denial,
                        // only a toast is shown and picking still goes ahead. Errors are ignored.
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(TakePicReportActivity.this);
                        } else {
                            Toast.makeText(TakePicReportActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void openGallery(int chooseModel) {
        // Images allow multiple selection up to maxSelectNum, and video allows a single item.
        // Passing items preselects the current media, which is why a gallery result replaces the
        // whole list. The result arrives in onActivityResult with CHOOSE_REQUEST.
        selector.openGallery(chooseModel)
                .theme(themeId)
                //主题样式设置 具体参考 values/styles  用法：==> .theme(R.style.picture.white.style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(chooseModel == PictureMimeType.ofImage() ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .selectionMedia(items)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
        //结果回调onActivityResult code
    }

    private void openCamera(int chooseModel) {
        // The result arrives in onActivityResult with REQUEST_CAMERA, where one captured image is
        // appended to the existing selection.
        selector.openCamera(chooseModel)
                .theme(themeId)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .imageFormat(".JPEG")// 照片保存格式
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(10)// 显示多少秒以上的视频or音频也可适用
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(30)//视频秒数录制
                .videoQuality(1)// 视频录制质量 0 or 1
                .forResult(PictureConfig.REQUEST_CAMERA);
        //结果回调onActivityResult code
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            new AlertDialog.Builder(TakePicReportActivity.this)
                    .setTitle("请选择")
                    .setItems(new String[]{"相册", "相机", "视频选择", "视频录制"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The index follows the order of the item array: 0 gallery photos, 1
                            // camera photo, 2 gallery video, 3 recorded video.
                            switch (i) {
                                case 0:
                                    openGallery(PictureMimeType.ofImage());
                                    break;
                                case 1:
                                    openCamera(PictureMimeType.ofImage());
                                    break;
                                case 2:
                                    openGallery(PictureMimeType.ofVideo());
                                    break;
                                case 3:
                                    openCamera(PictureMimeType.ofVideo());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).create().show();
        }
    };

    /**
     * 发布
     */
    public void clickReport() {


        // Checks run in this order and each failure stops with a toast. A missing location is
        // rejected first, because both upload methods read its address and coordinates.
        if (location == null) {
            ToastUtils.showToast("定位失败，一会儿在试试吧..");
            return;
        }

        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空");
            return;
        }


        // Length is measured after trimming, so " hello " (5 characters) is rejected, while a
        // 10-character entry passes.
        if (content.length() < 10) {
            ToastUtils.showToast("稍微多写点呗，最少10个字哦..");
            return;
        }

        List<LocalMedia> files = items;
        if (files.isEmpty()) {
            ToastUtils.showToast("先拍两张照片呗..");
            return;
        }
        // The text leaves as Base64 of its bytes in the platform default charset; both upload
        // methods send this string as the content field.
        content = Base64Utils.encode(content.getBytes());
        compressImageAndReport(content, files);
    }

    private void compressImageAndReport(String content, List<LocalMedia> files) {
        if (files.isEmpty()) {
            return;
        }
        // Only the first item decides the branch. After a video pick onActivityResult leaves the
        // video alone in items, so the video branch reads just this item.
        LocalMedia media = files.get(0);
        final int mimeType = media.getMimeType();

        if (mimeType == PictureMimeType.ofVideo()) {
            // The loading dialog opened here stays up through the upload, because doVideoReport
            // has no onBefore and dismisses it only in its onAfter or when compression fails.
            showLoading();
            ToastUtils.showToast("视频压缩中，请稍等！");
            // Video work runs off the main thread. The result goes back through the handler so the
            // upload starts on the UI thread. On a compression failure the loading dialog is
            // dismissed and the toast raised through the handler as well.
            ThreadM.request().execute(() -> {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(media.getPath());// videoPath 本地视频的路径
                    // A frame taken from the video is compressed into an image file that is sent
                    // as the photoFile thumbnail.
                    Bitmap bitmap = retriever.getFrameAtTime();
                    videoImg = CompressHelper.getDefault(this).compressToFile(bitmap);
                    SiliCompressor compressor = SiliCompressor.with(TakePicReportActivity.this);
                    String compressPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                    String srcPath = media.getPath();
                    String filePath = compressor.compressVideo(srcPath, compressPath);
                    Message message = new Message();
                    if (!StringUtil.isEmpty(filePath)) {
                        // Both fields are assigned before sendMessage, so handleMessage on the UI
                        // thread reads the files this worker produced.
                        compressVideoFile = new File(filePath);
                        message.what = MSG_ACTION_CCALLBACK;
                        // Carries the already encoded text, since the handler has no other access
                        // to it.
                        message.obj = content;
                        handler.sendMessage(message);

                        LogUtils.e("video", "压缩后文件--》" + compressVideoFile);
                        LogUtils.e("video", "压缩后文件大小--》" + compressVideoFile.length() / 1024 / 1024 + "M");
                    } else {
                        handler.post(() -> {
                            dismissDialog();
                            ToastUtils.showToast("视频压缩失败，请重新选择");
                        });
                    }

                } catch (URISyntaxException e) {
                    handler.post(() -> {
                        dismissDialog();
                        ToastUtils.showToast("视频压缩失败，请重新选择");
                    });
                    e.printStackTrace();
                }
            });
        } else {
            //压缩图片
            List<File> compressedFiles = new ArrayList<>();
            CompressHelper helper = CompressHelper.getDefault(this);
            for (LocalMedia item : files) {
                // Starts from the picker's compressed copy (compress(true) was requested) and
                // compresses it again, keeping the order of items.
                compressedFiles.add(helper.compressToFile(new File(item.getCompressPath())));
            }
            doImageReport(compressedFiles, content);
        }
    }

    /**
     * Either file may be null and is then left out of the form. On a successful Result the
     * activity finishes, and on failure the server's msg is shown. onAfter dismisses the loading
     * dialog opened in compressImageAndReport in both cases.
     */
    private void doVideoReport(File videoFile, File imgFile, String content) {
        PostFormBuilder builder = OkHttpUtils.postForm()
                .url("https://server.example:5000/loveyc-web/app/takeVideo")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("content", content)
                .addParams("pictureType", pictureType)
                .addParams("address", location.address.address)
                .addParams("coordX", String.valueOf(location.longitude))
                .addParams("coordY", String.valueOf(location.latitude));
        if (imgFile != null) {
            builder.addFile("photoFile", imgFile.getName(), imgFile);
        }

        if (videoFile != null) {
            builder.addFile("movieFile", videoFile.getName(), videoFile);
        }
        builder.build()
                .execute(new CommonResponseCallback<Result<Void>>() {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<Void> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        ToastUtils.showToast("您的随手拍已经上传成功待审核，请等待审核通知");
                        finish();
                    }
                });
    }

    /**
     * Every compressed image is sent under the same "mediaFiles" part name. Loading is shown in
     * onBefore and dismissed in onAfter, whatever the response. Success finishes the activity, and
     * failure shows the server's msg.
     */
    private void doImageReport(List<File> files, String content) {
        PostFormBuilder builder = OkHttpUtils.postForm()
                .url("https://server.example:5000/loveyc-web/app/v2/takeAPicture")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("content", content)
                .addParams("pictureType", pictureType)
                .addParams("address", location.address.address)
                .addParams("coordX", String.valueOf(location.longitude))
                .addParams("coordY", String.valueOf(location.latitude));

        for (File f : files) {
            builder.addFile("mediaFiles", f.getName(), f);
        }

        builder.build()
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
                    public void onResponse(Result<String> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        ToastUtils.showToast("您的随手拍已经上传成功待审核，请等待审核通知");
                        finish();
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ACTION_CCALLBACK) {
                String content = (String) msg.obj;
                doVideoReport(compressVideoFile, videoImg, content);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery pick replaces the whole selection, since the picker was given the current
        // items as preselected. A camera image is appended to the current selection instead, and
        // an accepted video replaces it.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // For a gallery result the list is emptied before validation, so a video rejected
                // below leaves the selection empty rather than restoring the previous media.
                items.clear();
                adapter.notifyDataSetChanged();
            }
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result.isEmpty()) {
                return;
            }
            LocalMedia l = result.get(0);
            // Only the first result's type is checked, which matches the single selection allowed
            // for video.
            if (l.getMimeType() == PictureMimeType.ofVideo()) {
                long duration = l.getDuration();
                String type = l.getPictureType();
                // The limit is 31000 ms: a 30.8-second video (30800 ms) passes, while a
                // 31.5-second one (31500 ms) is refused.
                if (duration > (30 * 1000 + 1000)) {//大于31s
                    ToastUtils.showToast("该视频过大，请选择30秒之内的视频");
                    return;
                }

                // The picture type must equal "video/mp4" exactly; any other string, including
                // null, is refused.
                if (!"video/mp4".equals(type)) {
                    ToastUtils.showToast("暂不支持其他格式视频，请选择.mp4格式的视频");
                    return;
                }

                File file = new File(l.getPath());
                LogUtils.e("video", "视频文件--》" + file);
                LogUtils.e("video", "视频文件大小--》" + file.length() / 1024 / 1024 + "M");

                items.clear();
                // With the limit set to 1 the grid keeps the video as the only item; choosing
                // images below restores the limit of maxSelectNum.
                adapter.setSelectMax(1);//只能选择一个视频
            } else {
                adapter.setSelectMax(maxSelectNum);
            }

            // For a gallery pick this refills the emptied list. For a camera photo it appends to
            // what was already selected.
            items.addAll(result);
            adapter.setList(items);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the counter watcher that initView added to etContent.
        etContent.removeTextChangedListener(contentWatcher);
    }
}
