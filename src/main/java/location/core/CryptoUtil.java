package location.core;

public class CryptoUtil {
}
