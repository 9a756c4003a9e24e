/*
 * Enumeration-like set of three operation kinds, each a constant with a display name from toString
 * and an int code from value(): NONE is -1, MANUAL 0 and DINGDANG 1.
 */
package com.tencent.map.ama.protocol.common;

import java.io.Serializable;

public final class ClientOperationType implements Serializable {
    private static ClientOperationType[] values = new ClientOperationType[3];

    public static final ClientOperationType NONE = new ClientOperationType(0,
            -1, "OPERATION_NONE");

    public static final ClientOperationType MANUAL = new ClientOperationType(1,
            0, "OPERATION_MANUAL");

    public static final ClientOperationType DINGDANG = new ClientOperationType(2,
            1, "OPERATION_DINGDANG");

    public int value() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * index picks the slot in values and is separate from the code that value returns; for
     * example, MANUAL sits at index 1 with code 0.
     */
    private ClientOperationType(int index, int value, String name) {
        this.name = new String();
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name;
    private int value;
}
