package location.core;

public class ClassLoaderHolder {
}
