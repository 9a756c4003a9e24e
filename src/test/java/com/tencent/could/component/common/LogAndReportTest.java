package com.tencent.could.component.common;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.tencent.could.component.common.eventreport.api.EventReporter;
import com.tencent.could.component.common.eventreport.api.ReportConfig;
import com.tencent.could.component.common.log.LogConfig;
import com.tencent.could.component.common.log.LogHolder;
import com.tencent.could.component.common.utils.CloudCrashHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.OcrHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 日志写入文件并清理过期文件；崩溃时错误上报发到上报服务 */
@RunWith(RobolectricTestRunner.class)
public class LogAndReportTest {

    @Before
    public void setUp() throws Exception {
        // Crash reports are uploaded to this server.
        backend.BackendServer.start();
    }

    /** 当天的日志文件收到一行；超过有效期的旧文件被删除，未过期的保留 */
    @Test
    public void logsAreWrittenAndOldFilesCleaned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh directory, so cleanup and line counts see only this test's files.
        File dir = Files.createTempDirectory("ailog").toFile();
        File old = new File(dir, "ocr-2000-01-01.ailog");
        File recent = new File(dir, "ocr-recent.ailog");
        Files.write(old.toPath(), "old\n".getBytes(StandardCharsets.UTF_8));
        Files.write(recent.toPath(), "recent\n".getBytes(StandardCharsets.UTF_8));
        // 4 × 24 × 3600 × 1000 = 345,600,000 ms, i.e. four days old, past the retention period.
        // The recent file keeps its current time.
        old.setLastModified(System.currentTimeMillis() - 4 * 24 * 3600 * 1000L);
        LogConfig.Settings settings = new LogConfig.Settings();
        settings.logDir = dir.getPath();
        settings.filePrefix = "ocr";
        // The DEBUG line below falls under this level and must not be written.
        settings.minLevel = Log.INFO;

        LogHolder holder = new LogHolder(app, new LogConfig(settings));
        holder.logger.log(Log.DEBUG, "OcrSDK", "below the level");
        holder.logger.log(Log.INFO, "OcrSDK", "识别开始");

        // Today's file name is the prefix, a dash, the date as yyyy-MM-dd, then ".ailog", in the
        // default time zone.
        File today = new File(dir, "ocr-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".ailog");
        // Writing and cleanup are asynchronous: up to 100 × 20 ms = 2 s of polling.
        for (int i = 0; i < 100 && (old.exists() || !today.exists() || today.length() == 0); i++) {
            Thread.sleep(20);
        }
        assertFalse(old.exists());
        assertTrue(recent.exists());
        List<String> lines = Files.readAllLines(today.toPath(), StandardCharsets.UTF_8);
        assertEquals(lines.toString(), 1, lines.size());
        // Each line ends in "/<package> <LEVEL>/<tag>: <message>".
        assertTrue(lines.get(0), lines.get(0).endsWith("/" + app.getPackageName() + " INFO/OcrSDK: 识别开始"));
        // Drains posted main-looper work so it does not run in a later test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 崩溃处理：堆栈经错误上报（gzip 压缩）发到上报服务，再交给原来的处理者 */
    @Test
    public void crashSendsAnErrorReport() {
        Application app = RuntimeEnvironment.getApplication();
        ReportConfig.ReportConfigValues values = new ReportConfig.ReportConfigValues();
        values.business = "ocr";
        values.sdkVersion = "1.0.3";
        values.origin = "android";
        values.url = "http://report.ocr.example/txy/errorReport";
        EventReporter.Holder.INSTANCE.init(app, new ReportConfig(values));
        List<Throwable> passedOn = new ArrayList<>();
        // Records the exception instead of ending the thread, so the hand-off can be counted.
        Thread.UncaughtExceptionHandler previous = (t, e) -> passedOn.add(e);
        CloudCrashHandler handler = new CloudCrashHandler();
        handler.contextRef = new WeakReference<>(app);
        // The local variable holds the handler strongly, so the weak reference stays set for the
        // test.
        handler.defaultHandlerRef = new WeakReference<>(previous);
        // Reports pile up on the shared server across tests, so only the increase is checked.
        int before = OcrHandler.reports().size();

        IllegalStateException crash = new IllegalStateException("camera buffer overrun");
        // Called directly on the test thread; nothing is thrown.
        handler.uncaughtException(Thread.currentThread(), crash);

        JsonArray reports = OcrHandler.reports();
        for (int i = 0; i < 100 && reports.size() == before; i++) {
            SplashActivityTest.idleReal();
            reports = OcrHandler.reports();
        }
        assertEquals(before + 1, reports.size());
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("Crash", report.get("action").getAsString());
        assertEquals("ocr", report.get("business").getAsString());
        assertTrue(report.get("stack").getAsString().contains("IllegalStateException: camera buffer overrun"));
        assertTrue(report.get("deviceInfo").getAsString().contains(app.getPackageName()));
        // The original handler receives the crash exactly once.
        assertEquals(1, passedOn.size());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
