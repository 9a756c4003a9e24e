/*
 * An IOException subtype that adds only a constructor taking the reason message.
 */
package com.qualavel.loveyinchuan.utils.misc;

import java.io.IOException;

/**
 * @ClassName: CEFormatException.java
 * @Description: 数据格式异常
 */
public class CEFormatException extends IOException {
    public CEFormatException(String reason) {
        super(reason);
    }
}
