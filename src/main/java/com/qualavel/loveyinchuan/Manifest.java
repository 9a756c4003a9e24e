/*
 * Holds the app's push-message permission name as a string constant.
 */
package com.qualavel.loveyinchuan;

public final class Manifest {
    public static final class permission {


        public static final String JPUSH_MESSAGE = "com.qualavel.loveyinchuan.permission.JPUSH_MESSAGE";
    }
}
