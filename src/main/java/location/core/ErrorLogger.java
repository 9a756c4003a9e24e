package location.core;

public class ErrorLogger {
}
