/*
 * Builds one error report and posts it to the configured log service when run as a Runnable. run()
 * fills an ErrorInfo with the action, stack and token given at construction. It builds a
 * DeviceInfoEntry whose model and device token are looked up in memory, then in shared
 * preferences, then generated and saved back, and serializes it to JSON. It then adds business,
 * version and origin from the shared EventReporter config and sends a gzipped POST through
 * OcrUtils.sendRequest. Nothing is sent when the config or its url is missing or empty.
 */
package com.tencent.could.component.common.eventreport.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.could.component.common.eventreport.api.EventReporter;
import com.tencent.could.component.common.eventreport.api.ReportConfig;
import com.tencent.could.component.common.eventreport.entry.DeviceInfoEntry;
import com.tencent.could.component.common.eventreport.entry.ErrorInfo;
import com.tencent.could.component.common.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.net.HttpMethod;

import java.util.UUID;

import org.json.JSONException;

public class ErrorReportTask implements Runnable {
  public final String actionName;
  public final String stack;
  public final String token;

  public ErrorReportTask(String actionName, String stack, String token) {
    this.actionName = actionName;
    this.stack = stack;
    this.token = token;

  }

  @Override
  public void run() {
    ErrorInfo errorInfo = new ErrorInfo();
    errorInfo.setAction(actionName);
    errorInfo.setStack(stack);
    errorInfo.setToken(token);
    DeviceInfoEntry deviceInfoEntry = new DeviceInfoEntry();
    // A missing shared config is replaced by all-empty values, so the SDK version set next is
    // empty rather than null.
    ReportConfig mReportConfig = EventReporter.Holder.INSTANCE.reportConfig;
    if (mReportConfig == null) {
      ReportConfig.ReportConfigValues temp = new ReportConfig.ReportConfigValues();
      mReportConfig = new ReportConfig(temp);
    }
    deviceInfoEntry.setSdkVersion(mReportConfig.sdkVersion);
    String model = EventReporter.deviceModel;
    // Model lookup order is the static EventReporter.deviceModel, then the saved preference, then
    // Build.MODEL; the Build.MODEL value is cached in the static field and saved so later runs
    // find it.
    if (TextUtils.isEmpty(model)) {
      Context tempContext = EventReporter.Holder.INSTANCE.getContext();
      if (tempContext != null) {
        model = tempContext.getSharedPreferences("txy_comoon_share_data", Context.MODE_PRIVATE).getString("txy_device_model", "");
      }
      if (TextUtils.isEmpty(model)) {
        model = Build.MODEL;
        EventReporter.deviceModel = model;
        tempContext = EventReporter.Holder.INSTANCE.getContext();
        if (tempContext != null) {
          tempContext.getSharedPreferences("txy_comoon_share_data", Context.MODE_PRIVATE).edit().
              putString("txy_device_model", model).apply();
        }
      }
    }
    deviceInfoEntry.setDeviceModel(model);
    deviceInfoEntry.setOsVersion("android-" + Build.VERSION.SDK_INT);
    Context context = EventReporter.Holder.INSTANCE.getContext();
    String deviceInfo;
    // Without a context there is no package name or device token, so the device JSON carries only
    // SDK version, model and OS version; a serialization error yields an empty string instead of
    // aborting the report.
    if (context == null) {
      try {
        deviceInfo = deviceInfoEntry.toJsonString();
      } catch (JSONException e) {
        deviceInfo = "";
      }
    } else {
      deviceInfoEntry.setPackageName(context.getPackageName());
      String deviceToken = EventReporter.Holder.INSTANCE.deviceToken;
      if (TextUtils.isEmpty(deviceToken)) {
        deviceToken = context.getSharedPreferences("txy_comoon_share_data", Context.MODE_PRIVATE)
            .getString("deviceId", "");
        if (TextUtils.isEmpty(deviceToken)) {
          // A new token is a random UUID with its dashes removed (32 hex characters), saved under
          // deviceId so the same install reuses it, and also cached on the holder below.
          deviceToken = UUID.randomUUID().toString().replace("-", "");
          context.getSharedPreferences("txy_comoon_share_data", Context.MODE_PRIVATE).edit()
              .putString("deviceId", deviceToken).apply();
        }
        if (TextUtils.isEmpty(deviceToken)) {
          deviceToken = "";
        }
        EventReporter.Holder.INSTANCE.deviceToken = deviceToken;
      }
      deviceInfoEntry.setDeviceToken(deviceToken);
      try {
        deviceInfo = deviceInfoEntry.toJsonString();
      } catch (JSONException e) {
        deviceInfo = "";
      }
    }
    errorInfo.setDeviceInfo(deviceInfo);

    // The config is read from the holder again; if it is still null, the empty defaults leave url
    // empty and the request at the end is skipped.
    ReportConfig config = EventReporter.Holder.INSTANCE.reportConfig;
    if (config == null) {
      ReportConfig.ReportConfigValues temp = new ReportConfig.ReportConfigValues();
      config = new ReportConfig(temp);
    }
    errorInfo.setBusiness(config.business);
    errorInfo.setVersion(config.sdkVersion);
    errorInfo.setOrigin(config.origin);
    String sendInfo;
    try {
      sendInfo = errorInfo.toJsonString();
    } catch (JSONException e) {
      // If the report cannot be serialized, the task ends without sending anything.
      e.getLocalizedMessage();
      return;
    }

    String url = config.url;
    if (!TextUtils.isEmpty(url)) {
      OcrUtils.sendRequest(
          NetWorkParam.NetWorkParamBuilder.newBuilder()
              .setUrl(url)
              .setGzip(true)
              .setHttpMethod(HttpMethod.POST)
              .setRequestData(sendInfo)
              .createNetWorkParam()
          , new ReportResponseListener());
    }

  }
}
