package com.symetor.framework.sqladdress.tableBean;

import com.symetor.common.sqlite.CcbCursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址/配置库的一行：表名为类名，列为类的公有字符串字段
 */
public abstract class CcbTableBean {

    protected CcbTableBean() {
    }

    /** 从查询结果的当前行按列名读取 */
    protected CcbTableBean(CcbCursor c) {
        // This runs before the subclass's field initializers, so a row field declared with an
        // initial value would overwrite what is read here.
        for (Field f : columns(getClass())) {
            try {
                f.set(this, c.getString(f.getName()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Public non-static String fields, inherited ones included. getFields order is unspecified, so
     * columns are always addressed by name.
     */
    public static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getFields()) {
            if (f.getType() == String.class && !Modifier.isStatic(f.getModifiers())) {
                list.add(f);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
        for (Field f : columns(getClass())) {
            try {
                sb.append(f.getName()).append('=').append(f.get(this)).append(' ');
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.append('}').toString();
    }
}
