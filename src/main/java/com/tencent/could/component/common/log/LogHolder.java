/*
 * Wraps one FileLogger built from a context and a config, so several SDK modules can share a
 * single configured logger.
 */
package com.tencent.could.component.common.log;

import android.content.Context;

/**
 * 构建封装类，用于SDK多个模块一次配置，多次使用该模块
 */
public class LogHolder {

    public FileLogger logger;

    public LogHolder(Context context, LogConfig logConfig) {
        logger = new FileLogger(context, logConfig);
    }
}
