package com.tencent.gaya.framework.exception;

public class IllegalDependentException extends RuntimeException {
}
