/*
 * Adds the source name of a fused heading to DirectionInfo; reset also clears that name to null.
 */
package location.core;

public class NaviDirectionInfo extends DirectionInfo {

    public String provider;

    public NaviDirectionInfo() {
        reset();
    }

    public void set(double degree, int acc, String provider) {
        super.set(degree, acc);
        this.provider = provider;
    }

    @Override
    public void reset() {
        super.reset();
        provider = null;
    }
}
