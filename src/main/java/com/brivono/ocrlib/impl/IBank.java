/*
 * Returns one OcrlibInterface, built by a.b on first use and reused afterwards, while every call
 * replaces the shared static Context.
 */
package com.brivono.ocrlib.impl;

import android.content.Context;

public class IBank {

    static  OcrlibInterface instance;
    public static Context sContext;

    public static OcrlibInterface getInstance(Context context) {
        sContext = context;
        if (instance == null)
        {
            instance = a.b(context);
        }

        return instance;
    }
}
