/*
 * Keeps a set of lifecycle observers and forwards each dispatched event to all of them. Only the
 * create event carries the BizContext given at construction. Every dispatch iterates a copy of the
 * set, so observers may register or unregister during a dispatch without breaking the loop; such
 * changes apply from the next dispatch. Because the set is a HashSet, the notification order is
 * unspecified.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

import java.util.HashSet;
import java.util.Set;

public final class LifecycleOwnerImpl implements LifecycleOwner {

    final BizContext bizContext;

    /**
     * As a set, it stores an observer registered twice only once, so that observer gets one call
     * per event.
     */
    final Set<LifecycleObserver> observers = new HashSet<>();

    @Override
    public final void dispatchOnCreate() {
        // Iterating a copy lets an observer unregister itself inside its callback, as the
        // component observers do on destroy.
        Set<LifecycleObserver> set = new HashSet<>(observers);
        for (LifecycleObserver observer : set) {
            observer.performCreate(this, bizContext);
        }
    }

    @Override
    public final void dispatchOnDestroy() {
        Set<LifecycleObserver> set = new HashSet<>(observers);
        for (LifecycleObserver observer : set) {
            observer.performDestroy(this);
        }
    }

    @Override
    public final void dispatchOnPause() {
        Set<LifecycleObserver> set = new HashSet<>(observers);
        for (LifecycleObserver observer : set) {
            observer.performPause(this);
        }
    }

    @Override
    public final void dispatchOnResume() {
        Set<LifecycleObserver> set = new HashSet<>(observers);
        for (LifecycleObserver observer : set) {
            observer.performResume(this);
        }
    }

    @Override
    public final void dispatchOnStart() {
        Set<LifecycleObserver> set = new HashSet<>(observers);
        for (LifecycleObserver observer : set) {
            observer.performStart(this);
        }
    }

    @Override
    public final void dispatchOnStop() {
        Set<LifecycleObserver> set = new HashSet<>(observers);
        for (LifecycleObserver observer : set) {
            observer.performStop(this);
        }
    }

    @Override
    public final void registerObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public final void unregisterObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public LifecycleOwnerImpl(BizContext bizContext) {
        this.bizContext = bizContext;
    }
}
