package com.tencent.gaya.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 组件实现的声明：实现的组件接口，以及可由组件创建的构建器类与配置项类。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SDKCompRefer {
    Class<?> interfaceCls();

    /**
     * Lists the classes that Component.newBuilder and newKVOptions can be asked to create.
     */
    Class<?>[] builderClasses() default {};

    Class<?>[] optionsClasses() default {};
}
