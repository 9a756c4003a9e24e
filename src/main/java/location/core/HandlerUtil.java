package location.core;

public class HandlerUtil {
}
