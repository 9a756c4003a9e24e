/*
 * Reads typed values from a result by integer index. The primitive, String and List readers each
 * take a default value for the caller to fall back on, while the JCE readers take a JceStruct
 * class and produce a single struct or a list of that type.
 */
package com.tencent.gaya.foundation.api.comps.multitask.mqueue;

import com.qq.taf.jce.JceStruct;

import java.util.List;

public interface ResultResolver {

    // basic
    char readChar(int index, char defaultValue);
    short readShort(int index, short defaultValue);
    int readInt(int index, int defaultValue);
    long readLong(int index, long defaultValue);
    boolean readBool(int index, boolean defaultValue);
    float readFloat(int index, float defaultValue);
    double readDouble(int index, double defaultValue);
    byte readByte(int index, byte defaultValue);

    // basic collection
    String readString(int index, String defaultValue);
    List readList(int index, List defaultValue);

    // jce
    <T extends JceStruct> T readJceStruct(int index, Class<T> clz);
    <T extends JceStruct> List<T> readJceStructList(int index, Class<T> clz);
}
