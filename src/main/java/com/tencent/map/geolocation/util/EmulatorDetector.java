/*
 * Guesses whether the app runs on an emulator by matching build properties against strings tied to
 * known emulators. detect logs a summary from getDeviceInfo, then returns the result of
 * checkDeviceInfo, which is true as soon as any single property test matches. checkFiles,
 * checkQEmuDrivers and checkIp are further probes, based on file existence, the first kilobyte of
 * two kernel text files, and netcfg output. Every call re-reads the Build fields; no result is
 * cached.
 */
package com.tencent.map.geolocation.util;

import android.os.Build;
import android.text.TextUtils;

import location.core.AppInfo;
import location.core.LocationLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class EmulatorDetector {

    private static final String TAG = "EmulatorDetector";

    private static final String[] PIPES = new String[]{
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
    };
    private static final String[] GENY_FILES = new String[]{
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
    };
    private static final String[] ANDY_FILES = new String[]{
            "fstab.andy",
            "ueventd.andy.rc"
    };
    private static final String[] NOX_FILES = new String[]{
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc",
            "/system/bin/nox-prop",
            "/system/bin/nox-vbox-sf"
    };
    /**
     * Substrings that checkQEmuDrivers searches for in the text it reads from each kernel file.
     */
    private static final String[] QEMU_DRIVERS = new String[]{"goldfish"};
    /**
     * Address that checkIp looks for on a netcfg output line that also names wlan0, tunl0 or eth0.
     */
    private static final String IP = "10.0.2.15";

    /**
     * Logs the device summary before deciding, so the log shows the inputs that produced the
     * logged result.
     */
    public static boolean detect() {
        LocationLog.debug(TAG, getDeviceInfo());
        boolean r = checkDeviceInfo()
        ;
        LocationLog.debug(TAG, "detect re: " + r);
        return r;
    }

    private static boolean checkDeviceInfo() {
        String model = AppInfo.getModel();
        // Short-circuit OR, so the first match decides. Some tests are case-sensitive and others
        // lower-case the value first. For example, a CPU_ABI of "x86_64" contains "x86" and gives
        // true with no other match needed.
        boolean re = Build.FINGERPRINT.startsWith("generic")
                || model.contains("google_sdk")
                || model.toLowerCase().contains("droid4x")
                || model.contains("Emulator")
                || model.contains("Android SDK built for x86")
                || model.contains("MuMu")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("vbox86")
                || Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.equals("sdk_x86")
                || Build.PRODUCT.equals("vbox86p")
                || Build.CPU_ABI.contains("x86")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox")
                || Build.HARDWARE.toLowerCase().contains("nox")
                || Build.PRODUCT.toLowerCase().contains("nox");
        // The early return means the next statement runs only when re is false, so the |= simply
        // yields the value of the second test.
        if (re) {
            return true;
        }
        // BRAND and DEVICE must both start with "generic"; a match on only one of them does not
        // count.
        re |= (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
        return re;
    }

    /**
     * Returns on the first path that exists and logs the label in type. An empty array gives
     * false. Paths without a leading slash resolve against the process working directory, as
     * java.io.File does for relative paths.
     */
    private static boolean checkFiles(String[] targets, String type) {
        for (String pipe : targets) {
            File qemuFile = new File(pipe);
            if (qemuFile.exists()) {
                LocationLog.info(TAG, "Check " + type + " is detected");
                return true;
            }
        }
        return false;
    }

    private static boolean checkQEmuDrivers() {
        // Files are tried in this order; a file that is missing or unreadable is skipped.
        File[] drivers = new File[]{new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
        for (File drive : drivers) {
            if (drive.exists() && drive.canRead()) {
                byte[] data = new byte[1024];
                try {
                    InputStream inStream = new FileInputStream(drive);
                    // A single read fills at most 1024 bytes, so a match further into the file is
                    // not seen. If reading fails, the stack trace is printed and the buffer is
                    // still searched.
                    inStream.read(data);
                    inStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Decoded with the platform default charset; bytes the read did not fill are zero.
                String driverData = new String(data);
                for (String qemuDriver : QEMU_DRIVERS) {
                    if (driverData.contains(qemuDriver)) {
                        LocationLog.debug(TAG, "Check QEmuDrivers is detected");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs netcfg and collects its output. If the process cannot start or its output cannot be
     * read, the error is logged, result stays empty, and the method returns false.
     */
    private static boolean checkIp() {
        String[] args = {"/system/bin/netcfg"};
        StringBuilder result = new StringBuilder();
        try {
            ProcessBuilder builder = new ProcessBuilder(args);
            builder.directory(new File("/system/bin/"));
            // Merges stderr into stdout so that a single stream carries all of the output.
            builder.redirectErrorStream(true);
            Process process = builder.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[1024];
            while (in.read(re) != -1) {
                result.append(new String(re));
            }
            in.close();

        } catch (Exception ex) {
            LocationLog.error(TAG, ex.toString());
        }
        String ip = result.toString();
        if (!TextUtils.isEmpty(ip)) {
            // Each line is tested on its own, so the interface name and the address must appear on
            // the same line.
            String[] arrays = ip.split("\n");
            for (String anArray : arrays) {
                if (((anArray.contains("wlan0") || anArray.contains("tunl0") || anArray
                        .contains("eth0")) && (anArray.contains(IP)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tab-labelled, CRLF-separated lines, built only for the debug log in detect.
     */
    private static String getDeviceInfo() {
        return "\tBuild.PRODUCT: \t" + Build.PRODUCT + "\r\n"
                + "\tBuild.MANUFACTURER: \t" + Build.MANUFACTURER + "\r\n"
                + "\tBuild.BRAND: \t" + Build.BRAND + "\r\n"
                + "\tBuild.DEVICE: \t" + Build.DEVICE + "\r\n"
                + "\tBuild.MODEL: \t" + AppInfo.getModel() + "\r\n"
                + "\tBuild.HARDWARE: \t" + Build.HARDWARE + "\r\n"
                + "\tBuild.CPU_ABI: \t" + Build.CPU_ABI + "\r\n"
                + "\tBuild.FINGERPRINT: \t" + Build.FINGERPRINT;
    }

}
