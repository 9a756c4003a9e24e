package com.symetor.framework.navigation;

import android.content.Context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

/**
 * 模块的场景入口；实现类在 assets/conf/framework.json 的 entries 中登记，以 Expose 的模块号与场景号进入
 */
public interface Entry {

    /**
     * RUNTIME retention keeps moduleId and id readable by reflection; TYPE limits it to classes.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Expose {
        String moduleId();

        String id();
    }

    void start(Context context, Map<String, Object> parms) throws Exception;
}
