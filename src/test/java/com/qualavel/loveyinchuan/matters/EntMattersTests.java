package com.qualavel.loveyinchuan.matters;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.facade.template.IRouteGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the enterprise, matters and exam tests share. */
public final class EntMattersTests {
    private EntMattersTests() {
    }

    /** Runs the main looper while the backend answers, until done (15 s at most: ARouter waits for its interceptors to start). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists a built route group with ARouter, as ARouter$$Root$$app will once every group builds
     * (until then ARouter finds no group, and Navigator's routes go nowhere). ARouter starts once per
     * class loader and keeps the first test's application: it is given this test's one.
     */
    @SuppressWarnings("unchecked")
    public static void addRouteGroup(String group, Class<? extends IRouteGroup> table) throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
        field.setAccessible(true);
        ((Map<String, Class<? extends IRouteGroup>>) field.get(null)).put(group, table);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
