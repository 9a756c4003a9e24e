package location.core;

public class ZipUtil {
}
