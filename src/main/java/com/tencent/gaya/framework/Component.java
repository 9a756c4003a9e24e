package com.tencent.gaya.framework;

import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;

/**
 * 框架组件：由组件接口取得实现，给出本组件的构建器、配置项与生命周期。
 */
public interface Component {
    <B extends IBuilder<?>> B newBuilder(Class<B> builderCls);

    <O extends IKVOptions> O newKVOptions(Class<O> optionsCls);

    /**
     * Owner that drives this component's lifecycle; LifecycleComponent supplies the matching
     * observer.
     */
    LifecycleOwner newLifecycleOwner();
}
