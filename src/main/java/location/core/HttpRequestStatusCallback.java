package location.core;

public interface HttpRequestStatusCallback {
}
