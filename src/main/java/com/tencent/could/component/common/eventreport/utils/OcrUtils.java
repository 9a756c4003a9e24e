/*
 * Gathers the OCR flow's helpers: building request bodies and signed headers from the shared
 * UiConfigHolder settings, queueing HTTP requests, building the reminder dialog, and small
 * conversions. A recognition goes recognize, then buildRequestBody (type-specific JSON using
 * buildOcrConfig), then buildAuthHeaders and buildSignedHeaders, which hash that exact body, so
 * the body must not change between signing and sending. sendRequest wraps each listener in a
 * ResponseReader and a RetryTask and enqueues the task on the shared RequestDispatcher. Most
 * methods read UiConfigHolder.InnerData.INSTANCE directly, so its ocrConfig must be set before
 * they are called.
 */
package com.tencent.could.component.common.eventreport.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.could.component.common.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.net.HttpMethod;
import com.tencent.could.component.common.net.ResponseListener;
import com.tencent.could.component.common.net.ResponseReader;
import com.tencent.could.component.common.net.RequestDispatcher;
import com.tencent.could.component.common.net.RetryTask;
import com.qualavel.loveyinchuan.R;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.UiConfigHolder;
import com.tencent.ocr.sdk.component.OcrDialogView;
import com.tencent.ocr.sdk.entity.IdCardConfig;
import com.tencent.ocr.sdk.net.NetCallback;
import com.tencent.ocr.sdk.net.OcrResponseHandler;
import com.tencent.ocr.sdk.net.RequestException;
import com.tencent.ocr.sdk.utils.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Ocr工具类
 */
public class OcrUtils {

  public static Uri insertedImageUri;

  /**
   * 功能描述：求两个点的距离
   *
   * @param p1 : 点A
   * @param p2 : 点B
   * @return 距离
   */
  public static double distance(Point p1, Point p2) {
    // Euclidean distance from the integer coordinate differences; for example (0,0) to (3,4) gives
    // sqrt(9+16) = 5.0.
    return Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
  }

  /**
   * 读asset文本
   *
   * @param context  : context
   * @param fileName : 文件名称
   * @return 文本
   */
  public static StringBuilder readAssetText(Context context, String fileName) {
    StringBuilder stringBuilder = new StringBuilder("");
    BufferedReader bufferedReader = null;
    try {
      // Lines are joined with \r\n, with no trailing line break; a missing asset or a read or
      // close error is rethrown as an unchecked RuntimeException, and closing the BufferedReader
      // also closes the asset stream.
      InputStreamReader reader = new InputStreamReader(context.getResources().getAssets().open(fileName));
      bufferedReader = new BufferedReader(reader);
      String line = "";
      while ((line = bufferedReader.readLine()) != null) {
        if (!stringBuilder.toString().equals("")) {
          stringBuilder.append("\r\n");
        }
        stringBuilder.append(line);
      }
    } catch (IOException e) {
      throw new RuntimeException("IOException occurred. ", e);
    } finally {
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (IOException e) {
          throw new RuntimeException("IOException occurred. ", e);
        }
      }
    }
    return stringBuilder;
  }

  /**
   * 构面OCR的配置信息
   *
   * @param ocrType : 类型
   */
  public static HashMap<String, String> buildOcrConfig(String ocrType) {
    // Converts the current config for the given OCR type into string entries via "" + value; any
    // type other than the three handled returns an empty map, and a null type throws from the
    // switch.
    HashMap<String, String> resMap = new HashMap<>();
    switch (ocrType) {
      case "id_card":
        // The eleven id-card flags are stored under the request field names that buildRequestBody
        // embeds in the Config string.
        IdCardConfig cardUiConfig = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getIdCard();
        resMap.put("CropIdCard", "" + cardUiConfig.cropIdCard);
        resMap.put("CopyWarn", "" + cardUiConfig.copyWarn);
        resMap.put("BorderCheckWarn", "" + cardUiConfig.borderCheckWarn);
        resMap.put("ReshootWarn", "" + cardUiConfig.reshootWarn);
        resMap.put("DetectPsWarn", "" + cardUiConfig.detectPsWarn);
        resMap.put("TempIdWarn", "" + cardUiConfig.tempIdWarn);
        resMap.put("InvalidDateWarn", "" + cardUiConfig.invalidDateWarn);
        resMap.put("Quality", "" + cardUiConfig.quality);
        resMap.put("CropPortrait", "" + cardUiConfig.cropPortrait);
        resMap.put("MultiCardDetect", "" + cardUiConfig.multiCardDetect);
        resMap.put("ReflectWarn", "" + cardUiConfig.reflectWarn);
        break;
      case "ML_id_card":
        resMap.put("ML_RetImage", "" + UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getMlIdCard().retImage);
        break;
      case "business_card":
        resMap.put("RetImageType", UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getBusinessCard().retImageType);
      default:
        break;
    }
    return resMap;
  }

  /**
   * 发送请求并处理回调
   *
   * @param netWorkParam     请求参数
   * @param responseListener 回调
   **/
  public static void sendRequest(NetWorkParam netWorkParam, ResponseListener responseListener) {

    // A null param is reported straight to the listener, which must therefore be non-null;
    // otherwise the listener is wrapped in a ResponseReader, that reader and the param in a
    // RetryTask, and the task is handed to the shared dispatcher's queue.
    if (netWorkParam == null) {
      responseListener.onFailure("input param is null!");
      return;
    }
    ResponseReader reader = new ResponseReader(responseListener);
    RetryTask task = new RetryTask(reader, netWorkParam);
    RequestDispatcher.instance.enqueue(task);
  }

  /**
   * showdialog.
   *
   * @param activity          activity
   * @param title             title
   * @param text              text
   * @param leftButtonText    leftButtonText
   * @param rightButtonText   rightButtonText
   * @param mDialogDisplay    mDialogDisplay
   * @param leftOpListener    leftOpListener
   * @param rightOpListener   rightOpListener
   * @return Dialog
   **/
  public static Dialog createDialog(Activity activity, String title, String text, String leftButtonText,
                                    String rightButtonText, boolean mDialogDisplay, View.OnClickListener leftOpListener, View.OnClickListener rightOpListener) {

    // 有父Activity时使用父Activity作为对话框的上下文
    Context context;
    if (activity.getParent() != null) {
      context = activity.getParent();
    } else {
      context = activity;
    }
    final Dialog projectDialog = new Dialog(context, R.style.SDKDialog);
    OcrDialogView ocrDialog = new OcrDialogView(context, null);
    // The body text view is always shown; an empty text or title keeps the view's own text, while
    // an empty button label hides that button entirely.
    ocrDialog.secondTextView.setVisibility(View.VISIBLE);

    if (!TextUtils.isEmpty(text)) {
      ocrDialog.secondTextView.setText(text);
    }
    if (!TextUtils.isEmpty(title)) {
      ocrDialog.titleView.setText(title);
    }
    if (!TextUtils.isEmpty(leftButtonText)) {
      ocrDialog.leftButton.setText(leftButtonText);
    } else {
      ocrDialog.leftButton.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(rightButtonText)) {
      ocrDialog.rightButton.setText(rightButtonText);
    } else {
      ocrDialog.rightButton.setVisibility(View.GONE);
    }
    // 400 dp converted to pixels and rounded; for example density 2.75 gives 400 * 2.75 + 0.5 =
    // 1100.5, cast to 1100 px.
    int maxViewHight = (int) (400 * context.getResources().getDisplayMetrics().density + 0.5f);

    ocrDialog.setMaxHeight(maxViewHight);
    ocrDialog.setButton(rightOpListener);
    ocrDialog.setCancelButton(leftOpListener);
    // With any non-null title, even an empty one, a present custom UI config supplies the remind
    // text and the confirm colour.
    if (null != title) {
      CustomConfigUi config = UiConfigHolder.InnerData.INSTANCE.customConfigUi;
      if (null != config) {
        ocrDialog.setContextText(config.getRemindDialogText());
        ocrDialog.setPositiveTextColor(config.getRemindConfirmColor());
      }
    }
    // With mDialogDisplay set, the view is half the screen width (a 1080 px wide screen gives
    // 540), or wraps its content when no window service is available; otherwise it fills the
    // dialog's width.
    if (mDialogDisplay) {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      if (null != wm) {
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels * 0.5f);
        projectDialog.addContentView(ocrDialog, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
      } else {
        projectDialog.addContentView(ocrDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
      }
    } else {
      projectDialog.addContentView(ocrDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    projectDialog.setOwnerActivity(activity);
    // The dialog cannot be cancelled by back press or outside touch, so closing is left to the
    // button listeners; the window itself wraps its content.
    projectDialog.setCancelable(false);
    projectDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    return projectDialog;
  }

  public static String buildRequestBody(String imageBase64) throws RequestException {
    String requestData;
    // 这里执行的是识别流程
    try {
      // The config reads sit inside the try, so a missing config or any other runtime error
      // becomes a RequestException, with the cause only logged.
      int cardSide = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getCardType();
      String ocrType = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getOcrType();
      final HashMap<String, String> config = OcrUtils.buildOcrConfig(ocrType);
      switch (ocrType) {
        case "id_card":
          String configText = "";
          // Config is a JSON object sent as a string value, so its quotes are escaped; each entry
          // adds a leading comma that substring(1) removes, e.g. the single entry Quality=true
          // gives ,\"Quality\":true, trimmed and wrapped as {\"Quality\":true}. Values stay
          // unquoted so booleans keep their type, and key order follows HashMap iteration.
          for (Map.Entry<String, String> entry : config.entrySet()) {
            configText = String.format("%s,\\\"%s\\\":%s", configText, entry.getKey(), entry.getValue());
          }
          // A card side of 0 is sent as FRONT and any other value as BACK; the licence types below
          // use the same rule.
          requestData =
              String.format("{\"ImageBase64\":\"%s\"," + "\"CardSide\":\"%s\"," + "\"Config\":\"{%s}\"}",
                  imageBase64,
                  cardSide == 0 ? "FRONT" : "BACK",
                  configText.substring(1));
          break;
        case "ML_id_card":
          if (config.size() > 0) {
            // RetImage is written unquoted, so its string form, such as true, lands in the body as
            // a JSON literal.
            String retImage = config.get("ML_RetImage");
            requestData =
                String.format("{\"ImageBase64\":\"%s\"," + "\"RetImage\":%s}", imageBase64, retImage);
          } else {
            requestData = String.format("{\"ImageBase64\":\"%s\"}", imageBase64);
          }
          break;
        case "bank_card":
        case "car_card":
        case "vin":
          requestData = String.format("{\"ImageBase64\":\"%s\"}", imageBase64);
          break;
        case "GeneralAccurateOCR":
          Logger.Holder.INSTANCE.debug("NetWorkManager", "GENERAL_VIN");
          requestData = String.format("{\"ImageBase64\":\"%s\"}", imageBase64);
          break;
        case "business_card":
          String businessConfig = "";
          // Unlike id_card, each value here is quoted inside the escaped Config string, since
          // RetImageType is stored as text.
          for (Map.Entry<String, String> entry : config.entrySet()) {
            businessConfig = String.format("%s,\\\"%s\\\":\\\"%s\\\"", businessConfig, entry.getKey(), entry.getValue());
          }
          if (config.size() > 0) {
            requestData =
                String.format("{\"ImageBase64\":\"%s\",\"Config\":\"{%s}\"}", imageBase64, businessConfig.substring(
                    1));
          } else {
            requestData = String.format("{\"ImageBase64\":\"%s\"}", imageBase64);
          }
          break;
        case "driver_license":
        case "vehicle_license":
          requestData = String.format("{\"ImageBase64\":\"%s\"," +
              "\"CardSide\":\"%s\"}", imageBase64, cardSide == 0 ? "FRONT" : "BACK");
          break;
        // An unsupported type is logged and yields an empty body rather than an exception, so
        // recognize still signs and sends that empty body.
        default:
          Logger.Holder.INSTANCE.error("NetWorkManager", "un support ocr type");
          requestData = "";
          break;
      }
    } catch (Exception e) {
      Logger.Holder.INSTANCE.error("NetWorkManager", "initRequestData has error！ " + e.getMessage());
      throw new RequestException("createRequestData Exception!");
    }
    return requestData;
  }

  public static String getOcrTip(Context context, String ocrType) {

    // vin and GeneralAccurateOCR share the VIN tip and any unlisted type gets the business-card
    // tip; a null ocrType throws.
    if (ocrType.equals("id_card")) {
      return context.getString(R.string.txy_ocr_tip_id_card);
    } else if (ocrType.equals("bank_card")) {
      return context.getString(R.string.txy_ocr_tip_bank_card);
    } else if (ocrType.equals("ML_id_card")) {
      return context.getString(R.string.txy_ocr_tip_ml_id_card);
    } else if (ocrType.equals("car_card")) {
      return context.getString(R.string.txy_ocr_tip_car_card);
    } else if (ocrType.equals("vin") || ocrType.equals("GeneralAccurateOCR")) {
      return context.getString(R.string.txy_ocr_tip_car_vin);
    } else if (ocrType.equals("driver_license")) {
      return context.getString(R.string.txy_ocr_tip_driver_license);
    } else if (ocrType.equals("vehicle_license")) {
      return context.getString(R.string.txy_ocr_tip_vehicle_license);
    } else {
      return context.getString(R.string.txy_ocr_tip_business_card);
    }
  }

  public static String gunzip(byte[] content) {
    if (content == null || content.length == 0) {
      return null;
    }

    // Decompresses in 256-byte reads until read returns -1 and decodes the whole output as UTF-8;
    // null or empty input, corrupt gzip data or a read error all return null.
    try {
      try (ByteArrayOutputStream out = new ByteArrayOutputStream();
           ByteArrayInputStream in = new ByteArrayInputStream(content);
           GZIPInputStream ungzip = new GZIPInputStream(in)) {
        byte[] buffer = new byte[256];
        int offset;
        while ((offset = ungzip.read(buffer)) >= 0) {
          out.write(buffer, 0, offset);
        }
        return out.toString("UTF-8");
      }
    } catch (IOException exception) {
      exception.getLocalizedMessage();
    }
    return null;
  }

  public static HashMap<String, String> buildAuthHeaders(String requestData) throws RequestException {
    String ocrType;
    String token = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getTempToken();
    String id = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getSecretId();
    String key = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getSecretKey();
    String action = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getAction();
    ocrType = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getOcrType();
    // ML_id_card is signed for one region and every other type for another; the chosen region is
    // also sent as the X-TC-Region header.
    String region = "ML_id_card".equals(ocrType) ? "ap-singapore" : "ap-guangzhou";

    try {
      return OcrUtils.buildSignedHeaders(
          requestData, id, key, token, action, "2018-11-19", region);
    } catch (Exception exception) {
      throw new RequestException("getAuthorization happen Exception!");
    }
  }


  /**
   * Request identify.
   *
   * @param imageBase64 image base64
   * @param netCallback netCallback
   */
  public static void recognize(String imageBase64, final NetCallback netCallback) {
    String apiUrl = UiConfigHolder.InnerData.INSTANCE.ocrConfig.config.getResultApiUrl();
    String requestData;
    // 这里执行的是识别流程
    try {
      // Body and headers are built before sending, and a RequestException from either is only
      // logged, so no request goes out and netCallback receives nothing.
      requestData = OcrUtils.buildRequestBody(imageBase64);
      HashMap<String, String> headers = OcrUtils.buildAuthHeaders(requestData);
      // Sent uncompressed with the signed headers; the payload must be exactly requestData because
      // its SHA-256 is part of the signature.
      OcrUtils.sendRequest(
          NetWorkParam.NetWorkParamBuilder.newBuilder()
              .setUrl(apiUrl)
              .setHttpMethod(HttpMethod.POST)
              .setRequestData(requestData)
              .setGzip(false)
              .setRequestHeaders(headers)
              .createNetWorkParam()
          , new OcrResponseHandler(netCallback));
    } catch (RequestException exception) {
      Logger.Holder.INSTANCE.error("[ocr-log]", exception.getMessage());
    }
  }


  public static void notifyUserCancel(Context context) {
    // With a null context the failure message is empty; both registered listeners get the same
    // cancel code and message before the holder is released, and the kit listener is cleared
    // afterwards.
    String cancel ="";
    if (context != null) {
      Resources resources = context.getResources();
      cancel = resources.getString(R.string.txt_user_cancel_ocr);
    }
    if(UiConfigHolder.InnerData.INSTANCE.ocrEntityResultListener != null){
      UiConfigHolder.InnerData.INSTANCE.ocrEntityResultListener.onProcessFailed("OcrSdk.UserCancelOcr",cancel,"");
    }

    if(UiConfigHolder.InnerData.INSTANCE.sdkKitResultListener != null){
      UiConfigHolder.InnerData.INSTANCE.sdkKitResultListener.onProcessFailed("OcrSdk.UserCancelOcr",cancel,"");
    }
    UiConfigHolder.InnerData.INSTANCE.release();
    if(UiConfigHolder.InnerData.INSTANCE.sdkKitResultListener != null){
      UiConfigHolder.InnerData.INSTANCE.sdkKitResultListener = null;
    }
  }

  /**
   * 获取Byte数组转成十六进制摘要
   *
   * @param b : Byte数组
   * @return 十六进制数组的字符串
   */
  public static String toHex(byte[] b) {
    // Two lowercase hex digits per byte; masking with 0xff turns a negative byte into 0 to 255,
    // e.g. -1 becomes ff and 10 becomes 0a.
    StringBuilder sb = new StringBuilder(b.length * 2);
    for (byte b1 : b) {
      sb.append(String.format("%02x", b1 & 0xff));
    }
    return sb.toString();
  }
  /**
   * 使用HmacSHA256算法计算签名
   *
   * @param key : 密钥key值
   * @param msg : 签名信息
   * @return 签名数组
   */
  public static byte[] hmacSha256(byte[] key, String msg) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
    // Computes HMAC-SHA256 of msg's UTF-8 bytes under key; the 32-byte result feeds the next link
    // of the signing-key chain in buildSignedHeaders.
    Mac mac = Mac.getInstance("HmacSHA256");
    SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
    mac.init(secretKeySpec);
    return mac.doFinal(msg.getBytes("UTF-8"));
  }

  /**
   * 构建鉴权的Header
   *
   * @param request : 请求内容
   * @return header map
   */
  public static HashMap<String, String> buildSignedHeaders(String request, String secretId, String secretKey, String token, String action, String version, String region) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {

    // The timestamp is in whole seconds; the date is formatted in UTC from the same instant
    // (seconds times 1000 via the appended zeros), so the credential date matches the signed
    // timestamp whatever the device time zone.
    String timestamp = String.valueOf((System.currentTimeMillis()) / 1000);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    // 注意时区，否则容易出错
    Date date = new Date(Long.parseLong(timestamp + "000"));
    String utcDate = simpleDateFormat.format(date);

    String canonicalUri = "/";
    String canonicalQueryString = "";
    // Canonical headers are lowercase name:value lines, each ending in a newline, and must equal
    // the Content-Type and Host headers put in the map below, since the signature covers them.
    String canonicalHeaders = "content-type:application/json; charset=utf-8" + "\n" +
        "host:" + "ocr.tencentcloudapi.com" + "\n";
    String signedHeaders = "content-type;host";
    String hashedRequestPayload = OcrUtils.toHex(MessageDigest.getInstance("SHA-256").digest(request.getBytes("UTF-8")));
    // The canonical request joins method, path, empty query, headers, signed-header list and the
    // hex SHA-256 of the body with newlines; the blank line after the headers comes from their
    // trailing newline plus the separator.
    String canonicalRequest = "POST" + "\n" + canonicalUri + "\n" + canonicalQueryString + "\n"
        + canonicalHeaders + "\n" + signedHeaders + "\n" + hashedRequestPayload;

    String algorithm = "TC3-HMAC-SHA256";
    String credentialScope = utcDate + "/ocr/tc3_request";
    String hashedCanonicalRequest = OcrUtils.toHex(java.security.MessageDigest.getInstance("SHA-256").digest(canonicalRequest.getBytes("UTF-8")));
    String stringToSign = algorithm + "\n" + timestamp + "\n" + credentialScope + "\n" + hashedCanonicalRequest;

    // The signing key comes from chained HMACs: key "TC3" + secretKey over the UTC date, then over
    // "ocr", then over "tc3_request"; the final HMAC of stringToSign, hex-encoded, is the
    // signature.
    byte[] secretDate = OcrUtils.hmacSha256((("TC3" + secretKey).getBytes("UTF-8")), utcDate);
    byte[] secretService = OcrUtils.hmacSha256(secretDate, "ocr");
    byte[] secretSigning = OcrUtils.hmacSha256(secretService, "tc3_request");
    String signature = OcrUtils.toHex(OcrUtils.hmacSha256(secretSigning, stringToSign));
    String authorization = algorithm + " Credential=" + secretId + "/" + credentialScope + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature;
    HashMap<String, String> headers = new HashMap<>();
    // The temporary token header is added only when a non-empty token is configured; all other
    // headers are always present.
    if (token != null && !token.isEmpty()) {
      headers.put("X-TC-Token", token);
    }
    headers.put("Authorization", authorization);
    headers.put("Content-Type", "application/json; charset=utf-8");
    headers.put("Host", "ocr.tencentcloudapi.com");
    headers.put("X-TC-Action", action);
    headers.put("X-TC-Timestamp", timestamp);
    headers.put("X-TC-Version", version);
    headers.put("X-TC-Region", region);
    headers.put("X-TC-RequestClient", "ANDROID_SDK_" + OcrSDKKit.getInstance().getVersion());

    return headers;
  }

}
