/*
 * Carries an error code and the index of the point it concerns, as two public ints compared by
 * value on API 19 and up.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class ErrorInfo {
    // 00=路况在线有效，
    // 01=路况在线无效且无在线云控策略/在线云控策略停用，
    // 02=路况网络异常，
    //10=路况没有下载，返回ErrorPoiIndex，
    //11=路况版本不兼容，返回ErrorPoiIndex
    public int errorType;
    public int errorPoiIndex;

    public ErrorInfo() {
        // Both start at zero, the same value an int field holds by default.
        this.errorType    = 0;
        this.errorPoiIndex = 0;
    }

    public ErrorInfo(int errorType0, int errorPoiIndex0) {
        this.errorType    = errorType0;
        this.errorPoiIndex = errorPoiIndex0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Below API 19, where java.util.Objects is absent, distinct instances are never equal and
        // hash by identity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.equals(o);
        } else {
            ErrorInfo errorInfo = (ErrorInfo) o;
            return errorType == errorInfo.errorType && errorPoiIndex == errorInfo.errorPoiIndex;
        }
    }

    @Override
    public int hashCode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.hashCode();
        } else {
            return Objects.hash(errorType, errorPoiIndex);
        }
    }
}
