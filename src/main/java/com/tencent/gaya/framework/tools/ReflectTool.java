package com.tencent.gaya.framework.tools;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 反射工具：按名找类、建实例，没有实现的组件接口给出空实现的代理。
 */
public final class ReflectTool {

    public static Class<?> findClass(String name, ClassLoader loader) {
        try {
            // initialize is false, so looking a class up never runs its static initializers. Any
            // failure, including linkage errors, yields null.
            return Class.forName(name, false, loader);
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> findClass(String name, Class<T> superClass, ClassLoader loader) {
        Class<?> cls = findClass(name, loader);
        // Null when the class is missing or is not a subtype of superClass, so callers need no
        // further check.
        return cls != null && superClass.isAssignableFrom(cls) ? (Class<? extends T>) cls : null;
    }

    public static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            // Opens private constructors too. A missing constructor and one that throws both yield
            // null.
            c.setAccessible(true);
            return c.newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T> T newInstance(Class<T> cls, int arg) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor(int.class);
            c.setAccessible(true);
            return c.newInstance(arg);
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T> T newInstance(Class<T> cls, long arg1, int arg2) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor(long.class, int.class);
            c.setAccessible(true);
            return c.newInstance(arg1, arg2);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 父类（不含 Object），由近及远
     */
    public static Class[] findSuperClasses(Class<?> cls) {
        List<Class<?>> out = new ArrayList<>();
        // Stops before Object; an interface or Object itself gives an empty array.
        for (Class<?> c = cls.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
            out.add(c);
        }
        return out.toArray(new Class[0]);
    }

    /**
     * cls 及其父类实现的、继承自 base 的所有接口
     */
    @SuppressWarnings("unchecked")
    public static <B> Class<? extends B>[] findSuperInterfaces(Class<?> cls, Class<B> base) {
        Set<Class<?>> found = new LinkedHashSet<>();
        collectInterfaces(cls, base, found);
        return found.toArray(new Class[0]);
    }

    private static void collectInterfaces(Class<?> cls, Class<?> base, Set<Class<?>> found) {
        if (cls == null) {
            return;
        }
        for (Class<?> i : cls.getInterfaces()) {
            // base itself is excluded. A false from found.add skips an interface already seen, so
            // a shared parent is listed once and the recursion ends.
            if (base.isAssignableFrom(i) && i != base && found.add(i)) {
                collectInterfaces(i, base, found);
            }
        }
        // Superclass interfaces come after the class's own ones, keeping nearest-first order.
        collectInterfaces(cls.getSuperclass(), base, found);
    }

    /**
     * 接口的空实现：调用什么也不做，返回类型的默认值
     */
    @SuppressWarnings("unchecked")
    public static <C> C newProxyInstance(final Class<C> cls) {
        return (C) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Object methods get identity equality and hashing, so proxies still work as map
                // keys. toString returns the interface name plus "$Proxy".
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return cls.getName() + "$Proxy";
                    }
                }
                Class<?> r = method.getReturnType();
                // Primitive returns must not be null, because unboxing null would throw; reference
                // and void returns get null.
                if (r == boolean.class) {
                    return false;
                } else if (r == int.class || r == short.class || r == byte.class) {
                    return 0;
                } else if (r == long.class) {
                    return 0L;
                } else if (r == float.class) {
                    return 0f;
                } else if (r == double.class) {
                    return 0d;
                } else if (r == char.class) {
                    return '\0';
                }
                return null;
            }
        });
    }
}
