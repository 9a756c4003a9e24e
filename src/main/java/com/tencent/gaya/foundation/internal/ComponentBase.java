/*
 * Base class for lifecycle components. It instantiates builder and option objects reflectively
 * from the classes listed in the subclass's SDKCompRefer annotation. It also owns a
 * LifecycleOwnerImpl, to which the subclass's observer from getLifecycleObserver is attached. The
 * BizContext is kept from onCreate or onBizContextChange, whichever ran last.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleComponent;
import com.tencent.gaya.framework.LifecycleOwner;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.ReflectTool;

public abstract class ComponentBase implements LifecycleComponent {

    protected BizContext mBizContext;

    protected LifecycleOwnerImpl mSelfLifecycleOwner;

    /**
     * Package-private, so only classes in this package can extend it directly.
     */
    ComponentBase() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <B extends IBuilder<?>> B newBuilder(Class<B> builderCls) {
        Class<?> cls = getClass();
        SDKCompRefer compRefer = cls.getAnnotation(SDKCompRefer.class);
        if (compRefer != null) {
            // The first listed class assignable to the requested type wins; if builderClasses
            // lists A then B and both fit, A is created. No annotation or no match gives null.
            for (Class<?> bCls : compRefer.builderClasses()) {
                if (builderCls.isAssignableFrom(bCls)) {
                    return (B) ReflectTool.newInstance(bCls);
                }
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <O extends IKVOptions> O newKVOptions(Class<O> optionsCls) {
        Class<?> cls = getClass();
        SDKCompRefer compRefer = cls.getAnnotation(SDKCompRefer.class);
        if (compRefer != null) {
            // Same first-match rule as newBuilder, over optionsClasses.
            for (Class<?> bCls : compRefer.optionsClasses()) {
                if (optionsCls.isAssignableFrom(bCls)) {
                    return (O) ReflectTool.newInstance(bCls);
                }
            }
        }
        return null;
    }

    @Override
    public LifecycleOwner newLifecycleOwner() {
        // Each call replaces the previous owner and uses whatever BizContext is held at that
        // moment, which is null if neither onCreate nor onBizContextChange has run.
        mSelfLifecycleOwner = new LifecycleOwnerImpl(mBizContext);
        mSelfLifecycleOwner.registerObserver(getLifecycleObserver());
        return mSelfLifecycleOwner;
    }

    @Override
    public void onBizContextChange(BizContext bizContext) {
        mBizContext = bizContext;
    }

    protected void onCreate(BizContext bizContext) {
        mBizContext = bizContext;
    }

    protected void onDestroy() {

    }

}
