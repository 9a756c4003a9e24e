/*
 * Reports whether the device runs an ARM ABI. It runs the getprop shell command once to read
 * ro.product.cpu.abi, reduces the result to one of four ABI names and caches that name for every
 * later call.
 */
package com.tencent.map.util;

import com.tencent.map.navi.support.logutil.TLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CpuAbi {
    /**
     * Null until the first isArmCpu call. Every path through that call assigns it, so the system
     * property is read at most once per successful first call.
     */
    private static String cpuAbi;

    public static boolean isArmCpu() {
        if (cpuAbi == null) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop ro.product.cpu.abi").getInputStream()));
                String stringLine = bufferedReader.readLine();
                // Only the first output line is checked, with x86 tested first; any other text is
                // stored as armeabi, which the return below treats as non-ARM.
                if (stringLine.contains("x86")) {
                    cpuAbi = "x86";
                } else if (stringLine.contains("armeabi-v7a")) {
                    cpuAbi = "armeabi-v7a";
                } else if (stringLine.contains("arm64-v8a")) {
                    cpuAbi = "arm64-v8a";
                } else {
                    cpuAbi = "armeabi";
                }
            } catch (Exception e) {
                // Covers a failed exec and also a null first line, whose contains call throws;
                // both cases are cached as an ARM ABI.
                cpuAbi = "armeabi-v7a";
                TLog.e("navSDK", 1, "[OS]" + e.getMessage());
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        return "armeabi-v7a".equals(cpuAbi) || "arm64-v8a".equals(cpuAbi);
    }
}
