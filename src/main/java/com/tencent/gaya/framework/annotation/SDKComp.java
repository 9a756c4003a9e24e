package com.tencent.gaya.framework.annotation;

import com.tencent.gaya.framework.Component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 组件接口的声明：所属模块（登记表 CompRefer_模块名）、依赖的组件、是否延迟创建、是否单例（global 为跨业务单例）。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SDKComp {
    String module() default "";

    /**
     * A cycle among these dependencies is reported as IllegalDependentException.
     */
    Class<? extends Component>[] dependencies() default {};

    boolean lazyInitialize() default false;

    boolean singleton() default false;

    /**
     * global widens a singleton to one instance shared across businesses.
     */
    boolean global() default false;
}
