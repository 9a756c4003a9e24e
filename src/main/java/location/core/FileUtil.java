package location.core;

public class FileUtil {
}
