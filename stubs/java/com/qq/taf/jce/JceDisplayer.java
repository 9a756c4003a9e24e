// Stand-in replacing the outside com.qq.taf.jce library (not served by any registry); written from its callers in this tree.
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Text dump of struct fields. display writes one "name: value" line per field, indented by level,
 * with nested structs, lists and maps opened on further lines; displaySimple writes the values on
 * one line, separated by "|" when the caller asks for a separator.
 */
public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer display(Object v, String name) {
        indent(level);
        if (name != null) {
            sb.append(name).append(": ");
        }
        if (v instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) v).display(sb, level + 1);
            indent(level);
            sb.append("}\n");
        } else if (v instanceof Collection) {
            sb.append(((Collection<?>) v).size()).append(", [\n");
            for (Object e : (Collection<?>) v) {
                new JceDisplayer(sb, level + 1).display(e, null);
            }
            indent(level);
            sb.append("]\n");
        } else if (v instanceof Map) {
            sb.append(((Map<?, ?>) v).size()).append(", {\n");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                new JceDisplayer(sb, level + 1).display(e.getValue(), simple(e.getKey()));
            }
            indent(level);
            sb.append("}\n");
        } else {
            sb.append(simple(v)).append('\n');
        }
        return this;
    }

    public JceDisplayer displaySimple(Object v, boolean separator) {
        if (v instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) v).displaySimple(sb, level + 1);
            sb.append('}');
        } else if (v instanceof Collection || v instanceof Map) {
            boolean map = v instanceof Map;
            sb.append(map ? '{' : '[');
            boolean first = true;
            for (Object e : map ? ((Map<?, ?>) v).entrySet() : (Collection<?>) v) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                if (map) {
                    new JceDisplayer(sb, level + 1).displaySimple(((Map.Entry<?, ?>) e).getKey(), false);
                    sb.append(':');
                    e = ((Map.Entry<?, ?>) e).getValue();
                }
                new JceDisplayer(sb, level + 1).displaySimple(e, false);
            }
            sb.append(map ? '}' : ']');
        } else {
            sb.append(simple(v));
        }
        if (separator) {
            sb.append('|');
        }
        return this;
    }

    private static String simple(Object v) {
        if (v instanceof byte[]) {
            StringBuilder hex = new StringBuilder();
            for (byte b : (byte[]) v) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
        return String.valueOf(v);
    }

    private void indent(int n) {
        for (int i = 0; i < n; i++) {
            sb.append('\t');
        }
    }
}
