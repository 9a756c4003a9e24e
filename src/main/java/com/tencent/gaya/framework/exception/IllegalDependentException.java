package com.tencent.gaya.framework.exception;

/**
 * 组件之间循环依赖。
 */
public class IllegalDependentException extends RuntimeException {
    /**
     * Unchecked, so a dependency cycle propagates without throws clauses.
     */
    public IllegalDependentException(String message) {
        super(message);
    }
}
