package com.tencent.gaya.framework;

/**
 * 业务的组件登记处：取组件、登记与注销组件、向容器交付上下文。
 */
public abstract class SDKDelegate {
    public abstract BizOptions getBizOptions();

    public abstract <C extends Component> C getComponent(Class<C> compClass);

    public abstract LifecycleOwner getLifecycle();

    public abstract void registerBiz(BizContainer container);

    /**
     * cls is the interface that getComponent later looks the component up by; unregisterComponent
     * needs only the instance.
     */
    public abstract void registerComponent(Class<? extends Component> cls, LifecycleComponent component);

    public abstract void unregisterComponent(LifecycleComponent component);
}
