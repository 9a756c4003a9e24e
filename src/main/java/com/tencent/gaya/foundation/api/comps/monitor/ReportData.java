/*
 * Describes one item handed to SDKReport.report: a code, whether it is a file or an event, string
 * parameters and a realtime flag. newBuilder gets from OpenSDK a Builder tied to SDKReport, and
 * params adds one key-value pair per call.
 */
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;

import java.util.Map;

public interface ReportData {

  enum Type{
    File, Event
  }

  String code();

  Type type();

  Map<String,String> params();

  boolean isRealtime();


  static ReportData.Builder newBuilder() {
    return OpenSDK.newBuilder(0, SDKReport.class, ReportData.Builder.class);
  }

  interface Builder extends IBuilder<ReportData> {

    Builder code(String code);

    Builder type(ReportData.Type type);

    Builder params(String key, String value);

    Builder realtime(boolean yes);

  }


}
