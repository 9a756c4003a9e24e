/*
 * Declares the singleton reporting component of module monitor_beacon, which depends on SDKLog and
 * has one report method taking a ReportData. Its Options choose the kernel (Beacon or Local), the
 * product key, whether data goes out Real or on an Interval, the interval length and extra
 * parameters. Each of these is stored under its own KVMap key.
 */
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.concurrent.TimeUnit;

@SDKComp(singleton = true,
    dependencies = SDKLog.class,
        module = "monitor_beacon")
public interface SDKReport extends Component {

  /**
   * 上报内核类型。
   */
  enum Kernel {
    Beacon, Local
  }

  /**
   * 上报数据类型。
   */
  enum Type {
    Real,Interval
  }

  void report(ReportData data);

  interface Options extends IKVOptions {
    String KEY_KERNEL_ENUM = KVMap.onlyKey(Options.class);
    String KEY_PRODUCT_KEY_STRING = KVMap.onlyKey(Options.class);
    String KEY_TYPE_ENUM = KVMap.onlyKey(Options.class);
    String KEY_INTERVAL_DURATION_MILLIS_LONG = KVMap.onlyKey(Options.class);
    String KEY_EXTRA_PARAM = KVMap.onlyKey(Options.class);

    Options kernel(Kernel kernel);

    Options productKey(String productKey);

    Options type(Type type);

    /**
     * Takes a duration together with its unit, and the name of the matching key marks the stored
     * value as milliseconds.
     */
    Options intervalDuration(long duration, TimeUnit unit);

    Options extraParams(String key, String value);

  }

  static Options newOptions() {
    return OpenSDK.newKVOptions(0, SDKReport.class, Options.class);
  }

}
