package location.core;

public class DoubleUtil {
}
