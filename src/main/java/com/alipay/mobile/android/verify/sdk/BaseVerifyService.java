/*
 * Dispatches a verification request by the bizCode entry in params to one of three flows: opening
 * the Alipay app through an alipays URI, running the ZIMFacade face flow, or running OCR on a
 * supplied bitmap. Results go back to the caller as String maps through ICallback.onResponse, with
 * success and resultStatus keys. An exception thrown while dispatching becomes a 4000 result. Face
 * and OCR outcomes arrive later through SDK callbacks. getBizCodeValue works on its own and
 * reports which face bizCode suits the device.
 */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.alipay.face.log.RecordService;
import com.alipay.mobile.android.verify.OCRType;
import com.alipay.mobile.android.verify.logger.Logger;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.mpaas.android.verify.ocr.OCRCallback;
import com.mpaas.android.verify.ocr.OCRService;
import com.mpaas.android.verify.ocr.OCRServiceFactory;
import com.mpaas.ocr.api.MPOCRConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务实现类
 */
public abstract class BaseVerifyService implements IService {

  private static final String LOG_TAG = "c";

  /**
   * Keeps a reference to the most recently started OCRService after startOcr returns.
   */
  private Object ocrService;

  /**
   * Each construction installs a new CrashHandler, wrapping whatever default handler is current.
   */
  BaseVerifyService() {
    CrashHandler.install();
  }

  private BizCode resolveBizCode(Context context) {
    final Uri uri = Uri.parse("alipays://platformapi/startApp");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // A non-null component means some installed activity handles the alipays start URI, which
    // gives FACE_ALIPAY; otherwise the result is FACE_APP.
    final ComponentName componentName = intent.resolveActivity(context.getPackageManager());

    if (componentName != null) {
      return BizCode.FACE_ALIPAY;
    } else {
      return BizCode.FACE_APP;
    }
  }

  /**
   * 通过判断手机里是否安装了支付宝，得到bizCode
   */
  protected String getBizCodeValue(Context context) {
    final BizCode bizCode = resolveBizCode(context);
    return bizCode.getValue();
  }

  protected void startByBizCode(final Activity activity, final Map<String, Object> params,
      final ICallback callback) {
    // Null params return at once and the callback is never called.
    if (params == null) {
      return;
    }

    try {
      // A value that is not a String throws ClassCastException, which the catch below reports as
      // 4000.
      String certifyId = (String) params.get("certifyId");
      String bizCode = (String) params.get("bizCode");

      // The constant is compared first, so a null bizCode falls through safely to the next branch.
      // A missing or unrecognised bizCode matches no branch and produces no callback.
      if ("FACE_ALIPAY_SDK".equals(bizCode)) {
        String url = (String) params.get("url");
        // A null or empty url reports 4001 and launches nothing.
        if (TextUtils.isEmpty(url)) {
          final Map<String, String> errorResult = new HashMap<>();
          errorResult.put("success", "false");
          errorResult.put("resultStatus", "4001");
          errorResult.put("message", "url 不可为空");
          callback.onResponse(errorResult);
          return;
        }


        BehaviorTracker.trackBehavior("startAlipayVerify");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("alipays");
        builder.authority("platformapi");
        builder.path("/startapp");
        builder.appendQueryParameter("appId", "20000067");
        builder.appendQueryParameter("url", url);
        intent.setData(builder.build());
        // If no activity handles the URI, startActivity throws, and the catch below turns that
        // into a 4000 result.
        activity.startActivity(intent);
        Map<String, String> map = new HashMap<>();
        // 9001 with isInWaitingState only signals that the app was launched. No final verification
        // result is delivered through this callback.
        map.put("resultStatus", "9001");
        map.put("isInWaitingState", "true");
        callback.onResponse(map);

      } else if ("FACE_SDK".equals(bizCode) || "LIVINGNESS_SDK".equals(bizCode)) {
        BehaviorTracker.trackBehavior("startZMSDK");
        startZoloz(activity, certifyId, params, callback);
      } else if ("OCR_SDK".equals(bizCode)) {
        startOcr(activity, params, callback, certifyId);
      }
    } catch (Exception e) {
      BehaviorTracker.trackBehavior("exception");
      Map<String, String> error = new HashMap<>();
      error.put("success", "false");
      error.put("resultStatus", "4000");
      // The text goes under errorMessage, not message, and is null when the exception carries no
      // message.
      error.put("errorMessage", e.getMessage());
      Log.e(LOG_TAG, "startService failed", e);
      callback.onResponse(error);
    }
  }

  private void startOcr(final Activity activity, Map<String, Object> params, final ICallback callback,
      String certifyId) {
    activity.getPackageName();
    // Recording is initialised with certifyId before any parameter is validated.
    RecordService.getInstance().init(certifyId);

    String envName = (String) params.get("_alipay_env_name");
    // ocrType must be an Integer; any other type throws ClassCastException, which startByBizCode
    // catches.
    Integer ocrType = (Integer) params.get("ocrType");
    if (ocrType == null) {
      Map<String, String> errorResult = new HashMap<>();
      errorResult.put("success", "false");
      errorResult.put("resultStatus", "4000");
      errorResult.put("message", "ocrType 不可为空");
      callback.onResponse(errorResult);
      return;
    }
    // The service is created before the image check, so a missing image still creates one.
    OCRService service = OCRServiceFactory.create(activity, envName);
    Bitmap bitmap = (Bitmap) params.get("image");
    if (bitmap == null) {
      Map<String, String> errorResult = new HashMap<>();
      errorResult.put("success", "false");
      errorResult.put("resultStatus", "4000");
      errorResult.put("message", "image 不可为空");
      callback.onResponse(errorResult);
      return;
    }

    OCRCallback ocrCallback = new OCRCallback() {
      @Override
      public void onComplete(String ocrResult) {
        Map<String, String> successResult = new HashMap<>();
        successResult.put("success", "true");
        successResult.put("resultStatus", "9000");
        // resultModel carries the SDK's result string unchanged.
        successResult.put("resultModel", ocrResult);
        callback.onResponse(successResult);
      }

      @Override
      public void onError(String errCode, Throwable errMsg) {
        Logger.t("ServiceImpl").e(errMsg, "OCR onError");
        Map<String, String> successResult = new HashMap<>();
        successResult.put("success", "false");
        // The SDK's own error code is passed through as resultStatus instead of being mapped.
        successResult.put("resultStatus", errCode);
        successResult.put("message", errMsg.getMessage());
        callback.onResponse(successResult);
      }

      @Override
      public void onCancel() {
        Map<String, String> successResult = new HashMap<>();
        successResult.put("success", "false");
        successResult.put("resultStatus", "6001");
        successResult.put("message", "用户取消");
        callback.onResponse(successResult);
      }
    };

    MPOCRConfig mpocrConfig = new MPOCRConfig();
    mpocrConfig.bitmap = bitmap;
    // Any value other than front or back selects bank card detection.
    if (OCRType.ID_CARD_FRONT == ocrType) {
      service.startDetectIDCardFrontImage(certifyId, mpocrConfig, ocrCallback);
    } else if (OCRType.ID_CARD_BACK == ocrType){
      service.startDetectIDCardBackImage(certifyId, mpocrConfig, ocrCallback);
    } else {
      // 银行卡
      service.startDetectBankCardImage(certifyId, mpocrConfig, ocrCallback);
    }

    ocrService = service;
  }

  private void startZoloz(final Activity activity, String certifyId, Map<String, Object> params,
      final ICallback callback) {
    ZIMFacade zimFacade = ZIMFacadeBuilder.create(activity, "FUTURE_TECH");
    BehaviorTracker.trackBehavior("startZolozSDK");
    ZIMCallback zimCallback = new ZIMCallback() {
      @Override
      public boolean response(final ZIMResponse response) {
        // The result is mapped and delivered on the UI thread, so callback.onResponse runs on the
        // main thread whatever thread the SDK used.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            final Map<String, String> callbackMap = new HashMap<String, String>();
            if (response != null) {
              // Mapping: 1000 gives 9000 and success; 1003 gives 6001; 2002 gives 6002; 2006 gives
              // 6003; any other code gives 4000. For example, code 2006 reaches the caller as
              // success=false and resultStatus=6003.
              if (response.code == 1000) {
                callbackMap.put("success", "true");
                callbackMap.put("resultStatus", "9000");
              } else if (response.code == 1003) {
                callbackMap.put("success", "false");
                callbackMap.put("resultStatus", "6001");
              } else if (response.code == 2002) {
                callbackMap.put("success", "false");
                callbackMap.put("resultStatus", "6002");
              } else if (response.code == 2006) {
                callbackMap.put("success", "false");
                callbackMap.put("resultStatus", "6003");
              } else {
                callbackMap.put("success", "false");
                callbackMap.put("resultStatus", "4000");
                callbackMap.put("errorMessage", "服务端验证错误");
              }
            } else {
              // A null response is also reported as 6003, the same status as code 2006, but with
              // an errorMessage added.
              callbackMap.put("success", "false");
              callbackMap.put("resultStatus", "6003");
              callbackMap.put("errorMessage", "核身失败");
            }

            callback.onResponse(callbackMap);
          }
        });

        // This is logged when the Runnable is posted, possibly before it has run.
        BehaviorTracker.trackBehavior("zolozCallback");

        // The value goes back to the ZIM SDK; this callback always returns true.
        return true;
      }
    };
    // The whole params map is forwarded to the SDK, together with certifyId and two fixed flags.
    zimFacade.verify(certifyId, false, true, params, zimCallback);
  }
}
