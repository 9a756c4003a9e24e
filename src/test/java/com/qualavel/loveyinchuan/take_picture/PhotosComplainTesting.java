package com.qualavel.loveyinchuan.take_picture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.qualavel.loveyinchuan.utils.location.Address;
import com.qualavel.loveyinchuan.utils.location.LocationLiveData;
import com.qualavel.loveyinchuan.utils.location.MyLocation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the photo-report and complaint tests: waiting for answers, picking files, a location fix, the store. */
public final class PhotosComplainTesting {
    /**
     * The class only holds static helpers; no instances are made.
     */
    private PhotosComplainTesting() {
    }

    /** Lets network answers reach the main thread, and the main looper's clock move on, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        // 200 rounds of 50 ms each, on the looper clock and on the wall clock, gives 10 s of each.
        // The condition is checked after every idle.
        for (int i = 0; i < 200; i++) {
            // Advances the main looper clock, so delayed posts run as well as queued ones.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                // The real sleep gives background network threads time to post their answers.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** A small JPEG in the app's files, as a camera or gallery would give. */
    public static File picture(String name) throws Exception {
        // A file of the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The picker that the host just started (PictureSelector) asks the system for files; the system answers with
     * these files; the picker's answer goes back to the host.
     */
    public static void answerPicker(Activity host, File... files) {
        // Must follow the host starting the picker. Otherwise there is no pending start and the
        // call fails.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        // files must not be empty. The first file always goes in the data. With two or more, the
        // ClipData repeats it as item 0, so the clip holds every file in order.
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("files", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            data.setClipData(clip);
        }
        // The system answer goes to the picker first. Only then are the picker's result code and
        // intent set and forwarded to the host.
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, data);
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The location service reports a fix with this address. */
    public static void locate(double lat, double lng, String address) throws Exception {
        // LiveData.setValue is protected, hence the reflection. It must run on the main thread.
        Method set = LiveData.class.getDeclaredMethod("setValue", Object.class);
        set.setAccessible(true);
        set.invoke(LocationLiveData.get(), new MyLocation(lat, lng, 1100, 0, 10, "2026-12-14 10:00:00",
                new Address("中国", "0", "宁夏回族自治区", "银川市", "360", "金凤区", "北京中路", "1号", address, "640106")));
    }

    /** Asks the backend stand-in directly (plain JSON body) and returns its answer. */
    public static JsonObject backend(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://server.example:5000/loveyc-web/app/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Empty texts are
        // skipped as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Lays the activity's views out on a phone-sized screen so lists bind their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The screen is 1080 wide and 5000 tall, exact in both directions, so that lists far
        // longer than a screen bind all their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }
}
