/*
 * Logging interface with five groups of four overloads. Each group takes a message alone; a tag
 * and message; a tag, message and throwable; or a tag and throwable. Its Options come from OpenSDK
 * bound to the SDKLog component. They configure enabling, level, tag white and black lists,
 * console output, caching to files and a header string.
 */
package com.tencent.gaya.foundation.api.comps.tools.logger;

import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

public interface Logger {

    /**
     * Binds the options to the SDKLog component rather than to Logger itself.
     */
    static Options newOptions() {
        return OpenSDK.newKVOptions(0, SDKLog.class, Options.class);
    }

    void v(String msg);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable tr);

    void v(String tag, Throwable tr);

    void w(String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void w(String tag, Throwable tr);

    void d(String msg);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void d(String tag, Throwable tr);

    void i(String msg);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable tr);

    void i(String tag, Throwable tr);

    void e(String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void e(String tag, Throwable tr);


    /**
     * Each setter returns Options, so a full configuration can be chained in one expression.
     */
    interface Options extends IKVOptions {

        /**
         * All nine keys are derived through KVMap.onlyKey from Options.class.
         */
        String KEY_LOG_ENABLE = KVMap.onlyKey(Options.class);
        String KEY_LOG_LEVEL = KVMap.onlyKey(Options.class);
        String KEY_LOG_WHITE_TAGS = KVMap.onlyKey(Options.class);
        String KEY_LOG_BLACK_TAGS = KVMap.onlyKey(Options.class);
        String KEY_LOG_CONSOLE_ENABLE = KVMap.onlyKey(Options.class);
        String KEY_LOG_CACHE_ENABLE = KVMap.onlyKey(Options.class);
        String KEY_LOG_CACHE_DIRNAME = KVMap.onlyKey(Options.class);
        String KEY_LOG_CACHE_TAGS = KVMap.onlyKey(Options.class);
        String KEY_LOG_HEAD_INFO = KVMap.onlyKey(Options.class);

        Options debuggable(boolean enable);

        /**
         * The print level is set together with the white tags, so both change in one call.
         */
        Options whiteTags(int printLevel, String... whiteTags);

        Options blackTags(String... blackTags);

        Options console(boolean enable);

        /**
         * Sets enabling, directory name and cached tags in one call; with no tags passed, the
         * varargs array is empty, not null.
         */
        Options cache2file(boolean enable, String cacheFileDir, String... cachedTags);

        /**
         * Takes a single string for the header info.
         */
        Options headInfo(String info);
    }
}
