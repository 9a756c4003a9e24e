package com.tencent.gaya.framework.tools;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 列表与流的小工具。
 */
public final class Streams {

    public interface ListFilter<T, R> {
        R each(T item);
    }

    public interface FindFilter<T> {
        boolean find(T item);
    }

    public interface Callback<T> {
        void callback(T value);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        // A null array gives an immutable empty list; otherwise the list is fixed-size and backed
        // by items.
        return items == null ? Collections.<T>emptyList() : Arrays.asList(items);
    }

    public static <T, R> List<R> map(List<T> list, ListFilter<T, R> filter) {
        List<R> out = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                // Null results from filter are kept, so the output has as many elements as the
                // input.
                out.add(filter.each(item));
            }
        }
        return out;
    }

    public static <T> T singleWhere(List<T> list, FindFilter<T> filter) {
        if (list != null) {
            for (T item : list) {
                if (filter.find(item)) {
                    return item;
                }
            }
        }
        // Null means no match or a null list; a matching null element looks the same.
        return null;
    }

    public static <T> boolean contains(List<T> list, T item) {
        return list != null && list.contains(item);
    }

    public static <T> int index(List<T> list, T item) {
        return list == null ? -1 : list.indexOf(item);
    }

    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only Exception is swallowed; an Error still propagates.
                closeable.close();
            } catch (Exception e) {
                // 关闭失败不影响调用方
            }
        }
    }
}
