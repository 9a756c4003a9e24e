package com.qualavel.loveyinchuan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would: the backend stand-in, the Application, the manifest's launcher; runs the
 * main looper as time passes and prints each screen's visible text whenever the screen changes, and each toast.
 * Started screens stack up; a finished one gives way to the one beneath, with its result if it was asked for one.
 * Options (system properties):
 *   -Dactivity=CLASS   start this activity instead of the launcher (behind the signature check)
 *   -Droute=/a/b       navigate to this ARouter path first (behind the signature check)
 *   -Dcall=METHOD      call this public no-argument method of the started activity (e.g. the splash's
 *                      getNavigation, the step after its signature check)
 *   -Dseconds=N        how long the app runs (default 8)
 *   -Dgrant=A,B        the permissions the user allows (android.permission.A, ...)
 *   -Dpick=FILE        the picture (or video) the user picks or takes when a screen asks the system's gallery or camera
 *   -Dsteps="S;S;..."  after the start: wait:MS, back: (the back key), click:TEXT (also a dialog list's item), click:#id_name,
 *                      type:#id_name=TEXT (code:PHONE types the code texted to that phone), png:FILE, js:Bridge.method=ARG (the shown page's script calls its
 *                      JavaScript bridge, as the web page would); where several views match, the one shown on the screen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The activity of the top of the stack, or null once every screen has finished.
     */
    private Activity current;
    /**
     * stack and startedBy are parallel: index i of one belongs to index i of the other.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<IntentForResult> startedBy = new ArrayList<>();
    private String lastScreen = "";
    /**
     * How many shown toasts have already been printed.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        backend.BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName() + " started");
        // Splitting an empty property gives one empty entry, which is skipped.
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.isEmpty()) shadowOf(app).grantPermissions("android.permission." + permission);
        }
        String cls = System.getProperty("activity");
        if (cls == null || cls.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> ris = app.getPackageManager().queryIntentActivities(main, 0);
            // The first launcher activity of this package; this throws if the manifest has none.
            cls = ris.get(0).activityInfo.name;
        }
        try {
            // A launcher class that is not compiled ends the run without failing.
            Class.forName(cls);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + cls + " is not built yet");
            return;
        }
        // Request code -1 means the first screen's finish delivers no result.
        launch(new IntentForResult(new Intent().setClassName(app, cls), -1));
        String call = System.getProperty("call");
        if (call != null && !call.isEmpty()) {
            // Called straight after setup, before any looper time has passed.
            current.getClass().getMethod(call).invoke(current);
        }
        String route = System.getProperty("route");
        if (route != null && !route.isEmpty()) {
            ARouter.getInstance().build(route).navigation(current);
        }
        run(Long.getLong("seconds", 8) * 1000);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.isEmpty()) continue;
            // Every step needs a colon (back: has an empty argument); without one, substring
            // throws.
            String kind = step.substring(0, step.indexOf(':'));
            String arg = step.substring(step.indexOf(':') + 1);
            System.out.println("== " + step);
            switch (kind) {
                case "wait": run(Long.parseLong(arg)); break;
                case "back": current.onBackPressed(); run(1000); break;
                case "click": click(findAnywhere(arg), arg); run(1000); break;
                // The id ends at the first '='; the text after it may itself contain '='.
                case "type": ((EditText) findAnywhere(arg.substring(0, arg.indexOf('=')))).setText(typed(arg.substring(arg.indexOf('=') + 1))); run(200); break;
                case "png": png(arg); break;
                case "js": js(arg); run(1000); break;
                default: throw new IllegalArgumentException(step);
            }
        }
    }

    /**
     * Pause the old top, set up the new one, then stop the old one: the order Android uses when
     * one screen starts another.
     */
    private void launch(IntentForResult started) {
        if (current != null) top().pause();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(activityClass(started.intent), started.intent).setup().visible();
        if (current != null) top().stop();
        stack.add(next);
        startedBy.add(started);
        current = next.get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Takes finished screens off the stack; the screen that asked one for a result receives it, the new top resumes. */
    private void finishScreens() {
        // Goes from the top down, so a removal does not shift entries that have not been visited
        // yet.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity done = stack.get(i).get();
            if (!done.isFinishing()) continue;
            System.out.println("== " + done.getClass().getSimpleName() + " finished");
            boolean wasTop = i == stack.size() - 1;
            // Only the top is resumed, so only it needs pausing; screens beneath were already
            // stopped.
            ActivityController<? extends Activity> gone = wasTop ? stack.remove(i).pause() : stack.remove(i);
            IntentForResult started = startedBy.remove(i);
            // Restart, then deliver the result, then resume: Android calls onActivityResult before
            // onResume.
            if (wasTop && !stack.isEmpty()) top().restart();
            // Only screens started for a result (code >= 0) reply, and only to the screen directly
            // beneath.
            if (started.requestCode >= 0 && i > 0) {
                shadowOf(stack.get(i - 1).get()).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) top().resume();
            (wasTop ? gone.stop() : gone).destroy();
        }
        current = stack.isEmpty() ? null : top().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for ms milliseconds in small slices, following started activities and printing changes. */
    private void run(long ms) throws InterruptedException {
        // 100 ms of looper time per 20 ms of real sleep; 1000 ms gives 10 rounds, and 150 ms
        // rounds up to 2.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20); // real time too, for the network threads' answers
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Run on every slice, so pagers animating to a page make progress.
            if (current != null) scroll(current.getWindow().getDecorView());
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toasts < shown.size(); toasts++) {
                // The toast's text is read from the shadow's field.
                System.out.println("== toast " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
            }
            // Taking the intent consumes it, so each started screen is handled once; at most one
            // per slice.
            IntentForResult next = current == null ? null : shadowOf(current).getNextStartedActivityForResult();
            if (next != null) {
                // Only intents with a component open a screen; other intents are printed, and only
                // gallery or camera ones get an answer.
                if (next.intent.getComponent() != null) {
                    System.out.println("== started " + next.intent.getComponent().getClassName());
                    launch(next);
                } else {
                    System.out.println("== intent " + next.intent.getAction() + " " + next.intent.getData());
                    String pick = System.getProperty("pick");
                    // The action must end in GET_CONTENT or _CAPTURE, such as
                    // android.intent.action.GET_CONTENT or android.media.action.IMAGE_CAPTURE.
                    if (pick != null && next.intent.getAction() != null && next.intent.getAction().matches(".*(GET_CONTENT|_CAPTURE)")) { // the system's gallery or camera: the user takes this file
                        shadowOf(current).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(pick))));
                    }
                }
            }
            // Runs after launching, so a screen that starts another and then finishes leaves the
            // new one on top.
            finishScreens();
            print();
        }
    }

    /** In the open dialogs, newest first, then on the screen. */
    private View findAnywhere(String what) {
        // Newest dialog first, so the topmost one takes the match.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (!shown(dialogs.get(i))) continue;
            View found = find(dialogs.get(i).getWindow().getDecorView(), what);
            if (found != null) return found;
        }
        return find(current.getWindow().getDecorView(), what);
    }

    /** A dialog shows over its own screen only (one whose screen is beneath or gone is not seen). */
    private boolean shown(Dialog dialog) {
        android.content.Context owner = dialog.getContext();
        while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) owner = ((android.content.ContextWrapper) owner).getBaseContext();
        return dialog.isShowing() && (!(owner instanceof Activity) || owner == current);
    }

    private void print() {
        if (current == null) return;
        StringBuilder sb = new StringBuilder();
        texts(current.getWindow().getDecorView(), sb);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!shown(dialog)) continue;
            sb.append("-- dialog --\n");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        String screen = "-- " + current.getClass().getSimpleName() + " --\n" + sb;
        // Printed only when the text differs from the last print.
        if (!screen.equals(lastScreen)) {
            System.out.print(screen);
            lastScreen = screen;
        }
    }

    private static void texts(View v, StringBuilder sb) {
        // A hidden view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    /** The draw pass's scroll step, which the host never draws: a view that scrolls by animation (a pager turning to a tab's page) moves on as time passes. */
    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) scroll(g.getChildAt(i));
        }
    }

    /** A view by its text, or by its id name as #name; of several, the one shown on the screen (a hidden page's come last). */
    private static View find(View v, String what) {
        int id = what.startsWith("#") ? v.getResources().getIdentifier(what.substring(1), "id", RuntimeEnvironment.getApplication().getPackageName()) : 0;
        // Without this, an unknown #name would fall back to comparing the text "#name".
        if (what.startsWith("#") && id == 0) return null;
        List<View> found = new ArrayList<>();
        collect(v, what, id, found);
        // The first match that is on screen; otherwise the first in tree order.
        for (View f : found) if (f.getGlobalVisibleRect(new Rect())) return f;
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View v, String what, int id, List<View> found) {
        // An id match includes hidden views, and find ranks them last; a text match must be the
        // whole text of a shown view.
        if (id != 0 ? v.getId() == id : v instanceof TextView && what.contentEquals(((TextView) v).getText()) && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), what, id, found);
        }
    }

    /** Clicks the view or its nearest clickable parent; an item of a list (a dialog's too) is clicked as the list's item. */
    private static void click(View v, String what) {
        if (v == null) throw new IllegalArgumentException("no view " + what);
        // List items are usually not clickable themselves, so the climb stops at an AdapterView
        // and uses its item click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The position comes from a direct child of the list.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The text typed; code:PHONE is the code in the latest text message sent to that phone, as its user reads it. */
    private static String typed(String text) {
        if (!text.startsWith("code:")) return text;
        String phone = text.substring(5);
        // The first inbox that has a message, in this order; with none, the message is "".
        String message = String.valueOf(java.util.stream.Stream.of(backend.LoginHandler.inbox(phone), backend.EntMattersHandler.inbox(phone),
                backend.NxLoginHandler.inbox(phone)).filter(java.util.Objects::nonNull).findFirst().orElse(""));
        // The first run of 4 to 6 digits; from "12345678", greedy matching gives "123456".
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("\\d{4,6}").matcher(message);
        return code.find() ? code.group() : "";
    }

    /** js:Bridge.method=ARG: the page in the shown WebView calls its bridge, as its script would. */
    private void js(String arg) throws Exception {
        WebView web = webView(current.getWindow().getDecorView());
        String call = arg.substring(0, arg.indexOf('='));
        // The name before '.' picks the bridge, and the rest names a method that takes one String.
        Object bridge = shadowOf(web).getJavascriptInterface(call.substring(0, call.indexOf('.')));
        bridge.getClass().getMethod(call.substring(call.indexOf('.') + 1), String.class).invoke(bridge, arg.substring(arg.indexOf('=') + 1));
    }

    private static WebView webView(View v) {
        if (v instanceof WebView && v.isShown()) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void png(String file) throws Exception {
        View v = current.getWindow().getDecorView();
        // At least 1x1, because Bitmap.createBitmap rejects a width or height of 0 (a screen that
        // has not been laid out).
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote " + file);
    }
}
