package location.core;

public class AppInfo {
}
