package com.qualavel.loveyinchuan.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;
import com.alibaba.android.arouter.routes.ARouter$$Group$$news;
import com.alibaba.android.arouter.routes.ARouter$$Group$$travel;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test harness for the news, message and travel screens until ARouter's root table builds: registers the
 * route groups of these parts with ARouter (the root table's job), and records the paths no built group
 * serves (ARouter hands them to its DegradeService), so a test can see which screen a click asked for.
 */
public final class Routes {
    /** Postcards of the navigations that found no route, oldest first. */
    public static final List<Postcard> LOST = new ArrayList<>();

    /** ARouter's DegradeService: called for each navigation without a route. */
    public static final class Lost implements DegradeService {
        @Override
        public void onLost(Context context, Postcard postcard) {
            LOST.add(postcard);
        }

        @Override
        public void init(Context context) {
        }
    }

    @SuppressWarnings("unchecked")
    public static void install() throws Exception {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Map<String, Class<? extends IRouteGroup>> groups = (Map<String, Class<? extends IRouteGroup>>) field(warehouse, "groupsIndex");
        groups.put("news", ARouter$$Group$$news.class);
        groups.put("message", ARouter$$Group$$message.class);
        groups.put("travel", ARouter$$Group$$travel.class);
        RouteMeta lost = RouteMeta.build(RouteType.PROVIDER, Lost.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE);
        ((Map<String, RouteMeta>) field(warehouse, "routes")).put("/test/lost", lost);
        ((Map<String, RouteMeta>) field(warehouse, "providersIndex")).put(DegradeService.class.getName(), lost);
        LOST.clear();
        // ARouter keeps the Application of its first init; tests each have their own
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // ButterKnife's click debouncing is one static flag, re-set by a post that an earlier test may have left queued
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The screen a route opened from this activity (ARouter starts it from the activity, or from the application). */
    public static android.content.Intent opened(android.app.Activity from) throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        until(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    /** A tap: the main looper runs before and after, as between a user's taps. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Runs the main looper, letting requests, database work and ARouter's interceptors finish, until done. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Routes() {
    }
}
