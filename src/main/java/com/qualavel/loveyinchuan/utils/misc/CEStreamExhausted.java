package com.qualavel.loveyinchuan.utils.misc;

import java.io.IOException;

/**
 * @ClassName: CEStreamExhausted.java
 * @Description: 数据流已读完异常
 */
public class CEStreamExhausted extends IOException {
}
