/*
 * Holds the reporting settings (business name, SDK version, origin and log service address),
 * copied field by field out of a mutable ReportConfigValues holder whose fields all start as empty
 * strings, so a config built from defaults carries no nulls.
 */
package com.tencent.could.component.common.eventreport.api;

/*
 *  上报配置
 */
public class ReportConfig {
  /**
   * 业务名
   */
  public String business;
  public String sdkVersion;
  public String origin;
  /**
   * 日志服务地址
   */
  public String url;


  public ReportConfig(ReportConfigValues values) {
    this.business = ReportConfigValues.getBusiness(values);
    this.origin = ReportConfigValues.getOrigin(values);
    this.sdkVersion = ReportConfigValues.getSdkVersion(values);
    ReportConfigValues.getExtra(values);
    this.url = ReportConfigValues.getUrl(values);
  }

  public static class ReportConfigValues {
    public String business;
    public String sdkVersion;
    public String origin;
    public String extra;
    public String url;


    {
      // Every field starts empty rather than null; ErrorReportTask builds a default ReportConfig
      // from a fresh instance when none is set, and the resulting empty url makes it skip sending.
      business = "";
      sdkVersion = "";
      origin = "";
      extra = "";
      url = "";
    }


    public static String getBusiness(ReportConfigValues temp) {
      return temp.business;
    }

    public static String getOrigin(ReportConfigValues temp) {
      return temp.origin;
    }

    public static String getSdkVersion(ReportConfigValues temp) {
      return temp.sdkVersion;
    }

    public static String getExtra(ReportConfigValues temp) {
      return temp.extra;
    }

    public static String getUrl(ReportConfigValues temp) {
      return temp.url;
    }
  }
}
