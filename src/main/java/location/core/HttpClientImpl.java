package location.core;

public class HttpClientImpl {
}
