package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.SDKFactory;

import java.util.Collections;
import java.util.List;

/**
 * 没有专门工厂的业务所用的工厂：只用各模块自己的组件登记表。
 */
public class DefaultFactory extends SDKFactory {
    public DefaultFactory(int bizId) {
        super(bizId);
    }

    @Override
    public List<ComponentRefer> loadComponentRefers() {
        // An empty list adds no component registries of its own.
        return Collections.emptyList();
    }
}
