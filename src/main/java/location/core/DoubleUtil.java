package location.core;

/**
 * 数值换算。
 */
public class DoubleUtil {
    /**
     * true gives 1 and false gives 0. No other value is ever returned.
     */
    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
