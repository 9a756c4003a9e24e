/*
 * Builds per-biz factories through Builder, whose build hands off to innerBuild. Subclasses list
 * their components through loadComponentRefers. The static helpers find the component class
 * registered for a biz and interface. They read its SDKCompRefer annotation and reflectively
 * create the first listed builder or options class that fits the requested type.
 */
package com.tencent.gaya.framework;

import android.content.Context;

import com.tencent.gaya.foundation.internal.BizFactoryBase;
import com.tencent.gaya.foundation.internal.FactoryBuilder;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.ReflectTool;

import java.util.List;

public abstract class SDKFactory extends BizFactoryBase {

    public static class Builder extends FactoryBuilder {
        Builder(int bizId) {
            super(bizId);
        }

        @Override
        public SDKFactory build(Context context) {
            return innerBuild(context);
        }
    }

    public SDKFactory(int bizId) {
        super(bizId);
    }

    public static Builder create(int bizId) {
        return new Builder(bizId);
    }

    public final SDKDelegate getDelegate() {
        return getDelegateProxy();
    }

    /**
     * Returns null when no component class is found, when that class has no SDKCompRefer
     * annotation, or when no listed builder class is a subtype of builderClass. Otherwise the
     * first match in annotation order wins.
     */
    public static <B extends IBuilder<?>> B newBuilder(int bizId, Class<? extends Component> clazz, Class<B> builderClass) {
        Class<? extends Component> compClass = findComponent(bizId, clazz);
        if (compClass != null) {
            SDKCompRefer ref = compClass.getAnnotation(SDKCompRefer.class);
            if (ref != null) {
                for (Class<?> builderInterface : ref.builderClasses()) {
                    if (builderClass.isAssignableFrom(builderInterface)) {
                        // The unchecked cast matches the isAssignableFrom test above, which only
                        // passes classes that are builderClass or a subtype of it.
                        return (B) ReflectTool.newInstance(builderInterface);
                    }
                }
            }
        }
        return null;
    }

    public static <O extends IKVOptions> O newKVOptions(int bizId, Class<? extends Component> clazz, Class<O> optionsClass) {
        Class<? extends Component> compClass = findComponent(bizId, clazz);
        if (compClass != null) {
            SDKCompRefer ref = compClass.getAnnotation(SDKCompRefer.class);
            if (ref != null) {
                // Same search as newBuilder, but over optionsClasses and against optionsClass; it
                // also returns null in the same three cases.
                for (Class<?> builderInterface : ref.optionsClasses()) {
                    if (optionsClass.isAssignableFrom(builderInterface)) {
                        return (O) ReflectTool.newInstance(builderInterface);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public abstract List<ComponentRefer> loadComponentRefers();
}
