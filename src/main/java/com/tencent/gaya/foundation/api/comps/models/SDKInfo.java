/*
 * Declares the singleton info component of module models_info. It merges the app, device and SDK
 * info interfaces into one Component and adds a log TAG constant and one setter for a callback
 * that receives the duid as a String.
 */
package com.tencent.gaya.foundation.api.comps.models;

import com.tencent.gaya.foundation.api.comps.models.info.InfoApp;
import com.tencent.gaya.foundation.api.comps.models.info.InfoDevice;
import com.tencent.gaya.foundation.api.comps.models.info.InfoSDK;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.tools.Streams;

/**
 * <p><b>集合组件</b></p>
 * 对开放SDK各种信息的收集器。
 * 此接口是模块的最外层接口，里面包含一些整个Info的操作。
 * 父接口：{@link InfoApp} {@link InfoDevice} {@link InfoSDK}
 */
@SDKComp(
        singleton = true,
        module = "models_info")
public interface SDKInfo extends InfoApp, InfoDevice, InfoSDK, Component {
    String TAG = "TMO.SDK.FDA.INFO";


    /**
     * 注册获取duid的回调。
     * @param callback duid回调
     */
    void setDuidCallback(Streams.Callback<String> callback);


}
