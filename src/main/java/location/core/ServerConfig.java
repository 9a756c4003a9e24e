package location.core;

public class ServerConfig {
}
