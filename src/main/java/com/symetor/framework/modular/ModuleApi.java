package com.symetor.framework.modular;

import android.content.Context;

import com.symetor.framework.async.ResultListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

/**
 * 模块对外的方法；实现类在 assets/conf/framework.json 的 apis 中登记，以 Expose 的模块号与方法号调用
 */
public interface ModuleApi {

    /**
     * RUNTIME retention keeps moduleId and id readable by reflection on the registered class.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Expose {
        String moduleId();

        String id();
    }

    /**
     * Results and failures are reported through listener.
     */
    void onCall(Context context, Map<String, Object> parms, ResultListener<?> listener) throws Exception;
}
