package com.tencent.gaya.framework;

/**
 * 注册到业务、持有其上下文的对象。
 */
public interface BizContainer {
    BizContext getBizContext();

    /**
     * Hands the container its business context, which it then holds for getBizContext.
     */
    void onContextRegistered(BizContext context);
}
