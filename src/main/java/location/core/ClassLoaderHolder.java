package location.core;

/**
 * 加载定位模块实现所用的类加载器（未替换时为本模块自己的）。
 */
public class ClassLoaderHolder {
    private static final ClassLoaderHolder INSTANCE = new ClassLoaderHolder();

    private volatile ClassLoader classLoader = ClassLoaderHolder.class.getClassLoader();

    public static ClassLoaderHolder getInstance() {
        return INSTANCE;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
