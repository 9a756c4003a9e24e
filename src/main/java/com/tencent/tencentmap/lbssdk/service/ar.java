/*
 * Groups static native methods whose bodies live in a native library; the class keeps no Java
 * state, so callers carry any context between calls themselves, such as the long instance handle
 * or the caller-supplied arrays.
 */
package com.tencent.tencentmap.lbssdk.service;

// Native bindings; method names are fixed by the native library.
public class ar {

    public native static String h();

    public native static void i(String config, boolean force);

    /**
     * Takes the same long instance handle as f and g; no Java code shown here creates or releases
     * that handle.
     */
    public native static void e(long instance, float speed);

    public native static void f(long instance, float acc_x, float acc_y, float acc_z,
                                float gyro_x, float gyro_y, float gyro_z);

    public static native void a(int env_state, int env_state_count, float in_motion_sub_state,
                                double[][] input, double[][] outputAry, double[][] extraInfo,
                                double[] jsonOutputAry);

    public native static double[] g(long instance);

    public native static void b();

    public native static void c();

    public native static double[] g2();

    public native static boolean d();
}
