package com.tencent.gaya.framework.exception;

public class ShammWriteDataException extends Exception {
}
