/*
 * Drives a camera screen for card and document recognition. An image can reach the recognition
 * call through three paths: automatic detection by a state-machine pipeline, a manual one-shot
 * preview frame, or an album photo that is cropped and then encoded. onViewCreated wires the UI,
 * the callbacks and the CameraHolder. onStart hooks the surface callback, and
 * initYtSdkKitFramework loads and starts the pipeline states once. onPause and onResume pause or
 * reset those states, and onDestroy unloads them and drops the shared machine. Shared state
 * includes the capture and manual-mode flags, the last Base64 image and the FrameBuffer singleton.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.could.aicamare.CameraHolder;
import com.tencent.could.aicamare.entity.CameraConfig;
import com.tencent.could.component.common.eventreport.utils.OcrUtils;
import com.qualavel.loveyinchuan.R;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.FrameworkType;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.common.UiConfigHolder;
import com.tencent.ocr.sdk.component.CameraMaskView;
import com.tencent.ocr.sdk.component.LoadingView;
import com.tencent.ocr.sdk.component.MessageDialog;
import com.tencent.ocr.sdk.component.OcrDetectTipsView;
import com.tencent.ocr.sdk.holder.ClipCleanupTask;
import com.tencent.ocr.sdk.holder.ClipPhotoHolder;
import com.tencent.ocr.sdk.holder.FrameworkHolder;
import com.tencent.ocr.sdk.holder.FsmEventListener;
import com.tencent.ocr.sdk.holder.HolderListener;
import com.tencent.ocr.sdk.holder.SurfaceCallback;
import com.tencent.ocr.sdk.net.NetCallback;
import com.tencent.ocr.sdk.utils.FrameBuffer;
import com.tencent.ocr.sdk.utils.OcrLogger;
import com.tencent.ocr.sdk.utils.TaskExecutor;
import com.tencent.youtu.sdkkitframework.common.YtLogger;
import com.tencent.youtu.sdkkitframework.framework.ResetRunnable;
import com.tencent.youtu.sdkkitframework.framework.YtConfigHelper;
import com.tencent.youtu.sdkkitframework.framework.YtFSM;
import com.tencent.youtu.sdkkitframework.framework.YtFSMBaseState;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layout through setupUi. setupUi must assign flashButton,
 * takePictureButton, albumButton, maskView and surfaceView, because setupControls and onStart
 * dereference them without null checks.
 */
public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    /**
     * Stays empty until setupControls copies it from the OCR config. changeYouTuOcrType and the
     * card-frame checks in onViewCreated branch on it, so they only see the real type after
     * setupControls has run.
     */
    public String ocrType = "";
    public SurfaceView surfaceView;
    public SurfaceHolder previewHolder;
    public CameraHolder cameraHolder;
    public ClipPhotoHolder clipPhotoHolder;
    public MessageDialog messageDialog;
    public LinearLayout containerLayout;

    public ImageButton flashButton;
    public ImageButton takePictureButton;
    public ImageButton albumButton;
    public ImageView backIcon;
    public SurfaceCallback surfaceCallback;
    public CameraMaskView maskView;
    public NetCallback netClient;
    public LayoutInflater inflater;
    /**
     * These four values get defaults in onViewCreated and are then overridden field by field by
     * any custom UI config.
     */
    public int cardFrameColor;
    public int lightOnResId;
    public int lightOffResId;
    public int successTextColor;
    public FrameworkHolder frameworkHolder;

    public Dialog tipsDialog;
    public Dialog loadingDialog;
    /**
     * Holds the Base64 payload last sent for recognition. Both the camera path (uploadImage) and
     * the album path (onActivityResult) write it.
     */
    public String imageBase64;
    public OcrDetectTipsView tipsView;
    /**
     * Declared volatile so that a write made in a callback is visible to other threads. It is
     * cleared when a one-shot frame arrives, on resume in automatic mode, and by the manual-switch
     * dialog.
     */
    public volatile boolean isCapturing = false;
    /**
     * Set after the image has been handed to the recognition call. Nothing in this class resets
     * it.
     */
    public volatile boolean imageSent = false;
    /**
     * Makes initYtSdkKitFramework run once. onPause and onResume also check it, so they only touch
     * pipeline states after init.
     */
    public boolean frameworkInited = false;
    /**
     * Toggled only after the camera parameters were applied without a RuntimeException.
     */
    public boolean flashOn = false;
    /**
     * While true, onPause and onResume leave the pipeline states alone. restartPreview sets it
     * when modeType is 0, and so does the switch-to-manual dialog.
     */
    public boolean isManualMode = false;
    /**
     * Read from the OCR config in onViewCreated and read again during framework init. A value of 0
     * shows the shutter button and forces manual mode in restartPreview.
     */
    public int modeType;

    /**
     * Must create the views listed on the class before setupControls runs, which happens right
     * after this call in onViewCreated.
     */
    public abstract void setupUi();

    /**
     * Called with false at the end of onViewCreated and with true in onDestroy.
     */
    public abstract void setPreviewEnabled(boolean enable);

    public abstract void prepareCamera();

    public abstract void setStatusBarColor(int color);

    /**
     * The bytes returned are wrapped as NV21 using the width and height of maskView's preview
     * rectangle. They must therefore match that rectangle, not the raw camera size.
     */
    public abstract byte[] adjustPreviewData(byte[] data, Camera.Size previewSize);

    /**
     * Called once per onViewCreated, and the result goes to CameraHolder.initCameraHolder.
     */
    public abstract CameraConfig createCameraConfig();

    /**
     * Runs only when a CameraHolder exists, and only once. The framework config is loaded lazily
     * from the config context. The frameworkType ordinal is mapped to a work mode, the per-type
     * thresholds are tuned, and each pipeline state is built by reflection. The first state is
     * then entered under the machine's lock.
     */
    public final void initYtSdkKitFramework() {
        if (cameraHolder == null) {
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "initYtSDKKitFramework cameraHolder is null!");
            return;
        }
        if (frameworkInited) {
            return;
        }
        JSONObject youTuConfig = null;
        try {
            UiConfigHolder config = UiConfigHolder.Holder.INSTANCE;
            FrameworkType type = UiConfigHolder.Holder.INSTANCE.frameworkType;
            // Stays true when a framework config is already cached. It becomes false only when no
            // config is cached and no context is available to load one, and then youTuConfig
            // remains null.
            boolean hasContext = true;
            if (config.frameworkConfig == null) {
                Context context = config.getContext();
                if (context == null) {
                    hasContext = false;
                } else {
                    config.loadFrameworkConfig(context);
                }
            }
            if (hasContext) {
                YtSDKKitFramework.WorkMode youTuType;
                // Only ordinal 1 selects the OCR work mode; every other ordinal gives
                // YT_FW_UNKNOWN.
                switch (type.ordinal()) {
                    case 1:
                        youTuType = YtSDKKitFramework.WorkMode.YT_FW_OCR_TYPE;
                        break;
                    default:
                        youTuType = YtSDKKitFramework.WorkMode.YT_FW_UNKNOWN;
                        break;
                }
                youTuConfig = YtConfigHelper.getSdkConfig(youTuType, config.frameworkConfig);
            }
        } catch (Exception e) {
        }

        // Any exception above, including a missing context, lands here. The activity is finished
        // first, then both result listeners get the inner-error callback and UiConfigHolder is
        // released.
        if (youTuConfig == null) {
            finishActivity();
            notifyProcessFailed("OcrSdk.InnerOcrError", getString(R.string.txt_inner_sdk_ocr), "");
            return;
        }
        // A JSONException here is only logged. Initialization continues with whatever keys were
        // already written.
        try {
            changeYouTuOcrType(youTuConfig);
            youTuConfig.put("auto_timeout_ms", UiConfigHolder.Holder.INSTANCE.ocrConfig.config.getAutoTimeoutMs());
            // Writes modeType as a side effect, from the same config field onViewCreated read, and
            // puts the same value into the pipeline config.
            youTuConfig.put("mode_type", modeType = UiConfigHolder.Holder.INSTANCE.ocrConfig.config.getModeType());
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "youTuConfig type: " + youTuConfig.getString("ocrtype"));
        } catch (JSONException e) {
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "changeYouTuOcrType fail e: " + e.getMessage());
        }
        Activity activity = getActivity();
        // Falls back to getAvailableContext when the fragment is detached, which may itself yield
        // null.
        Context appCtx = activity != null ? activity.getApplicationContext() : getAvailableContext();

        FrameworkHolder holder = frameworkHolder;
        if (holder != null) {
            CameraHolder camHolder = cameraHolder;
            YtSDKKitFramework.PlatformContext platformContext = new YtSDKKitFramework.PlatformContext();
            camHolder.getCurrentCamera();
            camHolder.getCameraId();
            camHolder.getCurrentRotate();
            platformContext.appContext = appCtx;
            // A type code that is not in typeMap maps to YT_FW_UNKNOWN. That mode still goes to
            // getPipelineStateNames.
            int typeCode = UiConfigHolder.Holder.INSTANCE.youtuTypeConfig.typeCode;
            YtSDKKitFramework.WorkMode workMode;
            if (YtSDKKitFramework.WorkMode.typeMap.get(typeCode) == null) {
                workMode = YtSDKKitFramework.WorkMode.YT_FW_UNKNOWN;
            } else {
                workMode = YtSDKKitFramework.WorkMode.typeMap.get(typeCode);
            }
            YtSDKKitFramework.getInstance();
            ArrayList<String> stateNames = YtConfigHelper.getPipelineStateNames(workMode);
            FsmEventListener eventListener = new FsmEventListener(holder);
            // With no state names the machine is not started, yet frameworkInited still becomes
            // true below, so init is not attempted again.
            if (stateNames.isEmpty()) {
                YtLogger.log("f", "Pipeline state name cannot be empty");
            } else {
                // 加载流水线各状态并启动第一个状态
                YtFSM.getInstance().eventListener = eventListener;
                YtFSM.getInstance().platformContext = platformContext;
                // Each entry is a class name that needs a public no-arg constructor. A state that
                // fails to load or construct is logged and skipped, so stateMap may hold fewer
                // states than the list names.
                for (String stateName : stateNames) {
                    YtFSMBaseState state = null;
                    try {
                        state = (YtFSMBaseState) Class.forName(stateName).getConstructor().newInstance();
                        state.loadStateWith(stateName, youTuConfig);
                    } catch (Throwable e) {
                        YtLogger.log("f", "Parse state " + stateName + "failed:" + e.getMessage());
                        continue;
                    }
                    // States are keyed by getStateName(). The start step below looks up the first
                    // list entry, so it finds that state only when its getStateName equals the
                    // entry.
                    YtFSM.getInstance().stateMap.put(state.getStateName(), state);
                }
                YtFSM fsm = YtFSM.getInstance();
                String firstState = stateNames.get(0);
                Objects.toString(workMode);
                try {
                    // The lock guards started and currentState. If the machine was already
                    // started, nothing is re-entered, and onDestroy is what resets started.
                    fsm.lock.lock();
                    if (!fsm.started) {
                        fsm.currentStateName = firstState;
                        fsm.started = true;
                        // enter() runs only when the first state loaded. Otherwise started is
                        // still left true and only a log line records the failure.
                        if (fsm.stateMap.containsKey(firstState)) {
                            (fsm.currentState = fsm.stateMap.get(fsm.currentStateName)).enter();
                        } else {
                            YtLogger.log("b", "Start " + firstState + " failed which is not found");
                        }
                    }
                } finally {
                    fsm.lock.unlock();
                }
            }
        }
        // Set even when frameworkHolder is null or the pipeline is empty, so later lifecycle calls
        // treat the framework as initialized.
        frameworkInited = true;
    }

    /**
     * Overwrites recognition thresholds in the pipeline config according to ocrType. For example,
     * "car_card" gives ocrtype "carcard", blur 0.15, valid count 4 and area ratios 0.35 to 1.65.
     * The driver-license back branch sets no ocrtype or blur, so those keep their loaded values.
     * Any type not matched, including an empty string, "id_card" and the driver-license front,
     * falls to the last branch. That branch sets "idcard" (or "business_card") with blur 0.3 and
     * ratios 0.65 to 1.10, and leaves valid_count_threshold unchanged.
     */
    public final void changeYouTuOcrType(JSONObject youTuConfig) throws JSONException {
        if (ocrType.equals("vin") || ocrType.equals("GeneralAccurateOCR")) {
            youTuConfig.put("ocrtype", "vin");
            youTuConfig.put("blur_threshold", 0.11f);
            youTuConfig.put("valid_count_threshold", 4);
            youTuConfig.put("target_area_lower_ratio", 0.30);
            youTuConfig.put("target_area_upper_ratio", 1.76);
        } else if (ocrType.equals("car_card")) {
            youTuConfig.put("ocrtype", "carcard");
            youTuConfig.put("blur_threshold", 0.15f);
            youTuConfig.put("valid_count_threshold", 4);
            youTuConfig.put("target_area_lower_ratio", 0.35);
            youTuConfig.put("target_area_upper_ratio", 1.65);
        } else if (ocrType.equals("driver_license")
                && UiConfigHolder.Holder.INSTANCE.ocrType == OcrType.DriverLicenseOCR_BACK) {
            youTuConfig.put("valid_count_threshold", 3);
            youTuConfig.put("target_area_lower_ratio", 0.40);
            youTuConfig.put("target_area_upper_ratio", 1.55);
        } else {
            if (ocrType.equals("business_card")) {
                youTuConfig.put("ocrtype", "business_card");
            } else {
                youTuConfig.put("ocrtype", "idcard");
            }
            youTuConfig.put("blur_threshold", 0.3f);
            youTuConfig.put("target_area_lower_ratio", 0.65);
            youTuConfig.put("target_area_upper_ratio", 1.10);
        }

    }

    /**
     * Posts init to the UI thread when attached. When detached, it runs init synchronously on the
     * caller's thread instead.
     */
    public final void initFrameworkOnUiThread() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> initYtSdkKitFramework());
        } else {
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "get activity is null And try init youtu in current thread!");
            initYtSdkKitFramework();
        }
    }

    /**
     * Does nothing when detached. Otherwise, on the UI thread, it lets the subclass prepare the
     * camera, forces manual mode when modeType is 0, and restarts the preview only if both the
     * surface holder and the camera holder exist.
     */
    public final void restartPreview() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                prepareCamera();
                if (modeType == 0) {
                    isManualMode = true;
                }
                if (previewHolder != null && cameraHolder != null) {
                    cameraHolder.startPreview(previewHolder);
                }
            });
        }
    }

    /**
     * Registers a callback that fires for the next single preview frame. If no camera is open,
     * nothing is registered and no picture is taken.
     */
    public final void takePicture() {
        if (cameraHolder == null) {
            return;
        }
        Camera camera = cameraHolder.getCurrentCamera();
        if (camera != null) {
            // The capture flag is cleared as soon as a frame arrives, before any check that could
            // return early.
            camera.setOneShotPreviewCallback((data, camera1) -> {
                isCapturing = false;
                if (cameraHolder == null) {
                    OcrLogger.Holder.INSTANCE.logInfo(TAG, "take one shot for cameraHolder is null!");
                    return;
                }
                byte[] newData = adjustPreviewData(data, cameraHolder.getCameraSize());
                Rect rect = maskView.getPreViewRect();
                // An NV21 frame needs width*height*3/2 bytes; a 640x400 rectangle, for example,
                // needs 384,000 bytes of adjusted data.
                YuvImage yuv_image = new YuvImage(newData, ImageFormat.NV21,
                        rect.width(), rect.height(), null);
                // Tells the pipeline that the manual shot passed before the upload starts, using
                // the same event map shape other UI actions use.
                YtFSM.getInstance().sendEvent(new HashMap<String, Object>() {{
                    put("ui_action", "pass");
                    put("ui_tips", "ocr_manual_succeed");
                }});
                uploadImage(yuv_image);
                FrameBuffer frameBuffer = FrameBuffer.Holder.INSTANCE;
                // Stored under the FrameBuffer class lock, the same lock onDestroy takes when it
                // clears the frame.
                synchronized (FrameBuffer.class) {
                    frameBuffer.frameData = newData;
                }
            });
        }
    }

    /**
     * Handles two requests, both started on the host activity. Request 2 is the album pick
     * launched by openAlbumPicker, and request 3 is the crop launched below. A cancelled result
     * only goes to super; every other result goes to super after handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (resultCode == FragmentActivity.RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
            return;
        }
        ClipPhotoHolder holder = clipPhotoHolder;
        if (holder != null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                OcrLogger.Holder.INSTANCE.logInfo("ClipPhotoHolder", "onActivityResult: activity is null");
            } else {
                if (requestCode == 2) {
                    if (resultCode == FragmentActivity.RESULT_OK) {
                        // A successful result that carries no data is treated as a user cancel and
                        // only shows a toast.
                        if (imageReturnedIntent == null) {
                            OcrLogger.Holder.INSTANCE.logInfo("[ocr-log]", "user cancel select photo!");
                            Context context = UiConfigHolder.Holder.INSTANCE.getContext();
                            if (context != null) {
                                Toast.makeText(context, "用户取消选择照片！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            File cropFile;
                            try {
                                // The name is precise to the second, so two crops started within
                                // the same second share a file name.
                                String fileName = "txc_ocr_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                                        + "_crop.jpg";
                                // getExternalFilesDir(null) can return null when storage is
                                // unavailable. The resulting exception is caught below, cropFile
                                // becomes null, and no crop is launched.
                                File captureDir = new File(activity.getExternalFilesDir(null).getAbsoluteFile()
                                        + File.separator + "capture");
                                if (!captureDir.exists()) {
                                    captureDir.mkdirs();
                                }
                                // On API 30 and above, the crop output goes to a MediaStore row in
                                // the public Pictures folder. The inserted Uri is kept in the
                                // static OcrUtils field and reused as the crop target. Below 30, a
                                // file in the app's capture folder is used through a file Uri.
                                if (Build.VERSION.SDK_INT >= 30) {
                                    cropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                            + File.separator + fileName);
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.MediaColumns.DATA, cropFile.getAbsolutePath());
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                    OcrUtils.insertedImageUri = activity.getContentResolver()
                                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                } else {
                                    cropFile = new File(captureDir.getAbsolutePath() + File.separator + fileName);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                cropFile = null;
                            }
                            // Stored even when null, so the holder always reflects the latest
                            // attempt.
                            holder.cropFile = cropFile;
                            if (cropFile != null) {
                                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                cropIntent.putExtra("crop", "true");
                                cropIntent.putExtra("scale ", true);
                                cropIntent.putExtra("return-data", false);
                                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                                cropIntent.setDataAndType(imageReturnedIntent.getData(), "image/*");
                                if (Build.VERSION.SDK_INT >= 30) {
                                    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, holder.cropUri = OcrUtils.insertedImageUri);
                                } else {
                                    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, holder.cropUri = Uri.fromFile(holder.cropFile));
                                }
                                // The cropped result comes back as request 3.
                                activity.startActivityForResult(cropIntent, 3);
                            }
                        }
                    } else {
                        OcrLogger.Holder.INSTANCE.logInfo("ClipPhotoHolder", "select photo error code: " + resultCode);
                    }
                }
                // Decodes the cropped image and encodes it to Base64. The result is sent only when
                // its UTF-8 length is under 3145728 bytes (3 × 1024 × 1024, i.e. 3 MiB). Larger
                // images are only logged, and the loading dialog is dismissed. Cleanup is
                // scheduled on the executor in every outcome, including exceptions.
                if (requestCode == 3) {
                    if (resultCode == FragmentActivity.RESULT_OK) {
                        if (holder.cropUri != null) {
                            try {
                                String base64 = ClipPhotoHolder.bitmapToBase64(BitmapFactory.decodeStream(
                                        activity.getContentResolver().openInputStream(holder.cropUri)));
                                int length = base64.getBytes(StandardCharsets.UTF_8).length;
                                OcrLogger.Holder.INSTANCE.logDebug("ClipPhotoHolder", "select length:" + length);
                                if (length < 3145728) {
                                    HolderListener listener = holder.listener;
                                    if (listener != null) {
                                        // The listener is a FragmentHolderListener set by
                                        // openAlbumPicker. The cast reaches back to the fragment
                                        // that owns the network client.
                                        BaseFragment fragment = ((FragmentHolderListener) listener).fragment;
                                        fragment.imageBase64 = base64;
                                        OcrUtils.recognize(base64, fragment.netClient);
                                    }
                                    HolderListener showListener = holder.listener;
                                    if (showListener != null) {
                                        BaseFragment fragment = ((FragmentHolderListener) showListener).fragment;
                                        fragment.showDialog(fragment.loadingDialog);
                                    }
                                } else {
                                    OcrLogger.Holder.INSTANCE.logInfo("ClipPhotoHolder",
                                            "image size：" + base64.getBytes(StandardCharsets.UTF_8).length);
                                    HolderListener listener = holder.listener;
                                    if (listener != null) {
                                        BaseFragment fragment = ((FragmentHolderListener) listener).fragment;
                                        fragment.dismissDialog(fragment.loadingDialog);
                                    }
                                }
                            } catch (Exception e) {
                                HolderListener listener = holder.listener;
                                if (listener != null) {
                                    BaseFragment fragment = ((FragmentHolderListener) listener).fragment;
                                    fragment.dismissDialog(fragment.loadingDialog);
                                }
                                OcrLogger.Holder.INSTANCE.logInfo("ClipPhotoHolder", e.getLocalizedMessage());
                            } finally {
                                TaskExecutor.Holder.INSTANCE.execute(new ClipCleanupTask(holder));
                            }
                        } else {
                            OcrLogger.Holder.INSTANCE.logInfo("ClipPhotoHolder", "uriTempFile null");
                        }
                    } else {
                        OcrLogger.Holder.INSTANCE.logInfo("ClipPhotoHolder", "clip error code: " + resultCode);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it exists before onStart registers it on the surface holder.
        surfaceCallback = new SurfaceCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for inflateLayout; subclass views are added into containerLayout rather than
        // replacing the root.
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.txy_base_fragment_layout, container, false);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.txy_avd_contain);
        return rootView;
    }

    /**
     * Order of teardown: dismiss the tips dialog, re-enable preview, then unload every state and
     * clear the map under the machine lock. After that it drops the shared YtFSM instance, clears
     * the frame buffer and releases the camera. Finally it nulls the callback references the
     * holders keep and closes the message dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog(tipsDialog);
        tipsDialog = null;
        setPreviewEnabled(true);
        YtSDKKitFramework.getInstance();
        YtFSM fsm = YtFSM.getInstance();
        try {
            fsm.lock.lock();
            // Unloading happens only if the machine was started, and started is reset so a later
            // init can start it again.
            if (fsm.started) {
                fsm.started = false;
                for (YtFSMBaseState state : fsm.stateMap.values()) {
                    state.unload();
                }
                fsm.stateMap.clear();
            }
        } finally {
            fsm.lock.unlock();
        }
        // The instance is cleared under the class lock, separately from the machine lock released
        // above.
        synchronized (YtFSM.class) {
            if (YtFSM.instance != null) {
                YtFSM.instance = null;
            }
        }
        FrameBuffer frameBuffer = FrameBuffer.Holder.INSTANCE;
        synchronized (FrameBuffer.class) {
            frameBuffer.frameData = null;
        }
        if (cameraHolder != null) {
            cameraHolder.release();
        }
        if (frameworkHolder != null) {
            if (frameworkHolder.frameworkCallback != null) {
                frameworkHolder.frameworkCallback = null;
            }
            if (frameworkHolder.stateCallback != null) {
                frameworkHolder.stateCallback = null;
            }
        }
        if (clipPhotoHolder != null && clipPhotoHolder.listener != null) {
            clipPhotoHolder.listener = null;
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog(tipsDialog);
        tipsDialog = null;
        dismissDialog(loadingDialog);
        loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraHolder != null) {
            cameraHolder.stopPreviewByOnPause();
        }
        OcrLogger.Holder.INSTANCE.logInfo(TAG, "onPause");
        if (frameworkInited && !isManualMode) {
            YtSDKKitFramework.getInstance();
            for (YtFSMBaseState state : YtFSM.getInstance().stateMap.values()) {
                state.onPause();
            }
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "YtSDKKitFramework doPause");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraHolder != null) {
            cameraHolder.startPreviewByResume();
        }
        OcrLogger.Holder.INSTANCE.logInfo(TAG, "onResume");
        if (frameworkInited && !isManualMode) {
            isManualMode = false;
            isCapturing = false;
            YtSDKKitFramework framework = YtSDKKitFramework.getInstance();
            new Handler(Looper.getMainLooper()).post(new ResetRunnable(framework));
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "YtSDKKitFramework reset");
            if (tipsDialog != null && tipsDialog.isShowing()) {
                dismissDialog(tipsDialog);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (cameraHolder == null) {
            return;
        }
        if (cameraHolder.getCurrentCamera() == null && surfaceCallback != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            holder.setKeepScreenOn(true);
            surfaceCallback.surfaceHolder = holder;
            holder.addCallback(surfaceCallback); // 加入surface回调
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tipsDialog.isShowing()) {
            dismissDialog(tipsDialog);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.netClient = new RecognizeCallback(this);
        modeType = UiConfigHolder.Holder.INSTANCE.ocrConfig.config.getModeType();
        setupUi();
        if (frameworkHolder == null) {
            frameworkHolder = new FrameworkHolder();
        }
        frameworkHolder.frameworkCallback = new FrameworkCallback(this);
        setupControls();

        cardFrameColor = getResources().getColor(R.color.txy_blue);
        lightOnResId = R.drawable.txy_ocr_light_on;
        lightOffResId = R.drawable.txy_ocr_light_off;
        successTextColor = cardFrameColor;
        CustomConfigUi customConfig = UiConfigHolder.Holder.INSTANCE.customConfigUi;
        if (customConfig == null) {
            // Without a custom UI config, the switch dialog is built non-fullscreen and every
            // default color and icon stays as set above.
            showSwitchModeDialog(false);
        } else {
            showSwitchModeDialog(customConfig.isLandscape());
            if (customConfig.isRemoveAlbum() && albumButton != null) {
                albumButton.setVisibility(View.GONE);
            }

            if (customConfig.isRemoveFlash() && flashButton != null) {
                flashButton.setVisibility(View.GONE);
            }

            if (tipsView != null && !customConfig.isShowTips()) {
                tipsView.setVisibility(View.GONE);
            }

            String showText = customConfig.getShowTipsText();
            if (tipsView != null && !TextUtils.isEmpty(showText)) {
                tipsView.setShowText(showText);
            }

            // CustomConfigUi.getInitIntValue() marks an unset option, so each override is applied
            // only when it differs from that marker.
            if (customConfig.getCardFrameColor() != CustomConfigUi.getInitIntValue()) {
                int frameColor = customConfig.getCardFrameColor();
                cardFrameColor = frameColor;
                if (maskView != null) {
                    maskView.frameColor = frameColor;
                    Paint framePaint = maskView.framePaint;
                    if (framePaint != null) {
                        framePaint.setColor(frameColor);
                    }
                }
            }

            if (takePictureButton != null && customConfig.getTakePicturesResId() != CustomConfigUi.getInitIntValue()) {
                takePictureButton.setBackgroundResource(customConfig.getTakePicturesResId());
            }

            if (albumButton != null && customConfig.getImageSelectResId() != CustomConfigUi.getInitIntValue()) {
                albumButton.setBackgroundResource(customConfig.getImageSelectResId());
            }

            if (backIcon != null && customConfig.getBackActionIconResId() != CustomConfigUi.getInitIntValue()) {
                backIcon.setImageResource(customConfig.getBackActionIconResId());
            }
            // The light icons change only when both the on and off icons are given, so the two
            // always form a matching pair. The button then starts on the off icon.
            if (customConfig.getLightImageOnResId() != CustomConfigUi.getInitIntValue() &&
                    customConfig.getLightImageOffResId() != CustomConfigUi.getInitIntValue()) {
                lightOnResId = customConfig.getLightImageOnResId();
                lightOffResId = customConfig.getLightImageOffResId();
                if (flashButton != null) {
                    flashButton.setBackgroundResource(lightOffResId);
                }
            }

            if (customConfig.getSuccessRemindTextColor() != CustomConfigUi.getInitIntValue()) {
                successTextColor = customConfig.getSuccessRemindTextColor();
            }

            // Passed to the subclass whether or not it holds the unset marker.
            setStatusBarColor(customConfig.getStatusBarColor());
        }

        // The tip is the "please" text, the OCR-type tip and the "hold in frame" text joined
        // together. It stays empty when no context is available.
        if (maskView != null) {
            Context context = getAvailableContext();
            String tips = "";
            String ocrType = this.ocrType;
            if (context != null) {
                tips = context.getString(R.string.txy_ocr_tip_please) + OcrUtils.getOcrTip(context, ocrType) +
                        context.getString(R.string.txy_ocr_tip_hold_in_kuang);
            }
            maskView.setMaskTips(tips);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (maskView != null) {
                // 卡片类型设置
                if (ocrType.equals("car_card")) {
                    maskView.updateCardFrame(activity, 2);
                }
                if (ocrType.equals("vin") || ocrType.equals("GeneralAccurateOCR")) {
                    maskView.updateCardFrame(activity, 3);
                }
                if (ocrType.equals("driver_license")) {
                    maskView.updateCardFrame(activity, 4);
                }
                if (ocrType.equals("vehicle_license")) {
                    maskView.updateCardFrame(activity, 5);
                }
            }
        }
        // An existing holder is reused, but its callbacks are replaced with ones bound to this
        // fragment.
        if (cameraHolder == null) {
            cameraHolder = new CameraHolder();
        }
        cameraHolder.setLoggerCallBack(new CameraLoggerCallback(this));
        cameraHolder.setEventListener(new CameraEventHandler(this));
        CameraConfig config = createCameraConfig();
        Context context = getAvailableContext();
        cameraHolder.initCameraHolder(context, config);
        setPreviewEnabled(false);
    }

    /**
     * Builds two dialogs. The first is tipsDialog, the switch prompt. One of its listeners posts a
     * framework reset and closes the prompt. The other switches to manual capture, shows the
     * shutter button and updates the mask tip. The second is loadingDialog, a non-cancelable
     * spinner. When the activity is missing or finishing, loadingDialog is null, and showDialog
     * and dismissDialog then only log.
     */
    public final void showSwitchModeDialog(boolean isFullScreen) {
        tipsDialog = OcrUtils.createDialog(getActivity(),
                "提示",
                "未能识别证件，是否切换模式拍照上传?",
                "切换模式", "取消", isFullScreen, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YtSDKKitFramework framework = YtSDKKitFramework.getInstance();
                new Handler(Looper.getMainLooper()).post(new ResetRunnable(framework));
                dismissDialog(tipsDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToManualMode(BaseFragment.this, true);
                setCapturing(BaseFragment.this, false);
                Activity activity = getActivity();
                if (activity == null) {
                    Context context = UiConfigHolder.Holder.INSTANCE.getContext();
                    if (context != null) {
                        Toast.makeText(context, "已切换至手动拍摄", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                    int w_screen = dm.widthPixels;
                    int h_screen = dm.heightPixels;
                    Point pt = new Point(w_screen, h_screen);
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "已切换至手动拍摄", Toast.LENGTH_SHORT);
                    // The toast sits a quarter of the screen height below the top; on a screen
                    // 2400 px tall, for example, the offset is 600 px.
                    toast.setGravity(Gravity.TOP, 0, pt.y / 4);
                    toast.show();
                }
                maskView.setMaskTipsColor(getResources().getColor(R.color.txy_white));
                // The string is looked up by name at runtime in the host package rather than
                // through a generated resource id.
                maskView.setMaskTips(getResources().getString(getResources().getIdentifier("ocr_switch_to_manual",
                        "string", getActivity().getPackageName())));
                takePictureButton.setVisibility(View.VISIBLE);
                dismissDialog(tipsDialog);
            }
        });
        Activity activity = getActivity();
        Dialog dialog;
        if (activity != null && !activity.isFinishing()) {
            Activity parent;
            // When the activity is embedded in a parent activity, the dialog is built on the
            // parent. It stays owned by the embedded activity.
            if (activity.getParent() != null) {
                parent = activity.getParent();
            } else {
                parent = activity;
            }
            dialog = new Dialog(parent, R.style.SDKDialog);
            dialog.setCancelable(false);
            LoadingView loadingView = new LoadingView(parent);
            loadingView.setLoadingText("加载中。。。");
            dialog.addContentView(loadingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setOwnerActivity(activity);
        } else {
            dialog = null;
        }
        loadingDialog = dialog;
    }

    /**
     * Prefers the context held by UiConfigHolder. It falls back to the activity's application
     * context and returns null only when both are missing.
     */
    public final Context getAvailableContext() {
        Context context = UiConfigHolder.Holder.INSTANCE.getContext();
        if (context != null) {
            return context;
        }
        OcrLogger.Holder.INSTANCE.logInfo(TAG, "SdkCommonCache getContext is null!");
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getApplicationContext();
        }
        OcrLogger.Holder.INSTANCE.logInfo(TAG, "current activity is null! Will return context is null");
        return null;
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Reports the failure to both result listeners that are set, then calls release on the shared
     * config holder.
     */
    public void notifyProcessFailed(String errorCode, String errorMsg, String detail) {
        ISDKKitResultListener clientResultListener = UiConfigHolder.Holder.INSTANCE.sdkKitResultListener;
        if (clientResultListener != null) {
            clientResultListener.onProcessFailed(errorCode, errorMsg, detail);
        }

        ISdkOcrEntityResultListener objResultListener = UiConfigHolder.Holder.INSTANCE.ocrEntityResultListener;
        if (objResultListener != null) {
            objResultListener.onProcessFailed(errorCode, errorMsg, detail);
        }
        UiConfigHolder.Holder.INSTANCE.release();
        UiConfigHolder.Holder.INSTANCE.release();
    }

    /**
     * Turns the flash off through setFlash, lazily creates the clip holder and binds a new
     * listener to this fragment. It then opens the picker: ACTION_OPEN_DOCUMENT on API 30 and
     * above, ACTION_PICK below. The result is handled as request 2 in onActivityResult.
     */
    private void openAlbumPicker(View view) {
        setFlash(flashButton, false);
        if (clipPhotoHolder == null) {
            clipPhotoHolder = new ClipPhotoHolder();
        }
        clipPhotoHolder.listener = new FragmentHolderListener(this);
        if (clipPhotoHolder != null) {
            Activity activity = getActivity();
            if (activity == null) {
                OcrLogger.Holder.INSTANCE.logInfo("ClipPhotoHolder", "启动选择的相机设备");
            } else {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= 30) {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                } else {
                    intent.setAction(Intent.ACTION_PICK);
                }
                intent.setType("image/*");
                activity.startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Torch mode is preferred, with FLASH_MODE_ON as the fallback. getSupportedFlashModes returns
     * null on cameras without a flash; the resulting exception is a RuntimeException, so it is
     * caught and only logged.
     */
    public final void setFlash(ImageButton imgView, boolean openFlash) {
        if (cameraHolder == null) {
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "changFlashMode cameraHolder is null!");
            return;
        }
        Camera camera = cameraHolder.getCurrentCamera();
        if (camera == null) {
            return;
        }
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        try {
            if (openFlash) {
                List<String> flashModes = parameters.getSupportedFlashModes();
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                }
                camera.setParameters(parameters);
                imgView.setBackgroundResource(lightOnResId);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                imgView.setBackgroundResource(lightOffResId);
            }
            // flashOn is inverted on each successful call rather than set from openFlash, so it
            // matches the camera only when the caller passes the opposite of the current flag, as
            // the flash button does.
            flashOn = !flashOn;
        } catch (RuntimeException e) {
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "open flash error!");
        }
    }

    /**
     * Compresses the whole image to JPEG at quality 95 and Base64-encodes it without line breaks,
     * which makes about 4 characters per 3 bytes: a 90,000-byte JPEG gives 120,000 characters. It
     * then shows the loading dialog, stores and sends the payload, and closes the camera, so the
     * preview has to be restarted before another shot.
     */
    public final void uploadImage(YuvImage yuvImage) {
        int w = yuvImage.getWidth();
        int h = yuvImage.getHeight();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, w, h), 95, outputStream);
        byte[] bytes = Base64.encode(outputStream.toByteArray(), Base64.NO_WRAP);
        String imgBase64 = new String(bytes);
        showDialog(loadingDialog);
        this.imageBase64 = imgBase64;
        OcrUtils.recognize(imgBase64, netClient);
        imageSent = true;
        if (cameraHolder != null) {
            cameraHolder.closeCamera();
        } else {
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "can not close camera! cameraHolder is null!");
        }
    }

    /**
     * Hides the shutter button first and shows it again only when modeType is 0. It also reads
     * ocrType from the config. For "id_card", card type 0 selects mask type 1 and any other card
     * type selects 2. Every other OCR type uses mask type 0.
     */
    public final void setupControls() {
        // 更新闪光灯等控制按钮UI
        takePictureButton.setVisibility(View.GONE);
        flashButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (flashOn) {
                    setFlash(flashButton, false);
                } else {
                    setFlash(flashButton, true);
                }
            }
        });
        albumButton.setOnClickListener(this::openAlbumPicker);

        takePictureButton.setOnClickListener(view -> takePicture());

        if (modeType == 0) {
            takePictureButton.setVisibility(View.VISIBLE);
        } else {
            takePictureButton.setVisibility(View.GONE);
        }
        ocrType = UiConfigHolder.Holder.INSTANCE.ocrConfig.config.getOcrType();
        int cardType = UiConfigHolder.Holder.INSTANCE.ocrConfig.config.getCardType();
        if (ocrType.equals("id_card")) {
            int type = cardType == 0 ? 1 : 2;
            maskView.setMaskViewType(type);
        } else {
            maskView.setMaskViewType(0);
        }
    }

    /**
     * Adds the inflated view to the shared container and returns the container itself, not the new
     * view.
     */
    public View inflateLayout(int layoutResId) {
        View inflated = inflater.inflate(layoutResId, null);
        inflated.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        containerLayout.addView(inflated);
        return containerLayout;
    }

    /**
     * A null dialog is only logged. The dismiss is posted to the UI thread and skipped when the
     * dialog is not showing. Nothing happens when the fragment is detached.
     */
    public final void dismissDialog(final Dialog dialog) {
        if (dialog == null) {
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "want dismiss, dialog is null!");
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 在主线程里显示dialog.
     */
    public final void showDialog(final Dialog dialog) {
        // A null dialog is only logged, and when the fragment is detached the show is skipped.
        if (dialog == null) {
            OcrLogger.Holder.INSTANCE.logInfo(TAG, "want show dialog， dialog is null!");
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (dialog != null) {
                    dialog.show();
                }
            });
        }
    }

    /**
     * Posts to the main looper, so it can be called from any thread.
     */
    public void showMessageDialogOnUi(final String msg, final String errorMsg, final DialogAction run) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> showMessageDialog(msg, errorMsg, null));
    }

    /**
     * show message dialog
     */
    private void showMessageDialog(String msg, String errorMsg, final DialogAction run) {
        // The dialog is created once. Title and message are set only at creation, so later calls
        // show the first text again. It is shown only while the activity is present and not
        // finishing.
        if (messageDialog == null) {
            if (getActivity() == null) {
                return;
            }
            messageDialog = new MessageDialog(getActivity());
            messageDialog.title = msg;
            messageDialog.message = errorMsg;
            messageDialog.buttonText = "Ok";
            messageDialog.listener = new MessageDialog.OnActionListener() {
            };
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            messageDialog.show();
        }
    }

    /**
     * Static setter that returns the value passed, so a caller can assign the flag and use it in
     * one expression.
     */
    public static boolean setCapturing(BaseFragment fragment, boolean capturing) {
        fragment.isCapturing = capturing;
        return capturing;
    }

    /**
     * Same pattern as setCapturing, for the manual-mode flag.
     */
    public static boolean switchToManualMode(BaseFragment fragment, boolean manualCamera) {
        fragment.isManualMode = manualCamera;
        return manualCamera;
    }
}
