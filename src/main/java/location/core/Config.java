package location.core;

public class Config {
}
