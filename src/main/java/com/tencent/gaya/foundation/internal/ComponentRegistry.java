/*
 * Keeps one business context's components keyed by their @SDKComp interface and drives their
 * lifecycle callbacks. registerComponent files each component as lazy or pending and subscribes
 * its observer to the registry-wide dispatcher that getLifecycle returns. getComponent resolves
 * the key and pulls a missing component from ComponentManager. It then creates every pending
 * component, creates the requested one if it is still lazy, rebinds it to this context when
 * ComponentManager places it in another scope, and sends start and resume. unregisterComponent
 * finds the class carrying @SDKCompRefer and removes the entry stored under that annotation's
 * interface class.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.BizContainer;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.LifecycleComponent;
import com.tencent.gaya.framework.LifecycleOwner;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKDelegate;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.ReflectTool;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry extends SDKDelegate {
    Map<Class<? extends Component>, LifecycleComponent> componentMap = new HashMap<>();
    List<LifecycleComponent> lazyComponents = new ArrayList<LifecycleComponent>();
    /**
     * Registered components that have not been created yet; createPendingComponents empties this
     * list on every getComponent call.
     */
    List<LifecycleComponent> pendingComponents = new ArrayList<LifecycleComponent>();

    /**
     * Registry-wide dispatcher that every registered observer joins; the onCreate, start and
     * resume calls in this class go through short-lived dispatchers instead.
     */
    final LifecycleOwnerImpl lifecycleDispatcher;
    final SDKContext context;
    final BizOptions bizOptions;

    public ComponentRegistry(Context context, int bizId, BizOptions bizOptions) {
        // The context is built with this registry as its delegate, and the dispatcher is built on
        // that context, so this.context must be assigned first.
        this.context = new SDKContext(context, bizId, this);
        lifecycleDispatcher = new LifecycleOwnerImpl(this.context);
        this.bizOptions = bizOptions;
    }

    private Class<? extends Component> findRegisteredKey(Component component) {
        Class cls;
        if (component.getClass().getAnnotation(SDKCompRefer.class) == null) {
            cls = Streams.singleWhere(
                    Streams.asList(
                            ReflectTool.findSuperClasses(component.getClass())
                    ),
                    new Streams.FindFilter<Class>() {
                        @Override
                        public final boolean find(Class superClass) {
                            return superClass.getAnnotation(SDKCompRefer.class) != null;
                        }
                    }
            );

            if (cls == null) {
                throw new IllegalStateException("解除注册组件[" + component.getClass() + "]时，类或父类未添加@SDKCompRefer声明！");
            }

        } else {
            cls = component.getClass();
        }
        return cls;
    }

    /**
     * Removes the entry and, if one existed, detaches its observer and drops it from both lists,
     * so a later getComponent for that key goes back to ComponentManager.
     */
    private void removeComponent(Class<? extends Component> registeredKey) {
        LifecycleComponent lifecycleComponent = componentMap.remove(registeredKey);
        if (lifecycleComponent != null) {
            lifecycleDispatcher.unregisterObserver(lifecycleComponent.getLifecycleObserver());
            pendingComponents.remove(lifecycleComponent);
            lazyComponents.remove(lifecycleComponent);
        }
    }

    private LifecycleOwnerImpl getLifecycleDispatcher() {
        return lifecycleDispatcher;
    }

    private static Class<? extends Component> findComponentKey(Class<? extends Component> cls) {
        SDKComp sdkComp = cls.getAnnotation(SDKComp.class);
        if (sdkComp != null) {
            return cls;
        } else {
            Class<? extends Component>[] superInterfaces = ReflectTool.findSuperInterfaces(cls, Component.class);
            for (Class<? extends Component> superInterface : superInterfaces) {
                sdkComp = superInterface.getAnnotation(SDKComp.class);
                if (sdkComp != null) {
                    return superInterface;
                }
            }
        }
        return cls;
    }

    /**
     * 构建未初始化的组件
     */
    public final void createPendingComponents() {
        // A fresh dispatcher, so onCreate reaches only the pending components and not every
        // observer already on lifecycleDispatcher.
        LifecycleOwnerImpl dispatcher = new LifecycleOwnerImpl(context);
        // Cleared before dispatch so each pending component gets onCreate once, and components
        // queued during dispatch stay pending; a pending component with a null observer is still dropped.
        List<LifecycleComponent> toCreate = new ArrayList<LifecycleComponent>(pendingComponents);
        pendingComponents.clear();
        for (LifecycleComponent lifecycleComponent : toCreate) {
            LifecycleOwner.LifecycleObserver lifecycleObserver = lifecycleComponent.getLifecycleObserver();
            if (lifecycleObserver != null) {
                dispatcher.registerObserver(lifecycleObserver);
            }
        }
        // Sent once, after all observers have joined, so every pending component in the snapshot
        // is created in the same pass.
        dispatcher.dispatchOnCreate();
    }

    @Override
    public BizOptions getBizOptions() {
        return bizOptions;
    }

    @Override
    public <Comp extends Component> Comp getComponent(Class<Comp> compClass) {
        // A null class returns null before any pending component is created.
        if (compClass == null) {
            return null;
        }


        Class<Comp> registerKey;
        SDKComp sdkComp = compClass.getAnnotation(SDKComp.class);

        if (sdkComp != null) {
            registerKey = compClass;
        } else {
            // The labeled break leaves registerKey set to the first annotated interface; only when
            // no interface is annotated does the block fall through to compClass. An
            // implementation class without @SDKComp that implements an @SDKComp interface is
            // therefore looked up under that interface.
            findComponentKey:
            {
                for (Class<?> superInterface : ReflectTool.findSuperInterfaces(compClass, Component.class)) {
                    sdkComp = superInterface.getAnnotation(SDKComp.class);
                    if (sdkComp != null) {
                        registerKey = (Class<Comp>) superInterface;
                        break findComponentKey;
                    }
                }
                registerKey = compClass;
            }
        }

        LifecycleComponent lifecycleComponent = componentMap.get(registerKey);

        // init from manager
        if (lifecycleComponent == null) {
            // Only reached on a registry miss; the manager is asked by this context's business ID
            // and the resolved key.
            Component component = ComponentManager.getComponent(context.getBizId(), registerKey);

            if (component != null) {
                ComponentManager.getCompInfo(registerKey).component = component;
                // Only LifecycleComponent instances are registered here; any other component
                // leaves lifecycleComponent null.
                if (component instanceof LifecycleComponent) {
                    lifecycleComponent = (LifecycleComponent) component;
                    // Registration files the component as lazy or pending; a pending one is
                    // created by the createPendingComponents call just below.
                    registerComponent(registerKey, lifecycleComponent);
                }
            }
        }

        assert lifecycleComponent != null;
        // Runs on every lookup, so asking for any component creates all pending components, not
        // just the one asked for.
        createPendingComponents();

        LifecycleOwnerImpl lifecycleDelegate = new LifecycleOwnerImpl(context);

        // check to init
        int index2InitSequence = Streams.index(lazyComponents, lifecycleComponent);
        if (index2InitSequence != -1) {
            LifecycleOwner.LifecycleObserver lifecycleObserver = lifecycleComponent.getLifecycleObserver();
            if (lifecycleObserver != null) {
                lifecycleDelegate.registerObserver(lifecycleObserver);
                lifecycleDelegate.dispatchOnCreate();
            }
            lazyComponents.remove(index2InitSequence);
        }

        // update context when need
        if (ComponentManager.isInOtherScope(context.getBizId(), registerKey)) {
            ComponentManager.getCompInfo(registerKey).scope = context.getBizId();
            lifecycleComponent.onBizContextChange(context);
        }

        // state update
        lifecycleDelegate.dispatchOnStart();
        lifecycleDelegate.dispatchOnResume();
        return (Comp) lifecycleComponent;
    }

    @Override
    public LifecycleOwner getLifecycle() {
        return lifecycleDispatcher;
    }

    @Override
    public void registerBiz(BizContainer delegate) {
        // A null container is ignored; otherwise the container receives this registry's context.
        if (delegate != null) {
            delegate.onContextRegistered(context);
        }

    }

    @Override
    public void registerComponent(Class<? extends Component> cls, LifecycleComponent lifecycleComponent) {
        SDKComp sdkComp = cls.getAnnotation(SDKComp.class);
        // lazyInitialize is read only from an annotation on cls itself, so a key class without
        // @SDKComp always goes to the pending list.
        boolean lazyComp = sdkComp != null && sdkComp.lazyInitialize();
        if (lazyComp) {
            lazyComponents.add(lifecycleComponent);
        } else {
            pendingComponents.add(lifecycleComponent);
        }
        componentMap.put(cls, lifecycleComponent);
        // Lazy and pending components alike join the registry-wide dispatcher.
        lifecycleDispatcher.registerObserver(lifecycleComponent.getLifecycleObserver());
    }

    @Override
    public void unregisterComponent(LifecycleComponent component) {
        Class componentClazz;
        // Same class lookup as findRegisteredKey, including the IllegalStateException when no
        // class in the chain carries @SDKCompRefer.
        if (component.getClass().getAnnotation(SDKCompRefer.class) == null) {
            componentClazz = Streams.singleWhere(
                    Streams.asList(
                            ReflectTool.findSuperClasses(component.getClass())
                    ),
                    new Streams.FindFilter<Class>() {
                        @Override
                        public final boolean find(Class superClass) {
                            return superClass.getAnnotation(SDKCompRefer.class) != null;
                        }
                    }
            );

            if (componentClazz == null) {
                throw new IllegalStateException("解除注册组件[" + component.getClass() + "]时，类或父类未添加@SDKCompRefer声明！");
            }

        } else {
            componentClazz = component.getClass();
        }

        SDKCompRefer sdkCompRefer = (SDKCompRefer) componentClazz.getAnnotation(SDKCompRefer.class);
        if (sdkCompRefer != null) {
            // Removal uses the annotation's interfaceCls, so it finds an entry only if the
            // component was registered under exactly that class; otherwise nothing changes.
            Class interfaceCls = sdkCompRefer.interfaceCls();
            LifecycleComponent lifecycleComponent = componentMap.remove(interfaceCls);
            if (lifecycleComponent != null) {
                lifecycleDispatcher.unregisterObserver(lifecycleComponent.getLifecycleObserver());
                pendingComponents.remove(lifecycleComponent);
                lazyComponents.remove(lifecycleComponent);
            }
        }
    }

}
