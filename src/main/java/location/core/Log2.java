package location.core;

public class Log2 {
}
