package com.tencent.gaya.framework;

/**
 * 向观察者分发创建、启动、恢复、暂停、停止、销毁。
 */
public interface LifecycleOwner {

    /**
     * Each dispatchOnX on the owner maps to performX here. Only performCreate also receives the
     * business context; later steps get just the source owner.
     */
    interface LifecycleObserver {
        void performCreate(LifecycleOwner source, BizContext bizContext);

        void performStart(LifecycleOwner source);

        void performResume(LifecycleOwner source);

        void performPause(LifecycleOwner source);

        void performStop(LifecycleOwner source);

        void performDestroy(LifecycleOwner source);
    }

    void dispatchOnCreate();

    void dispatchOnStart();

    void dispatchOnResume();

    void dispatchOnPause();

    void dispatchOnStop();

    void dispatchOnDestroy();

    void registerObserver(LifecycleObserver observer);

    void unregisterObserver(LifecycleObserver observer);
}
