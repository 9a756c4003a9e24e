/*
 * Holds two static checks: asserts throws AssertionError with the given message when its condition
 * is false, and notNull returns its argument or throws IllegalArgumentException naming it.
 */
package com.baidu.tts.loopj;

class Utils {

    private Utils() {

    }

    public static void asserts(boolean expression, String failedString) {
        if (!expression) {
            throw new AssertionError(failedString);
        }
    }

    public static <T> T notNull(T arg, String name) {
        if (arg == null) {
            throw new IllegalArgumentException(name + " should not be null!");
        }
        return arg;
    }
}
