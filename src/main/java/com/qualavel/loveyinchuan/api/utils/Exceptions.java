/*
 * Throws IllegalArgumentException with msg formatted by String.format using params, so a call
 * never returns normally.
 */
package com.qualavel.loveyinchuan.api.utils;

public class Exceptions
{
    public static void illegalArgument(String msg, Object... params)
    {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
