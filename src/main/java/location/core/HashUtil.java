package location.core;

public class HashUtil {
}
