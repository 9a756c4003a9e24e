package location.core;

public class AppContext {
}
