/*
 * Builds a string of the input repeated a given number of times, rejecting negative counts and
 * results longer than a Java string can hold.
 */
package com.qualavel.loveyinchuan.ui;

// Backport of String.repeat.
public final class ProfileActivity$$ExternalSyntheticBackport0 {
    public static String repeat(String string, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count is negative: " + count);
        }
        int len = string.length();
        if (count == 0 || len == 0) {
            return ""; // Empty string
        }
        if (count == 1) {
            return string; // No need to repeat, return as is
        }
        // Divides instead of multiplying so the check cannot overflow: length 3 with count
        // 1,000,000,000 fails because 3 exceeds 2147483647 / 1000000000 = 2.
        if (string.length() > Integer.MAX_VALUE / count) {
            throw new OutOfMemoryError("Repeating " + string.length() + " bytes String " + count + " times will produce a String exceeding maximum size.");
        }
        StringBuilder sb = new StringBuilder(len * count);
        for (int i = 0; i < count; i++) {
            sb.append(string);
        }
        return sb.toString();
    }
}
