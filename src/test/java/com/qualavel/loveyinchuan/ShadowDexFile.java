package com.qualavel.loveyinchuan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * The host part ARouter needs under Robolectric: ARouter finds its route tables by listing the APK's dex, which
 * the JVM has not got; this DexFile lists the compiled route classes from the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * Slash form, because ClassLoader.getResources looks up resource paths, not class names.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws java.io.IOException {
        // The new DexFile is shadowed too, so its entries come from the class path.
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(ROUTES))) {
            // Only directories on disk can be listed; routes packed in a jar are skipped.
            if (!"file".equals(url.getProtocol())) continue;
            String[] files = new File(url.toURI()).list();
            // File.list() gives null for something that is not a directory.
            for (String f : files == null ? new String[0] : files) {
                // For example, "X.class" becomes "com.alibaba.android.arouter.routes.X".
                if (f.endsWith(".class")) names.add((ROUTES + "/" + f.substring(0, f.length() - 6)).replace('/', '.'));
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
