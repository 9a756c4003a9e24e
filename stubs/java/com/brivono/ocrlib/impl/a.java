// Stand-in for the bank-card OCR library's engine factory (its obfuscated entry `a.b`, see OcrlibInterface).
package com.brivono.ocrlib.impl;

import android.content.Context;

final class a {
    private a() {
    }

    static OcrlibInterface b(Context context) {
        return new OcrlibInterface() {
        };
    }
}
