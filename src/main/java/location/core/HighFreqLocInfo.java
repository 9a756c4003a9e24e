package location.core;

public class HighFreqLocInfo {
}
