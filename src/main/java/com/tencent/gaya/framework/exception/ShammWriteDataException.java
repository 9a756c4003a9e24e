package com.tencent.gaya.framework.exception;

/**
 * 写入共享内存的数据与计算的大小不符。
 */
public class ShammWriteDataException extends RuntimeException {
    /**
     * Unchecked, so a size mismatch propagates without throws clauses.
     */
    public ShammWriteDataException(String message) {
        super(message);
    }
}
