package location.core;

public interface HttpClient {
}
