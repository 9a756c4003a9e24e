package com.tencent.gaya.framework;

/**
 * 一个业务的上下文：业务 id、组件与配置。
 */
public interface BizContext {
    /**
     * The business id tells contexts apart; all components of one business see the same id.
     */
    int getBizId();

    <C extends Component> C getComponent(Class<C> componentInterface);

    /**
     * Options are key/value data whose keys are made with KVMap.onlyKey.
     */
    BizOptions getOptions();
}
