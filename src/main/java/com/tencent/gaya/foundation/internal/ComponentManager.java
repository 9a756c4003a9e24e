/*
 * Resolves SDK component classes into ordered, instantiated components for a given scope.
 * resolveComponents turns each class and its SDKComp dependencies into a CompNode, merges the
 * nodes in a DependencySorter, orders classes by level so that dependencies come before
 * dependents, and then obtains each instance through getComponent. Level bookkeeping and global
 * singletons share the static infoCache, while per-scope singletons live in scopedSingletons.
 * installComponentRefers separately loads the module refer classes for the built-in components and
 * runs their internal registration.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.SDKMQueue;
import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.foundation.api.comps.tools.SDKCache;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.BaseCompRefer;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.exception.IllegalDependentException;
import com.tencent.gaya.framework.tools.ReflectTool;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentManager {

    /**
     * Per-class record of an instance, its scope and a sort level. Equality and hashing use
     * compClass only, so list contains and set membership treat two records for the same class as
     * one.
     */
    public static final class CompInfo {
        public final Class<? extends Component> compClass;
        public Component component;

        private CompInfo(Class<? extends Component> compClass) {
            this.compClass = compClass;
        }

        /**
         * Sort priority, where higher values sort earlier. It defaults to 0, built-ins start at
         * 1000, and each dependency is pushed to at least its dependent's level plus one.
         */
        private int level;
        /**
         * Scope the instance was created for; records made by getCompInfo keep 0.
         */
        int scope;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            CompInfo info = (CompInfo) o;
            final Class<? extends Component> ic = compClass;
            Class<? extends Component> oc = info.compClass;
            return ic != null ? ic.equals(oc) : oc == null;
        }

        @Override
        public final int hashCode() {
            return compClass != null ? compClass.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "CompInfo{" + "comp=" + compClass + '}';
        }
    }

    /**
     * Dependency-graph node for one component. Its info is the shared cached CompInfo, so level
     * changes made through any node are seen by every other node holding that class.
     */
    static final class CompNode {

        final CompInfo info;

        /**
         * Adds each listed class as a dependency once and raises its level above this node's. For
         * example, this node at level 0 depending on B at 0 sets B to 1, while a built-in B at
         * 1000 stays unchanged. Throws IllegalDependentException first if the list names this
         * node's own class.
         */
        final void addDependencies(List<Class<? extends Component>> dependentIds) {
            if (dependentIds == null) {
                return;
            }
            checkCircular(info.compClass, dependentIds);
            if (dependencies == null) {
                dependencies = new ArrayList<>();
            }
            for (Class<? extends Component> dependent : dependentIds) {
                CompInfo depInfo = getCompInfo(dependent);
                if (!dependencies.contains(depInfo)) {
                    dependencies.add(depInfo);
                    if (depInfo.level <= info.level) {
                        depInfo.level = this.info.level + 1;
                    }
                }
            }
        }

        CompNode(Class<? extends Component> componentClass) {
            info = getCompInfo(componentClass);
        }

        /*
            该组件依赖于 [nodes]
         */
        List<CompInfo> dependencies;

        /**
         * Rejects a list that contains compClass itself; only that direct case is checked here.
         */
        private static void checkCircular(Class<? extends Component> compClass,
                                          List<Class<? extends Component>> dependentIds) {
            if (dependentIds == null) {
                return;
            }
            for (Class<? extends Component> dc : dependentIds) {
                if (compClass == dc) {
                    throw new IllegalDependentException("依赖组件[" + dc + "]相互引用! ");
                }
            }
        }

        /**
         * 连接操作
         *
         * @param node 之前构造过的节点
         * @return 是否连接成功, 两个节点如果没有依赖关系, 则无法连接
         */
        final boolean linkDependency(CompNode node) {
            if (node == null) {
                return false;
            }
            // A node links when it is this node or one of its direct dependencies. For example, a
            // node for A depending on B links a later node for B.
            boolean linked = info == node.info
                    || (dependencies != null && dependencies.contains(node.info));
            if (!linked) {
                return false;
            }
            try {
                // On link, the other node's dependencies are merged into this node, so their
                // levels are raised relative to this node.
                addDependencies(Streams.map(node.dependencies, new Streams.ListFilter<CompInfo, Class<? extends Component>>() {
                    @Override
                    public Class<? extends Component> each(CompInfo item) {
                        return item.compClass;
                    }
                }));
            } catch (IllegalDependentException e) {
                // Rethrown with both class names so the message shows which pair clashed.
                throw new IllegalDependentException(info.compClass + "和" + node.info.compClass + "]组件相互依赖");
            }
            return true;
        }
    }

    /**
     * Collects nodes and flattens them into an order where dependencies come before dependents.
     */
    static final class DependencySorter {
        List<CompNode> nodes;

        final List<Class<? extends Component>> sortedComponents() {
            if (nodes == null || nodes.isEmpty()) {
                return Collections.emptyList();
            }
            // The set removes duplicate records, because CompInfo equality is by class.
            Set<CompInfo> set = new HashSet<>();
            for (CompNode node : nodes) {
                if (node.dependencies != null) {
                    for (CompInfo di : node.dependencies) {
                        // Re-applies the level rule for direct dependencies, because a node's own
                        // level may have risen after it recorded them.
                        if (di.level <= node.info.level) {
                            di.level = node.info.level + 1;
                        }
                    }
                    set.addAll(node.dependencies);
                }
                set.add(node.info);
            }

            List<CompInfo> sorted = new ArrayList<>(set);
            // Sorts by descending level. With A depending on B, A at 0 and B at 1, the result is B
            // then A; equal levels keep the HashSet iteration order.
            Collections.sort(sorted, new Comparator<CompInfo>() {
                @Override
                public int compare(CompInfo o1, CompInfo o2) {
                    return o2.level - o1.level;
                }
            });
            return Streams.map(sorted, new Streams.ListFilter<CompInfo, Class<? extends Component>>() {
                @Override
                public Class<? extends Component> each(CompInfo item) {
                    return item.compClass;
                }
            });
        }

        /**
         * A node that links to any existing node is merged into it rather than appended. The |=
         * keeps every existing node trying to link instead of stopping at the first success.
         */
        final void addNode(CompNode node) {
            if (nodes == null) {
                nodes = new ArrayList<>();
            }
            if (nodes.isEmpty()) {
                nodes.add(node);
                return;
            }
            boolean linked = false;
            for (CompNode n : nodes) {
                linked |= n.linkDependency(node);
            }
            if (!linked) {
                nodes.add(node);
            }
        }
    }

    /**
     * Built-in components; getCompInfo gives them level 1000, and loadModuleRefers scans them for
     * module refer classes.
     */
    final static Class<? extends Component>[] components = new Class[]{

            // tools
            SDKFunc.class,
            SDKLog.class,
            SDKFileFinder.class,
            SDKCache.class,

            SDKInfo.class,
            // network
            SDKNetwork.class,
            SDKProtocol.class,

            // 多任务
            SDKJobs.class,
            SDKMQueue.class,

            SDKCrashMonitor.class,

            SDKReport.class,
    };

    /**
     * Keyed by class. Holds the level records from getCompInfo and also stores global singletons,
     * which replace the entry for that class.
     */
    final static Map<Class<? extends Component>, CompInfo> infoCache = new HashMap<>();
    /**
     * Scope-bound singletons, one list per scope value.
     */
    final static Map<Integer /* scope */,
            List<CompInfo>> scopedSingletons = new HashMap<>();

    /**
     * Returns the cached record, creating it once per class. Built-ins get level 1000 so they sort
     * ahead of ordinary components.
     */
    static CompInfo getCompInfo(Class<? extends Component> compClass) {
        CompInfo info = infoCache.get(compClass);
        if (info == null) {
            // 定义好内定组件的level
            if (Streams.contains(Streams.asList(components), compClass)) {
                info = new CompInfo(compClass);
                info.level = 1000;
            } else {
                info = new CompInfo(compClass);
            }
            infoCache.put(compClass, info);
        }
        return info;
    }

    @SuppressWarnings("unchecked")
    static <C extends Component> C getComponent(int scope, Class<C> compClass) {
        SDKComp sdkComp = compClass.getAnnotation(SDKComp.class);
        Component component = null;
        boolean globalSingleton = false;
        Class<?> componentImpl = null;
        boolean singleton = false;
        if (sdkComp != null) {
            globalSingleton = sdkComp.global();
            singleton = sdkComp.singleton();
            componentImpl = BaseCompRefer.getComponentImplClass(scope, compClass);
        }
        if (singleton) {
            // 是否有单例
            CompInfo info;
            if (globalSingleton) {
                // 全局单例
                info = infoCache.get(compClass);
            } else {
                // 根据不同的scope来进行区别, 优先返回同一个生命周期单例
                List<CompInfo> sings = scopedSingletons.get(scope);
                if (sings == null) {
                    info = null;
                } else {
                    info = Streams.singleWhere(sings, new Streams.FindFilter<CompInfo>() {
                        @Override
                        public boolean find(CompInfo item) {
                            return item.scope == scope && item.compClass == compClass;
                        }
                    });
                }
            }
            if (info != null) {
                component = info.component;
            }
        }

        if (component == null) {
            // 如果不存在组件提供者, 则生一个给它创建 (新增)
            if (componentImpl != null) {
                component = (Component) ReflectTool.newInstance(componentImpl);
            }
            // Proxy fallback when no implementation is registered or reflection returned null.
            if (component == null) {
                component = ReflectTool.newProxyInstance(compClass);
            }
            if (singleton) {
                CompInfo info = new CompInfo(compClass);
                info.scope = scope;
                info.component = component;
                if (globalSingleton) {
                    // Replaces the getCompInfo record for this class; the new record has level 0.
                    infoCache.put(compClass, info);
                } else {
                    List<CompInfo> sins = scopedSingletons.get(scope);
                    if (sins == null) {
                        sins = new ArrayList<>();
                        scopedSingletons.put(scope, sins);
                    }
                    sins.add(info);
                }
            }
        }
        return (C) component;
    }

    /**
     * Finds one refer per built-in component whose SDKComp names a non-empty module, by loading
     * CompRefer_ plus the module name through this class's loader. Missing classes and failed
     * instantiation are skipped, and two components sharing a module give two instances.
     */
    private List<ComponentRefer> loadModuleRefers() {
        List<ComponentRefer> refers = new ArrayList<>();
        for (Class<? extends Component> compClass : components) {
            SDKComp sdkComp = compClass.getAnnotation(SDKComp.class);
            if (sdkComp == null) {
                continue;
            }
            String module = sdkComp.module();
            if (TextUtils.isEmpty(module)) {
                continue;
            }
            Class<?> referClass = ReflectTool.findClass("com.tencent.gaya.foundation.CompRefer_" + module, getClass().getClassLoader());
            if (referClass == null) {
                continue;
            }
            ComponentRefer refer = (ComponentRefer) ReflectTool.newInstance(referClass);
            if (refer != null) {
                refers.add(refer);
            }
        }

        return refers;
    }

    /**
     * Each call builds a fresh sorter, but levels persist in infoCache across calls, so earlier
     * resolutions can affect later ordering.
     */
    public static List<CompInfo> resolveComponents(final int scope, Set<Class<? extends Component>> components) {
        final DependencySorter sorter = new DependencySorter();

        for (Class<? extends Component> compClass : components) {
            CompNode node = new CompNode(compClass);
            final SDKComp sdkComp = compClass.getAnnotation(SDKComp.class);
            if (sdkComp != null) {
                // 新增依赖
                Class<? extends Component>[] deps = sdkComp.dependencies();
                // The HashSet drops duplicate dependency entries before they are added.
                Set<Class<? extends Component>> set =
                        new HashSet<>(Streams.asList(deps));
                node.addDependencies(new ArrayList<>(Collections.<Class<? extends Component>>unmodifiableCollection(set)));
            }
            sorter.addNode(node);
        }

        List<Class<? extends Component>> comps = sorter.sortedComponents();
        final List<CompInfo> res = new ArrayList<>();

        for (Class<? extends Component> c : comps) {
            Component component = getComponent(scope, c);
            if (component == null) {
                continue;
            }
            // Result records are new and not cached; they carry the instance and scope for the
            // caller.
            CompInfo di = new CompInfo(c);
            di.component = component;
            di.scope = scope;
            res.add(di);
        }
        return res;
    }

    /**
     * True only when the class has a cached record whose scope differs. Records from getCompInfo
     * have scope 0, so any nonzero scope reports them as belonging to another scope.
     */
    static <C extends Component> boolean isInOtherScope(int scope, Class<C> c) {
        CompInfo info = infoCache.get(c);
        if (info == null) {
            return false;
        }
        return info.scope != scope;
    }

    /**
     * Module refers found for built-ins run before the caller's list. Only BaseCompRefer instances
     * are installed; other refers are ignored.
     */
    public final void installComponentRefers(List<ComponentRefer> componentRefers) {
        List<ComponentRefer> refers = loadModuleRefers();
        if (componentRefers != null) {
            refers.addAll(componentRefers);
        }

        for (ComponentRefer refer : refers) {
            if (refer instanceof BaseCompRefer) {
                // 先进行内部注册
                ((BaseCompRefer) refer).installRefers();
            }
        }
    }
}
