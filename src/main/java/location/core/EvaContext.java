package location.core;

public class EvaContext {
}
