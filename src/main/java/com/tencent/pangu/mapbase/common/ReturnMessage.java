/*
 * Pairs an integer error code with a text message and an optional sub-error. The no-argument
 * constructor gives code 0 with message "ok", and subErrorInfo starts null.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

/**
 * @description 返回信息
 */
public class ReturnMessage {

  public int errorCode;
  public String message;
  public ErrorInfo subErrorInfo;

  public ReturnMessage() {
    this.errorCode = 0;
    this.message = "ok";
  }

  public ReturnMessage(int code, String message) {
    this.errorCode = code;
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.equals(o);
    }
    // Only errorCode and message decide equality and hashing, and subErrorInfo is ignored. Below
    // API 19, distinct instances are never equal.
    ReturnMessage that = (ReturnMessage) o;
    return errorCode == that.errorCode &&
        Objects.equals(message, that.message);
  }

  @Override
  public int hashCode() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.hashCode();
    }
    return Objects.hash(errorCode, message);
  }
}
