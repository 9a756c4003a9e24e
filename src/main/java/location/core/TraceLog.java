package location.core;

public class TraceLog {
}
