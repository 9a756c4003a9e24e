/*
 * Holds one heading in degrees with an accuracy level; both start at sentinel values that isValid
 * rejects.
 */
package location.core;

/**
 * 方向数据定义
 */
public class DirectionInfo implements Cloneable {
    // 方向角
    public double degree;
    // 置信度
    public int accuracy;

    public DirectionInfo() {
        degree = -1;
        accuracy = -999;
        reset();
    }
    public void set(double degree, int acc) {
        this.degree = degree;
        this.accuracy = acc;
    }

    public void reset() {
        this.degree = -1;
        this.accuracy = -999;
    }
    /**
     * Accepts degree in (0, 360] and accuracy in [-1, 3], so the reset values -1 and -999 always
     * fail.
     */
    public boolean isValid() {
        return degree > 0 && degree <= 360
                && accuracy >= -1
                && accuracy <= 3;
    }
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override
    public String toString() {
        return "degree=" + degree + ", acc=" + accuracy;
    }
}
