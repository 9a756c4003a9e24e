/*
 * Defines a fixed set of fifteen Type instances, each pairing a name with an int code from 0 to 14
 * that equals the _ constant of the same name. The private constructor stores each instance into
 * __values at its index, and the two convert methods search that array by name or by code.
 */
package com.tencent.gaya.foundation.api.pojos.jce.mqueue;

import java.io.Serializable;

public final class Type implements Serializable {
    public static final int _Array = 12;
    public static final int _Bitmap = 10;
    public static final int _Bool = 1;
    public static final int _Byte = 3;
    public static final int _Char = 2;
    public static final int _Double = 6;
    public static final int _Float = 7;
    public static final int _Int = 4;
    public static final int _JceStruct = 14;
    public static final int _List = 11;
    public static final int _Long = 5;
    public static final int _Map = 13;
    public static final int _None = 0;
    public static final int _Short = 8;
    public static final int _String = 9;
    /**
     * This must stay declared before the Type constants, because static fields initialize in
     * textual order and each constructor call below writes into this array.
     */
    private static Type[] __values = new Type[15];
    public static final Type None = new Type(0, 0, "None");
    public static final Type Bool = new Type(1, 1, "Bool");
    public static final Type Char = new Type(2, 2, "Char");
    public static final Type Byte = new Type(3, 3, "Byte");
    public static final Type Int = new Type(4, 4, "Int");
    public static final Type Long = new Type(5, 5, "Long");
    public static final Type Double = new Type(6, 6, "Double");
    public static final Type Float = new Type(7, 7, "Float");
    public static final Type Short = new Type(8, 8, "Short");
    public static final Type String = new Type(9, 9, "String");
    public static final Type Bitmap = new Type(10, 10, "Bitmap");
    public static final Type List = new Type(11, 11, "List");
    public static final Type Array = new Type(12, 12, "Array");
    public static final Type Map = new Type(13, 13, "Map");
    public static final Type JceStruct = new Type(14, 14, "JceStruct");
    private String __T = new String();
    private int __value = 0;

    @Override
    public final String toString() {
        return this.__T;
    }

    public static Type convert(String str) {
        // Compares against every slot by exact, case-sensitive name and returns null when none
        // matches, e.g. convert("Map") gives Map but convert("map") gives null.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        return null;
    }

    public static Type convert(int i) {
        for (int index = 0; index < __values.length; index++) {
            // Matches on value() rather than array index; the two coincide for all fifteen
            // constants, so convert(Type._Map) returns Map and convert(15) returns null.
            if (__values[index].value() == i) {
                return __values[index];
            }
        }
        return null;
    }

    public final int value() {
        return this.__value;
    }

    private Type(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }
}
