package com.tencent.gaya.framework;

/**
 * 有生命周期的组件。
 */
public interface LifecycleComponent extends Component {
    LifecycleOwner.LifecycleObserver getLifecycleObserver();

    /**
     * Lets the component pick up a different business context after it was created.
     */
    void onBizContextChange(BizContext bizContext);
}
